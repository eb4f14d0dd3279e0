/*
 * Drives the home dashboard through MainActivityDriver using review history and preferences
 * prepared before launch. clickExact matches whole texts, unlike the driver's substring-based
 * click. The first test checks the review and streak counts, the tab labels and the external-link
 * intent. The second switches on the daily limit and checks both the screen and the stored
 * preferences.
 */
package ua.obtario.kanji.presentation.screen.main

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import kotlinx.datetime.Clock
import kotlinx.serialization.builtins.serializer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ua.obtario.kanji.MainActivityDriver
import ua.obtario.kanji.core.preferences.PreferencesStore
import ua.obtario.kanji.core.srs.LetterPracticeType
import ua.obtario.kanji.core.srs.PracticeLimit
import ua.obtario.kanji.core.userdata.db.UserDataQueries
import ua.obtario.kanji.presentation.screen.main.screen.daily_limit.DailyLimits
import kotlin.time.Duration.Companion.days

/** Clicks the node whose text or description is exactly [text]. */
fun MainActivityDriver.clickExact(text: String) {
    // Takes the first exact match and fails if that node has no click action.
    nodes().first { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } ||
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any { it == text }
    }.config[SemanticsActions.OnClick].action!!()
    idle()
}

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    @After
    fun stop() = stopKoin()

    private val queries get() = GlobalContext.get().get<UserDataQueries>()
    private val preferences get() = GlobalContext.get().get<PreferencesStore>()

    @Test
    fun theHomeScreenShowsTheDashboardWithReviewsAndStreaksFromTheUserData() {
        val now = Clock.System.now()
        // Reviews land on three consecutive days, two of them today.
        listOf(now - 2.days, now - 1.days, now, now).forEach {
            queries.insertReviewHistoryEntry("日", 0, it.toEpochMilliseconds(), 1000, 3, 0, 1)
        }
        // The review five days back stands alone, so it doesn't lengthen either streak.
        queries.insertReviewHistoryEntry("月", 0, (now - 5.days).toEpochMilliseconds(), 1000, 3, 0, 1)
        MainActivityDriver().use { driver ->
            val texts = driver.texts()
            // Each number is the text just before its label, e.g. "2" before "Reviews today".
            assertEquals("2", texts[texts.indexOf("Reviews today") - 1])
            assertEquals("3", texts[texts.indexOf("Current streak") - 1])
            assertEquals("3", texts[texts.indexOf("Longest streak") - 1])
            assertTrue(listOf("Home", "Letter", "Words", "Search", "Settings").all { it in texts })
            assertTrue(driver.shows("No decks yet, create one"))
            driver.clickExact("YouTube")
            // The link leaves the app as an ACTION_VIEW intent, which Robolectric records instead
            // of starting.
            val opened = shadowOf(driver.activity.application).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW to "https://youtube.com/@examplechannel", opened.action to opened.dataString)
        }
    }

    @Test
    fun theDailyLimitIsSwitchedOnAndLimitsTheStudyTarget() {
        // Captured before the driver, because close stops Koin and the store is still read after
        // the use block.
        val store = preferences
        val deck = queries.insertLetterDeck("Kana")
        "あいうえおかき".forEach { queries.insertLetterDeckEntry(deck, it.toString()) }
        MainActivityDriver().use { driver ->
            assertTrue(driver.shows("New: 7   Due: 0"))
            driver.clickExact("Edit")
            // The daily-limit switch is the first node with a toggle state.
            driver.nodes().first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
                .config[SemanticsActions.OnClick].action!!()
            // The typed 5 caps the 7 new letters, so the dashboard then shows New: 5.
            driver.type("5")
            driver.clickExact("Apply")
            assertTrue(driver.shows("Daily limit: On"))
            assertTrue(driver.shows("New: 5   Due: 0"))
        }
        assertEquals(true, store.get(PreferencesStore.DAILY_LIMIT_ENABLED, Boolean.serializer()))
        // Only the writing limit changes; reading keeps DailyLimits.default.
        assertEquals(
            mapOf(LetterPracticeType.Writing to PracticeLimit(5, 100), LetterPracticeType.Reading to DailyLimits.default),
            store.get(PreferencesStore.LETTER_DAILY_LIMITS, DailyLimits.letterSerializer),
        )
    }
}
