/*
 * Exercises search through MainActivityDriver and, for radicals, through the SearchViewModel
 * directly. waitFor polls frames until a text shows, because results arrive asynchronously. tap
 * clicks exact matches, the first by default or the last when asked. The first tests chain from
 * search results to word and letter info and through the copy action. The last test toggles
 * radicals on a view model built with an Unconfined scope and joins each returned job.
 */
package ua.obtario.kanji.presentation.screen.main.screen.home.screen.search

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import ua.obtario.kanji.MainActivityDriver

/**
 * Up to 100 driver frames; fails with all shown texts if the text never appears.
 */
fun MainActivityDriver.waitFor(text: String) {
    repeat(100) { if (shows(text)) return; idle() }
    error("\"$text\" never showed; shown: ${texts()}")
}

/**
 * Unlike click, this matches whole texts only, so "日" does not hit "日本".
 */
fun MainActivityDriver.tap(text: String, last: Boolean = false) {
    val matching = nodes().filter { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } ||
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any { it == text }
    }
    (if (last) matching.last() else matching.first()).config[SemanticsActions.OnClick].action!!()
    // idle lets the screen settle before the next lookup.
    idle()
}

@RunWith(RobolectricTestRunner::class)
class SearchTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun searchByReadingAndMeaningListsLettersAndWordsAndAResultOpensItsInfoToCopy() {
        MainActivityDriver().use { driver ->
            driver.click("Search")
            // Setting the text again replaces the query, so each type starts a fresh search.
            driver.type("にほん")
            driver.waitFor("Japanese person")
            // Searching "にほん" lists 3 letters.
            assertTrue(driver.shows("Letters (3)"))
            driver.type("mountain")
            driver.waitFor("Letters (1)")
            assertTrue(driver.shows("山"))
            driver.type("にほん")
            driver.waitFor("Japanese person")
            driver.click("Japanese person")
            driver.waitFor("にほんじん (nihonjin)")
            driver.tap("Copy")
            val clipboard = driver.activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Copy puts the word's kanji form on the system clipboard.
            assertEquals("日本人", clipboard.primaryClip!!.getItemAt(0).text)
            // Each tap opens the info of a character just shown, stepping from the word through
            // letters to "large tree" and 大.
            driver.tap("日")
            driver.waitFor("day, sun")
            assertTrue(driver.shows("Japan"))
            driver.tap("休")
            driver.waitFor("Kun: やす")
            driver.tap("木")
            driver.waitFor("large tree")
            driver.click("large tree")
            driver.waitFor("taiboku")
            driver.tap("大")
            driver.waitFor("Kun: おお")
        }
    }

    @Test
    fun wordInfoListsTheKanjiFormAndTheSentencesWithTheWord() = MainActivityDriver().use { driver ->
        driver.click("Search")
        driver.type("mountain")
        driver.waitFor("Letters (1)")
        driver.click("mountain")
        driver.waitFor("日本は山が多いです。 Japan has many mountains.")
        assertTrue(driver.shows("山: やま (yama)"))
    }

    @Test
    fun radicalsFindTheKanjiHoldingAllOfThem() {
        // An Unconfined scope runs the view model's work inline, and each toggle's job is joined
        // before the result is checked.
        val viewModel = GlobalContext.get().get<SearchViewModel> { parametersOf(CoroutineScope(Dispatchers.Unconfined)) }
        runBlocking { viewModel.toggleRadical("木").join() }
        // Sorted because only the set of kanji holding 木 is checked, not their order.
        assertEquals(listOf("休", "木", "本"), viewModel.radicalSearchResult.value.sorted())
        runBlocking { viewModel.toggleRadical("人").join() }
        // With 木 and 人 both selected, only kanji holding both remain: 休.
        assertEquals(listOf("休"), viewModel.radicalSearchResult.value)
        // Loading must be cleared once the toggle's job has finished.
        assertFalse(viewModel.radicalSearchLoading.value)
    }
}
