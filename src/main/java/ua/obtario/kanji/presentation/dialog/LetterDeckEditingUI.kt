/*
 * Renders the letter-deck editing screen as one lazy list. The header holds the deck title field
 * and a letter input with an add button. One row follows for each character in the deck, then an
 * extra spacer. Text edits are written straight into the MutableLetterDeckEditingState fields,
 * while add, remove and row clicks go to the caller as plain strings. The helpers below supply the
 * title field, the add button and its icon, and a status-to-label mapping that other list rows
 * reuse.
 */
@file:JvmMultifileClass
@file:JvmName("VersionChangeDialogKt")

package ua.obtario.kanji.presentation.dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import ua.obtario.kanji.Res
import ua.obtario.kanji.presentation.common.AppListItem
import ua.obtario.kanji.presentation.common.`AppListItemKt$$ExternalSyntheticLambda1`
import ua.obtario.kanji.presentation.common.`ComposableSingletons$JapaneseWordUIKt`
import ua.obtario.kanji.presentation.common.ExtraListSpacerState
import ua.obtario.kanji.presentation.common.RestartGroup
import ua.obtario.kanji.presentation.common.extraListSpacer
import ua.obtario.kanji.presentation.common.ui.FilledTextField
import ua.obtario.kanji.presentation.screen.main.screen.deck_edit.MutableLetterDeckEditingState
import ua.obtario.kanji.save_word_dialog_button_add
import ua.obtario.kanji.save_word_dialog_create_deck_title_hint
import ua.obtario.kanji.srs_status_done
import ua.obtario.kanji.srs_status_due
import ua.obtario.kanji.srs_status_new

/**
 * The body is passed to RestartGroup together with a fixed integer key and a lambda that captures
 * all five parameters.
 */
@Composable
@NonRestartableComposable
fun LetterDeckEditingUI(
    state: MutableLetterDeckEditingState,
    extraListSpacerState: ExtraListSpacerState,
    onAddClick: (String) -> Unit,
    onRemoveClick: (String) -> Unit,
    onLetterClick: (String) -> Unit,
) = RestartGroup(
    1853126521,
    `AppListItemKt$$ExternalSyntheticLambda1`(state as Any, extraListSpacerState as Any, onAddClick as Any, onRemoveClick as Any, onLetterClick, 0, 5)
) {
    LazyColumn(Modifier.fillMaxSize()) {
        item {
            Column(Modifier.padding(16.dp)) {
                // The title is read from and written to state.title directly, so the typed text
                // lives in the shared state object rather than in local remembered state.
                DeckTitleField(state.title.value) { state.title.value = it }
                // The add button passes the raw current input, and nothing here clears
                // state.input. Splitting the text into letters and resetting the field are left to
                // the onAddClick handler.
                FilledTextField(
                    state.input.value, { state.input.value = it }, Modifier.fillMaxWidth().padding(top = 8.dp),
                    { Text("Letters") },
                    { AddButton { onAddClick(state.input.value) } },
                    null, null, KeyboardOptions.Default, null, Color.Unspecified, currentComposer, 0, 0,
                )
            }
        }
        // Each character becomes a row keyed by the letter itself. LazyColumn rejects duplicate
        // keys, so characters must never hold the same letter twice.
        items(state.characters.toList(), key = { it }) { letter ->
            AppListItem(
                headlineContent = { Text(letter, style = MaterialTheme.typography.headlineSmall) },
                trailingContent = { TextButton(onClick = { onRemoveClick(letter) }) { Text("Remove") } },
                onClick = { onLetterClick(letter) },
            )
        }
        // Added after every letter row, so the extra space always sits at the bottom of the list.
        extraListSpacer(extraListSpacerState)
    }
}

@Composable
fun DeckTitleField(title: String, onTitleChange: (String) -> Unit) = FilledTextField(
    title, onTitleChange, Modifier.fillMaxWidth(), { Text(stringResource(Res.string.save_word_dialog_create_deck_title_hint)) }, null, null, null,
    KeyboardOptions.Default, null, Color.Unspecified, currentComposer, 0, 0,
)

/**
 * Only the exact strings "new" and "due" get their own labels. Every other value, including an
 * empty or unknown status such as "review", falls back to the done label.
 */
@Composable
fun srsStatus(status: String) = stringResource(if (status == "new") Res.string.srs_status_new else if (status == "due") Res.string.srs_status_due else Res.string.srs_status_done)

@Composable
fun AddButton(onClick: () -> Unit) {
    // Resolved here because stringResource is composable and cannot be called inside the semantics
    // block.
    val add = stringResource(Res.string.save_word_dialog_button_add)
    IconButton(onClick, Modifier.semantics { contentDescription = add }) { AddIcon() }
}

/**
 * Calls a stored composable lambda after an unchecked cast, so the stored value must really be a
 * no-argument composable function or the call fails at runtime.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun AddIcon() = (`ComposableSingletons$JapaneseWordUIKt`.`_lambda$_1611539851` as Any as @Composable () -> Unit)()
