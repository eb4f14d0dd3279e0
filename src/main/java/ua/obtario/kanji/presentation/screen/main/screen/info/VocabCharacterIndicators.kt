/*
 * Shows the state of writing a vocab word, one character at a time. The indicator keeps its size
 * whether or not it is selected and switches only its text, colour and outline. The effect keeps
 * the indicator row scrolled to the character being written.
 */
package ua.obtario.kanji.presentation.screen.main.screen.info

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ua.obtario.kanji.presentation.screen.main.screen.practice_vocab.data.CharacterWritingStatus
import ua.obtario.kanji.presentation.screen.main.screen.practice_vocab.data.MutableVocabReviewState
import ua.obtario.kanji.presentation.screen.main.screen.practice_vocab.data.VocabCharacterWritingData

/** A character of the word to write ("?" until written), coloured by its status; the one written now is outlined. */
@Composable
fun CharacterStateIndicator(data: VocabCharacterWritingData, selected: Boolean) {
    val status = data.status.value
    Text(
        if (status == CharacterWritingStatus.Pending) "?" else data.character,
        Modifier.border(if (selected) 2.dp else 0.dp, MaterialTheme.colorScheme.primary).padding(12.dp),
        color = when (status) {
            // Green marks a character written correctly, and the theme's error colour marks one
            // written with mistakes. Pending and any other status use Color.Unspecified, which
            // leaves the text style's colour.
            CharacterWritingStatus.Correct -> Color(0xFF2E7D32)
            CharacterWritingStatus.Mistakes -> MaterialTheme.colorScheme.error
            else -> Color.Unspecified
        }
    )
}

@Composable
fun AutoscrollCharacterIndicatorRowLaunchedEffect(review: MutableVocabReviewState.Writing, listState: LazyListState) {
    val index = review.selectedIndex.value
    // Keyed on the selected index, so each change restarts the effect. This cancels any scroll
    // still running and animates the list to the new character.
    LaunchedEffect(index) { listState.animateScrollToItem(index) }
}
