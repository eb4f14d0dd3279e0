/*
 * Hosts deck editing for both letter and vocab decks. It gets a view model for the destination,
 * loads it once, and shows the letter or vocab editor depending on which editing state the model
 * holds. The toolbar wires back, save and delete to the model and to navigation. Edits live only
 * in the model's snapshot state until save writes them to the database.
 */
package ua.obtario.kanji.presentation.screen.main.screen.deck_edit

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import ua.obtario.kanji.presentation.common.ExtraListSpacerState
import ua.obtario.kanji.presentation.common.ui.kanji.VocabDeckEditingUI
import ua.obtario.kanji.presentation.dialog.LetterDeckEditingUI
import ua.obtario.kanji.presentation.dialog.Toolbar
import ua.obtario.kanji.presentation.getMultiplatformViewModel
import ua.obtario.kanji.presentation.screen.main.MainDestination
import ua.obtario.kanji.presentation.screen.main.MainNavigationState

@Composable
fun DeckEditScreen(destination: MainDestination.DeckEdit, navigation: MainNavigationState) {
    val viewModel = getMultiplatformViewModel<DeckEditViewModel>(destination.toString())
    val configuration = DeckEditScreenConfiguration(destination)
    // Loads only while the state is still null. If this effect runs again, unsaved edits are kept
    // instead of being replaced by stored rows.
    LaunchedEffect(destination) { if (viewModel.state.value == null) viewModel.load(destination) }
    Scaffold(
        topBar = {
            Toolbar(
                viewModel.state,
                configuration,
                { navigation.navigateBack() },
                { if (viewModel.canSave()) { viewModel.save(configuration); navigation.navigateBack() } },
                {
                    // Save goes back only when canSave is true, so a blank title keeps the editor
                    // open.
                    viewModel.delete(configuration)
                    navigation.navigateBack()
                    // After leaving the editor, if the screen now showing is the details screen of
                    // the deck just deleted, pop that screen too. Otherwise the user would land on
                    // a deck that no longer exists.
                    if ((navigation.current as? MainDestination.DeckDetails)?.deckId == destination.deckId) navigation.navigateBack()
                },
            )
        }
    ) { padding ->
        Box(Modifier.padding(padding)) {
            val spacer = ExtraListSpacerState()
            // Nothing is drawn until load has set a state. The remove callbacks edit the snapshot
            // lists directly, and nothing reaches the database until save.
            when (val editing = viewModel.state.value) {
                is MutableLetterDeckEditingState -> LetterDeckEditingUI(
                    editing, spacer, viewModel::addLetters, { editing.characters.remove(it) },
                    { navigation.navigate(MainDestination.LetterInfo(it)) },
                )

                is MutableVocabDeckEditingState -> VocabDeckEditingUI(
                    editing, spacer, viewModel::searchWords, viewModel::addCard, { editing.cards.remove(it) },
                )
            }
        }
    }
}
