/*
 * Builds the letter deck dashboard. For each letter deck it computes progress per letter study
 * target from the stored review cards, then caps that progress by the amounts the general
 * dashboard reports as left. load does all its queries directly on the calling thread. The general
 * dashboard is loaded first, because its result is the cap.
 */
package ua.obtario.kanji.presentation.screen.main.screen.home.screen.letters_dashboard

import kotlinx.coroutines.CoroutineScope
import kotlinx.datetime.Clock
import ua.obtario.kanji.core.userdata.db.UserDataQueries
import ua.obtario.kanji.presentation.screen.main.screen.home.screen.dashboard_common.DeckDashboardItem
import ua.obtario.kanji.presentation.screen.main.screen.home.screen.dashboard_common.DeckDashboardState
import ua.obtario.kanji.presentation.screen.main.screen.home.screen.dashboard_common.DeckStudyProgress
import ua.obtario.kanji.presentation.screen.main.screen.home.screen.dashboard_common.StudyTarget
import ua.obtario.kanji.presentation.screen.main.screen.home.screen.general_dashboard.GeneralDashboardViewModel

class LettersDashboardViewModel(val viewModelScope: CoroutineScope, private val queries: UserDataQueries, private val general: GeneralDashboardViewModel) {
    val state = DeckDashboardState()

    fun load() {
        val now = Clock.System.now()
        // The !! throws if the general dashboard's state is still null after its load call
        // returns.
        val left = general.apply { load() }.state.value!!
        // Cards are fetched once per target and keyed by card key, so the deck loop below does map
        // lookups instead of one query per deck and target.
        val cards = StudyTarget.letterTargets.associateWith { target ->
            queries.getFsrsCards(target.practiceType).executeAsList().associateBy { it.key }
        }
        state.decks.value = queries.getLetterDecks().executeAsList().map { deck ->
            val letters = queries.getLetterDeckEntries(deck.id).executeAsList().map { it.character }.distinct()
            // getValue cannot miss, because cards was keyed by this same letterTargets list.
            DeckDashboardItem(deck.id, deck.title, StudyTarget.letterTargets.map { DeckStudyProgress.of(deck.id, it, letters, cards.getValue(it), now).limitedTo(left) })
        }
    }
}
