/*
 * A dictionary word with an optional kanji form, its kana and romaji readings, its furigana and
 * its meanings.
 */
package ua.obtario.kanji.core.app_data.data

data class JapaneseWord(
    val id: Long,
    val kanjiReading: String?,
    val kanaReading: String,
    val romaji: String,
    val furigana: List<FuriganaStringCompound>,
    val meanings: List<String>
)
