/*
 * Lets the user start a new deck, either from a built-in set or as an empty named deck.
 * DeckPickerViewModel loads the built-in letter sets or vocab decks into state and holds the
 * create-deck dialog state. DeckPickerScreen shows the list. On a choice, it replaces itself with
 * the deck editor for a new deck, prefilled with the chosen title and items.
 */
package ua.obtario.kanji.presentation.screen.main.screen.deck_picker

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import org.jetbrains.compose.resources.stringResource
import ua.obtario.kanji.Res
import ua.obtario.kanji.core.appdata.db.LettersQueries
import ua.obtario.kanji.core.appdata.db.VocabQueries
import ua.obtario.kanji.core.userdata.db.UserDataQueriesLambda14
import ua.obtario.kanji.dialog_apply
import ua.obtario.kanji.dialog_cancel
import ua.obtario.kanji.presentation.dialog.AddIcon
import ua.obtario.kanji.presentation.dialog.DeckTitleField
import ua.obtario.kanji.presentation.dialog.DialogState
import ua.obtario.kanji.presentation.getMultiplatformViewModel
import ua.obtario.kanji.presentation.screen.main.DeckPickerScreenUI
import ua.obtario.kanji.presentation.screen.main.MainDestination
import ua.obtario.kanji.presentation.screen.main.MainNavigationState
import ua.obtario.kanji.save_word_dialog_create_deck_button

/**
 * For letter sets, items holds the letters. For vocab decks it holds only the deck name, so vocab
 * callers pass count explicitly instead of taking the default list size.
 */
data class DeckPickerDeck(val title: String, val items: List<String>, val count: Long = items.size.toLong())

object DeckPickerScreenContract {
    sealed interface ScreenState {
        class Loaded(val decks: List<DeckPickerDeck>) : ScreenState
    }
}

class DeckPickerViewModel(
    val viewModelScope: CoroutineScope,
    private val lettersQueries: LettersQueries,
    private val vocabQueries: VocabQueries,
) {
    val state = mutableStateOf<DeckPickerScreenContract.ScreenState?>(null)
    /**
     * Non-null while the create-deck dialog is open. Its title holds the text field's contents.
     */
    val dialog = mutableStateOf<DialogState.CreateNewDeck?>(null)

    fun load(letters: Boolean) {
        val decks = if (letters) {
            // The list index is also the letter kind passed to getLetters, so the titles must stay
            // in kind order: Hiragana gets 0, Katakana 1 and Kanji 2.
            listOf("Hiragana", "Katakana", "Kanji").mapIndexed { kind, title ->
                DeckPickerDeck(title, lettersQueries.getLetters(kind.toLong()).executeAsList().map { it.character })
            }
        } else {
            // Each vocab deck's single item is its name. The editor expands that name into cards
            // when it loads.
            vocabQueries.getBuiltInDecks().executeAsList().map { deck ->
                DeckPickerDeck(deck, listOf(deck), vocabQueries.countVocabDeckCards(deck).executeAsOne())
            }
        }
        state.value = DeckPickerScreenContract.ScreenState.Loaded(decks)
    }
}

@Suppress("UNCHECKED_CAST")
@Composable
fun DeckPickerScreen(destination: MainDestination.DeckPicker, navigation: MainNavigationState) {
    val viewModel = getMultiplatformViewModel<DeckPickerViewModel>()
    // Reloads whenever the destination changes. Unlike the editor, this screen has no unsaved
    // edits to keep.
    LaunchedEffect(destination) { viewModel.load(destination.letters) }
    // Pops the picker before opening the editor, so backing out of the editor skips past the
    // picker. A null deckId tells the editor that this is a new deck.
    fun edit(title: String, items: List<String>) {
        navigation.navigateBack()
        navigation.navigate(MainDestination.DeckEdit(destination.letters, null, title, items))
    }
    DeckPickerScreenUI(
        viewModel.state,
        { navigation.navigateBack() },
        { viewModel.dialog.value = DialogState.CreateNewDeck(mutableStateOf("")) },
        { Text("Add a deck") },
        { AddIcon() },
        { deck: DeckPickerDeck -> edit(deck.title, deck.items) },
        currentComposer,
        0,
    )
    // The dialog is composed only while dialog state is set. Otherwise this returns early and only
    // the list is shown.
    val dialog = viewModel.dialog.value ?: return
    // Apply is enabled only for a non-blank title. It closes the dialog and opens an empty new
    // deck with the trimmed title. Dismissing or cancelling just clears the dialog state.
    AlertDialog(
        onDismissRequest = { viewModel.dialog.value = null },
        title = { Text(stringResource(Res.string.save_word_dialog_create_deck_button)) },
        text = {
            DeckTitleField(dialog.title.value, UserDataQueriesLambda14(29, dialog) as (String) -> Unit)
        },
        confirmButton = {
            TextButton(
                onClick = { viewModel.dialog.value = null; edit(dialog.title.value.trim(), emptyList()) },
                enabled = dialog.title.value.isNotBlank(),
            ) { Text(stringResource(Res.string.dialog_apply)) }
        },
        dismissButton = { TextButton(onClick = { viewModel.dialog.value = null }) { Text(stringResource(Res.string.dialog_cancel)) } },
    )
}
