/*
 * Feedback form: a toolbar, a message box, a Send button and a status line driven by
 * feedbackState. The message lives in local remembered state. Submitting passes the topic and
 * message to onSubmit, and each emission of feedbackSent clears the box.
 */
@file:JvmMultifileClass
@file:JvmName("SaveWordDialogKt")

package ua.obtario.kanji.presentation.dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import kotlinx.coroutines.flow.SharedFlow
import org.jetbrains.compose.resources.stringResource
import ua.obtario.kanji.Res
import ua.obtario.kanji.error_unknown
import ua.obtario.kanji.presentation.common.`AppListItemKt$$ExternalSyntheticLambda1`
import ua.obtario.kanji.presentation.common.RestartGroup
import ua.obtario.kanji.presentation.screen.main.screen.feedback.FeedbackScreenSubmitData
import ua.obtario.kanji.presentation.screen.main.screen.feedback.FeedbackState
import ua.obtario.kanji.presentation.screen.main.screen.feedback.FeedbackTopic
import ua.obtario.kanji.presentation.screen.main.screen.info.InfoToolbar

@Composable
@NonRestartableComposable
fun FeedbackScreenUI(
    topic: FeedbackTopic,
    feedbackState: MutableState<FeedbackState>,
    feedbackSent: SharedFlow<Unit>,
    onNavigateBack: () -> Unit,
    onSubmit: (FeedbackScreenSubmitData) -> Unit
) = RestartGroup(-1937425307, `AppListItemKt$$ExternalSyntheticLambda1`(topic, feedbackState, feedbackSent, onNavigateBack, onSubmit, 0, 8)) {
    // Plain remember keeps the text only while this composable stays in composition.
    var message by remember { mutableStateOf("") }
    // Keyed on the flow, so collection restarts only when a different flow instance arrives.
    LaunchedEffect(feedbackSent) { feedbackSent.collect { message = "" } }
    Column {
        InfoToolbar("Feedback", onNavigateBack)
        OutlinedTextField(value = message, onValueChange = { message = it })
        val state = feedbackState.value
        // Send is disabled while sending and for blank text, so a message of only spaces cannot be
        // sent.
        Button(
            onClick = { onSubmit(FeedbackScreenSubmitData(topic, message)) },
            enabled = state != FeedbackState.Sending && message.isNotBlank()
        ) { Text("Send") }
        when (state) {
            // An error shows the localized unknown-error text followed by the error's own message.
            // Other states show nothing.
            FeedbackState.Sent -> Text("Feedback sent")
            is FeedbackState.Error -> Text(stringResource(Res.string.error_unknown) + " " + state.message)
            else -> {}
        }
    }
}
