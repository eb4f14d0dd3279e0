/*
 * Flashcard review. The front shows either the word side or the meaning side, chosen by
 * translationInFront. Until the answer is revealed, a show-answer button sits below. After that
 * come a divider, the other side and the answer buttons. Revealing is left to the caller through
 * onRevealAnswerClick; this code only reads showAnswer.
 */
@file:JvmMultifileClass
@file:JvmName("KanjiKt")

package ua.obtario.kanji.presentation.common.ui.kanji

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ua.obtario.kanji.presentation.common.`AppListItemKt$$ExternalSyntheticLambda1`
import ua.obtario.kanji.presentation.common.RestartGroup
import ua.obtario.kanji.presentation.screen.main.screen.practice_common.PracticeAnswer
import ua.obtario.kanji.presentation.screen.main.screen.practice_common.PracticeAnswers
import ua.obtario.kanji.presentation.screen.main.screen.practice_vocab.data.MutableVocabReviewState
import ua.obtario.kanji.presentation.screen.main.screen.practice_vocab.ui.ShowAnswerButton
import ua.obtario.kanji.presentation.screen.main.screen.practice_vocab.ui.SpeakButton
import ua.obtario.kanji.presentation.screen.main.screen.practice_vocab.ui.VocabPracticeAnswerButtons

@Composable
@NonRestartableComposable
fun VocabPracticeFlashcardUI(
    review: MutableVocabReviewState.Flashcard,
    answers: PracticeAnswers,
    onRevealAnswerClick: () -> Unit,
    onAnswerSelected: (PracticeAnswer) -> Unit,
    onSpeakClick: () -> Unit
) = RestartGroup(
    -1436126210,
    `AppListItemKt$$ExternalSyntheticLambda1`(review, answers, onRevealAnswerClick, onAnswerSelected, onSpeakClick, 0, 16)
) {
    val word = review.word
    Column(Modifier.padding(16.dp)) {
        // The word side shows the furigana form (or the kanji) only when the word has kanji, then
        // the kana and a speak button.
        val wordSide: @Composable () -> Unit = {
            if (word.kanji != null) Text(word.furigana ?: word.kanji)
            Text(word.kana)
            SpeakButton(onSpeakClick)
        }
        val meaningSide: @Composable () -> Unit = { Text(word.meaning) }
        if (review.translationInFront) meaningSide() else wordSide()
        // Reading showAnswer's value makes the card recompose when it flips.
        if (review.showAnswer.value) {
            HorizontalDivider()
            if (review.translationInFront) wordSide() else meaningSide()
            VocabPracticeAnswerButtons(answers, true, onAnswerSelected)
        } else {
            ShowAnswerButton(onRevealAnswerClick)
        }
    }
}
