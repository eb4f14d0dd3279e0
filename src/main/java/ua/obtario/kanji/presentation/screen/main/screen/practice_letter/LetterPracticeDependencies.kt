/*
 * Binds the letter practice use cases and a practice queue, all as factories, so each request gets
 * a new instance.
 */
package ua.obtario.kanji.presentation.screen.main.screen.practice_letter

import org.koin.core.qualifier.named
import org.koin.dsl.module
import ua.obtario.kanji.presentation.screen.main.MainDestination
import ua.obtario.kanji.presentation.screen.main.screen.practice_common.BasePracticeQueue
import ua.obtario.kanji.presentation.screen.main.screen.practice_letter.use_case.DefaultGetLetterPracticeConfigurationUseCase
import ua.obtario.kanji.presentation.screen.main.screen.practice_letter.use_case.DefaultGetLetterPracticeQueueDataUseCase
import ua.obtario.kanji.presentation.screen.main.screen.practice_letter.use_case.DefaultGetLetterPracticeQueueItemDataUseCase
import ua.obtario.kanji.presentation.screen.main.screen.practice_letter.use_case.DefaultGetLetterPracticeReviewStateUseCase
import ua.obtario.kanji.presentation.screen.main.screen.practice_letter.use_case.DefaultUpdateLetterPracticeConfigurationUseCase

val letterPracticeDependenciesModule = module {
    factory { DefaultGetLetterPracticeConfigurationUseCase(get()) }
    factory { DefaultUpdateLetterPracticeConfigurationUseCase(get()) }
    factory { params ->
        DefaultGetLetterPracticeQueueDataUseCase(params.elementAt(1, MainDestination.LetterPractice::class), get(), get())
    }
    // Bound under the LetterPracticeScreenContract qualifier, so it is resolved only by requesting
    // that name.
    factory(named<LetterPracticeScreenContract>()) { BasePracticeQueue(get()) }
    factory { DefaultGetLetterPracticeQueueItemDataUseCase(get(), get()) }
    factory { DefaultGetLetterPracticeReviewStateUseCase(get()) }
}
