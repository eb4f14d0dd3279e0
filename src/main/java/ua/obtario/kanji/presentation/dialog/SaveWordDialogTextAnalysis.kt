/*
 * Holds composables for the search result list, the save-word dialog and the text-analysis
 * vocabulary popup. ListContent switches on the search screen state. It shows nothing, a spinner,
 * or a lazy list made of a collapsible letter section, word rows and a load-more trigger.
 * SaveWordDialog fills ScreenLayout's slots with a title, DeckChoices, CreateDeckRow and buttons,
 * and ScreenLayout uses SaveToDeckDialogState to decide which slots appear. DeckChoices and
 * CreateDeckRow are shared with the letters dialog and write through MutableStates owned by the
 * caller.
 */
@file:JvmMultifileClass
@file:JvmName("SaveWordDialogKt")

package ua.obtario.kanji.presentation.dialog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import ua.obtario.kanji.Res
import ua.obtario.kanji.core.app_data.data.JapaneseWord
import ua.obtario.kanji.presentation.common.`AppListItemKt$$ExternalSyntheticLambda1` as SharedRestartLambda
import ua.obtario.kanji.presentation.common.DefaultCollapsibleContainerState
import ua.obtario.kanji.presentation.common.RestartGroup
import ua.obtario.kanji.presentation.common.ui.kanji.JapaneseWordFurigana
import ua.obtario.kanji.presentation.common.ui.kanji.WordRow
import ua.obtario.kanji.presentation.screen.main.screen.home.screen.search.SearchScreenContract
import ua.obtario.kanji.presentation.screen.main.screen.text_analysis.TextAnalysisNode
import ua.obtario.kanji.presentation.screen.main.screen.text_analysis.ui.TextAnalysisVocabCardPopupLambda0
import ua.obtario.kanji.save_word_dialog_button_add
import ua.obtario.kanji.save_word_dialog_button_cancel
import ua.obtario.kanji.save_word_dialog_completed_state_message
import ua.obtario.kanji.save_word_dialog_contains_hint
import ua.obtario.kanji.save_word_dialog_create_deck_button
import ua.obtario.kanji.save_word_dialog_create_deck_title_hint
import ua.obtario.kanji.save_word_dialog_saving_state_message
import ua.obtario.kanji.save_word_dialog_title
import ua.obtario.kanji.vocab_card_action_add

@OptIn(ExperimentalLayoutApi::class)
@Composable
@NonRestartableComposable
fun ListContent(
    screenState: SearchScreenContract.ScreenState,
    lettersContainer: DefaultCollapsibleContainerState,
    onLetterClick: (String) -> Unit,
    onWordClick: (JapaneseWord) -> Unit,
    onLoadMore: () -> Unit
) = RestartGroup(-300815934, SharedRestartLambda(screenState, lettersContainer, onLetterClick, onWordClick, onLoadMore, 0)) {
    when (screenState) {
        SearchScreenContract.ScreenState.Empty -> {}
        SearchScreenContract.ScreenState.Loading -> CircularProgressIndicator(Modifier.padding(16.dp))
        is SearchScreenContract.ScreenState.Loaded -> LazyColumn(Modifier.fillMaxWidth()) {
            // The letter section is left out entirely when there are no letters. The header shows
            // the count, so 12 letters read "Letters (12)".
            if (screenState.letters.isNotEmpty()) item {
                Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
                    // Tapping the header flips lettersContainer.expanded. That flag is held
                    // outside the list items, so it is not lost when the section scrolls out of
                    // view.
                    Text(
                        "Letters (${screenState.letters.size})",
                        Modifier.fillMaxWidth().clickable { lettersContainer.expanded.value = !lettersContainer.expanded.value }.padding(vertical = 8.dp)
                    )
                    // FlowRow wraps the letters over as many lines as they need, and each letter
                    // reports itself through onLetterClick.
                    if (lettersContainer.expanded.value) FlowRow {
                        screenState.letters.forEach { letter ->
                            Text(letter, Modifier.clickable { onLetterClick(letter) }.padding(8.dp))
                        }
                    }
                }
            }
            // Word rows are given no key, so the list tracks them by position.
            items(screenState.words) { word -> WordRow(word, onWordClick) }
            // The trigger item exists only while canLoadMore is true. Its effect runs onLoadMore
            // when the item is composed and is keyed on words.size. For example, with 20 words it
            // fires once, and it fires again only after the list grows to 40. A load that adds no
            // words does not refire while the item stays composed.
            if (screenState.canLoadMore) item {
                LaunchedEffect(screenState.words.size) { onLoadMore() }
            }
        }
    }
}

/**
 * Unlike the letters version, the title is a slot, the buttons appear in every state including
 * Completed, and Completed adds no button of its own.
 */
