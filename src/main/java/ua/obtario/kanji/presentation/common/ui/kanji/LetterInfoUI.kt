/*
 * Letter information screen. A single LazyColumn lists the letter, its stroke count and drawing,
 * readings, romaji, meanings, clickable radicals and then rows of words that use the letter. Words
 * render as furigana over their text. Tapping a furigana part or a radical reports that text
 * through onLetterClick, while tapping elsewhere on a word row reports the word through
 * onWordClick.
 */
@file:JvmMultifileClass
@file:JvmName("KanjiKt")

package ua.obtario.kanji.presentation.common.ui.kanji

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import ua.obtario.kanji.core.app_data.data.FuriganaStringCompound
import ua.obtario.kanji.core.app_data.data.JapaneseWord
import ua.obtario.kanji.presentation.common.`AppListItemKt$$ExternalSyntheticLambda1` as SharedRestartLambda
import ua.obtario.kanji.presentation.common.ExtraListSpacerState
import ua.obtario.kanji.presentation.common.RestartGroup
import ua.obtario.kanji.presentation.common.extraListSpacer
import ua.obtario.kanji.presentation.screen.main.screen.info.LetterInfoData
import ua.obtario.kanji.presentation.screen.main.screen.info.drawStrokes

@Composable
@NonRestartableComposable
fun ClickableInlineFurigana(
    text: String,
    furigana: String,
    textStyle: TextStyle,
    furiganaStyle: TextStyle,
    onClick: (String) -> Unit
) = RestartGroup(1417254090, SharedRestartLambda(text, furigana, textStyle, furiganaStyle, onClick, 0, 1)) {
    // The whole column is one tap target and reports the base text, never the furigana.
    Column(Modifier.clickable { onClick(text) }, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(furigana, style = furiganaStyle)
        Text(text, style = textStyle)
    }
}

@Composable
fun JapaneseWordFurigana(word: JapaneseWord, onClick: (String) -> Unit) {
    // Empty furigana falls back to a single part. Its text is the kanji reading if there is one,
    // otherwise the kana, and the kana becomes the annotation only when a kanji reading exists. A
    // kana-only word therefore gets no annotation.
    val parts = word.furigana.ifEmpty { listOf(FuriganaStringCompound(word.kanjiReading ?: word.kanaReading, word.kanaReading.takeIf { word.kanjiReading != null })) }
    Row {
        parts.forEach { part ->
            ClickableInlineFurigana(part.text, part.annotation ?: "", MaterialTheme.typography.titleLarge, MaterialTheme.typography.labelSmall, onClick)
        }
    }
}

@Composable
@NonRestartableComposable
fun LetterInfoUI(
    data: LetterInfoData,
    listState: LazyListState,
    extraListSpacerState: ExtraListSpacerState,
    onLetterClick: (String) -> Unit,
    onWordClick: (JapaneseWord) -> Unit
) = RestartGroup(-1150233113, SharedRestartLambda(data, listState, extraListSpacerState, onLetterClick, onWordClick, 0, 12)) {
    // listState comes from the caller, so the scroll position is kept outside this composable.
    LazyColumn(Modifier.fillMaxWidth(), state = listState) {
        item { Text(data.letter, Modifier.padding(16.dp), style = MaterialTheme.typography.displayLarge) }
        item { InfoLine("Strokes", data.strokes.size.toString()) }
        item {
            // The color is read here, outside the Canvas lambda, because the draw scope is not
            // composable and cannot read MaterialTheme.
            val color = MaterialTheme.colorScheme.onSurface
            Canvas(Modifier.padding(16.dp).size(120.dp)) { drawStrokes(data.strokes, color) }
        }
        // Each optional section is added only when it has content. On and kun readings are joined
        // with an ideographic comma.
        if (data.onReadings.isNotEmpty()) item { InfoLine("On", data.onReadings.joinToString("、")) }
        if (data.kunReadings.isNotEmpty()) item { InfoLine("Kun", data.kunReadings.joinToString("、")) }
        // A null romaji adds no row.
        data.romaji?.let { romaji -> item { InfoLine("Romaji", romaji) } }
        if (data.meanings.isNotEmpty()) item { InfoLine("Meanings", data.meanings.joinToString(", ")) }
        if (data.radicals.isNotEmpty()) item {
            Row(Modifier.padding(horizontal = 16.dp, vertical = 4.dp)) {
                Text("Radicals: ")
                // Each radical is its own tap target and reports that radical.
                data.radicals.forEach { radical ->
                    Text(radical, Modifier.clickable { onLetterClick(radical) }.padding(horizontal = 4.dp))
                }
            }
        }
        items(data.words) { word -> WordRow(word, onWordClick, onLetterClick) }
        // The spacer is added last, so it pads the end of the list.
        extraListSpacer(extraListSpacerState)
    }
}

@Composable
private fun InfoLine(title: String, value: String) {
    Text("$title: $value", Modifier.padding(horizontal = 16.dp, vertical = 4.dp))
}

/**
 * The default onLetterClick ignores the tapped text and reports the whole word, so any tap on such
 * a row opens the word.
 */
@Composable
fun WordRow(word: JapaneseWord, onWordClick: (JapaneseWord) -> Unit, onLetterClick: (String) -> Unit = { onWordClick(word) }) {
    Row(Modifier.fillMaxWidth().clickable { onWordClick(word) }.padding(horizontal = 16.dp, vertical = 8.dp)) {
        JapaneseWordFurigana(word, onLetterClick)
        Text(word.meanings.joinToString(", "), Modifier.padding(start = 16.dp).align(Alignment.CenterVertically))
    }
}
