/*
 * Captures every argument of one FilledTextField call so that invoking the object with a Composer
 * repeats that call with the same values, which makes it usable wherever a (Composer, Int) -> Unit
 * function is expected. Nothing is recomputed between invocations; the text, callbacks and colour
 * are those held at construction.
 */
package ua.obtario.kanji.presentation.common.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import ua.obtario.kanji.presentation.common.AnchoredGroupPath
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

internal class FilledTextFieldLambda0(
    private val text: String,
    private val onValueChange: (String) -> Unit,
    private val modifier: Modifier,
    private val leading: (@Composable () -> Unit)?,
    private val trailing: (@Composable () -> Unit)?,
    private val supporting: (@Composable () -> Unit)?,
    private val interactionSource: MutableInteractionSource?,
    private val keyboardOptions: KeyboardOptions,
    private val keyboardActions: KeyboardActions?,
    private val textColor: Color,
    private val changed: Int,
    private val mask: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The force argument is never read; instead the stored changed flags get their lowest bit set,
     * pass through AnchoredGroupPath.updateChangedFlags, and are forwarded together with the
     * unchanged mask.
     */
    override fun invoke(composer: Composer, force: Int) {
        FilledTextField(
            text,
            onValueChange,
            modifier,
            leading,
            trailing,
            supporting,
            interactionSource,
            keyboardOptions,
            keyboardActions,
            textColor,
            composer,
            AnchoredGroupPath.updateChangedFlags(this.changed or 0b0001),
            this.mask,
        )
    }
}
