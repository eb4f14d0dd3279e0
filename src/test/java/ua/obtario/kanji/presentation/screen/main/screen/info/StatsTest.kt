/*
 * Fills the review history directly through the user-data queries and checks what the stats screen
 * and the letter info view model report from it. The first two tests open the stats from the home
 * screen's "Reviews today" entry. The third test builds a LetterInfoViewModel from Koin with an
 * unconfined scope and waits for its loading job before reading its state.
 */
package ua.obtario.kanji.presentation.screen.main.screen.info

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import ua.obtario.kanji.MainActivityDriver
import ua.obtario.kanji.core.userdata.db.UserDataQueries
import ua.obtario.kanji.presentation.screen.main.screen.home.screen.search.waitFor
import kotlin.time.Duration.Companion.days

@RunWith(RobolectricTestRunner::class)
class StatsTest {
    /**
     * Stops the global Koin context after each test so none carries into the next.
     */
    @After
    fun tearDown() = stopKoin()

    private val queries get() = GlobalContext.get().get<UserDataQueries>()

    @Test
    fun theStatsScreenShowsTheReviewsRecorded() {
        val now = Clock.System.now()
        queries.insertReviewHistoryEntry("日", 0, now.toEpochMilliseconds(), 60_000, 3, 1, 1)
        queries.insertReviewHistoryEntry("日", 1, now.toEpochMilliseconds(), 60_000, 3, 0, 1)
        // The two entries above, each lasting 60 000 ms today, sum to "2 min", and their sixth
        // arguments sum to "1 mistakes" (1 + 0). This entry is 30 days old, so it raises only "All
        // time" to 3.
        queries.insertReviewHistoryEntry("12", 0, (now - 30.days).toEpochMilliseconds(), 1000, 3, 0, 2)
        MainActivityDriver().use { driver ->
            driver.waitFor("Reviews today")
            driver.click("Reviews today")
            driver.waitFor("Today: 2 (2 min, 1 mistakes)")
            assertTrue(driver.shows("All time: 3"))
            assertTrue(driver.shows("New in the last 7 days: 2"))
        }
    }

    @Test
    fun theStatsListTheLetterOrWordAndThePracticeType() {
        val now = Clock.System.now().toEpochMilliseconds()
        val card = queries.insertVocabDeckCard(queries.insertVocabDeck("People"), "人", "ひと", 1, null)
        // A vocab card's key is its id written as text, while a letter's key is the letter itself.
        // The screen must turn them back into "人" and into "日" with its practice type, where 0 is
        // shown as Writing and 1 as Reading.
        listOf("日" to 0L, "日" to 1L, "$card" to 0L).forEach { (key, type) -> queries.insertReviewHistoryEntry(key, type, now, 1000, 3, 0, 1) }
        MainActivityDriver().use { driver ->
            driver.click("Reviews today")
            driver.waitFor("Today: 3")
            assertTrue(listOf("日 (Writing)", "日 (Reading)", "人").all { it in driver.texts() })
        }
    }

    @Test
    fun aLetterTheDictionaryLacksHasNoData() {
        val viewModel = GlobalContext.get().get<LetterInfoViewModel> { parametersOf(CoroutineScope(Dispatchers.Unconfined), "猫") }
        // Joining the loading job first makes sure the lookup of 猫 has finished before the state
        // is compared.
        runBlocking { viewModel.loading.join() }
        assertEquals(InfoScreenState.NoData, viewModel.state.value)
    }
}
