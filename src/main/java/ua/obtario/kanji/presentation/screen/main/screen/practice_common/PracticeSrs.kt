/*
 * Computes the next SRS card state for each of the four grades: 1 again, 2 hard, 3 good, 4 easy. A
 * new card gets its first stability and difficulty from the weights. A reviewed card has its
 * stability and difficulty updated from how much it was likely to be remembered at the time of
 * review. The result also sets the card status, lapse count, repeat count and next interval.
 */
package ua.obtario.kanji.presentation.screen.main.screen.practice_common

import kotlinx.datetime.Instant
import kotlin.math.exp
import kotlin.math.pow
import kotlin.math.roundToLong
import kotlin.time.Duration
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.minutes

/** A row of fsrs_card; [status]: 0 new, 1 learning, 2 review, 3 relearning. */
data class SrsCard(
    val status: Long = 0,
    val stability: Double = 0.0,
    val difficulty: Double = 0.0,
    val lapses: Long = 0,
    val repeats: Long = 0,
    val lastReview: Instant? = null,
    val interval: Duration = Duration.ZERO
)

data class PracticeAnswer(val grade: Int, val card: SrsCard)

data class PracticeAnswers(
    val again: PracticeAnswer,
    val hard: PracticeAnswer,
    val good: PracticeAnswer,
    val easy: PracticeAnswer
)

/** FSRS-4.5's formulas with FSRS-5's default weights; w[17] and w[18], for same-day reviews, are unused. */
object FsrsScheduler {

    /**
     * By use in the code: w[0] to w[3] are the first stabilities for grades 1 to 4, w[4] and w[5]
     * set the first difficulty, w[6] and w[7] update difficulty, w[8] to w[10] and w[15] to w[16]
     * update stability after a recall, and w[11] to w[14] set stability after "again".
     */
    private val w = doubleArrayOf(
        0.4072, 1.1829, 3.1262, 15.4722, 7.2102, 0.5316, 1.0651, 0.0234, 1.616,
        0.1544, 1.0824, 1.9813, 0.0953, 0.2975, 2.2042, 0.2407, 2.9466, 0.5034, 0.6567
    )

    /**
     * Gives one outcome per grade, so the screen can show each interval before the user chooses.
     */
    fun answers(card: SrsCard, now: Instant): PracticeAnswers = PracticeAnswers(
        again = PracticeAnswer(1, next(card, 1, now)),
        hard = PracticeAnswer(2, next(card, 2, now)),
        good = PracticeAnswer(3, next(card, 3, now)),
        easy = PracticeAnswer(4, next(card, 4, now))
    )

    fun next(card: SrsCard, grade: Int, now: Instant): SrsCard {
        val stability: Double
        val difficulty: Double
        if (card.lastReview == null) {
            // A new card answered "good" gets stability w[2] = 3.1262 and difficulty w[4] =
            // 7.2102, which gives a 3-day interval.
            stability = w[grade - 1]
            difficulty = initialDifficulty(grade)
        } else {
            // Elapsed time is cut to whole minutes before being turned into days.
            val elapsedDays = (now - card.lastReview).inWholeMinutes / 1440.0
            // When the elapsed days equal the stability, this gives (100/81)^-0.5 = 0.9. Longer
            // gaps give lower values.
            val retrievability = (1 + 19.0 / 81.0 * elapsedDays / card.stability).pow(-0.5)
            // Moves difficulty by w[6] for each grade step away from 3, then pulls it part way, by
            // w[7], toward the first difficulty for "easy", and keeps it between 1 and 10.
            difficulty = (w[7] * initialDifficulty(4) + (1 - w[7]) * (card.difficulty - w[6] * (grade - 3)))
                .coerceIn(1.0, 10.0)
            stability = if (grade == 1) {
                // Both stability formulas use the card's old difficulty, not the one just
                // computed.
                w[11] * card.difficulty.pow(-w[12]) * ((card.stability + 1).pow(w[13]) - 1) * exp(w[14] * (1 - retrievability))
            } else {
                val hardPenalty = if (grade == 2) w[15] else 1.0
                val easyBonus = if (grade == 4) w[16] else 1.0
                card.stability * (exp(w[8]) * (11 - card.difficulty) * card.stability.pow(-w[9]) *
                        (exp(w[10] * (1 - retrievability)) - 1) * hardPenalty * easyBonus + 1)
            }
        }
        // A lapse is counted only when "again" is given to a card in review status 2. Failing
        // again while relearning, in status 3, adds no lapse.
        val relapse = grade == 1 && card.status == 2L
        return SrsCard(
            status = when {
                grade == 1 -> if (card.status >= 2) 3 else 1
                else -> 2
            },
            stability = stability,
            difficulty = difficulty,
            lapses = card.lapses + if (relapse) 1 else 0,
            repeats = card.repeats + 1,
            lastReview = now,
            interval = if (grade == 1) 1.minutes else stability.roundToLong().coerceAtLeast(1).days
        )
    }

    /**
     * Grade 3 gives w[4] = 7.2102, and each grade step subtracts w[5]. For example, grade 4 gives
     * 6.6786 and grade 1 gives 8.2734, kept between 1 and 10.
     */
    private fun initialDifficulty(grade: Int): Double = (w[4] - (grade - 3) * w[5]).coerceIn(1.0, 10.0)
}
