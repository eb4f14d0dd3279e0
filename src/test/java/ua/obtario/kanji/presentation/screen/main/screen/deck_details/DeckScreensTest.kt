/*
 * Walks through letter and vocab deck screens with MainActivityDriver and checks the results in
 * UserDataQueries. Decks are picked from presets, created empty, filled, renamed, trimmed and
 * deleted. Deck details are sorted, shared and opened for practice, and the same flow runs once
 * under the Japanese locale. A last test runs DeckStudyProgress.of directly to show how it sorts
 * keys into new, due and done.
 */
package ua.obtario.kanji.presentation.screen.main.screen.deck_details

import android.content.Intent
import kotlinx.datetime.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ua.obtario.kanji.MainActivityDriver
import ua.obtario.kanji.core.userdata.db.Fsrs_card
import ua.obtario.kanji.core.userdata.db.UserDataQueries
import ua.obtario.kanji.presentation.screen.main.clickExact
import ua.obtario.kanji.presentation.screen.main.screen.home.screen.dashboard_common.DeckStudyProgress
import ua.obtario.kanji.presentation.screen.main.screen.home.screen.dashboard_common.StudyTarget

@RunWith(RobolectricTestRunner::class)
class DeckScreensTest {
    @After
    fun stop() = stopKoin()

    private val queries get() = GlobalContext.get().get<UserDataQueries>()

    /**
     * Fails unless exactly one deck has this title, and returns its characters in entry order.
     */
    private fun letters(title: String) = queries.getLetterDecks().executeAsList().single { it.title == title }
        .let { deck -> queries.getLetterDeckEntries(deck.id).executeAsList().map { it.character } }

    @Test
    fun aLetterDeckIsPickedAndANewOneCreatedWithATitleAndEditedAcrossALetterInfoVisit() = MainActivityDriver().use { driver ->
        driver.clickExact("Letter")
        driver.clickExact("Add deck")
        driver.clickExact("Katakana")
        driver.clickExact("Save")
        assertTrue(driver.shows("Katakana"))
        // The Katakana preset must save at least 46 characters.
        assertTrue(letters("Katakana").size >= 46)

        driver.clickExact("Add deck")
        driver.clickExact("New empty deck")
        driver.type("My kanji")
        driver.clickExact("Apply")
        // Index 1 is the character field, index 0 being the title field. Of "日月日火" the repeated 日
        // is kept once.
        driver.type("日月日火", 1)
        driver.clickExact("Add")
        driver.clickExact("月")
        // 月 opens its letter info; back returns to the unsaved editor, and the save still keeps
        // all three.
        driver.back()
        driver.clickExact("Save")
        assertEquals(listOf("日", "月", "火"), letters("My kanji"))

        driver.clickExact("My kanji")
        driver.clickExact("Edit")
        driver.type("Sky")
        // clickExact takes the first "Remove", which belongs to 日, so 月 and 火 remain.
        driver.clickExact("Remove")
        driver.clickExact("Save")
        assertEquals(listOf("月", "火"), letters("Sky"))

        driver.clickExact("Details")
        driver.clickExact("Edit")
        driver.clickExact("Delete")
        assertTrue(queries.getLetterDecks().executeAsList().none { it.title == "Sky" })
        assertTrue(driver.shows("Katakana") && !driver.shows("Sky"))
    }

    @Test
    fun aVocabDeckIsPickedAndANewOneCreatedFromAWordSearch() = MainActivityDriver().use { driver ->
        driver.clickExact("Words")
        driver.clickExact("Add deck")
        // The built-in decks show their card counts. basic's 9 is confirmed once it is saved.
        assertTrue(driver.texts().containsAll(listOf("9", "13", "5")))
        driver.clickExact("basic")
        driver.clickExact("Save")
        assertEquals(9L, queries.getVocabDecks().executeAsList().single { it.title == "basic" }.cards)

        driver.clickExact("Add deck")
        driver.clickExact("New empty deck")
        driver.type("Reading")
        driver.clickExact("Apply")
        // Searching "book" in the second field offers 本, which Add puts in the deck.
        driver.type("book", 1)
        driver.clickExact("Add")
        driver.clickExact("Save")
        val deck = queries.getVocabDecks().executeAsList().single { it.title == "Reading" }
        assertEquals(listOf("本"), queries.getVocabDeckCards(deck.id).executeAsList().map { it.kanji_reading })
        driver.clickExact("Reading")
        driver.clickExact("Details")
        assertTrue(driver.shows("ほん · book · New"))
    }

    @Test
    fun deckDetailsAreSortedAndThePracticeIsShared() {
        val deck = queries.insertLetterDeck("Days")
        listOf("日", "月", "火").forEach { queries.insertLetterDeckEntry(deck, it) }
        MainActivityDriver().use { driver ->
            driver.clickExact("Letter")
            driver.clickExact("Days")
            driver.clickExact("Details")
            // Reads back only the three deck characters, in screen order.
            fun order() = driver.texts().filter { it in listOf("日", "月", "火") }
            assertEquals(listOf("日", "月", "火"), order())
            driver.clickExact("Oldest first")
            // After the "Oldest first" control is clicked, the order reads 火, 月, 日.
            assertEquals(listOf("火", "月", "日"), order())
            driver.clickExact("Share")
            val chooser = shadowOf(driver.activity).nextStartedActivity
            // Share starts a chooser; the shared intent travels inside it as EXTRA_INTENT, with
            // the text "title: characters".
            val shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
            assertEquals("Days: 日月火", shared.getStringExtra(Intent.EXTRA_TEXT))
            driver.clickExact("Practice")
            assertTrue(driver.shows("Letter practice"))
        }
    }

    @Test
    @Config(qualifiers = "+ja")
    fun japaneseTextsShow() {
        queries.insertLetterDeckEntry(queries.insertLetterDeck("Days"), "日")
        MainActivityDriver().use { driver ->
            driver.clickExact("編集")
            assertTrue(driver.shows("期限"))
            driver.clickExact("適用")
            driver.clickExact("文字")
            // The deck title is user data and stays as entered.
            driver.clickExact("Days")
            driver.clickExact("詳細")
            driver.clickExact("編集")
            assertTrue(driver.shows("追加"))
        }
    }

    @Test
    fun keysWithoutACardAreNewAndCardsPastTheirNextReviewAreDue() {
        // now is 1_000_000 ms; a card's next review is lastReview + interval.
        val now = Instant.fromEpochMilliseconds(1_000_000)
        fun card(key: String, lastReview: Long, interval: Long) = key to Fsrs_card(key, 0, 2, 1.0, 1.0, 0, 1, lastReview, interval)
        val cards = mapOf(card("a", 400_000, 600_000), card("b", 500_000, 600_000))
        // a: 400_000 + 600_000 = 1_000_000, not after now, so it is due. b: 1_100_000 lies after
        // now, so it is done. c has no card, so it is new.
        val progress = DeckStudyProgress.of(1, StudyTarget.LetterWriting, listOf("a", "b", "c"), cards, now)
        assertEquals(listOf("c"), progress.new)
        assertEquals(listOf("a"), progress.due)
        assertEquals(listOf("b"), progress.done)
    }
}
