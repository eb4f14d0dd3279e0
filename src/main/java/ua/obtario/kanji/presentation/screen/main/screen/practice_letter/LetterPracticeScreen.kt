/*
 * Shows the letter practice screen and connects its user interface to a LetterPracticeViewModel
 * that is kept in the current ViewModelStore. The view model is built through Koin with the
 * destination as a parameter, and each `ScreenState` variant is rendered in its matching
 * `ScreenLayout` slot. Every slot reads `viewModel.state.value` again and renders only when the
 * state has the expected type. User actions go back to `startPractice`, `submitAnswer`,
 * `revealAnswer` and `speak`. Navigation goes through the shared `MainNavigationState`.
 */
package ua.obtario.kanji.presentation.screen.main.screen.practice_letter

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import org.koin.compose.getKoin
import org.koin.core.parameter.parametersOf
import ua.obtario.kanji.presentation.AndroidViewModelWrapper
import ua.obtario.kanji.presentation.dialog.LetterPracticeWritingUI
import ua.obtario.kanji.presentation.screen.main.MainDestination
import ua.obtario.kanji.presentation.screen.main.MainNavigationState
import ua.obtario.kanji.presentation.screen.main.screen.practice_letter.LetterPracticeScreenContract.ScreenState
import ua.obtario.kanji.presentation.screen.main.screen.practice_letter.data.LetterPracticeLayoutConfiguration
import ua.obtario.kanji.presentation.screen.main.screen.practice_letter.data.LetterPracticeReviewState
import ua.obtario.kanji.presentation.screen.main.screen.practice_letter.ui.LetterPracticeReadingUI
import ua.obtario.kanji.presentation.screen.main.screen.practice_letter.ui.ScreenLayout
import ua.obtario.kanji.presentation.screen.main.screen.sync.SyncScreenLambda2

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LetterPracticeScreen(destination: MainDestination.LetterPractice, state: MainNavigationState) {
    // Throws IllegalStateException when no ViewModelStoreOwner is in the composition, because the
    // view model must survive recomposition and configuration changes.
    val owner = checkNotNull(LocalViewModelStoreOwner.current)
    val koin = getKoin()
    // Keyed on owner and destination, so the provider lookup runs again only when one of them
    // changes. Between changes, recompositions reuse the same instance.
    val viewModel = remember(owner, destination) {
        val factory = viewModelFactory {
            initializer { koin.get<AndroidViewModelWrapper> { parametersOf(destination) } }
        }
        // The store key includes the destination's string form. Two different destinations get
        // separate view models, and returning to the same destination reuses the stored one. The
        // cast requires the Koin-provided wrapper to hold a LetterPracticeViewModel.
        ViewModelProvider.create(owner, factory)["letterPractice$destination", AndroidViewModelWrapper::class]
            .viewModel as LetterPracticeViewModel
    }
    ScreenLayout(
        viewModel.state,
        toolbar = {
            TopAppBar(
                title = { Text("Letter practice") },
                navigationIcon = {
                    IconButton(onClick = { state.navigateBack() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                }
            )
        },
        configuring = {
            (viewModel.state.value as? ScreenState.Configuring)?.let {
                // The safe cast returns null for other states, so the slot renders nothing if it
                // is composed while the state is not Configuring.
                SyncScreenLambda2(it, viewModel::startPractice, 0, 18)()
            }
        },
        review = {
            (viewModel.state.value as? ScreenState.Review)?.let { review ->
                when (val reviewState = review.reviewState) {
                    is LetterPracticeReviewState.Writing -> LetterPracticeWritingUI(
                        review.layout as LetterPracticeLayoutConfiguration.WritingLayoutConfiguration,
                        reviewState,
                        viewModel::submitAnswer,
                        viewModel::speak,
                        { state.navigate(MainDestination.LetterInfo(it)) }
                    )

                    is LetterPracticeReviewState.Reading -> LetterPracticeReadingUI(
                        reviewState,
                        viewModel::revealAnswer,
                        viewModel::submitAnswer
                    )
                }
            }
        },
        summary = {
            (viewModel.state.value as? ScreenState.Summary)?.let {
                SyncScreenLambda2(it, { state.navigateBack() }, 0, 19)()
            }
        }
    )
}
