package ua.obtario.kanji.presentation.screen.main.screen.practice_letter.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ua.obtario.kanji.core.StyledTextButton
import ua.obtario.kanji.presentation.screen.main.screen.practice_common.PracticeAnswer
import ua.obtario.kanji.presentation.screen.main.screen.practice_common.PracticeAnswers

/**
 * Shows the four grade buttons for a revealed or completed review. The list of four is split by
 * `chunked(2)` into two rows: Again and Hard, then Good and Easy. `weight(1f)` makes both buttons
 * in a row equally wide. Each label adds the interval of the card that the answer would produce,
 * and a click sends that answer object unchanged to `onAnswer`.
 */
@Composable
fun PracticeAnswerButtons(answers: PracticeAnswers, onAnswer: (PracticeAnswer) -> Unit) {
    val colors = MaterialTheme.colorScheme
    listOf(answers.again to "Again", answers.hard to "Hard", answers.good to "Good", answers.easy to "Easy")
        .chunked(2).forEach { row ->
            Row {
                row.forEach { (answer, text) ->
                    StyledTextButton(
                        "$text · ${answer.card.interval}",
                        Icons.Default.Check,
                        colors.primaryContainer,
                        colors.onPrimaryContainer,
                        { onAnswer(answer) },
                        Modifier.weight(1f)
                    )
                }
            }
        }
}
