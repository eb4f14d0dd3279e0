/*
 * Builds the vocabulary deck dashboard. For each deck it computes progress per vocab study target
 * from stored cards, using the deck's card ids as keys and capping by what the general dashboard
 * reports as left. load also records which word each card id belongs to. practiceWordIds uses that
 * map to turn a progress entry into word ids, so it returns nothing until load has run.
 */
package ua.obtario.kanji.presentation.screen.main.screen.home.screen.vocab_dashboard

import kotlinx.coroutines.CoroutineScope
import kotlinx.datetime.Clock
import ua.obtario.kanji.core.userdata.db.UserDataQueries
import ua.obtario.kanji.presentation.screen.main.screen.home.screen.dashboard_common.DeckDashboardItem
import ua.obtario.kanji.presentation.screen.main.screen.home.screen.dashboard_common.DeckDashboardState
import ua.obtario.kanji.presentation.screen.main.screen.home.screen.dashboard_common.DeckStudyProgress
import ua.obtario.kanji.presentation.screen.main.screen.home.screen.dashboard_common.StudyTarget
import ua.obtario.kanji.presentation.screen.main.screen.home.screen.general_dashboard.GeneralDashboardViewModel

class VocabDashboardViewModel(val viewModelScope: CoroutineScope, private val queries: UserDataQueries, private val general: GeneralDashboardViewModel) {
    val state = DeckDashboardState()
    /**
     * Maps card id strings to word ids. It is replaced as a whole on each load.
     */
    private var wordIdsByCard = emptyMap<String, Long>()

    fun load() {
        val now = Clock.System.now()
        val left = general.apply { load() }.state.value!!
        val cards = StudyTarget.vocabTargets.associateWith { target ->
            queries.getFsrsCards(target.practiceType).executeAsList().associateBy { it.key }
        }
        // Filled while walking the decks and published only after all of them are done. A repeated
        // card id keeps the word id seen last.
        val ids = mutableMapOf<String, Long>()
        state.decks.value = queries.getVocabDecks().executeAsList().map { deck ->
            val deckCards = queries.getVocabDeckCards(deck.id).executeAsList()
            deckCards.forEach { ids[it.id.toString()] = it.word_id }
            // Card ids in string form are the keys for both the card lookup and wordIdsByCard.
            val keys = deckCards.map { it.id.toString() }
            DeckDashboardItem(deck.id, deck.title, StudyTarget.vocabTargets.map { DeckStudyProgress.of(deck.id, it, keys, cards.getValue(it), now).limitedTo(left) })
        }
        wordIdsByCard = ids
    }

    /**
     * Prefers new and due cards, and falls back to every card only when both lists are empty. For
     * example, new [1] with due [] gives card 1's word, while empty new and due gives every card's
     * word. Keys without a recorded word id are dropped.
     */
    fun practiceWordIds(progress: DeckStudyProgress): List<Long> =
        (progress.new + progress.due).ifEmpty { progress.all }.mapNotNull { wordIdsByCard[it] }
}
