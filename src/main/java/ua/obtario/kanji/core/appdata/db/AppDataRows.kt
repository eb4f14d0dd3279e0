/*
 * Row types that the dictionary queries map their cursor rows into. Letter and Word carry lists
 * already split from the stored text. The Get... types keep joined text columns exactly as the SQL
 * returns them, joined with the delimiter the caller chose.
 */
package ua.obtario.kanji.core.appdata.db

import ua.obtario.kanji.core.app_data.data.FuriganaStringCompound

/** kind: 0 hiragana, 1 katakana, 2 kanji; strokes: the points of each stroke in a 109 x 109 box. */
data class Letter(
    val character: String,
    val kind: Long,
    val romaji: String?,
    val meanings: List<String>,
    val on_readings: List<String>,
    val kun_readings: List<String>,
    val grade: Long?,
    val stroke_count: Long,
    val strokes: List<List<Pair<Float, Float>>>,
    val radicals: List<String>,
)

/**
 * A radical and its stroke count, listed in stroke-count order by getRadicals.
 */
data class Radical(val radical: String, val stroke_count: Long)

data class Word(
    val id: Long,
    val kanji: String?,
    val kana: String,
    val romaji: String,
    val furigana: List<FuriganaStringCompound>,
    val meanings: List<String>,
)

/**
 * other_readings is null when the word has no other kana reading, because group_concat over no
 * rows gives NULL. meanings is empty when the word has no meanings.
 */
data class GetVocabKanaElementsWithDetails(
    val reading: String,
    val romaji: String,
    val info: String?,
    val meanings: String,
    val other_readings: String?,
)

data class GetVocabKanjiElementsWithDetails(
    val kanji: String,
    val readings: String,
    val romaji: String,
    val meanings: String,
)

/**
 * One match of a reading search: the word id and the kana reading or kanji form that matched.
 */
data class GetVocabReadingsWithText(val word_id: Long, val reading: String)

data class Sentence(val id: Long, val text: String, val translation: String)

/**
 * meaning holds only the word's first meaning by position, or an empty string when it has none.
 */
data class GetVocabDeckCards(val word_id: Long, val kanji: String?, val kana: String, val meaning: String)
