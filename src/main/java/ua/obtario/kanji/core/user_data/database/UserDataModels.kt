/*
 * Plain values passed between the repository and its callers: a review record, a streak span with
 * its length, and a saved text analysis.
 */
package ua.obtario.kanji.core.user_data.database

import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlin.time.Duration

data class ReviewHistoryItem(
    val key: String,
    val practiceType: Long,
    val timestamp: Instant,
    val duration: Duration,
    val grade: Long,
    val mistakes: Long,
    val deckId: Long,
)

data class StreakData(
    val start: LocalDate,
    val end: LocalDate,
    val length: Int,
)

data class TextAnalysisData(
    val text: String,
    val timestamp: Instant,
    val translation: String?,
    val annotatedTextJson: String?,
)
