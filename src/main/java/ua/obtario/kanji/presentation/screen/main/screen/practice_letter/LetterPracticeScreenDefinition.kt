/*
 * Builds the letter practice view model for Koin in two passes. The id-0 definition returns an
 * Android view model wrapper. That wrapper later asks the same scope for a LetterPracticeViewModel
 * and puts its own coroutine scope ahead of the caller's parameters. Any other id reads that scope
 * from position 0 and resolves each use case, the queue and the managers. Some of those lookups
 * receive the same parameter holder. It then passes them all to the view model constructor.
 */
package ua.obtario.kanji.presentation.screen.main.screen.practice_letter

import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import ua.obtario.kanji.core.analytics.PrintAnalyticsManager
import ua.obtario.kanji.core.tts.AndroidKanaTtsManager
import ua.obtario.kanji.presentation.AndroidViewModelWrapper
import ua.obtario.kanji.presentation.screen.main.screen.practice_common.BasePracticeQueue
import ua.obtario.kanji.presentation.screen.main.screen.practice_letter.use_case.DefaultGetLetterPracticeConfigurationUseCase
import ua.obtario.kanji.presentation.screen.main.screen.practice_letter.use_case.DefaultGetLetterPracticeQueueDataUseCase
import ua.obtario.kanji.presentation.screen.main.screen.practice_letter.use_case.DefaultGetLetterPracticeReviewStateUseCase
import ua.obtario.kanji.presentation.screen.main.screen.practice_letter.use_case.DefaultUpdateLetterPracticeConfigurationUseCase

/**
 * Definitions for the letter practice screen: id 0 builds the Android view model wrapper,
 * any other id builds the [LetterPracticeViewModel] itself.
 */
class LetterPracticeScreenDefinition(
    private val classId: Int
) : (Scope, ParametersHolder) -> Any {

    companion object {
        /**
         * Its id is 0, so this shared instance always takes the wrapper branch.
         */
        val INSTANCE = LetterPracticeScreenDefinition(0)
    }

    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return when (classId) {
            0 -> AndroidViewModelWrapper { viewModelScope: CoroutineScope ->
                scope.get<LetterPracticeViewModel> {
                    // Putting viewModelScope first is what lets the else branch read it back with
                    // elementAt(0), while the caller's own parameters shift one position later.
                    parametersOf(viewModelScope, *parameters.values.toTypedArray())
                }
            }

            else -> {
                // This branch depends on being reached through the wrapper lambda above, because
                // only that call puts a CoroutineScope at index 0.
                val viewModelScope: CoroutineScope = parameters.elementAt(0, CoroutineScope::class)
                val getConfigurationUseCase = scope.get<DefaultGetLetterPracticeConfigurationUseCase>()
                val updateConfigurationUseCase = scope.get<DefaultUpdateLetterPracticeConfigurationUseCase>()
                // The unchanged holder, still starting with the coroutine scope, is passed on to
                // this factory and to the queue and review-state lookups.
                val getQueueDataUseCase = scope.get<DefaultGetLetterPracticeQueueDataUseCase> { parameters }
                // The queue binding is found by a qualifier named after the
                // LetterPracticeScreenContract type, not by BasePracticeQueue alone.
                val practiceQueue = scope.get<BasePracticeQueue>(named<LetterPracticeScreenContract>()) { parameters }
                val getReviewStateUseCase = scope.get<DefaultGetLetterPracticeReviewStateUseCase> { parameters }
                val analyticsManager = scope.get<PrintAnalyticsManager>()
                val kanaTtsManager = scope.get<AndroidKanaTtsManager>()
                LetterPracticeViewModel(
                    viewModelScope,
                    getConfigurationUseCase,
                    updateConfigurationUseCase,
                    getQueueDataUseCase,
                    practiceQueue,
                    getReviewStateUseCase,
                    analyticsManager,
                    kanaTtsManager
                )
            }
        }
    }
}
