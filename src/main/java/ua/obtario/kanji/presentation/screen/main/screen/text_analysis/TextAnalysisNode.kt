/*
 * Models analysed text as nodes: either dictionary words with their alternative matches, or single
 * letters. It also holds the input states and content modes that the analysis screen switches
 * between.
 */
package ua.obtario.kanji.presentation.screen.main.screen.text_analysis

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import ua.obtario.kanji.core.app_data.data.FuriganaStringCompound
import ua.obtario.kanji.core.app_data.data.JapaneseWord

sealed interface TextAnalysisNode {
    val text: String

    data class Word(override val text: String, val word: JapaneseWord, val alternatives: List<JapaneseWord>) : TextAnalysisNode

    data class Letter(override val text: String) : TextAnalysisNode
}

/**
 * Only a word node whose text equals the word's kanji reading gets readings. An empty furigana
 * list falls back to one segment annotated with the kana reading. Every other node is shown
 * unannotated.
 */
fun TextAnalysisNode.furigana(): List<FuriganaStringCompound> = when {
    this is TextAnalysisNode.Word && text == word.kanjiReading ->
        word.furigana.ifEmpty { listOf(FuriganaStringCompound(text, word.kanaReading)) }
    else -> listOf(FuriganaStringCompound(text))
}

sealed interface TextAnalysisInputState {
    class Typing(val input: MutableState<String>) : TextAnalysisInputState

    class Analyzed(val text: String, val nodes: List<TextAnalysisNode>) : TextAnalysisInputState

    class Error(val text: String) : TextAnalysisInputState
}

sealed interface TextAnalysisContentMode {
    data object Words : TextAnalysisContentMode

    class SaveLetters(val selected: State<Set<String>>, val toggleSelection: (String) -> Unit) : TextAnalysisContentMode
}
