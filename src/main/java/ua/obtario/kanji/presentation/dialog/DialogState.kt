/*
 * Dialog states; creating a deck holds its editable title.
 */
package ua.obtario.kanji.presentation.dialog

import androidx.compose.runtime.MutableState

sealed interface DialogState {
    data class CreateNewDeck(val title: MutableState<String>) : DialogState
}
