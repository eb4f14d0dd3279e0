/*
 * Loads the content for one letter in writing or reading form from the letters and vocabulary
 * queries. Both forms share the same lookup of the letter row and its first five example words.
 * The presence of `romaji` on the letter row decides whether it is treated as kana or kanji.
 */
package ua.obtario.kanji.presentation.screen.main.screen.practice_letter.use_case

import androidx.compose.ui.geometry.Offset
import ua.obtario.kanji.core.app_data.data.JapaneseWord
import ua.obtario.kanji.core.appdata.db.Letter
import ua.obtario.kanji.core.appdata.db.LettersQueries
import ua.obtario.kanji.core.appdata.db.VocabQueries
import ua.obtario.kanji.presentation.screen.main.screen.feedback.FeedbackScreenLambda1
import ua.obtario.kanji.presentation.screen.main.screen.practice_letter.data.LetterPracticeExample
import ua.obtario.kanji.presentation.screen.main.screen.practice_letter.data.LetterPracticeItemData

class DefaultGetLetterPracticeQueueItemDataUseCase(
    private val lettersQueries: LettersQueries,
    private val vocabQueries: VocabQueries
) {

    /**
     * Stroke coordinate pairs become Offsets. Kana get their single romaji as the reading, and
     * kanji get their on readings followed by their kun readings.
     */
    fun writing(character: String): LetterPracticeItemData.WritingData {
        val letter = letter(character)
        return LetterPracticeItemData.WritingData(
            character = character,
            strokes = letter.strokes.map { stroke -> stroke.map { Offset(it.first, it.second) } },
            readings = letter.romaji?.let { listOf(it) } ?: (letter.on_readings + letter.kun_readings),
            meanings = letter.meanings,
            words = words(character).map { toExample(it, false) }
        )
    }

    fun reading(character: String, useRomajiForKanaWords: Boolean): LetterPracticeItemData {
        val letter = letter(character)
        // A null `romaji` marks a kanji. This returns kanji reading data with separate on and kun
        // lists. Otherwise the method continues with kana data.
        val romaji = letter.romaji ?: return LetterPracticeItemData.KanjiReadingData(
            character = character,
            on = letter.on_readings,
            kun = letter.kun_readings,
            meanings = letter.meanings,
            words = words(character).map(FeedbackScreenLambda1(12, this)).map { it as LetterPracticeExample }
        )
        return LetterPracticeItemData.KanaReadingData(character, romaji, words(character).map { toExample(it, useRomajiForKanaWords) })
    }

    /**
     * The displayed word prefers the kanji form, then the kana form. The reading is romaji only
     * when requested, and the meaning is the first one or an empty string when there are none.
     */
    fun toExample(word: JapaneseWord, useRomaji: Boolean): LetterPracticeExample = LetterPracticeExample(
        word = word.kanjiReading ?: word.kanaReading,
        reading = if (useRomaji) word.romaji else word.kanaReading,
        meaning = word.meanings.firstOrNull().orEmpty()
    )

    /**
     * When no row exists, a Letter is built from the character with empty lists, so a missing row
     * gives empty data rather than an exception.
     */
    private fun letter(character: String): Letter = lettersQueries.getLetter(character).executeAsOneOrNull()
        ?: Letter(character, 2, null, emptyList(), emptyList(), emptyList(), null, 0, emptyList(), emptyList())

    private fun words(character: String): List<JapaneseWord> =
        vocabQueries.getWordsWithText(character).executeAsList().take(5).map {
            JapaneseWord(it.id, it.kanji, it.kana, it.romaji, it.furigana, it.meanings)
        }
}
