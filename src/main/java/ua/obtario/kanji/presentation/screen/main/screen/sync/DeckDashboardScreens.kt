/*
 * Connects the letter and vocab dashboards to DeckDashboard, each with its view model's state and
 * load method. Choosing a deck turns its progress into a practice destination.
 */
package ua.obtario.kanji.presentation.screen.main.screen.sync

import androidx.compose.runtime.Composable
import ua.obtario.kanji.presentation.screen.main.MainDestination
import ua.obtario.kanji.presentation.screen.main.MainNavigationState
import ua.obtario.kanji.presentation.screen.main.screen.home.screen.dashboard_common.DeckDashboard
import ua.obtario.kanji.presentation.screen.main.screen.home.screen.letters_dashboard.LettersDashboardViewModel
import ua.obtario.kanji.presentation.screen.main.screen.home.screen.vocab_dashboard.VocabDashboardViewModel

@Composable
fun LettersDashboardScreen(navigation: MainNavigationState, viewModel: LettersDashboardViewModel) =
    DeckDashboard(navigation, true, viewModel.state, viewModel::load) { progress ->
        navigation.navigate(MainDestination.LetterPractice(listOf(progress.deckId), (progress.new + progress.due).ifEmpty { progress.all }, progress.target.letterType))
    }

@Composable
fun VocabDashboardScreen(navigation: MainNavigationState, viewModel: VocabDashboardViewModel) =
    DeckDashboard(navigation, false, viewModel.state, viewModel::load) { progress ->
        navigation.navigate(MainDestination.VocabPractice(listOf(progress.deckId), viewModel.practiceWordIds(progress), progress.target.vocabType!!))
    }
