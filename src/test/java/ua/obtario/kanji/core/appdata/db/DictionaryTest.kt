/*
 * Queries the bundled dictionary database through the Koin-provided LettersQueries and
 * VocabQueries and pins the exact rows returned. The first test covers letters: meanings,
 * readings, stroke data and radical lookup. The second covers word searches, furigana, kana
 * details and the built-in deck names.
 */
package ua.obtario.kanji.core.appdata.db

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import ua.obtario.kanji.core.app_data.data.FuriganaStringCompound
import ua.obtario.kanji.presentation.screen.main.screen.info.STROKE_BOX_SIZE

@RunWith(RobolectricTestRunner::class)
class DictionaryTest {
    /**
     * These are getters, so each access fetches from whatever Koin context is running; stopKoin
     * after each test discards it.
     */
    private val letters get() = GlobalContext.get().get<LettersQueries>()
    private val vocab get() = GlobalContext.get().get<VocabQueries>()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun lettersHaveTheirReadingsMeaningsRadicalsAndStrokes() {
        val sun = letters.getLetter("日").executeAsOne()
        assertEquals(listOf("sun", "day"), sun.meanings)
        assertEquals(listOf("ニチ", "ジツ") to listOf("ひ", "か"), sun.on_readings to sun.kun_readings)
        assertEquals(4, sun.strokes.size)
        val all = (0L..2L).flatMap { letters.getLetters(it).executeAsList() }
        // Letters of kinds 0, 1 and 2 number 46, 46 and 16, for 108 in total.
        assertEquals(listOf(46, 46, 16), (0L..2L).map { kind -> all.count { it.kind == kind } })
        // Every letter's stroke_count must equal its number of strokes, and every stroke point
        // must lie within 0..STROKE_BOX_SIZE on both axes.
        assertTrue(all.all { letter -> letter.stroke_count == letter.strokes.size.toLong() && letter.strokes.flatten().all { it.first in 0f..STROKE_BOX_SIZE && it.second in 0f..STROKE_BOX_SIZE } })
        assertEquals(listOf("休", "木", "本"), letters.getCharsWithRadicals("木").executeAsList())
    }

    @Test
    fun wordsAreFoundWithTheirReadingsDetailsSentencesAndBuiltInDecks() {
        // The word ids come back in this order, 2, 1, 10, which pins the query's ordering and not
        // just its set.
        assertEquals(listOf(2L, 1L, 10L), vocab.getVocabReadingsWithText("本", true, 0, 10).executeAsList().map { it.word_id })
        // "TREE" in upper case still finds 木 and 大木, so the meaning search ignores case.
        assertEquals(listOf("木", "大木"), vocab.searchWordsByMeaning("TREE", 0, 5).executeAsList().map { it.kanji })
        assertEquals(listOf(1L, 10L), vocab.searchWordsInList(listOf(1L, 2L, 10L), "nihon").executeAsList().map { it.id })
        assertEquals(listOf("日本", "日本人", "日", "休日"), vocab.getWordsWithText("日").executeAsList().map { it.kanji })
        // A kana part carries no reading, while a kanji part carries its reading: お stays plain
        // and 金 reads かね.
        assertEquals(listOf(FuriganaStringCompound("お"), FuriganaStringCompound("金", "かね")), vocab.getWord(8).executeAsOne().furigana)
        val kana = vocab.getVocabKanaElementsWithDetails(18, ", ").executeAsList()
        // The ", " argument joins the meanings, giving "day, sun" on both kana rows.
        assertEquals(listOf(GetVocabKanaElementsWithDetails("ひ", "hi", "common", "day, sun", "にち"), GetVocabKanaElementsWithDetails("にち", "nichi", null, "day, sun", "ひ")), kana)
        assertEquals(listOf("basic", "nature", "people"), vocab.getBuiltInDecks().executeAsList())
    }
}
