/*
 * A Robolectric UI test of a vocab card's edit screen. It puts a deck and a card straight into the
 * user database through the Koin-provided UserDataQueries, then walks MainActivity from Words to
 * the deck's details and the card. There it saves invalid edits and checks that the errors show
 * and the stored row is unchanged. It then saves valid edits and checks the whole row.
 */
package ua.obtario.kanji.presentation.screen.main.screen.vocab_card

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import ua.obtario.kanji.MainActivityDriver
import ua.obtario.kanji.core.userdata.db.UserDataQueries
import ua.obtario.kanji.core.userdata.db.Vocab_deck_card
import ua.obtario.kanji.presentation.screen.main.clickExact

@RunWith(RobolectricTestRunner::class)
class VocabCardTest {
    /**
     * This is a getter, so each use looks up the Koin context that is current; Koin must already
     * be running at the first insert, before the driver opens.
     */
    private val queries get() = GlobalContext.get().get<UserDataQueries>()

    /**
     * Clearing the global Koin context lets the next test start Koin again, since startKoin throws
     * while one is running.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun aDeckCardIsOpenedEditedAndSavedRefusingAnEmptyMeaning() {
        val deckId = queries.insertVocabDeck("Nature")
        // The meaning is null, so the card screen falls back to the dictionary gloss checked
        // below.
        val cardId = queries.insertVocabDeckCard(deckId, "木", "き", 7, null)
        MainActivityDriver().use { driver ->
            driver.clickExact("Words")
            driver.clickExact("Nature")
            driver.clickExact("Details")
            driver.clickExact("木")
            assertTrue(driver.shows("Vocab card") && driver.shows("Meaning from dictionary") && driver.shows("tree; wood"))
            driver.clickExact("Edit")
            // The index picks the field: the errors below pair 2 with meaning, 1 with reading and
            // 0 with the Japanese word. All three are made invalid so that one Save must report
            // every error.
            driver.type("", 2)
            driver.type("Japan", 0)
            driver.type("yama", 1)
            driver.clickExact("Save")
            assertTrue(driver.shows("Meaning is empty") && driver.shows("Reading must be kana") && driver.shows("Japanese text"))
            // A refused save must leave the stored meaning null.
            assertEquals(null, queries.getVocabDeckCard(cardId).executeAsOne().meaning)
            driver.type("big tree", 2)
            driver.type("きい", 1)
            driver.type("木", 0)
            driver.clickExact("Save")
            assertTrue(driver.shows("big tree") && driver.shows("Edit"))
            // The whole row is compared, so Save may change only the word, the reading and the
            // meaning, and must keep the id, the deck and the 7.
            assertEquals(Vocab_deck_card(cardId, deckId, "木", "きい", 7, "big tree"), queries.getVocabDeckCard(cardId).executeAsOne())
        }
    }
}
