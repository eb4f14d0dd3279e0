/*
 * Walks the text analysis screen end to end through the real activity. A sentence is analysed, two
 * of its letters are saved to a new letter deck, and one found word is saved to a new vocab deck.
 * The sentence is then reopened from the history, and analysing "hello" yields an error. Finally
 * the queries check that each deck holds exactly what was saved and that the history keeps the
 * sentence only once.
 */
package ua.obtario.kanji.presentation.screen.main.screen.text_analysis

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import ua.obtario.kanji.MainActivityDriver
import ua.obtario.kanji.core.userdata.db.UserDataQueries
import ua.obtario.kanji.presentation.screen.main.screen.home.screen.search.tap
import ua.obtario.kanji.presentation.screen.main.screen.home.screen.search.waitFor

@RunWith(RobolectricTestRunner::class)
class TextAnalysisTest {
    @After
    fun tearDown() = stopKoin()

    private val queries get() = GlobalContext.get().get<UserDataQueries>()

    @Test
    fun aSentenceIsAnalysedItsLettersAndAWordSavedAndKeptOnceInTheHistory() {
        val sentence = "日本人は山に小川"
        MainActivityDriver().use { driver ->
            driver.waitFor("Analyse Japanese text")
            driver.click("Analyse Japanese text")
            assertTrue(driver.shows("No history"))
            driver.type(sentence)
            driver.tap("Analyse")
            driver.waitFor("Japanese person")
            assertTrue(driver.shows("brook, stream") && driver.shows("Other matching words") && driver.shows("にほん"))

            driver.tap("Save letters")
            driver.tap("山")
            driver.tap("川")
            assertTrue(driver.shows("Letters selected: 2"))
            // Passing last = true picks the later of the nodes labelled "Save letters", after the
            // first one started the selection.
            driver.tap("Save letters", last = true)
            driver.waitFor("Save letters to deck")
            driver.type("Kanji")
            driver.tap("Create new deck")
            driver.waitFor("Apply")
            driver.tap("Apply")
            driver.waitFor("Saved")
            driver.tap("Apply")

            driver.click("Japanese person")
            driver.tap("Add")
            driver.waitFor("Save this word to a deck")
            driver.type("Words")
            driver.tap("Create new deck")
            driver.waitFor("Add")
            driver.tap("Add")
            driver.waitFor("Saved")
            driver.tap("Cancel")

            driver.tap("Edit")
            driver.waitFor("History")
            assertTrue(driver.nodes().any { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == sentence } })
            // Reopening the sentence from the history analyses it again, and this must not add a
            // second history entry.
            driver.tap(sentence)
            driver.waitFor("Japanese person")
            driver.tap("Edit")
            driver.waitFor("History")
            driver.type("hello")
            driver.tap("Analyse")
            // The failed analysis of "hello" must not enter the history either.
            driver.waitFor("Error")
            val letterDeck = queries.getLetterDecks().executeAsList().single()
            assertEquals(listOf("山", "川"), queries.getLetterDeckEntries(letterDeck.id).executeAsList().map { it.character })
            val vocabDeck = queries.getVocabDecks().executeAsList().single()
            // The saved word is stored by its dictionary word id, 10.
            assertEquals(listOf(10L), queries.getVocabDeckCards(vocabDeck.id).executeAsList().map { it.word_id })
            assertEquals(listOf(sentence), queries.getTextAnalysisHistory().executeAsList().map { it.text })
        }
    }
}
