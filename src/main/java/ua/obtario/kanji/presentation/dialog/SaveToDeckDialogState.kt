/*
 * Models the save-to-deck dialog's states: choosing among decks, saving, or completed; each deck
 * flags whether it already holds the item.
 */
package ua.obtario.kanji.presentation.dialog

data class SaveDialogDeck(val id: Long, val title: String, val contains: Boolean)

sealed interface SaveToDeckDialogState {
    data class Decks(val decks: List<SaveDialogDeck>) : SaveToDeckDialogState

    data object Saving : SaveToDeckDialogState

    data object Completed : SaveToDeckDialogState
}
