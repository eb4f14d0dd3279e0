/*
 * A filled Material 3 button that shows an icon followed by a text label, in the container and
 * content colors the caller passes.
 */
package ua.obtario.kanji.core

import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import ua.obtario.kanji.presentation.common.RestartGroup
import ua.obtario.kanji.presentation.screen.main.screen.practice_letter.ui.LetterPracticeWritingInputSectionLambda6

/**
 * The body goes through RestartGroup with a fixed key and an object holding every argument, with
 * the colors passed as their packed Long values; the trailing block draws the button itself.
 */
@Composable
@NonRestartableComposable
@JvmName("StyledTextButton_t6yy7ic")
fun StyledTextButton(
    text: String,
    icon: ImageVector,
    backgroundColor: Color,
    contentColor: Color,
    onClick: () -> Unit,
    modifier: Modifier
) = RestartGroup(
    -1526314157,
    LetterPracticeWritingInputSectionLambda6(
        text, icon, backgroundColor.value.toLong(), contentColor.value.toLong(), onClick, modifier, 0
    )
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        colors = ButtonDefaults.buttonColors(containerColor = backgroundColor, contentColor = contentColor)
    ) {
        // A null contentDescription marks the icon as decorative, so accessibility services read
        // only the label text.
        Icon(icon, contentDescription = null)
        Text(text)
    }
}
