/*
 * Drives the letter writing practice through the real activity. A deck is made in the user data,
 * opened from the letters tab, and written by sending pointer events onto the drawing area. The
 * tests check that a wrong stroke counts as a mistake both on screen and in the history, and that
 * a daily limit ends the session early and leaves nothing to start. They also check that a
 * finished practice shows as done on the dashboard.
 */
package ua.obtario.kanji.presentation.screen.main.screen.practice_letter

import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import kotlinx.serialization.builtins.serializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import ua.obtario.kanji.MainActivityDriver
import ua.obtario.kanji.core.appdata.db.LettersQueries
import ua.obtario.kanji.core.preferences.PreferencesStore
import ua.obtario.kanji.core.srs.LetterPracticeType
import ua.obtario.kanji.core.srs.PracticeLimit
import ua.obtario.kanji.core.userdata.db.UserDataQueries
import ua.obtario.kanji.presentation.screen.main.screen.daily_limit.DailyLimits
import ua.obtario.kanji.presentation.screen.main.screen.info.STROKE_BOX_SIZE

@RunWith(RobolectricTestRunner::class)
class LetterPracticeScreenTest {

    @OptIn(InternalComposeUiApi::class)
    private fun MainActivityDriver.write(strokes: List<List<Pair<Float, Float>>>) {
        // The drawing area's position is derived rather than looked up: it is a square of 320 dp,
        // centred horizontally in the host and ending at the top of the Hint node. Stroke points
        // are given in a box of STROKE_BOX_SIZE units and are scaled onto this square, so a point
        // at half of STROKE_BOX_SIZE on both axes lands at the square's centre.
        val hint = node("Hint").boundsInRoot
        val size = 320 * activity.resources.displayMetrics.density
        val left = (host.size.width - size) / 2
        val top = hint.top - size
        strokes.forEach { stroke ->
            val points = stroke.map { (x, y) -> Offset(left + x * size / STROKE_BOX_SIZE, top + y * size / STROKE_BOX_SIZE) }
            host.scene.sendPointerEvent(PointerEventType.Press, points.first())
            // Each segment is split into five moves at fractions 0.2, 0.4, 0.6, 0.8 and 1.0 of its
            // length. Every later point is therefore reached exactly, and the press point is not
            // sent twice.
            points.zipWithNext().flatMap { (a, b) -> (1..5).map { a + (b - a) * (it / 5f) } }.forEach {
                host.scene.sendPointerEvent(PointerEventType.Move, it)
            }
            host.scene.sendPointerEvent(PointerEventType.Release, points.last())
            // Idling after each release lets the stroke be handled before the next press.
            idle()
        }
    }

    private val koin get() = GlobalContext.get()
    private val queries get() = koin.get<UserDataQueries>()

    /** Makes the letter deck "Kana deck" of [letters] and gives their strokes. */
    private fun deck(vararg letters: String) = queries.insertLetterDeck("Kana deck").let { deckId ->
        letters.map { queries.insertLetterDeckEntry(deckId, it); koin.get<LettersQueries>().getLetter(it).executeAsOne().strokes }
    }

    /** Opens the "Kana deck" on the letters tab and starts writing it. */
    private fun MainActivityDriver.startWriting() {
        // The letters tab is found as the node whose text includes "Letter" and is clicked through
        // its action; the two "Start" clicks then lead from the deck into the review.
        nodes().first { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Letter" } == true }
            .config[SemanticsActions.OnClick].action!!()
        idle()
        click("Kana deck")
        click("Start")
        click("Start")
    }

    @Test
    fun aWrongStrokeIsAMistakeOnTheSummaryAsInTheHistory() {
        val strokes = deck("あ").single()
        MainActivityDriver().use { driver ->
            driver.startWriting()
            // The first stroke drawn backwards comes before the full correct set, so the letter is
            // still completed, but with one mistake.
            driver.write(listOf(strokes[0].reversed()) + strokes)
            driver.click("Good")
            assertTrue(driver.shows("Reviewed 1 times, 1 mistakes"))
            assertEquals(1L, queries.getReviewHistory(0, Long.MAX_VALUE).executeAsList().single().mistakes)
        }
    }

    @Test
    fun theDailyLimitBoundsWhatTheDashboardStarts() {
        val preferences = koin.get<PreferencesStore>()
        preferences.set(PreferencesStore.DAILY_LIMIT_ENABLED, Boolean.serializer(), true)
        // With a writing limit of PracticeLimit(2, 100), only two of the three freshly added
        // letters are practised before the summary appears.
        preferences.set(PreferencesStore.LETTER_DAILY_LIMITS, DailyLimits.letterSerializer, mapOf(LetterPracticeType.Writing to PracticeLimit(2, 100)))
        val strokes = deck("あ", "い", "う")
        MainActivityDriver().use { driver ->
            driver.startWriting()
            strokes.take(2).forEach { driver.write(it); driver.click("Good") }
            assertTrue(driver.shows("Reviews done: 2"))
            driver.click("Finish")
            assertTrue(driver.shows("New 0") && driver.node("Start").config.contains(SemanticsProperties.Disabled))
        }
    }

    @Test
    fun aDeckIsPractisedByWritingFromItsDashboard() {
        val strokes = deck("あ").single()
        MainActivityDriver().use { driver ->
            driver.startWriting()
            driver.write(strokes)
            driver.click("Good")
            assertTrue(driver.shows("Reviews done: 1") && driver.shows("Reviewed 1 times, 0 mistakes"))
            driver.click("Finish")
            assertTrue(driver.texts().toString(), driver.shows("Done 1"))
        }
    }
}
