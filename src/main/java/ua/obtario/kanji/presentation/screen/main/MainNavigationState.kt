/*
 * Defines the destinations of the main navigation and a back stack of them. Destinations with
 * arguments are data classes, so equal arguments compare equal and toString reflects their values;
 * DeckDetailsScreen relies on this for its view model key. The state keeps a parallel list of
 * ViewModelStores, one per back stack entry, which navigate and navigateBack push and pop
 * together. Keeping the two lists the same length is what lets store index by backStack.lastIndex.
 */
package ua.obtario.kanji.presentation.screen.main

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.ViewModelStore
import ua.obtario.kanji.core.srs.LetterPracticeType
import ua.obtario.kanji.core.srs.VocabPracticeType

/** Places the main navigation can show; each screen package draws its own. */
sealed interface MainDestination {
    data object Home : MainDestination
    data object DailyLimit : MainDestination
    data class DeckPicker(val letters: Boolean) : MainDestination
    data class DeckEdit(val letters: Boolean, val deckId: Long? = null, val title: String? = null, val items: List<String> = emptyList()) : MainDestination
    data class DeckDetails(val letters: Boolean, val deckId: Long) : MainDestination
    data class LetterPractice(
        val deckIds: List<Long>,
        val items: List<String> = emptyList(),
        val practiceType: LetterPracticeType? = null
    ) : MainDestination
    data class VocabPractice(
        val deckIds: List<Long>,
        val wordIds: List<Long> = emptyList(),
        val practiceType: VocabPracticeType = VocabPracticeType.Flashcard
    ) : MainDestination
    data class LetterInfo(val letter: String) : MainDestination
    data class WordInfo(val wordId: Long) : MainDestination
    data class VocabCard(val cardId: Long) : MainDestination
    data object Stats : MainDestination
    data class TextAnalysis(val text: String? = null) : MainDestination
    data object Feedback : MainDestination
    data object Sponsor : MainDestination
    data object Sync : MainDestination
}

/** The back stack of the main navigation; the last entry is shown. Each entry keeps its view models until it leaves the stack. */
class MainNavigationState {
    /**
     * Starts with Home, and navigateBack never removes the last entry, so current and store always
     * have an entry to read.
     */
    val backStack = mutableStateListOf<MainDestination>(MainDestination.Home)
    /**
     * One store per back stack entry, index-aligned with backStack; the first one belongs to Home.
     */
    private val stores = mutableListOf(ViewModelStore())

    /**
     * Rule: change backStack only through navigate and navigateBack, which keep both lists the
     * same size; otherwise this index picks the wrong store or goes out of range.
     */
    val store: ViewModelStore get() = stores[backStack.lastIndex]

    val current: MainDestination get() = backStack.last()

    /**
     * Pushes a fresh store even when an equal destination is already on top, so pushing the same
     * DeckDetails twice gives two independent sets of view models.
     */
    fun navigate(destination: MainDestination) {
        backStack.add(destination)
        stores.add(ViewModelStore())
    }

    fun navigateBack() {
        // With a single entry left, back does nothing.
        if (backStack.size > 1) {
            backStack.removeAt(backStack.lastIndex)
            // The removed store is cleared, which ends the popped entry's view models; entries
            // below keep theirs.
            stores.removeAt(stores.lastIndex).clear()
        }
    }
}
