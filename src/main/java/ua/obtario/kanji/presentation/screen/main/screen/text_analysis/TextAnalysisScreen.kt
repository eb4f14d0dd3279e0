/*
 * Renders the text analysis screen from TextAnalysisViewModel state. It has three views: an input
 * step with history, an error view, and an analysed view that either lists words or lets the user
 * pick letters to save. A word popup and a save-to-deck dialog are layered over the content inside
 * one Box, so they appear on top whenever the view model sets popupWord or dialog. Every user
 * action goes back to the view model; its state changes then recompose this screen.
 */
package ua.obtario.kanji.presentation.screen.main.screen.text_analysis

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import ua.obtario.kanji.Res
import ua.obtario.kanji.presentation.common.ui.kanji.ClickableInlineFurigana
import ua.obtario.kanji.presentation.common.ui.kanji.JapaneseWordFurigana
import ua.obtario.kanji.presentation.dialog.SaveLettersDialog
import ua.obtario.kanji.presentation.dialog.SaveWordDialog
import ua.obtario.kanji.presentation.dialog.TextAnalysisVocabCardPopup
import ua.obtario.kanji.presentation.getMultiplatformViewModel
import ua.obtario.kanji.presentation.screen.main.MainDestination
import ua.obtario.kanji.presentation.screen.main.MainNavigationState
import ua.obtario.kanji.presentation.screen.main.screen.feedback.FeedbackScreenLambda1
import ua.obtario.kanji.presentation.screen.main.screen.info.InfoToolbar
import ua.obtario.kanji.text_analysis_action_save_letters
import ua.obtario.kanji.text_analysis_alternative_words
import ua.obtario.kanji.text_analysis_history_empty
import ua.obtario.kanji.text_analysis_history_title
import ua.obtario.kanji.text_analysis_input_placeholder
import ua.obtario.kanji.text_analysis_save_letters_apply
import ua.obtario.kanji.text_analysis_save_letters_cancel
import ua.obtario.kanji.text_analysis_save_letters_counter
import ua.obtario.kanji.text_analysis_title
import ua.obtario.kanji.text_analysis_word_parse_error
import ua.obtario.kanji.vocab_card_action_edit

@Composable
fun TextAnalysisScreen(destination: MainDestination.TextAnalysis, state: MainNavigationState) {
    // The key is built from the destination text, so a null text appears as "null" in the key
    // while the view model receives an empty string as its initial input.
    val viewModel = getMultiplatformViewModel<TextAnalysisViewModel>("text-analysis-${destination.text}", destination.text.orEmpty())
    Box(Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize()) {
            InfoToolbar(stringResource(Res.string.text_analysis_title)) { state.navigateBack() }
            // Exactly one of the three input states is shown. The error view keeps the text and
            // offers an edit button to return to typing.
            when (val input = viewModel.inputState.value) {
                is TextAnalysisInputState.Typing -> TypingContent(input, viewModel)
                is TextAnalysisInputState.Error -> Column(Modifier.padding(16.dp)) {
                    Text(input.text)
                    Text(stringResource(Res.string.text_analysis_word_parse_error), color = MaterialTheme.colorScheme.error)
                    EditButton(viewModel)
                }
                is TextAnalysisInputState.Analyzed -> AnalyzedContent(input, viewModel)
            }
        }
        // Placed after the column so it draws above the content, at the bottom. Its callback
        // clears popupWord first and then opens the save-word dialog for the word it is given.
        viewModel.popupWord.value?.let { word ->
            Box(Modifier.align(Alignment.BottomCenter)) {
                TextAnalysisVocabCardPopup(viewModel.popupWord, word) {
                    viewModel.popupWord.value = null
                    viewModel.openSaveWord(it.word)
                }
            }
        }
        // Both dialog kinds get the same view-model hooks; createDeck and save check the dialog
        // kind themselves to choose between vocab and letter decks.
        when (viewModel.dialog.value) {
            null -> {}
            is TextAnalysisDialog.SaveWord -> Box(Modifier.align(Alignment.Center)) {
                SaveWordDialog(
                    viewModel.dialogState, viewModel.selectedDeck, viewModel.newDeck.title, viewModel.onNewDeckTitleChange,
                    { viewModel.createDeck() }, { viewModel.save(it) }, viewModel::dismissDialog
                )
            }
            is TextAnalysisDialog.SaveLetters -> Box(Modifier.align(Alignment.Center)) {
                SaveLettersDialog(
                    viewModel.dialogState, viewModel.selectedDeck, viewModel.newDeck.title, viewModel.onNewDeckTitleChange,
                    { viewModel.createDeck() }, { viewModel.save(it) }, viewModel::dismissDialog
                )
            }
        }
    }
}

/**
 * Shared by the error and analysed views; edit puts the current text back into the typing state.
 */
@Composable
private fun EditButton(viewModel: TextAnalysisViewModel) = IconButton(onClick = viewModel::edit) {
    Icon(Icons.Default.Edit, contentDescription = stringResource(Res.string.vocab_card_action_edit))
}

