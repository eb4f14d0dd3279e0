/*
 * Sends feedback to the service and reports the outcome through the view model's state. The
 * closure serializes the submitted data and makes the request on the IO dispatcher. It then sets
 * Sent and emits a sent event, or on an exception sets Error with the exception's message, or its
 * string form when it has no message.
 */
package ua.obtario.kanji.presentation.screen.main.screen.feedback

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import ua.obtario.kanji.core.network.ServiceClient

class FeedbackViewModel(
    val viewModelScope: CoroutineScope,
    val client: ServiceClient
) {
    val feedbackState = mutableStateOf<FeedbackState>(FeedbackState.Input)

    /**
     * Has no replay or buffer. emit suspends until the current collectors take the event, and the
     * event is dropped if no one is collecting.
     */
    val feedbackSent = MutableSharedFlow<Unit>()
}

class FeedbackViewModelSendFeedbackClosure(
    private val data: FeedbackScreenSubmitData,
    private val model: FeedbackViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val body = Json.encodeToString(FeedbackScreenSubmitData.serializer(), data)
            withContext(Dispatchers.IO) { model.client.request("/feedback", body) }
            model.feedbackState.value = FeedbackState.Sent
            model.feedbackSent.emit(Unit)
        } catch (e: Exception) {
            model.feedbackState.value = FeedbackState.Error(e.message ?: e.toString())
        }
    }
}
