/*
 * Shows the contents of one letter or vocab deck with each item's study status, and starts
 * practice, sharing or editing from it. DeckDetailsViewModel.load reads the deck's entries and
 * title from UserDataQueries and labels each item new, due or done from its FSRS cards. It builds
 * a Loaded state holding the item list plus a mutable sort configuration and selection. The
 * selection narrows what practice and sharing use; with nothing selected they use the whole deck.
 * The screen keys its view model on the destination's text form and reloads whenever the
 * destination changes.
 */
package ua.obtario.kanji.presentation.screen.main.screen.deck_details

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import org.koin.compose.koinInject
import ua.obtario.kanji.core.userdata.db.UserDataQueries
import ua.obtario.kanji.presentation.common.ExtraListSpacerState
import ua.obtario.kanji.presentation.common.ui.kanji.DeckDetailsToolbar
import ua.obtario.kanji.presentation.getMultiplatformViewModel
import ua.obtario.kanji.presentation.screen.main.MainDestination
import ua.obtario.kanji.presentation.screen.main.MainNavigationState
import ua.obtario.kanji.presentation.screen.main.ScreenLoadedState
import ua.obtario.kanji.presentation.screen.main.screen.deck_details.data.DeckDetailsConfiguration
import ua.obtario.kanji.presentation.screen.main.screen.deck_details.data.DeckDetailsListItem
import ua.obtario.kanji.presentation.screen.main.screen.deck_edit.DeckEditWordSearch
import ua.obtario.kanji.presentation.screen.main.screen.feedback.FeedbackScreenLambda1
import ua.obtario.kanji.presentation.screen.main.screen.home.screen.dashboard_common.DeckStudyProgress
import ua.obtario.kanji.presentation.screen.main.screen.home.screen.dashboard_common.StudyTarget

class PracticeSharerContext(val context: Context)

object DeckDetailsScreenContract {
    sealed interface ScreenState {
        class Loaded(
            val deckId: Long,
            val title: String,
            val letters: Boolean,
            val items: List<DeckDetailsListItem>,
            val configuration: MutableState<DeckDetailsConfiguration>,
            val selected: MutableState<Set<String>>,
        ) : ScreenState {
            /**
             * Only flips the order: descending returns the list reversed, otherwise the order from
             * load.
             */
            val sortedItems: List<DeckDetailsListItem> get() = if (configuration.value.isDescending) items.reversed() else items

            /**
             * Keeps load order and ignores sorting; an empty selection means the whole deck. For
             * example, selecting 2 of 10 items gives those 2, and selecting none gives all 10.
             */
            val practiceItems: List<DeckDetailsListItem> get() = items.filter { it.key in selected.value }.ifEmpty { items }
        }
    }
}

