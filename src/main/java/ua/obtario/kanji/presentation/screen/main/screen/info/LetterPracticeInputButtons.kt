/*
 * Supplies the button rows for the practice summary and for character writing. Each row reads its
 * callback or writer through a State, so the current value is used at click time, and each is
 * wrapped in RestartGroup together with that State. The writing buttons are disabled once the
 * writer reports the character as completed.
 */
@file:JvmMultifileClass
@file:JvmName("InfoScreenDataKt")

package ua.obtario.kanji.presentation.screen.main.screen.info

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import org.jetbrains.compose.resources.stringResource
import ua.obtario.kanji.Res
import ua.obtario.kanji.practice_summary_button
import ua.obtario.kanji.presentation.common.RestartGroup
import ua.obtario.kanji.presentation.screen.main.features.MigrationDialogLambda0
import ua.obtario.kanji.presentation.screen.main.screen.practice_common.DefaultCharacterWriterState

@Composable
@NonRestartableComposable
fun SummaryButtons(onFinish: State<() -> Unit>) = RestartGroup(-1869357420, MigrationDialogLambda0(onFinish, 0, 5)) {
    // Calls onFinish.value at click time instead of capturing it, so a replaced lambda is the one
    // that runs.
    Button(onClick = { onFinish.value() }, modifier = Modifier.fillMaxWidth()) {
        Text(stringResource(Res.string.practice_summary_button))
    }
}

@Composable
@NonRestartableComposable
fun SingleStrokeInputButtons(writer: State<DefaultCharacterWriterState>) =
    RestartGroup(-1243090310, MigrationDialogLambda0(writer, 0, 6)) {
        // Each hint counts as a mistake in DefaultCharacterWriterState and marks the stroke
        // expected next. The button is disabled once all strokes are drawn.
        TextButton(onClick = { writer.value.showHint() }, enabled = !writer.value.isCompleted.value) { Text("Hint") }
    }

@Composable
@NonRestartableComposable
fun MultiStrokeInputButtons(writer: State<DefaultCharacterWriterState>) =
    RestartGroup(-1611960377, MigrationDialogLambda0(writer, 0, 7)) {
        // Read once per composition and shared by both buttons, so Clear and Check are enabled or
        // disabled together.
        val enabled = !writer.value.isCompleted.value
        Row {
            // Clear drops the strokes drawn so far without grading them. Check grades the pending
            // strokes against the remaining ones, counts mistakes, and completes the character.
            TextButton(onClick = { writer.value.clearPending() }, enabled = enabled) { Text("Clear") }
            Button(onClick = { writer.value.submitPending() }, enabled = enabled) { Text("Check") }
        }
    }
