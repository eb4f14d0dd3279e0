/*
 * Draws two vocab review modes from a MutableVocabReviewState. The writing mode walks the word's
 * characters: while any character is still Pending it shows the writer for the selected one and
 * reports completion through onCharacterCompleted. Once none is Pending, it reveals the word, a
 * speak button and the answer buttons. The reading mode lists kana options. The first pick locks
 * the choice, colors the correct reading and a wrong pick, and swaps the reveal button for speak
 * and answer buttons. Both functions read state values straight from the review object, so they
 * recompose as those values change.
 */
@file:JvmMultifileClass
@file:JvmName("MainScreenKt")

package ua.obtario.kanji.presentation.screen.main

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ua.obtario.kanji.presentation.common.`AppListItemKt$$ExternalSyntheticLambda1`
import ua.obtario.kanji.presentation.common.RestartGroup
import ua.obtario.kanji.presentation.common.restartGroup
import ua.obtario.kanji.presentation.common.ui.FilledTextFieldLambda2
import ua.obtario.kanji.presentation.screen.main.screen.feedback.FeedbackScreenLambda1
import ua.obtario.kanji.presentation.screen.main.screen.practice_common.PracticeAnswer
import ua.obtario.kanji.presentation.screen.main.screen.practice_common.PracticeAnswers
import ua.obtario.kanji.presentation.screen.main.screen.practice_vocab.data.CharacterWritingStatus
import ua.obtario.kanji.presentation.screen.main.screen.practice_vocab.data.MutableVocabReviewState
import ua.obtario.kanji.presentation.screen.main.screen.practice_vocab.ui.ShowAnswerButton
import ua.obtario.kanji.presentation.screen.main.screen.practice_vocab.ui.SpeakButton
import ua.obtario.kanji.presentation.screen.main.screen.practice_vocab.ui.VocabPracticeAnswerButtons
import ua.obtario.kanji.presentation.screen.main.screen.sync.SyncScreenLambda2

/** Writing a word character by character, then its answers ("again" only after mistakes). */
@Composable
@NonRestartableComposable
fun VocabPracticeWritingUI(
    review: MutableVocabReviewState.Writing,
    answers: PracticeAnswers,
    onCharacterCompleted: (Int) -> Unit,
    onSpeakClick: () -> Unit,
    onAnswerSelected: (PracticeAnswer) -> Unit
) = RestartGroup(
    -1180338519,
    `AppListItemKt$$ExternalSyntheticLambda1`(review, answers, onCharacterCompleted, onSpeakClick, onAnswerSelected, 0, 17)
) {
    Column(Modifier.padding(16.dp)) {
        Text(review.word.meaning)
        val listState = rememberLazyListState()
        LazyRow(state = listState) {
            FeedbackScreenLambda1(13, review)(this)
        }
        // The same listState drives the LazyRow above, so SyncScreenLambda2 receives the row's
        // scroll state together with the review.
        SyncScreenLambda2(review, listState, 0, 24)()
        // Reading selectedIndex.value subscribes this function, so moving to another character
        // recomposes with that character's writer.
        val index = review.selectedIndex.value
        // getOrNull guards an index past the end; a null writer falls through to the reveal branch
        // below.
        val writerState = review.charactersData.getOrNull(index)?.writerState
        // done is true when no character is Pending; with an empty charactersData it is true at
        // once, so the word is revealed immediately.
        val done = review.charactersData.none { it.status.value == CharacterWritingStatus.Pending }
        if (!done && writerState != null) {
            SyncScreenLambda2(writerState, Modifier.size(280.dp), 0, 15)()
            val completed = writerState.isCompleted.value
            // Keyed on the writer and its completion flag, so the callback fires once when
            // isCompleted turns true and again only for a different writer; the index is the one
            // captured in this composition.
            LaunchedEffect(writerState, completed) { if (completed) onCharacterCompleted(index) }
        } else {
            // Shows the kanji form when the word has one, with the kana underneath in both cases.
            Text(review.word.kanji ?: review.word.kana)
            Text(review.word.kana)
            SpeakButton(onSpeakClick)
            // The word counts as correct only if no character ended in Mistakes; this flag decides
            // which answers the buttons offer.
            val correct = review.charactersData.none { it.status.value == CharacterWritingStatus.Mistakes }
            VocabPracticeAnswerButtons(answers, correct, onAnswerSelected)
        }
    }
}

/** Picking the kana reading of a word; after a pick the right reading is marked and the answers follow. */
fun VocabPracticeReadingPickerUI(
    review: MutableVocabReviewState.Reading,
    answers: PracticeAnswers,
    onOptionSelected: (String) -> Unit,
    onAnswerSelected: (PracticeAnswer) -> Unit,
    onSpeakClick: () -> Unit,
    onRevealAnswerClick: () -> Unit,
    composer: Composer,
    changed: Int
) = composer.restartGroup(
    -1731509744,
    FilledTextFieldLambda2(review, answers, onOptionSelected, onAnswerSelected, onSpeakClick, onRevealAnswerClick, changed, 4)
) {
    val word = review.word
    // A null value means no option has been picked yet; everything below branches on it.
    val selected = review.selected.value
    Column(Modifier.padding(16.dp)) {
        Text(word.kanji ?: word.kana)
        // The meaning stays hidden until an option is picked, unless showMeaning asks for it from
        // the start.
        if (review.showMeaning || selected != null) Text(word.meaning)
        review.options.forEach { option ->
            val color = when {
                selected == null -> Color.Transparent
                option == word.kana -> MaterialTheme.colorScheme.primaryContainer
                option == selected -> MaterialTheme.colorScheme.errorContainer
                else -> Color.Transparent
            }
            // Clicks after a pick are ignored, so the first choice is final.
            OutlinedButton(
                onClick = { if (selected == null) onOptionSelected(option) },
                colors = ButtonDefaults.outlinedButtonColors(containerColor = color)
            ) { Text(option) }
        }
        if (selected == null) {
            ShowAnswerButton(onRevealAnswerClick)
        } else {
            SpeakButton(onSpeakClick)
            // Correctness is whether the picked option equals the word's kana exactly.
            VocabPracticeAnswerButtons(answers, selected == word.kana, onAnswerSelected)
        }
    }
}
