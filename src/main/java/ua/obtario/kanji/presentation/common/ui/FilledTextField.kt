/*
 * A single-line filled text field made of two plain functions that take their Composer explicitly.
 * FilledTextField sets up BasicTextField, and its decoration box calls FilledTextFieldDecorations.
 * That function draws the tinted background, the leading and trailing slots, a focus-aware
 * underline and optional supporting text. One MutableInteractionSource is shared by both, which is
 * how focus on the input reaches the underline.
 */
package ua.obtario.kanji.presentation.common.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.unit.dp
import ua.obtario.kanji.presentation.common.asType
import ua.obtario.kanji.presentation.common.restartGroup

/**
 * Wrapped in restartGroup with a restart lambda that holds every argument plus the changed and
 * default flags, so a restart repeats this exact call.
 */
fun FilledTextField(
    text: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    leading: (@Composable () -> Unit)?,
    trailing: (@Composable () -> Unit)?,
    supporting: (@Composable () -> Unit)?,
    interactionSource: MutableInteractionSource?,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions?,
    textColor: Color,
    composer: Composer,
    changed: Int,
    default: Int,
) = composer.restartGroup(
    -437110946,
    FilledTextFieldLambda0(
        text, onValueChange, modifier, leading, trailing, supporting, interactionSource,
        keyboardOptions, keyboardActions, textColor, changed, default
    )
) {
    // A null source is replaced by a remembered one. The same instance then lasts across
    // recompositions and is the one the decorations observe.
    val source = interactionSource ?: remember { MutableInteractionSource() }
    val style = LocalTextStyle.current
    // Color.Unspecified falls back to the theme's onSurface, and the result tints both the text
    // and the cursor.
    val color = textColor.takeOrElse { MaterialTheme.colorScheme.onSurface }
    // A null keyboardActions becomes KeyboardActions.Default, and singleLine keeps the input on
    // one line.
    BasicTextField(
        value = text,
        onValueChange = onValueChange,
        modifier = modifier,
        textStyle = style.copy(color = color),
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions ?: KeyboardActions.Default,
        singleLine = true,
        interactionSource = source,
        cursorBrush = SolidColor(color),
        decorationBox = { innerTextField ->
            FilledTextFieldDecorations(source, Modifier, innerTextField, leading, trailing, supporting, currentComposer, 0)
        },
    )
}

/**
 * Drawn inside the decoration box. innerTextField is the editable text itself and has to be placed
 * exactly once.
 */
fun FilledTextFieldDecorations(
    interactionSource: MutableInteractionSource,
    modifier: Modifier,
    innerTextField: @Composable () -> Unit,
    leading: (@Composable () -> Unit)?,
    trailing: (@Composable () -> Unit)?,
    supporting: (@Composable () -> Unit)?,
    composer: Composer,
    changed: Int,
) = composer.restartGroup(
    1394409311,
    FilledTextFieldLambda2(interactionSource, modifier, innerTextField.asType(), leading, trailing, supporting, changed, 0)
) {
    // Follows focus through the shared interaction source, so focus changes recompose the
    // underline below.
    val focused by interactionSource.collectIsFocusedAsState()
    val colors = MaterialTheme.colorScheme
    Column(modifier) {
        Column(Modifier.fillMaxWidth().background(colors.surfaceVariant, MaterialTheme.shapes.extraSmall)) {
            Row(Modifier.fillMaxWidth().padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                leading?.let { Box(Modifier.padding(end = 8.dp)) { it() } }
                // weight(1f) gives the text all the width left after the leading and trailing
                // boxes.
                Box(Modifier.weight(1f)) { innerTextField() }
                trailing?.let { Box(Modifier.padding(start = 8.dp)) { it() } }
            }
            // The underline is 2 dp in primary while focused, and 1 dp in onSurfaceVariant
            // otherwise.
            Box(Modifier.fillMaxWidth().height(if (focused) 2.dp else 1.dp).background(if (focused) colors.primary else colors.onSurfaceVariant))
        }
        supporting?.let {
            Box(Modifier.padding(start = 12.dp, top = 4.dp)) {
                // Supporting content gets bodySmall as its default style. Its 12 dp start padding
                // matches the inner row's padding.
                ProvideTextStyle(MaterialTheme.typography.bodySmall) { it() }
            }
        }
    }
}
