/*
 * Deck editing list: a header with the deck title field and a word search field, then search
 * results each with an add button, then the deck's current cards each with a remove button, then a
 * trailing spacer. Title edits are written straight into the state. Search text goes only to
 * onSearch, so the field shows whatever the caller stores in state.query.
 */
@file:JvmMultifileClass
@file:JvmName("KanjiKt")

package ua.obtario.kanji.presentation.common.ui.kanji

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ua.obtario.kanji.presentation.common.AppListItem
import ua.obtario.kanji.presentation.common.`AppListItemKt$$ExternalSyntheticLambda1`
import ua.obtario.kanji.presentation.common.ExtraListSpacerState
import ua.obtario.kanji.presentation.common.RestartGroup
import ua.obtario.kanji.presentation.common.extraListSpacer
import ua.obtario.kanji.presentation.common.ui.FilledTextField
import ua.obtario.kanji.presentation.dialog.AddButton
import ua.obtario.kanji.presentation.dialog.DeckTitleField
import ua.obtario.kanji.presentation.screen.main.screen.deck_edit.MutableVocabDeckEditingState
import ua.obtario.kanji.presentation.screen.main.screen.deck_edit.VocabDeckEditingCard

@Composable
@NonRestartableComposable
fun VocabDeckEditingUI(
    state: MutableVocabDeckEditingState,
    extraListSpacerState: ExtraListSpacerState,
    onSearch: (String) -> Unit,
    onAddClick: (VocabDeckEditingCard) -> Unit,
    onRemoveClick: (VocabDeckEditingCard) -> Unit,
) = RestartGroup(
    -698744381,
    `AppListItemKt$$ExternalSyntheticLambda1`(state as Any, extraListSpacerState as Any, onSearch as Any, onAddClick as Any, onRemoveClick, 0, 6)
) {
    LazyColumn(Modifier.fillMaxSize()) {
        item {
            Column(Modifier.padding(16.dp)) {
                DeckTitleField(state.title.value) { state.title.value = it }
                FilledTextField(
                    state.query.value, onSearch, Modifier.fillMaxWidth().padding(top = 8.dp), { Text("Find words") },
                    null, null, null, KeyboardOptions.Default, null, Color.Unspecified, currentComposer, 0, 0,
                )
            }
        }
        // Keys get "result " and "card " prefixes so one wordId can appear in both lists.
        // LazyColumn rejects duplicate keys, so a wordId repeated within one list would still
        // throw.
        items(state.results.value, key = { "result ${it.wordId}" }) { card ->
            CardItem(card) { AddButton { onAddClick(card) } }
        }
        // toList copies the cards for this pass of item building.
        items(state.cards.toList(), key = { "card ${it.wordId}" }) { card ->
            CardItem(card) { TextButton(onClick = { onRemoveClick(card) }) { Text("Remove") } }
        }
        extraListSpacer(extraListSpacerState)
    }
}

/**
 * The headline shows the kanji reading, or the kana when there is none. The support line joins the
 * kana (only when a kanji reading exists) and the meaning with " · ", skipping nulls. For example,
 * a kana-only card with meaning "water" shows just "water".
 */
@Composable
private fun CardItem(card: VocabDeckEditingCard, trailing: @Composable () -> Unit) = AppListItem(
    headlineContent = { Text(card.kanjiReading ?: card.kanaReading) },
    supportingContent = { Text(listOfNotNull(card.kanaReading.takeIf { card.kanjiReading != null }, card.meaning).joinToString(" · ")) },
    trailingContent = trailing,
)
