/*
 * Checks the order in which the letter practice queue from Koin hands out items, that every answer
 * is recorded, and how the FSRS scheduler sets intervals. The order helper starts the queue on
 * three due and two new items. It then loops while there is a current item, submitting the good
 * answer, or the again answer the first time a chosen key comes up. It returns the keys in the
 * order they were shown.
 */
package ua.obtario.kanji.presentation.screen.main.screen.practice_common

import kotlinx.datetime.Clock
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import ua.obtario.kanji.core.userdata.db.UserDataQueries
import ua.obtario.kanji.presentation.screen.main.screen.practice_letter.LetterPracticeScreenContract
import kotlin.time.Duration
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.minutes

@RunWith(RobolectricTestRunner::class)
class PracticeQueueTest {

    private val now = Clock.System.now()

    @After
    fun tearDown() = stopKoin()

    /**
     * Builds an item whose card was last reviewed the given number of days ago with the given
     * interval; with no day count it was never reviewed, which is how N1 and N2 differ from the
     * due items.
     */
    private fun item(key: String, reviewedDaysAgo: Int? = null, intervalDays: Int = 0) = PracticeQueueItem(
        key, key, 1, 0,
        SrsCard(2, 5.0, 5.0, 0, 1, reviewedDaysAgo?.let { now - it.days }, intervalDays.days)
    )

    private fun order(newCardsOrder: NewCardsOrder, again: String? = null): List<String> {
        val queue = GlobalContext.get().get<BasePracticeQueue>(named<LetterPracticeScreenContract>())
        queue.start(
            listOf(item("A", 3, 1), item("N1"), item("B", 2, 1), item("N2"), item("C", 10, 2)),
            newCardsOrder
        )
        val keys = mutableListOf<String>()
        while (queue.current != null) {
            val key = queue.current!!.key
            keys += key
            val answers = queue.answers()
            // Only the first sighting of the again key gets the again answer; when that item
            // returns it is answered good, so the loop ends.
            queue.submit(if (key == again && keys.count { it == key } == 1) answers.again else answers.good, 0, Duration.ZERO)
        }
        return keys
    }

    @Test
    fun dueItemsGoByLastReviewPlusIntervalAndNewOnesByTheOption() {
        // Due time is last review plus interval. C is 10 − 2 = 8 days overdue, A is 3 − 1 = 2 days
        // and B is 2 − 1 = 1 day, so the due items run C, A, B. The new items N1 and N2 go before
        // them, after them, or interleaved as N1, C, N2, A, B.
        assertEquals(listOf("N1", "N2", "C", "A", "B"), order(NewCardsOrder.First))
        assertEquals(listOf("C", "A", "B", "N1", "N2"), order(NewCardsOrder.Last))
        assertEquals(listOf("N1", "C", "N2", "A", "B"), order(NewCardsOrder.Mixed))
    }

    @Test
    fun anItemAnsweredAgainComesBackAtTheEndAndEveryAnswerIsRecorded() {
        assertEquals(listOf("C", "A", "B", "N1", "N2", "C"), order(NewCardsOrder.Last, again = "C"))
        val queries = GlobalContext.get().get<UserDataQueries>()
        val grades = queries.getReviewHistory(0, Long.MAX_VALUE).executeAsList().map { it.key to it.grade }
        assertEquals(6, grades.size)
        // The again answer is recorded with grade 1 and every good answer with grade 3, and C
        // appears twice in the history.
        assertEquals(setOf("C" to 1L, "A" to 3L, "B" to 3L, "N1" to 3L, "N2" to 3L, "C" to 3L), grades.toSet())
        assertEquals(3L, queries.getFsrsCard("C", 1).executeAsOne().repeats)
    }

    @Test
    fun gradesLeadToLongerIntervalsAndAgainToAMinuteAndALapse() {
        val new = FsrsScheduler.answers(SrsCard(), now)
        assertEquals(1.minutes, new.again.card.interval)
        assertTrue(new.hard.card.interval <= new.good.card.interval && new.good.card.interval < new.easy.card.interval)
        assertEquals(listOf(1L, 2L), listOf(new.again.card.status, new.good.card.status))

        val reviewed = FsrsScheduler.answers(new.good.card, now + new.good.card.interval)
        assertTrue(reviewed.good.card.interval > new.good.card.interval)
        assertEquals(listOf(3L, 1L), listOf(reviewed.again.card.status, reviewed.again.card.lapses))
        assertTrue(reviewed.again.card.stability < new.good.card.stability)
    }
}
