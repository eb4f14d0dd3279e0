/*
 * Holds small composables used around letter practice: an outlined button, a kanji detail block
 * and a list of example words. The detail block always shows the character, and adds readings,
 * meanings and examples only once showAnswer is true.
 */
package ua.obtario.kanji.presentation.screen.main.screen.sync

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import ua.obtario.kanji.presentation.screen.main.screen.practice_letter.data.LetterPracticeExample
import ua.obtario.kanji.presentation.screen.main.screen.practice_letter.data.LetterPracticeItemData

@Composable
fun PracticeConfigurationDropDownButton(text: String, onClick: () -> Unit) {
    OutlinedButton(onClick = onClick) { Text(text) }
}

@Composable
fun KanjiDetails(data: LetterPracticeItemData.KanjiReadingData, showAnswer: State<Boolean>) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(data.character, style = MaterialTheme.typography.displayLarge)
        // showAnswer is read here, so flipping it recomposes this block.
        if (showAnswer.value) {
            // The on and kun lines are left out when empty, while the meanings line is always
            // shown.
            if (data.on.isNotEmpty()) Text("On: " + data.on.joinToString(", "))
            if (data.kun.isNotEmpty()) Text("Kun: " + data.kun.joinToString(", "))
            Text(data.meanings.joinToString(", "))
            LetterPracticeExamples(data.words)
        }
    }
}

@Composable
fun LetterPracticeExamples(words: List<LetterPracticeExample>) {
    // Shows one line per word: the word, its reading in parentheses, then its meaning.
    words.forEach { Text("${it.word} (${it.reading}) ${it.meaning}") }
}
