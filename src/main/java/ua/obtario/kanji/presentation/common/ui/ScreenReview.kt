/*
 * Shows one step of a vocabulary review: a line with the remaining count, then the UI for the
 * current review state's kind. That kind is a flashcard, a reading picker or a writing exercise,
 * and each one gets just the callbacks it uses.
 */
package ua.obtario.kanji.presentation.common.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import ua.obtario.kanji.presentation.common.restartGroup
import ua.obtario.kanji.presentation.common.ui.kanji.VocabPracticeFlashcardUI
import ua.obtario.kanji.presentation.screen.main.VocabPracticeReadingPickerUI
import ua.obtario.kanji.presentation.screen.main.VocabPracticeWritingUI
import ua.obtario.kanji.presentation.screen.main.screen.practice_common.PracticeAnswer
import ua.obtario.kanji.presentation.screen.main.screen.practice_vocab.VocabPracticeScreenContract
import ua.obtario.kanji.presentation.screen.main.screen.practice_vocab.data.MutableVocabReviewState

fun ScreenReview(
    review: VocabPracticeScreenContract.ScreenState.Review,
    onCharacterCompleted: (Int) -> Unit,
    onRevealAnswerClick: () -> Unit,
    onAnswerSelected: (PracticeAnswer) -> Unit,
    onOptionSelected: (String) -> Unit,
    onSpeakClick: () -> Unit,
    composer: Composer,
    changed: Int
) = composer.restartGroup(
    -870464346,
    FilledTextFieldLambda2(review, onCharacterCompleted, onRevealAnswerClick, onAnswerSelected, onOptionSelected, onSpeakClick, changed, 3)
) {
    Column {
        // For example, review.left of 5 shows "5 left".
        Text("${review.left} left")
        // Only the reading picker gets onOptionSelected, and only writing gets
        // onCharacterCompleted. Writing gets no reveal callback. The picker is a plain function,
        // so it receives currentComposer and a changed flag of 0.
        when (val state = review.reviewState) {
            is MutableVocabReviewState.Flashcard ->
                VocabPracticeFlashcardUI(state, state.answers, onRevealAnswerClick, onAnswerSelected, onSpeakClick)

            is MutableVocabReviewState.Reading -> VocabPracticeReadingPickerUI(
                state, state.answers, onOptionSelected, onAnswerSelected, onSpeakClick, onRevealAnswerClick, currentComposer, 0
            )

            is MutableVocabReviewState.Writing ->
                VocabPracticeWritingUI(state, state.answers, onCharacterCompleted, onSpeakClick, onAnswerSelected)
        }
    }
}
