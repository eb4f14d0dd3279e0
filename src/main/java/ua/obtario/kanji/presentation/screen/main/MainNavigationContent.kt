/*
 * Renders whatever destination sits on top of the back stack and gives each back stack entry its
 * own view model scope. The entry's ViewModelStore from MainNavigationState is wrapped in an owner
 * that is also the activity's Context. That owner is provided as LocalViewModelStoreOwner, so
 * getMultiplatformViewModel calls inside a screen resolve against the top entry. When an entry is
 * popped, MainNavigationState clears its store, so a screen never shares view models with the
 * entry above or below it.
 */
package ua.obtario.kanji.presentation.screen.main

import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import ua.obtario.kanji.presentation.getMultiplatformViewModel
import ua.obtario.kanji.presentation.screen.main.screen.feedback.FeedbackScreen
import ua.obtario.kanji.presentation.screen.main.screen.sponsor.SponsorScreen
import ua.obtario.kanji.presentation.screen.main.screen.sync.SyncScreenLambda2
import ua.obtario.kanji.presentation.screen.main.screen.sync.SyncScreenViewModel
import ua.obtario.kanji.presentation.screen.main.screen.daily_limit.DailyLimitScreen
import ua.obtario.kanji.presentation.screen.main.screen.deck_details.DeckDetailsScreen
import ua.obtario.kanji.presentation.screen.main.screen.deck_edit.DeckEditScreen
import ua.obtario.kanji.presentation.screen.main.screen.deck_picker.DeckPickerScreen
import ua.obtario.kanji.presentation.screen.main.screen.practice_letter.LetterPracticeScreen
import ua.obtario.kanji.presentation.screen.main.screen.info.LetterInfoScreen
import ua.obtario.kanji.presentation.screen.main.screen.info.StatsScreen
import ua.obtario.kanji.presentation.screen.main.screen.info.WordInfoScreen
import ua.obtario.kanji.presentation.screen.main.screen.text_analysis.TextAnalysisScreen
import ua.obtario.kanji.presentation.screen.main.screen.practice_vocab.VocabPracticeScreen
import ua.obtario.kanji.presentation.screen.main.screen.vocab_card.VocabCardScreen

/** Draws the destination on top of the back stack. */
@Composable
fun MainNavigationContent(state: MainNavigationState) {
    // Precondition: the enclosing owner must itself be a Context, the activity hosting this
    // composition; the cast throws ClassCastException otherwise.
    val activity = LocalViewModelStoreOwner.current as Context
    // Keyed on the top entry's store. A push or pop changes state.store and builds a new owner,
    // while recompositions on the same entry reuse the existing one.
    val owner = remember(state.store) { EntryViewModelStoreOwner(activity, state.store) }
    // Screens below read this owner; DeckDetailsScreen, for one, casts it back to Context for
    // sharing.
    CompositionLocalProvider(LocalViewModelStoreOwner provides owner) { DestinationContent(state) }
}

/** The view models of one back stack entry, in the activity's context. */
private class EntryViewModelStoreOwner(activity: Context, override val viewModelStore: ViewModelStore) : ContextWrapper(activity), ViewModelStoreOwner

@Composable
private fun DestinationContent(state: MainNavigationState) {
    // current reads a snapshot state list, so every push or pop recomposes this function and swaps
    // the screen.
    when (val destination = state.current) {
        MainDestination.Home -> HomeScreen(state)
        MainDestination.DailyLimit -> DailyLimitScreen(state)
        is MainDestination.DeckPicker -> DeckPickerScreen(destination, state)
        is MainDestination.DeckEdit -> DeckEditScreen(destination, state)
        is MainDestination.DeckDetails -> DeckDetailsScreen(destination, state)
        MainDestination.Feedback -> FeedbackScreen(state)
        MainDestination.Sponsor -> SponsorScreen(state)
        // Sync's view model is fetched from the entry's store and passed with the state to
        // SyncScreenLambda2, whose returned composable is invoked right away.
        MainDestination.Sync -> SyncScreenLambda2(state, getMultiplatformViewModel<SyncScreenViewModel>(), 0, 0)()
        is MainDestination.LetterPractice -> LetterPracticeScreen(destination, state)
        is MainDestination.VocabPractice -> VocabPracticeScreen(destination, state)
        is MainDestination.VocabCard -> VocabCardScreen(destination, state)
        is MainDestination.LetterInfo -> LetterInfoScreen(destination, state)
        is MainDestination.WordInfo -> WordInfoScreen(destination, state)
        MainDestination.Stats -> StatsScreen(state)
        is MainDestination.TextAnalysis -> TextAnalysisScreen(destination, state)
    }
}
