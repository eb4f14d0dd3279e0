/*
 * Shows the feedback form for the general topic. It passes in the view model's state and
 * sent-event flow, back navigation, and a submit callback built around the view model.
 */
package ua.obtario.kanji.presentation.screen.main.screen.feedback

import androidx.compose.runtime.Composable
import ua.obtario.kanji.presentation.dialog.FeedbackScreenUI
import ua.obtario.kanji.presentation.getMultiplatformViewModel
import ua.obtario.kanji.presentation.screen.main.MainNavigationState

@Suppress("UNCHECKED_CAST")
@Composable
fun FeedbackScreen(state: MainNavigationState) {
    val viewModel = getMultiplatformViewModel<FeedbackViewModel>()
    FeedbackScreenUI(
        FeedbackTopic.General,
        viewModel.feedbackState,
        viewModel.feedbackSent,
        state::navigateBack,
        FeedbackScreenLambda1(0, viewModel) as (FeedbackScreenSubmitData) -> Unit
    )
}
