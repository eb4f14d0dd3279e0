/*
 * Top app bar for deck editing. The title reads as creating a deck when the configuration has no
 * deckId, and as editing otherwise. Delete appears only for an existing deck. Save is enabled only
 * while the state holds a non-null value.
 */
@file:JvmMultifileClass
@file:JvmName("SaveLettersDialogKt")

package ua.obtario.kanji.presentation.dialog

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.NonRestartableComposable
import org.jetbrains.compose.resources.stringResource
import ua.obtario.kanji.Res
import ua.obtario.kanji.common_dashboard_deck_edit
import ua.obtario.kanji.presentation.common.`AppListItemKt$$ExternalSyntheticLambda1`
import ua.obtario.kanji.presentation.common.RestartGroup
import ua.obtario.kanji.presentation.common.ui.UpButton
import ua.obtario.kanji.presentation.screen.main.screen.deck_edit.DeckEditScreenConfiguration
import ua.obtario.kanji.save_word_dialog_create_deck_button

@OptIn(ExperimentalMaterial3Api::class)
@Composable
@NonRestartableComposable
fun Toolbar(
    state: MutableState<*>,
    configuration: DeckEditScreenConfiguration,
    onUpClick: () -> Unit,
    onSaveClick: () -> Unit,
    onDeleteClick: () -> Unit,
) = RestartGroup(-1203380913, `AppListItemKt$$ExternalSyntheticLambda1`(state, configuration, onUpClick, onSaveClick, onDeleteClick, 0, 4)) {
    // Both title strings come from resources; a null deckId selects the create-deck string.
    TopAppBar(
        title = {
            Text(
                if (configuration.deckId == null) stringResource(Res.string.save_word_dialog_create_deck_button)
                else stringResource(Res.string.common_dashboard_deck_edit)
            )
        },
        navigationIcon = { UpButton(onUpClick) },
        actions = {
            if (configuration.deckId != null) {
                // A deck without an id has nothing stored to delete, so no Delete button is shown
                // for it.
                TextButton(onClick = onDeleteClick) { Text("Delete") }
            }
            TextButton(onClick = onSaveClick, enabled = state.value != null) { Text("Save") }
        },
    )
}
