/*
 * Computes per-deck study progress and renders a list of decks that expand to show it.
 * DeckStudyProgress.of splits a deck's keys into new, due and done by checking them against stored
 * review cards. limitedTo trims the new and due lists to what the daily limit leaves.
 * DeckDashboard triggers loading once and reads decks from DeckDashboardState. It lets one deck at
 * a time expand to show its progress rows and links to its details and editor. A floating button
 * opens the deck picker at any time, even before decks load.
 */
package ua.obtario.kanji.presentation.screen.main.screen.home.screen.dashboard_common

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import kotlinx.datetime.Instant
import org.jetbrains.compose.resources.stringResource
import ua.obtario.kanji.Res
import ua.obtario.kanji.common_dashboard_deck_details
import ua.obtario.kanji.common_dashboard_deck_edit
import ua.obtario.kanji.core.userdata.db.Fsrs_card
import ua.obtario.kanji.presentation.common.AppListItem
import ua.obtario.kanji.presentation.common.ExtraListSpacerState
import ua.obtario.kanji.presentation.common.extraListSpacer
import ua.obtario.kanji.presentation.screen.main.MainDestination
import ua.obtario.kanji.presentation.screen.main.MainNavigationState
import ua.obtario.kanji.presentation.screen.main.screen.feedback.FeedbackScreenLambda1
import ua.obtario.kanji.presentation.screen.main.screen.home.screen.general_dashboard.GeneralDashboardData
import ua.obtario.kanji.presentation.screen.main.screen.sync.SyncScreenLambda2

/**
 * all holds every key, and new, due and done split it. limitedTo looks up its target with
 * getValue, which throws if the data has no entry for that target. GeneralDashboardViewModel.load
 * fills an entry for every target, with counts that are never negative, as take requires. After
 * trimming, new and due may be shorter than the full sets, and limited is true.
 */
data class DeckStudyProgress(
    val deckId: Long,
    val target: StudyTarget,
    val all: List<String>,
    val new: List<String>,
    val due: List<String>,
    val done: List<String>,
    val limited: Boolean = false,
) {
    /** Within what the daily limit leaves of its target today, when the limit is on. */
    fun limitedTo(data: GeneralDashboardData) = if (!data.dailyLimitEnabled) this
        else data.targets.getValue(target).let { copy(new = new.take(it.new), due = due.take(it.due), limited = true) }

    companion object {
        /**
         * A key with no card is new. A key whose card's last review plus interval is at or before
         * now is due, and the rest are done. Example: keys a, b and c, with a due card for b and a
         * not-yet-due card for c, give new a, due b and done c.
         */
        fun of(deckId: Long, target: StudyTarget, keys: List<String>, cards: Map<String, Fsrs_card>, now: Instant): DeckStudyProgress {
            val new = keys.filter { it !in cards }
            // Times are compared in epoch milliseconds. A key with no card yields null, and the ==
            // true check makes it not due.
            val due = keys.filter { key -> cards[key]?.let { it.last_review + it.interval <= now.toEpochMilliseconds() } == true }
            return DeckStudyProgress(deckId, target, keys, new, due, keys - new.toSet() - due.toSet())
        }
    }
}

data class DeckDashboardItem(val id: Long, val title: String, val progress: List<DeckStudyProgress>)

class DeckDashboardState {
    /**
     * Null until loaded, and the list is not drawn before then. expandedDeckId holds at most one
     * open deck.
     */
    val decks: MutableState<List<DeckDashboardItem>?> = mutableStateOf(null)
    val expandedDeckId: MutableState<Long?> = mutableStateOf(null)
}

@Composable
fun DeckDashboardLoadedStateContainer(extraListSpacerState: ExtraListSpacerState, content: LazyListScope.() -> Unit) {
    LazyColumn(Modifier.fillMaxSize()) {
        content()
        extraListSpacer(extraListSpacerState)
    }
}

@Suppress("UNCHECKED_CAST")
@Composable
fun DeckDashboard(
    navigation: MainNavigationState,
    letters: Boolean,
    state: DeckDashboardState,
    onLoad: () -> Unit,
    onPracticeClick: (DeckStudyProgress) -> Unit,
) {
    // With a Unit key, onLoad runs once when this enters composition, not on every recomposition.
    LaunchedEffect(Unit) { onLoad() }
    Box(Modifier.fillMaxSize()) {
        val decks = state.decks.value
        if (decks != null) {
            val content: LazyListScope.() -> Unit = {
                items(decks, key = { it.id }) { deck ->
                    val expanded = state.expandedDeckId.value == deck.id
                    // Remembered per list item, and items are keyed by deck id, so each arrow's
                    // angle stays with its deck.
                    val rotation = remember { Animatable(0f) }
                    // Turns the arrow to 180 degrees when open and back to 0 when closed,
                    // animating from its current angle.
                    LaunchedEffect(expanded) { rotation.animateTo(if (expanded) 180f else 0f) }
                    Column {
                        // Clicking an open deck closes it. Clicking another deck replaces the open
                        // id, so opening one deck closes any other.
                        AppListItem(
                            headlineContent = { Text(deck.title) },
                            trailingContent = {
                                Icon(
                                    Icons.Filled.KeyboardArrowDown, contentDescription = null,
                                    modifier = Modifier.graphicsLayer(FeedbackScreenLambda1(4, rotation) as GraphicsLayerScope.() -> Unit),
                                )
                            },
                            onClick = { state.expandedDeckId.value = if (expanded) null else deck.id },
                        )
                        // An expanded deck shows one row per progress entry, then links to that
                        // deck's details and editor for the same letter or vocab kind.
                        if (expanded) {
                            deck.progress.forEach { SyncScreenLambda2(it, onPracticeClick, 0, 2)() }
                            Row {
                                TextButton(onClick = { navigation.navigate(MainDestination.DeckDetails(letters, deck.id)) }) { Text(stringResource(Res.string.common_dashboard_deck_details)) }
                                TextButton(onClick = { navigation.navigate(MainDestination.DeckEdit(letters, deck.id)) }) { Text(stringResource(Res.string.common_dashboard_deck_edit)) }
                            }
                        }
                    }
                }
            }
            SyncScreenLambda2(ExtraListSpacerState(), content, 0, 1)()
        }
        // Shown whether or not decks have loaded.
        FloatingActionButton(onClick = { navigation.navigate(MainDestination.DeckPicker(letters)) }, modifier = Modifier.align(Alignment.BottomEnd).padding(16.dp)) {
            Icon(Icons.Filled.Add, contentDescription = "Add deck")
        }
    }
}
