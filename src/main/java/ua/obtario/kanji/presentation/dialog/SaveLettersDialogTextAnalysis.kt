/*
 * Builds the dialog for saving letters to a deck as a card whose body follows
 * SaveToDeckDialogState. In Decks it shows deck choices and a create-deck row. In Saving it shows
 * a progress message. In Completed it shows a completion message with a close button.
 * SaveLettersDialog passes its deck list and bottom buttons as composable slots, and ScreenLayout
 * chooses among them. The selected deck and the new deck title live in MutableStates owned by the
 * caller.
 */
@file:JvmMultifileClass
@file:JvmName("SaveLettersDialogKt")

package ua.obtario.kanji.presentation.dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import ua.obtario.kanji.Res
import ua.obtario.kanji.dialog_apply
import ua.obtario.kanji.dialog_cancel
import ua.obtario.kanji.presentation.common.`AppListItemKt$$ExternalSyntheticLambda1` as SharedRestartLambda
import ua.obtario.kanji.presentation.common.RestartGroup
import ua.obtario.kanji.presentation.common.asType
import ua.obtario.kanji.save_letters_dialog_contains
import ua.obtario.kanji.save_letters_dialog_title
import ua.obtario.kanji.save_word_dialog_completed_state_message
import ua.obtario.kanji.save_word_dialog_saving_state_message

/**
 * state is untyped and cast to SaveToDeckDialogState on every read, so holding any other value
 * throws ClassCastException.
 */
@Composable
@NonRestartableComposable
fun ScreenLayout(
    state: MutableState<*>,
    selectedDeck: MutableState<*>,
    onDismiss: () -> Unit,
    decks: @Composable () -> Unit,
    buttons: @Composable () -> Unit
) = RestartGroup(
    1192745830,
    SharedRestartLambda(state, selectedDeck, onDismiss, decks.asType(), buttons.asType(), 0)
) {
    Card(Modifier.fillMaxWidth().padding(16.dp)) {
        Column(Modifier.padding(16.dp)) {
            Text(stringResource(Res.string.save_letters_dialog_title))
            when (state.value as SaveToDeckDialogState) {
                is SaveToDeckDialogState.Decks -> decks()
                SaveToDeckDialogState.Saving -> Text(stringResource(Res.string.save_word_dialog_saving_state_message))
                // On Completed, the bottom buttons are hidden further down, so this apply button,
                // which calls onDismiss, is the only action offered.
                SaveToDeckDialogState.Completed -> {
                    Text(stringResource(Res.string.save_word_dialog_completed_state_message))
                    TextButton(onClick = onDismiss) { Text(stringResource(Res.string.dialog_apply)) }
                }
            }
            // The buttons slot shows in both Decks and Saving, which keeps cancel reachable while
            // saving.
            if (state.value !is SaveToDeckDialogState.Completed) buttons()
        }
    }
}

@Composable
fun SaveLettersDialog(
    state: MutableState<SaveToDeckDialogState>,
    selectedDeck: MutableState<Long?>,
    newDeckTitle: MutableState<String>,
    onNewDeckTitleChange: (String) -> Unit,
    onCreateDeck: () -> Unit,
    onSave: (Long) -> Unit,
    onDismiss: () -> Unit
) = ScreenLayout(
    state,
    selectedDeck,
    onDismiss,
    {
        DeckChoices(state.value, selectedDeck, stringResource(Res.string.save_letters_dialog_contains))
        CreateDeckRow(newDeckTitle, onNewDeckTitleChange, onCreateDeck)
    },
    {
        Row(Modifier.fillMaxWidth()) {
            TextButton(onClick = onDismiss) { Text(stringResource(Res.string.dialog_cancel)) }
            // The id is copied into a local so the click lambda captures a value already checked
            // to be non-null. Apply appears only after a deck has been picked.
            val deckId = selectedDeck.value
            if (deckId != null) Button(onClick = { onSave(deckId) }) { Text(stringResource(Res.string.dialog_apply)) }
        }
    }
)
