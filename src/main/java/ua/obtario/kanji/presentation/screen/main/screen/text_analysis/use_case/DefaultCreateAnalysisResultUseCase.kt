/*
 * Splits text into word and letter nodes by greedy longest match against the vocab database.
 * Scanning from left to right, at each Japanese character it looks up the words that start there.
 * The longest match becomes the node, and the other matches become its alternatives; with no
 * match, that single character becomes a letter node.
 */
package ua.obtario.kanji.presentation.screen.main.screen.text_analysis.use_case

import ua.obtario.kanji.core.app_data.data.JapaneseWord
import ua.obtario.kanji.core.appdata.db.VocabQueries
import ua.obtario.kanji.presentation.screen.main.screen.home.screen.search.isJapanese
import ua.obtario.kanji.presentation.screen.main.screen.home.screen.search.toJapaneseWord
import ua.obtario.kanji.presentation.screen.main.screen.text_analysis.TextAnalysisNode

class DefaultCreateAnalysisResultUseCase(private val vocabQueries: VocabQueries) {

    fun analyze(text: String): List<TextAnalysisNode>? {
        // Text with no Japanese character, including empty text, gives null rather than an empty
        // list.
        if (text.none(::isJapanese)) return null
        val nodes = mutableListOf<TextAnalysisNode>()
        var index = 0
        while (index < text.length) {
            val matches = if (isJapanese(text[index])) wordsStartingAt(text, index) else emptyList()
            if (matches.isEmpty()) {
                nodes.add(TextAnalysisNode.Letter(text[index].toString()))
                index++
            } else {
                // Matches are sorted longest first, so the first is taken and the cursor skips
                // past its length.
                val (word, length) = matches.first()
                nodes.add(TextAnalysisNode.Word(text.substring(index, index + length), word, matches.drop(1).map { it.first }))
                index += length
            }
        }
        return nodes
    }

    fun words(node: TextAnalysisNode): List<JapaneseWord> = when (node) {
        is TextAnalysisNode.Word -> listOf(node.word) + node.alternatives
        is TextAnalysisNode.Letter -> emptyList()
    }

    /**
     * A word matches using the longer of its kanji and kana forms found at this position; for
     * example, forms of length 2 and 3 that are both present give 3.
     */
    private fun wordsStartingAt(text: String, index: Int): List<Pair<JapaneseWord, Int>> =
        vocabQueries.getWordsWithText(text[index].toString()).executeAsList().mapNotNull { word ->
            val form = listOfNotNull(word.kanji, word.kana).filter { text.startsWith(it, index) }.maxByOrNull { it.length }
            form?.let { word.toJapaneseWord() to it.length }
        }.sortedByDescending { it.second }
}
