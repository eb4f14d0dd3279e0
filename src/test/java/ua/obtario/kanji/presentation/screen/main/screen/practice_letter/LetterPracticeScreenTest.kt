package ua.obtario.kanji.presentation.screen.main.screen.practice_letter

import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import ua.obtario.kanji.MainActivityDriver
import ua.obtario.kanji.core.appdata.db.LettersQueries
import ua.obtario.kanji.core.userdata.db.UserDataQueries

@RunWith(RobolectricTestRunner::class)
class LetterPracticeScreenTest {

    @OptIn(InternalComposeUiApi::class)
    private fun MainActivityDriver.write(strokes: List<List<Pair<Float, Float>>>) {
        val hint = node("Hint").boundsInRoot
        val size = 320 * activity.resources.displayMetrics.density
        val left = (host.size.width - size) / 2
        val top = hint.top - size
        strokes.forEach { stroke ->
            val points = stroke.map { (x, y) -> Offset(left + x * size / 109, top + y * size / 109) }
            host.scene.sendPointerEvent(PointerEventType.Press, points.first())
            (points.zipWithNext().flatMap { (a, b) -> (1..5).map { a + (b - a) * (it / 5f) } }).forEach {
                host.scene.sendPointerEvent(PointerEventType.Move, it)
            }
            host.scene.sendPointerEvent(PointerEventType.Release, points.last())
            idle()
        }
    }

    @Test
    fun aDeckIsPractisedByWritingFromItsDashboard() {
        val koin = GlobalContext.get()
        val queries = koin.get<UserDataQueries>()
        queries.insertLetterDeckEntry(queries.insertLetterDeck("Kana deck"), "あ")
        val strokes = koin.get<LettersQueries>().getLetter("あ").executeAsOne().strokes
        MainActivityDriver().use { driver ->
            driver.nodes().first { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Letter" } == true }
                .config[SemanticsActions.OnClick].action!!()
            driver.idle()
            driver.click("Kana deck")
            driver.click("Start")
            driver.click("Start")
            driver.write(strokes)
            driver.click("Good")
            assertTrue(driver.shows("Reviews done") && driver.shows("Reviewed 1 times, 0 mistakes"))
            driver.click("Finish")
            assertTrue(driver.texts().toString(), driver.shows("Done 1"))
        }
    }
}