@Composable
private fun TypingContent(input: TextAnalysisInputState.Typing, viewModel: TextAnalysisViewModel) {
    // Remembered per Typing instance, so a new one is made only when the view model replaces the
    // input state.
    val onValueChange = remember(input) { FeedbackScreenLambda1(16, input) }
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        OutlinedTextField(
            value = input.input.value,
            onValueChange = { onValueChange(it) },
            placeholder = { Text(stringResource(Res.string.text_analysis_input_placeholder)) },
            modifier = Modifier.fillMaxWidth()
        )
        // Blank input, such as only spaces, keeps the button disabled; the view model trims the
        // text before analysing it.
        Button(onClick = { viewModel.analyze() }, enabled = input.input.value.isNotBlank()) {
            Text("Analyse")
        }
        Text(stringResource(Res.string.text_analysis_history_title))
        // The empty notice appears above the list rather than replacing it. Tapping an entry
        // reanalyses that text without adding it to the history again.
        if (viewModel.history.value.isEmpty()) Text(stringResource(Res.string.text_analysis_history_empty))
        LazyColumn {
            items(viewModel.history.value) { item ->
                Text(item.text, Modifier.fillMaxWidth().clickable { viewModel.openHistory(item.text) }.padding(vertical = 8.dp))
            }
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun AnalyzedContent(input: TextAnalysisInputState.Analyzed, viewModel: TextAnalysisViewModel) {
    // Read once per composition; when the view model switches mode, this function recomposes and
    // takes the other branch.
    val mode = viewModel.contentMode.value
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        Row {
            // The chip toggles between the two modes. It is selected while letters are being
            // picked, and pressing it again cancels.
            FilterChip(
                selected = mode is TextAnalysisContentMode.SaveLetters,
                onClick = { if (mode is TextAnalysisContentMode.SaveLetters) viewModel.cancelSaveLetters() else viewModel.startSaveLetters() },
                label = { Text(stringResource(Res.string.text_analysis_action_save_letters)) }
            )
            EditButton(viewModel)
        }
        when (mode) {
            TextAnalysisContentMode.Words -> {
                // Shows the full text inline with furigana. Every segment of a word node opens the
                // popup for that word; letter segments are clickable but do nothing.
                FlowRow {
                    input.nodes.forEach { node ->
                        node.furigana().forEach { part ->
                            ClickableInlineFurigana(
                                part.text,
                                part.annotation ?: "",
                                MaterialTheme.typography.titleLarge,
                                MaterialTheme.typography.labelSmall
                            ) { if (node is TextAnalysisNode.Word) viewModel.popupWord.value = node }
                        }
                    }
                }
                LazyColumn {
                    // Lists each dictionary word once even if it appears several times in the
                    // text, keeping the order of first occurrence by word id.
                    items(input.nodes.filterIsInstance<TextAnalysisNode.Word>().distinctBy { it.word.id }) { node ->
                        val words = viewModel.words(node)
                        Column(Modifier.fillMaxWidth().clickable { viewModel.popupWord.value = node }.padding(vertical = 8.dp)) {
                            // first() throws on an empty list, so words must return at least one
                            // entry for every word node. The first entry is the main match and the
                            // later ones are alternatives.
                            JapaneseWordFurigana(words.first()) { viewModel.popupWord.value = node }
                            Text(words.first().meanings.joinToString(", "))
                            if (words.size > 1) {
                                Text(stringResource(Res.string.text_analysis_alternative_words))
                                // Each alternative shows its kanji reading, or its kana when that
                                // is null, then the kana in parentheses and its joined meanings.
                                words.drop(1).forEach { word ->
                                    Text("${word.kanjiReading ?: word.kanaReading} (${word.kanaReading}): ${word.meanings.joinToString(", ")}")
                                }
                            }
                        }
                    }
                }
            }
            is TextAnalysisContentMode.SaveLetters -> {
                // Remembered per SaveLetters mode object; startSaveLetters creates a fresh mode,
                // so a new callback is made each time selection starts.
                val toggle = remember(mode) { FeedbackScreenLambda1(17, mode) }
                FlowRow {
                    // One chip for each distinct Japanese character of the analysed text.
                    // Selection is read from the mode's state, so a toggle recomposes both the
                    // chips and the counter.
                    viewModel.letters().forEach { letter ->
                        FilterChip(
                            selected = letter in mode.selected.value,
                            onClick = { toggle(letter) },
                            label = { Text(letter) }
                        )
                    }
                }
                Text(stringResource(Res.string.text_analysis_save_letters_counter, mode.selected.value.size))
                Row {
                    TextButton(onClick = viewModel::cancelSaveLetters) { Text(stringResource(Res.string.text_analysis_save_letters_cancel)) }
                    // Opening the dialog needs at least one selected letter; cancel returns to the
                    // word list without saving.
                    Button(onClick = { viewModel.openSaveLetters() }, enabled = mode.selected.value.isNotEmpty()) {
                        Text(stringResource(Res.string.text_analysis_save_letters_apply))
                    }
                }
            }
        }
    }
}
