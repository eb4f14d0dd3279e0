/*
 * Renders a reading review. The character is shown first, its details appear once `showAnswer` is
 * true, and a single "Show answer" button is then swapped for the answer grade buttons. Revealing
 * and answering are reported back through callbacks instead of changing view model state directly.
 */
package ua.obtario.kanji.presentation.screen.main.screen.practice_letter.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ua.obtario.kanji.presentation.screen.main.screen.practice_common.PracticeAnswer
import ua.obtario.kanji.presentation.screen.main.screen.practice_letter.data.LetterPracticeItemData
import ua.obtario.kanji.presentation.screen.main.screen.practice_letter.data.LetterPracticeReviewState
import ua.obtario.kanji.presentation.screen.main.screen.sync.LetterPracticeExamples
import ua.obtario.kanji.presentation.screen.main.screen.sync.SyncScreenLambda2

@Composable
fun LetterPracticeReadingUI(
    state: LetterPracticeReviewState.Reading,
    onReveal: () -> Unit,
    onAnswer: (PracticeAnswer) -> Unit
) {
    // Scrolls vertically because revealed readings and example words can exceed the screen height.
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()), horizontalAlignment = Alignment.CenterHorizontally) {
        when (val data = state.itemData) {
            is LetterPracticeItemData.KanjiReadingData -> SyncScreenLambda2(data, state.showAnswer, 0, 17)()
            is LetterPracticeItemData.KanaReadingData -> {
                Text(data.character, style = MaterialTheme.typography.displayLarge)
                // Romaji and examples appear only after reveal. `showAnswer` is state, so setting
                // it recomposes this block.
                if (state.showAnswer.value) {
                    Text(data.romaji)
                    LetterPracticeExamples(data.words)
                }
            }

            else -> {}
        }
        // The reveal button and the answer buttons never appear together, so a user must reveal an
        // answer before grading it.
        if (state.showAnswer.value) PracticeAnswerButtons(state.answers, onAnswer)
        else Button(onClick = onReveal, modifier = Modifier.fillMaxWidth()) { Text("Show answer") }
    }
}
