/*
 * Draws the vocab practice screen from the view model's state, and registers the Koin definitions
 * that build that view model. The screen switches on the state. A Configuration shows practice
 * type chips and a start control, a Review hands the review state and the view model's handlers to
 * ScreenReview, and a Summary leads back. Each user action calls a view model method, which
 * replaces or edits the state this composable reads, so the change appears on recomposition.
 */
package ua.obtario.kanji.presentation.screen.main.screen.practice_vocab

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import org.jetbrains.compose.resources.stringResource
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ua.obtario.kanji.Res
import ua.obtario.kanji.core.srs.VocabPracticeType
import ua.obtario.kanji.practice_type_flashcard
import ua.obtario.kanji.practice_type_reading_picker
import ua.obtario.kanji.practice_type_writing
import ua.obtario.kanji.presentation.common.ui.ScreenContainer
import ua.obtario.kanji.presentation.common.ui.ScreenReview
import ua.obtario.kanji.presentation.getMultiplatformViewModel
import ua.obtario.kanji.presentation.screen.main.MainDestination
import ua.obtario.kanji.presentation.screen.main.MainNavigationState
import ua.obtario.kanji.presentation.screen.main.screen.practice_common.BasePracticeQueue
import ua.obtario.kanji.presentation.screen.main.screen.practice_vocab.VocabPracticeScreenContract.ScreenState
import ua.obtario.kanji.presentation.screen.main.screen.sync.SyncScreenLambda2

val vocabPracticeScreenModule = module {
    // The qualifier ties this queue definition to the lookup in the view model factory below.
    // Because it is a factory, each view model gets its own new queue.
    factory(named<VocabPracticeScreenContract>()) { BasePracticeQueue(get()) }
    // The destination, the first constructor argument, comes from the parameters passed by
    // getMultiplatformViewModel; the other arguments are resolved from the container.
    factory { params ->
        VocabPracticeViewModel(params.get(), get(), get(), get(), get(), get(named<VocabPracticeScreenContract>()), get())
    }
}

@Composable
private fun VocabPracticeType.title(): String = stringResource(
    when (this) {
        VocabPracticeType.Flashcard -> Res.string.practice_type_flashcard
        VocabPracticeType.ReadingPicker -> Res.string.practice_type_reading_picker
        VocabPracticeType.Writing -> Res.string.practice_type_writing
    }
)

@Composable
fun VocabPracticeScreen(destination: MainDestination.VocabPractice, state: MainNavigationState) {
    // The key is built from the destination object's identity hash, not its content, so two equal
    // destination objects still produce separate keys.
    val viewModel = getMultiplatformViewModel<VocabPracticeViewModel>("VocabPractice@${System.identityHashCode(destination)}", destination)
    val screenState = viewModel.state
    ScreenContainer(
        screenState,
        { state.navigateBack() },
        { Text(viewModel.practiceType.value.title()) },
        {},
        {},
        {
            when (val current = screenState.value) {
                ScreenState.Loading -> {}
                is ScreenState.Configuration -> Column {
                    // Shows one chip per practice type. A click replaces the Configuration with a
                    // copy, which marks the clicked chip as selected.
                    Row {
                        VocabPracticeType.entries.forEach { type ->
                            FilterChip(
                                selected = type == current.practiceType,
                                onClick = { viewModel.selectPracticeType(type) },
                                label = { Text(type.title()) }
                            )
                        }
                    }
                    // Passes the configuration and startPractice to SyncScreenLambda2 and invokes
                    // the result at once.
                    SyncScreenLambda2(current, viewModel::startPractice, 0, 22)()
                }

                is ScreenState.Review -> ScreenReview(
                    current, viewModel::completeCharacter, viewModel::revealAnswer, viewModel::submitAnswer,
                    viewModel::selectOption, viewModel::speak, currentComposer, 0
                )

                is ScreenState.Summary -> SyncScreenLambda2(current, { state.navigateBack() }, 0, 21)()
            }
        },
        currentComposer,
        0
    )
}
