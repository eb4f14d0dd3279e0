/*
 * Shows the writing-practice review for one letter. The layout runs top to bottom: a meaning
 * prompt, the writer area, stroke input buttons, then a fixed-height scrolling panel. Until the
 * writer state reports completion, the panel shows stroke and mistake counts. After completion it
 * shows answer buttons, an info action, a listen action for kana, the readings and example words.
 * Answers, speech and info requests leave through callbacks that carry the character.
 */
@file:JvmMultifileClass
@file:JvmName("SaveLettersDialogKt")

package ua.obtario.kanji.presentation.dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ua.obtario.kanji.core.japanese.CharacterClassification
import ua.obtario.kanji.presentation.common.RestartGroup
import ua.obtario.kanji.presentation.common.`AppListItemKt$$ExternalSyntheticLambda1`
import ua.obtario.kanji.presentation.screen.main.screen.info.MultiStrokeInputButtons
import ua.obtario.kanji.presentation.screen.main.screen.info.SingleStrokeInputButtons
import ua.obtario.kanji.presentation.screen.main.screen.practice_common.PracticeAnswer
import ua.obtario.kanji.presentation.screen.main.screen.practice_letter.data.LetterPracticeLayoutConfiguration
import ua.obtario.kanji.presentation.screen.main.screen.practice_letter.data.LetterPracticeReviewState
import ua.obtario.kanji.presentation.screen.main.screen.practice_letter.ui.PracticeAnswerButtons
import ua.obtario.kanji.presentation.screen.main.screen.sync.LetterPracticeExamples
import ua.obtario.kanji.presentation.screen.main.screen.sync.SyncScreenLambda2

@Composable
@NonRestartableComposable
fun LetterPracticeWritingUI(
    layout: LetterPracticeLayoutConfiguration.WritingLayoutConfiguration,
    state: LetterPracticeReviewState.Writing,
    onAnswer: (PracticeAnswer) -> Unit,
    onSpeak: (String) -> Unit,
    onInfoClick: (String) -> Unit
) = RestartGroup(
    -1930633014,
    `AppListItemKt$$ExternalSyntheticLambda1`(layout, state, onAnswer, onSpeak, onInfoClick, 0, 15)
) {
    val writer = state.writerState
    val data = state.itemData
    Column(Modifier.fillMaxSize()) {
        // Meanings are comma-joined; when there are none, the readings are shown instead. For
        // example, meanings [] and readings ["ka", "ga"] give "ka, ga". When both lists are empty
        // the text is blank.
        Text(data.meanings.joinToString(", ").ifEmpty { data.readings.joinToString(", ") })
        // Built and invoked in place with a modifier that caps the width at 320 dp and centers it
        // horizontally.
        SyncScreenLambda2(writer, Modifier.widthIn(max = 320.dp).fillMaxWidth().align(Alignment.CenterHorizontally), 0, 15)()
        // The button set follows writer.multipleStrokeInput. rememberUpdatedState keeps the
        // buttons pointed at the latest writer across recompositions.
        if (writer.multipleStrokeInput) MultiStrokeInputButtons(rememberUpdatedState(writer))
        else SingleStrokeInputButtons(rememberUpdatedState(writer))
        SyncScreenLambda2(layout, state, 0, 20)()
        // The panel takes its height from layout.bottomSheetHeight and scrolls internally, so
        // growing content does not push the writer area.
        Column(Modifier.height(layout.bottomSheetHeight.value).verticalScroll(rememberScrollState())) {
            // isCompleted is read as state, so the panel switches content by itself when the flag
            // changes.
            if (writer.isCompleted.value) {
                PracticeAnswerButtons(state.answers, onAnswer)
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(data.character)
                    TextButton(onClick = { onInfoClick(data.character) }) { Text("Info") }
                    // Listen appears only when the first character classifies as kana.
                    // data.character must not be empty, because first() throws on an empty string.
                    if (CharacterClassification.of(data.character.first()) is CharacterClassification.Kana) {
                        TextButton(onClick = { onSpeak(data.character) }) { Text("Listen") }
                    }
                }
                Text(data.readings.joinToString(", "))
                LetterPracticeExamples(data.words)
            } else {
                // For example, 3 strokes drawn out of 5 with 1 mistake reads "Strokes: 3 / 5,
                // mistakes: 1".
                Text("Strokes: ${writer.drawnStrokes.value} / ${writer.strokes.size}, mistakes: ${writer.mistakes.value}")
            }
        }
    }
}
