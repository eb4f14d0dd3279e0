package ua.obtario.kanji.presentation.screen.main.screen.vocab_card

import kotlinx.coroutines.MainScope
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import ua.obtario.kanji.MainActivityDriver
import ua.obtario.kanji.core.userdata.db.UserDataQueries
import ua.obtario.kanji.core.userdata.db.Vocab_deck_card
import ua.obtario.kanji.presentation.screen.main.MainDestination
import ua.obtario.kanji.presentation.screen.main.clickExact
import ua.obtario.kanji.presentation.screen.main.screen.vocab_card.VocabCardScreenContract.ScreenState

@RunWith(RobolectricTestRunner::class)
class VocabCardTest {
    private val queries get() = GlobalContext.get().get<UserDataQueries>()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun aDeckCardIsOpenedEditedAndSavedRefusingAnEmptyMeaning() {
        val deckId = queries.insertVocabDeck("Nature")
        val cardId = queries.insertVocabDeckCard(deckId, "木", "き", 7, null)
        MainActivityDriver().use { driver ->
            driver.clickExact("Words")
            driver.clickExact("Nature")
            driver.clickExact("Details")
            driver.clickExact("木")
            assertTrue(driver.shows("Vocab card") && driver.shows("Meaning from dictionary") && driver.shows("tree; wood"))
            driver.clickExact("Edit")
            driver.type("", 2)
            driver.clickExact("Save")
            assertTrue(driver.shows("Meaning is empty"))
            assertEquals(null, queries.getVocabDeckCard(cardId).executeAsOne().meaning)
            driver.type("big tree", 2)
            driver.type("きい", 1)
            driver.clickExact("Save")
            assertTrue(driver.shows("big tree") && driver.shows("Edit"))
            assertEquals(Vocab_deck_card(cardId, deckId, "木", "きい", 7, "big tree"), queries.getVocabDeckCard(cardId).executeAsOne())
        }
    }

    @Test
    fun aNewCardOfADictionaryWordIsAdded() {
        val deckId = queries.insertVocabDeck("Nature")
        val viewModel = GlobalContext.get().get<VocabCardViewModel> { parametersOf(MainScope(), MainDestination.VocabCard(deckId, null, 7)) }
        val new = viewModel.state.value as ScreenState.Loaded
        assertEquals(listOf("木", "き", "tree; wood"), listOf(new.kanji.value, new.kana.value, new.meaning.value))
        assertTrue(new.editing.value)
        listOf(new.kanji, new.kana, new.meaning).forEach { it.value = "Japan" }
        viewModel.save()
        assertEquals(setOf(VocabCardError.InvalidKanji, VocabCardError.InvalidKana), new.errors.value)
        new.kanji.value = ""
        new.kana.value = "き"
        new.meaning.value = "tree; wood"
        viewModel.save()
        assertFalse(new.editing.value)
        val saved = queries.getVocabDeckCards(deckId).executeAsList().single()
        assertEquals(Vocab_deck_card(new.cardId.value!!, deckId, null, "き", 7, null), saved)
    }
}
