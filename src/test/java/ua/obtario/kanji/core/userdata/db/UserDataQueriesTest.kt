/*
 * Runs the user-data queries directly through the Koin-provided UserDataQueries and checks what
 * they read back. The first test inserts a handful of review entries, then checks history, totals,
 * first reviews and per-key or per-card stats against them. The second edits letter and vocab
 * decks and checks that the changes and the deletions stick.
 */
package ua.obtario.kanji.core.userdata.db

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserDataQueriesTest {
    private val queries get() = GlobalContext.get().get<UserDataQueries>()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun reviewsReadBackAsHistoryTotalsAndStats() {
        // 日 gets entries at 100, 200 and 400, each with 4000 as its fourth value.
        listOf(100L, 200L, 400L).forEach { queries.insertReviewHistoryEntry("日", 0, it, 4000, 3, 0, 1) }
        queries.insertReviewHistoryEntry("月", 0, 250, 4000, 1, 2, 1)
        queries.insertReviewHistoryEntry("12", 1, 300, 4000, 3, 0, 1)

        // The window 100..300 yields 日 at 100 and 200 and 月 at 250. The "12" entry at 300 does not
        // appear.
        assertEquals(listOf("日", "日", "月"), queries.getReviewHistory(100, 300).executeAsList().map { it.key })
        // 12_000 is 3 × 4000, summed over the three entries in the window.
        assertEquals(GetReviewHistoryTotals(3, 12_000, 2), queries.getReviewHistoryTotals(100, 300).executeAsOne())
        // 日 is left out because its first review, at 100, lies before 150. 月 and "12" are first
        // reviewed inside 150..400.
        assertEquals(listOf("月", "12"), queries.getFirstReviews(150, 400).executeAsList().map { it.key })
        // 水 has no reviews and so gets no row. 日's row holds 3 reviews and 400, the latest of its
        // times.
        assertEquals(listOf(GetReviewHistoryStatsForKeys("日", 0, 3, 0, 400)), queries.getReviewHistoryStatsForKeys(listOf("日", "水")).executeAsList())
        // Card id 12 matches the key "12"; id 14 has no entries and adds nothing.
        assertEquals(listOf("12"), queries.getReviewHistoryStatsForCardIds(listOf(12L, 14L)).executeAsList().map { it.key })
    }

    @Test
    fun decksEditedAndDeletedPersist() {
        // The insert returns the new deck's id, which every later call uses.
        val letters = queries.insertLetterDeck("Kanji")
        "日月火".forEach { queries.insertLetterDeckEntry(letters, it.toString()) }
        queries.renameLetterDeck(letters, "Nature")
        val moon = queries.getLetterDeckEntries(letters).executeAsList().first { it.character == "月" }
        queries.deleteLetterDeckEntries(letters, listOf(moon.id))
        // The deck reads back with its new title and its remaining characters joined in order, 日火.
        assertEquals(GetLetterDeck(letters, "Nature", "日火"), queries.getLetterDeck(letters).executeAsOne())

        val vocab = queries.insertVocabDeck("Words")
        val book = queries.insertVocabDeckCard(vocab, "本", "ほん", 2, null)
        val mountain = queries.insertVocabDeckCard(vocab, "山", "やま", 3, "hill")
        queries.deleteVocabDeckCards(vocab, listOf(book))
        queries.updateVocabDeckCard(mountain, "山", "やま", "mountain")
        assertEquals(listOf(Vocab_deck_card(mountain, vocab, "山", "やま", 3, "mountain")), queries.getVocabDeckCards(vocab).executeAsList())
        // After one card is deleted, the deck counts 1 card.
        assertEquals(listOf(GetVocabDecks(vocab, "Words", 1)), queries.getVocabDecks().executeAsList())

        queries.deleteLetterDeck(letters)
        queries.deleteVocabDeck(vocab)
        // Deleting the vocab deck also leaves its cards unreadable by its id.
        assertTrue(queries.getLetterDecks().executeAsList().isEmpty() && queries.getVocabDeckCards(vocab).executeAsList().isEmpty())
    }
}
