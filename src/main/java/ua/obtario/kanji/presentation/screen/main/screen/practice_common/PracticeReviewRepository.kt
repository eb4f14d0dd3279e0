/*
 * Reads and writes SRS card rows for practice, and adds review history through UserDataRepository.
 * The Koin module also binds single instances of the analytics and text-to-speech managers.
 */
package ua.obtario.kanji.presentation.screen.main.screen.practice_common

import kotlinx.datetime.Instant
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import ua.obtario.kanji.core.analytics.PrintAnalyticsManager
import ua.obtario.kanji.core.tts.AndroidKanaTtsManager
import ua.obtario.kanji.core.user_data.database.ReviewHistoryItem
import ua.obtario.kanji.core.user_data.database.UserDataRepository
import ua.obtario.kanji.core.userdata.db.Fsrs_card
import ua.obtario.kanji.core.userdata.db.UserDataQueries
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

class PracticeReviewRepository(
    private val queries: UserDataQueries,
    private val userDataRepository: UserDataRepository
) {

    /**
     * When no row exists for the key and practice type, a default SrsCard is returned, which
     * counts as a new card because its lastReview is null. A loaded card always gets a lastReview,
     * taken from the stored last_review in milliseconds.
     */
    fun getCard(key: String, practiceType: Long): SrsCard =
        queries.getFsrsCard(key, practiceType).executeAsOneOrNull()?.let {
            SrsCard(
                it.status, it.stability, it.difficulty, it.lapses, it.repeats,
                Instant.fromEpochMilliseconds(it.last_review), it.interval.milliseconds
            )
        } ?: SrsCard()

    /**
     * Adds the review to the history first, then inserts or replaces the card row with the state
     * from the answer.
     */
    fun record(item: PracticeQueueItem, answer: PracticeAnswer, mistakes: Int, duration: Duration, time: Instant) {
        userDataRepository.addReview(
            ReviewHistoryItem(item.key, item.practiceType, time, duration, answer.grade.toLong(), mistakes.toLong(), item.deckId)
        )
        val card = answer.card
        queries.upsertFsrsCard(
            Fsrs_card(
                item.key, item.practiceType, card.status, card.stability, card.difficulty, card.lapses, card.repeats,
                (card.lastReview ?: time).toEpochMilliseconds(), card.interval.inWholeMilliseconds
            )
        )
    }
}

val practiceCommonModule = module {
    single { PrintAnalyticsManager() }
    single { AndroidKanaTtsManager(androidContext()) }
    // A factory, so each request gets a new repository that shares the injected query objects.
    factory { PracticeReviewRepository(get(), get()) }
}
