/*
 * Shows the grading buttons of a vocab review, plus two small buttons for speaking the word and
 * revealing the answer. The grading row takes its choices from offered, so a wrong answer can only
 * be graded as again.
 */
package ua.obtario.kanji.presentation.screen.main.screen.practice_vocab.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.VolumeUp
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ua.obtario.kanji.presentation.screen.main.screen.practice_common.PracticeAnswer
import ua.obtario.kanji.presentation.screen.main.screen.practice_common.PracticeAnswers

/**
 * A correct answer gets the four grades in ascending order; an incorrect one gets only again.
 */
fun PracticeAnswers.offered(correct: Boolean): List<PracticeAnswer> =
    if (correct) listOf(again, hard, good, easy) else listOf(again)

/**
 * Indexed by grade minus one, so grades must run from 1 to 4. Grade 3 shows "Good", and any other
 * grade throws.
 */
private val ANSWER_NAMES = listOf("Again", "Hard", "Good", "Easy")

@Composable
fun VocabPracticeAnswerButtons(answers: PracticeAnswers, correct: Boolean, onAnswerSelected: (PracticeAnswer) -> Unit) {
    Row(Modifier.fillMaxWidth()) {
        answers.offered(correct).forEach { answer ->
            Button(onClick = { onAnswerSelected(answer) }, modifier = Modifier.weight(1f)) {
                // The grade name sits above the interval of the card attached to that answer.
                Text("${ANSWER_NAMES[answer.grade - 1]}\n${answer.card.interval}")
            }
        }
    }
}

@Composable
fun SpeakButton(onClick: () -> Unit) {
    // The icon has no content description.
    IconButton(onClick = onClick) { Icon(Icons.AutoMirrored.Filled.VolumeUp, contentDescription = null) }
}

@Composable
fun ShowAnswerButton(onClick: () -> Unit) {
    Button(onClick = onClick) { Text("Show answer") }
}
