/*
 * Registers a view model entry that yields the wrapper and a factory entry that yields the view
 * model itself.
 */
package ua.obtario.kanji.presentation.screen.main.screen.practice_letter

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ua.obtario.kanji.presentation.AndroidViewModelWrapper

val letterPracticeScreenModule = module {

    viewModel { LetterPracticeScreenDefinition.INSTANCE(this, it) as AndroidViewModelWrapper }
    // The wrapper's scope.get call resolves through this factory, and id 1 selects the branch that
    // builds the view model.
    factory { LetterPracticeScreenDefinition(1)(this, it) as LetterPracticeViewModel }

}
