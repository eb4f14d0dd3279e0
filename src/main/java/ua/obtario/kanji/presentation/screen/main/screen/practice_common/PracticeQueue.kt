/*
 * Orders the cards for a practice session, hands out grading choices for the card at the front,
 * and records each answer. start sorts the items into the queue, answers previews the four
 * possible outcomes for the head, and submit removes the head, saves the review and collects the
 * result. A card answered "again" goes back to the end with its updated SRS data, so the session
 * ends only when every card has been answered with another grade.
 */
package ua.obtario.kanji.presentation.screen.main.screen.practice_common

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import org.jetbrains.compose.resources.StringResource
import ua.obtario.kanji.Res
import ua.obtario.kanji.practice_new_cards_config_first
import ua.obtario.kanji.practice_new_cards_config_last
import ua.obtario.kanji.practice_new_cards_config_mixed
import ua.obtario.kanji.presentation.screen.main.screen.feedback.FeedbackScreenLambda1
import kotlin.time.Duration

/**
 * key and practiceType identify the card's stored SRS row and review history. deckId is saved with
 * each review.
 */
data class PracticeQueueItem(
    val descriptor: Any,
    val key: String,
    val practiceType: Long,
    val deckId: Long,
    val srsCard: SrsCard
)

enum class NewCardsOrder(override val titleResource: StringResource) : DisplayableEnum {
    First(Res.string.practice_new_cards_config_first),
    Last(Res.string.practice_new_cards_config_last),
    Mixed(Res.string.practice_new_cards_config_mixed)
}

/**
 * mistakes is the count actually stored for the answer.
 */
data class PracticeQueueResult(val item: PracticeQueueItem, val mistakes: Int)

/** Due items by next review, new ones by [NewCardsOrder]; "again" goes back to the end. */
class BasePracticeQueue(private val repository: PracticeReviewRepository) {

    private val nextReview = FeedbackScreenLambda1(9, null)
    private val queue = mutableListOf<PracticeQueueItem>()
    /**
     * Gets one entry per submit, so a card answered "again" several times appears several times.
     */
    val results = mutableListOf<PracticeQueueResult>()

    val current: PracticeQueueItem? get() = queue.firstOrNull()
    val size: Int get() = queue.size

    /**
     * Clears the queue and the results of any earlier session. A card with no last review counts
     * as new.
     */
    fun start(items: List<PracticeQueueItem>, newCardsOrder: NewCardsOrder) {
        queue.clear()
        results.clear()
        val (new, due) = items.partition { it.srsCard.lastReview == null }
        val sortedDue = due.sortedBy { nextReview(it) as Instant }
        queue += when (newCardsOrder) {
            NewCardsOrder.First -> new + sortedDue
            NewCardsOrder.Last -> sortedDue + new
            // Alternates new and due cards, starting with a new one, and adds the rest of the
            // longer list at the end. For example, new a, b, c and due x give a, x, b, c.
            NewCardsOrder.Mixed -> (0 until maxOf(new.size, sortedDue.size))
                .flatMap { listOfNotNull(new.getOrNull(it), sortedDue.getOrNull(it)) }
        }
    }

    /**
     * Needs a non-empty queue, because first throws when there is no current item.
     */
    fun answers(): PracticeAnswers = FsrsScheduler.answers(queue.first().srsCard, Clock.System.now())

    /** [mistakes] null: a self-graded answer, whose "again" is one mistake. */
    fun submit(answer: PracticeAnswer, mistakes: Int?, duration: Duration) {
        val item = queue.removeAt(0)
        // With mistakes given, that count is stored. Without it, "again" (grade 1) counts as one
        // mistake and any other grade as none.
        val recorded = mistakes ?: if (answer.grade == 1) 1 else 0
        repository.record(item, answer, recorded, duration, Clock.System.now())
        results += PracticeQueueResult(item, recorded)
        // Only grade 1 puts the card back, at the end of the queue, carrying the card state from
        // the answer.
        if (answer.grade == 1) queue += item.copy(srsCard = answer.card)
    }
}