@Composable
@NonRestartableComposable
fun ScreenLayout(
    state: MutableState<*>,
    title: @Composable () -> Unit,
    decks: @Composable () -> Unit,
    createDeck: @Composable () -> Unit,
    buttons: @Composable () -> Unit
) = RestartGroup(-1879436716, SharedRestartLambda(state, title as Any, decks as Any, createDeck as Any, buttons, 0, 11)) {
    Card(Modifier.fillMaxWidth().padding(16.dp)) {
        Column(Modifier.padding(16.dp)) {
            title()
            // The cast requires state to hold a SaveToDeckDialogState, and it throws otherwise.
            when (state.value as SaveToDeckDialogState) {
                is SaveToDeckDialogState.Decks -> {
                    decks()
                    createDeck()
                }
                SaveToDeckDialogState.Saving -> Text(stringResource(Res.string.save_word_dialog_saving_state_message))
                SaveToDeckDialogState.Completed -> Text(stringResource(Res.string.save_word_dialog_completed_state_message))
            }
            buttons()
        }
    }
}

@Composable
fun SaveWordDialog(
    state: MutableState<SaveToDeckDialogState>,
    selectedDeck: MutableState<Long?>,
    newDeckTitle: MutableState<String>,
    onNewDeckTitleChange: (String) -> Unit,
    onCreateDeck: () -> Unit,
    onSave: (Long) -> Unit,
    onDismiss: () -> Unit
) = ScreenLayout(
    state,
    { Text(stringResource(Res.string.save_word_dialog_title)) },
    { DeckChoices(state.value, selectedDeck, stringResource(Res.string.save_word_dialog_contains_hint)) },
    { CreateDeckRow(newDeckTitle, onNewDeckTitleChange, onCreateDeck) },
    {
        Row(Modifier.fillMaxWidth()) {
            TextButton(onClick = onDismiss) { Text(stringResource(Res.string.save_word_dialog_button_cancel)) }
            val deckId = selectedDeck.value
            // Add needs both the Decks state and a selected deck, so it is hidden while saving and
            // after completion.
            if (state.value is SaveToDeckDialogState.Decks && deckId != null) {
                Button(onClick = { onSave(deckId) }) { Text(stringResource(Res.string.save_word_dialog_button_add)) }
            }
        }
    }
)

/**
 * Renders nothing outside the Decks state. Tapping the row and tapping the radio button both store
 * the deck id. Selection is matched by id equality, so decks sharing an id would all appear
 * selected.
 */
@Composable
fun DeckChoices(state: SaveToDeckDialogState, selectedDeck: MutableState<Long?>, containsHint: String) {
    if (state !is SaveToDeckDialogState.Decks) return
    state.decks.forEach { deck ->
        Row(Modifier.fillMaxWidth().clickable { selectedDeck.value = deck.id }, verticalAlignment = Alignment.CenterVertically) {
            RadioButton(selected = selectedDeck.value == deck.id, onClick = { selectedDeck.value = deck.id })
            Column {
                Text(deck.title)
                // The hint text comes from the caller, so each dialog supplies its own wording.
                if (deck.contains) Text(containsHint)
            }
        }
    }
}

/**
 * The field displays title.value, but edits go only to onTitleChange, so the caller must write
 * back into title for typing to show. Create stays disabled while the title is empty or only
 * whitespace.
 */
@Composable
fun CreateDeckRow(title: MutableState<String>, onTitleChange: (String) -> Unit, onCreate: () -> Unit) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        OutlinedTextField(
            value = title.value,
            onValueChange = onTitleChange,
            placeholder = { Text(stringResource(Res.string.save_word_dialog_create_deck_title_hint)) },
            modifier = Modifier.weight(1f)
        )
        TextButton(onClick = onCreate, enabled = title.value.isNotBlank()) {
            Text(stringResource(Res.string.save_word_dialog_create_deck_button))
        }
    }
}

/**
 * Cancel closes the popup by setting the untyped state to null, which requires that state to
 * accept null. Add hands the word to onAdd and does not clear the state here.
 */
@Composable
@NonRestartableComposable
fun TextAnalysisVocabCardPopup(
    state: MutableState<*>,
    word: TextAnalysisNode.Word,
    onAdd: (TextAnalysisNode.Word) -> Unit
) = RestartGroup(-764405238, TextAnalysisVocabCardPopupLambda0(state, word, onAdd, 0, 0)) {
    Card(Modifier.fillMaxWidth().padding(16.dp)) {
        Column(Modifier.padding(16.dp)) {
            JapaneseWordFurigana(word.word) {}
            Text(word.word.meanings.joinToString(", "))
            Row {
                @Suppress("UNCHECKED_CAST")
                TextButton(onClick = { (state as MutableState<Any?>).value = null }) { Text(stringResource(Res.string.save_word_dialog_button_cancel)) }
                Button(onClick = { onAdd(word) }) { Text(stringResource(Res.string.vocab_card_action_add)) }
            }
        }
    }
}
