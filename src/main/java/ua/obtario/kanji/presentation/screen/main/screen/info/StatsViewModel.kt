/*
 * Loads review statistics for the stats screen once, when the view model is created. load counts
 * reviews for today, for the last seven days and in total, and counts the first reviews made this
 * week. It also builds one row per reviewed key and practice type, with vocab card ids replaced by
 * the card's reading. The result goes into state as Loaded on the scope's context.
 */
package ua.obtario.kanji.presentation.screen.main.screen.info

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.minus
import kotlinx.datetime.todayIn
import ua.obtario.kanji.core.srs.LetterPracticeType
import ua.obtario.kanji.core.srs.VocabPracticeType
import ua.obtario.kanji.core.userdata.db.GetReviewHistoryStatsForKeys
import ua.obtario.kanji.core.userdata.db.GetReviewHistoryTotals
import ua.obtario.kanji.core.userdata.db.UserDataQueries

sealed interface StatsScreenState {
    data object Loading : StatsScreenState

    data class Loaded(
        val today: GetReviewHistoryTotals,
        val week: GetReviewHistoryTotals,
        val total: GetReviewHistoryTotals,
        val newThisWeek: Int,
        val keyStats: List<GetReviewHistoryStatsForKeys>
    ) : StatsScreenState
}

class StatsViewModel(
    private val viewModelScope: CoroutineScope,
    private val queries: UserDataQueries
) {
    val state: MutableState<StatsScreenState> = mutableStateOf(StatsScreenState.Loading)

    init {
        // The queries run on the IO dispatcher, and the assignment runs back in viewModelScope.
        viewModelScope.launch { state.value = withContext(Dispatchers.IO) { load() } }
    }

    private fun load(): StatsScreenState.Loaded {
        val timeZone = TimeZone.currentSystemDefault()
        // One millisecond past the current time, so a review stamped at this very millisecond
        // still falls below the end bound even if the bound is exclusive.
        val now = Clock.System.now().toEpochMilliseconds() + 1
        val today = Clock.System.todayIn(timeZone)
        val todayStart = today.atStartOfDayIn(timeZone).toEpochMilliseconds()
        // Today minus 6 days gives seven calendar days including today. Run on a Thursday, the
        // window starts at local midnight on the previous Friday.
        val weekStart = today.minus(6, DateTimeUnit.DAY).atStartOfDayIn(timeZone).toEpochMilliseconds()
        // Each key is taken once. Keys made only of digits are treated as vocab card ids, and
        // every other key as a letter.
        val (cardIds, letters) = queries.getReviewHistory(0, now).executeAsList().map { it.key }.distinct()
            .partition { key -> key.all { it.isDigit() } }
        // A query is skipped when its key list is empty. Letter rows and card-id rows are then
        // joined into one list.
        val keyStats = (if (letters.isEmpty()) emptyList() else queries.getReviewHistoryStatsForKeys(letters).executeAsList()) +
            (if (cardIds.isEmpty()) emptyList() else queries.getReviewHistoryStatsForCardIds(cardIds.map { it.toLong() }).executeAsList())
        return StatsScreenState.Loaded(
            today = queries.getReviewHistoryTotals(todayStart, now).executeAsOne(),
            week = queries.getReviewHistoryTotals(weekStart, now).executeAsOne(),
            total = queries.getReviewHistoryTotals(0, now).executeAsOne(),
            newThisWeek = queries.getFirstReviews(weekStart, now).executeAsList().size,
            keyStats = keyStats.groupBy { it.key }.values.flatMap { rows ->
                rows.map { row ->
                    val card = if (row.key in cardIds) queries.getVocabDeckCard(row.key.toLong()).executeAsOneOrNull() else null
                    // practice_type is used as an index into the enum entries: VocabPracticeType
                    // for card ids, LetterPracticeType for letters.
                    val type = (if (row.key in cardIds) VocabPracticeType.entries else LetterPracticeType.entries)[row.practice_type.toInt()]
                    // A card id is shown as the card's kanji reading, or its kana reading when
                    // there is no kanji. The raw key is kept when the card is not found or the key
                    // is a letter.
                    row.copy(key = (card?.let { it.kanji_reading ?: it.kana_reading } ?: row.key) + if (rows.size > 1) " ($type)" else "")
                }
            }.sortedByDescending { it.last_review }
        )
    }
}