class DeckDetailsViewModel(
    val viewModelScope: CoroutineScope,
    private val queries: UserDataQueries,
    private val wordSearch: DeckEditWordSearch,
) {
    val state = mutableStateOf<DeckDetailsScreenContract.ScreenState?>(null)
    /**
     * Throws if called before load has produced a Loaded state; every action below goes through
     * it.
     */
    val loaded get() = state.value as DeckDetailsScreenContract.ScreenState.Loaded

    fun load(destination: MainDestination.DeckDetails) {
        val id = destination.deckId
        // One timestamp for the whole deck, so every item is judged against the same moment.
        val now = Clock.System.now()
        state.value = if (destination.letters) {
            // Letter items are keyed by their character, so a repeated character shares one status
            // and one selection key.
            val letters = queries.getLetterDeckEntries(id).executeAsList().map { it.character }
            // Letter status comes from the LetterWriting target's cards and vocab status from
            // VocabWriting, whatever practice is started later.
            val status = status(StudyTarget.LetterWriting, letters, now)
            DeckDetailsScreenContract.ScreenState.Loaded(
                id, queries.getLetterDeck(id).executeAsOne().title, true,
                letters.map { DeckDetailsListItem.Letter(it, status.getValue(it)) },
                mutableStateOf(DeckDetailsConfiguration.LetterDeckConfiguration()), mutableStateOf(emptySet()),
            )
        } else {
            val cards = queries.getVocabDeckCards(id).executeAsList()
            // Vocab cards are keyed by their card id as text, both for the status lookup and for
            // selection.
            val status = status(StudyTarget.VocabWriting, cards.map { it.id.toString() }, now)
            DeckDetailsScreenContract.ScreenState.Loaded(
                id, queries.getVocabDeck(id).executeAsOne().title, false,
                cards.map {
                    // A card without its own meaning gets one from the word search by word id.
                    DeckDetailsListItem.Vocab(it.id, it.word_id, it.kanji_reading, it.kana_reading, it.meaning ?: wordSearch.meaning(it.word_id), status.getValue(it.id.toString()))
                },
                mutableStateOf(DeckDetailsConfiguration.VocabDeckConfiguration()), mutableStateOf(emptySet()),
            )
        }
    }

    private fun status(target: StudyTarget, keys: List<String>, now: Instant): Map<String, String> {
        // Loads every FSRS card of the target's practice type, indexes them by key and lets
        // DeckStudyProgress sort the given keys into new and due.
        val progress = DeckStudyProgress.of(0, target, keys, queries.getFsrsCards(target.practiceType).executeAsList().associateBy { it.key }, now)
        // new is checked before due, so a key in both counts as new; a key in neither is done.
        return keys.associateWith { if (it in progress.new) "new" else if (it in progress.due) "due" else "done" }
    }

    fun toggleSelection(item: DeckDetailsListItem) {
        // Builds a new set instead of mutating the old one, so assigning it changes the state
        // value and observers recompose.
        loaded.selected.value = if (item.key in loaded.selected.value) loaded.selected.value - item.key else loaded.selected.value + item.key
    }

    /**
     * Letter practice gets the chosen characters, and vocab practice gets word ids rather than
     * card ids; both pass only this deck's id.
     */
    fun practice(): MainDestination {
        val items = loaded.practiceItems
        return if (loaded.letters) MainDestination.LetterPractice(listOf(loaded.deckId), items.map { it.key })
        else MainDestination.VocabPractice(listOf(loaded.deckId), items.map { (it as DeckDetailsListItem.Vocab).wordId })
    }

    fun shareText(): String {
        // Letters are joined with no separator and vocab with commas. Example: a deck titled T
        // with items a and b gives "T: ab" for letters and "T: a, b" for vocab, using kanji when
        // present, else kana.
        val items = loaded.practiceItems.joinToString(if (loaded.letters) "" else ", ") {
            when (it) {
                is DeckDetailsListItem.Letter -> it.character
                is DeckDetailsListItem.Vocab -> it.kanji ?: it.kana
            }
        }
        return "${loaded.title}: $items"
    }
}

@Suppress("UNCHECKED_CAST")
@Composable
fun DeckDetailsScreen(destination: MainDestination.DeckDetails, navigation: MainNavigationState) {
    // Keyed on the destination's text, so DeckDetails for different decks get different view
    // models.
    val viewModel = getMultiplatformViewModel<DeckDetailsViewModel>(destination.toString())
    // Reloads for each new destination value, which also resets the selection and configuration.
    LaunchedEffect(destination) { viewModel.load(destination) }
    // Prefers the entry owner, which MainNavigationContent makes a Context, and falls back to the
    // injected Context.
    val context = LocalViewModelStoreOwner.current as? Context ?: koinInject<Context>()
    // The share callback receives the text built by shareText at click time.
    val share = FeedbackScreenLambda1(3, PracticeSharerContext(context)) as (String) -> Unit
    Scaffold(
        topBar = {
            DeckDetailsToolbar(
                viewModel.state,
                { navigation.navigateBack() },
                { configuration: DeckDetailsConfiguration -> viewModel.loaded.configuration.value = configuration },
                { share(viewModel.shareText()) },
                { navigation.navigate(MainDestination.DeckEdit(destination.letters, destination.deckId)) },
            )
        }
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) {
            // Nothing is drawn in the body until load has finished.
            val loaded = viewModel.state.value as? DeckDetailsScreenContract.ScreenState.Loaded ?: return@Box
            ScreenLoadedState(
                loaded,
                ExtraListSpacerState(),
                { letter: DeckDetailsListItem.Letter -> navigation.navigate(MainDestination.LetterInfo(letter.character)) },
                { word: DeckDetailsListItem.Vocab -> navigation.navigate(MainDestination.VocabCard(word.cardId)) },
                viewModel::toggleSelection,
                { navigation.navigate(viewModel.practice()) },
                currentComposer,
                0,
            )
        }
    }
}
