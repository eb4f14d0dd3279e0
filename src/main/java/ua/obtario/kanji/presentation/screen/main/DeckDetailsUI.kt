/*
 * Renders the loaded deck details screen. A lazy list shows the deck's sorted items, each drawn as
 * a letter row or a vocabulary row with a selection checkbox, then an extra spacer. A floating
 * Practice button sits over the bottom-end corner. Selection is shared through state.selected:
 * both kinds of row send checkbox toggles to onSelectClick and taps to their own click callback.
 * The composer and change mask are passed in explicitly, and the body runs inside
 * composer.restartGroup.
 */
package ua.obtario.kanji.presentation.screen.main

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ua.obtario.kanji.presentation.common.AppListItem
import ua.obtario.kanji.presentation.common.ExtraListSpacerState
import ua.obtario.kanji.presentation.common.extraListSpacer
import ua.obtario.kanji.presentation.common.restartGroup
import ua.obtario.kanji.presentation.common.ui.FilledTextFieldLambda2
import ua.obtario.kanji.presentation.dialog.LetterListItem
import ua.obtario.kanji.presentation.screen.main.screen.deck_details.DeckDetailsScreenContract
import ua.obtario.kanji.presentation.screen.main.screen.deck_details.data.DeckDetailsConfiguration
import ua.obtario.kanji.presentation.screen.main.screen.deck_details.data.DeckDetailsListItem
import ua.obtario.kanji.presentation.dialog.srsStatus

/**
 * When letter items are present, state.configuration must hold a LetterDeckConfiguration, or the
 * cast inside the list throws.
 */
fun ScreenLoadedState(
    state: DeckDetailsScreenContract.ScreenState.Loaded,
    extraListSpacerState: ExtraListSpacerState,
    onLetterClick: (DeckDetailsListItem.Letter) -> Unit,
    onWordClick: (DeckDetailsListItem.Vocab) -> Unit,
    onSelectClick: (DeckDetailsListItem) -> Unit,
    onPracticeClick: () -> Unit,
    composer: Composer,
    changed: Int,
) = composer.restartGroup(
    1622018747,
    FilledTextFieldLambda2(state, extraListSpacerState, onLetterClick, onWordClick, onSelectClick, onPracticeClick, changed, 1)
) {
    Box(Modifier.fillMaxSize()) {
        LazyColumn(Modifier.fillMaxSize()) {
            // Items are keyed by item.key, the same key used for selection, so keys must be unique
            // across letters and vocab together. A vocab row's headline is its kanji, falling back
            // to kana. The supporting line joins the kana (only when kanji exists), the meaning if
            // present and the status label with " · ". For example, kanji 水, kana みず, meaning
            // water and status due give "みず · water · <due label>".
            items(state.sortedItems, key = { it.key }) { item ->
                when (item) {
                    is DeckDetailsListItem.Letter -> LetterListItem(
                        item, state.selected, state.configuration.value as DeckDetailsConfiguration.LetterDeckConfiguration,
                        onLetterClick, onSelectClick,
                    )

                    is DeckDetailsListItem.Vocab -> AppListItem(
                        headlineContent = { Text(item.kanji ?: item.kana) },
                        supportingContent = { Text(listOfNotNull(item.kana.takeIf { item.kanji != null }, item.meaning, srsStatus(item.status)).joinToString(" · ")) },
                        leadingContent = { Checkbox(checked = item.key in state.selected.value, onCheckedChange = { onSelectClick(item) }) },
                        onClick = { onWordClick(item) },
                    )
                }
            }
            extraListSpacer(extraListSpacerState)
        }
        // Placed after the list inside the Box so it draws on top, pinned to the bottom-end corner
        // with 16 dp padding.
        ExtendedFloatingActionButton(onClick = onPracticeClick, modifier = Modifier.align(Alignment.BottomEnd).padding(16.dp)) {
            Text("Practice")
        }
    }
}
