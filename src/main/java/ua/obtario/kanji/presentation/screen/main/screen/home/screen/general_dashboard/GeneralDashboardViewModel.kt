/*
 * Builds the general dashboard's summary: today's review count, current and longest streaks,
 * whether any deck has content, and new and due counts for each study target. load reads
 * everything synchronously from the user database, the streak repository and preferences, then
 * publishes one GeneralDashboardData into state. Each target's counts cover every key in all user
 * decks of its kind. When the daily limit is on, they are capped by what remains of today's
 * allowance.
 */
package ua.obtario.kanji.presentation.screen.main.screen.home.screen.general_dashboard

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.datetime.Clock
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.minus
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.builtins.serializer
import ua.obtario.kanji.core.preferences.PreferencesStore
import ua.obtario.kanji.core.user_data.database.UserDataRepository
import ua.obtario.kanji.core.userdata.db.UserDataQueries
import ua.obtario.kanji.presentation.screen.main.screen.daily_limit.DailyLimits
import ua.obtario.kanji.presentation.screen.main.screen.home.screen.dashboard_common.DeckStudyProgress
import ua.obtario.kanji.presentation.screen.main.screen.home.screen.dashboard_common.StudyTarget

/**
 * Counts, not keys. Under the daily limit they are what remains for today.
 */
data class StudyTargetProgress(val new: Int, val due: Int)

data class GeneralDashboardData(
    val reviewsToday: Int,
    val currentStreak: Int,
    val longestStreak: Int,
    val hasDecks: Boolean,
    val dailyLimitEnabled: Boolean,
    val targets: Map<StudyTarget, StudyTargetProgress>,
)

class GeneralDashboardViewModel(
    val viewModelScope: CoroutineScope,
    private val queries: UserDataQueries,
    private val repository: UserDataRepository,
    private val preferences: PreferencesStore,
) {
    val state = mutableStateOf<GeneralDashboardData?>(null)
    val selectedTarget = mutableStateOf(StudyTarget.LetterWriting)

    fun load() {
        val timeZone = TimeZone.currentSystemDefault()
        val now = Clock.System.now()
        val today = now.toLocalDateTime(timeZone).date
        // Today runs from local midnight in the system time zone to one millisecond past now.
        val dayStart = today.atStartOfDayIn(timeZone).toEpochMilliseconds()
        val dayEnd = now.toEpochMilliseconds() + 1
        val streaks = repository.getStreaks()
        // A streak is current only if it ended today or yesterday. A last streak that ended
        // earlier gives a current streak of 0.
        val current = streaks.lastOrNull()?.takeIf { it.end == today || it.end == today.minus(DatePeriod(days = 1)) }

        // Letters are merged across decks and deduplicated, so a character in two decks counts
        // once. Vocab keys are card ids as strings, and these are matched against review-card
        // keys.
        val letters = queries.getLetterDecks().executeAsList()
            .flatMap { deck -> queries.getLetterDeckEntries(deck.id).executeAsList().map { it.character } }.distinct()
        val cards = queries.getVocabDecks().executeAsList()
            .flatMap { deck -> queries.getVocabDeckCards(deck.id).executeAsList().map { it.id.toString() } }
        val firstReviews = queries.getFirstReviews(dayStart, dayEnd).executeAsList()
        val reviewsToday = queries.getReviewHistory(dayStart, dayEnd).executeAsList()
        val enabled = preferences.get(PreferencesStore.DAILY_LIMIT_ENABLED, Boolean.serializer(), false)
        val letterLimits = DailyLimits.letters(preferences)
        val vocabLimits = DailyLimits.vocab(preferences)

        val targets = StudyTarget.entries.associateWith { target ->
            val keys = if (target.letters) letters else cards
            // Review cards for this target's practice type, indexed by key.
            val fsrs = queries.getFsrsCards(target.practiceType).executeAsList().associateBy { it.key }
            val progress = DeckStudyProgress.of(0, target, keys, fsrs, now)
            // Uses the limit for the target's letter or vocab type. It is null when the limit map
            // has no entry, which leaves the counts uncapped.
            val limit = target.letterType?.let { letterLimits[it] } ?: target.vocabType?.let { vocabLimits[it] }
            if (enabled && limit != null) {
                val newToday = firstReviews.filter { it.practice_type == target.practiceType && it.key in keys }.map { it.key }
                // Keys first reviewed today used up new allowance. Other keys reviewed today, each
                // counted once, used up due allowance.
                val dueToday = reviewsToday.filter { it.practice_type == target.practiceType && it.key in keys }.map { it.key }.distinct() - newToday.toSet()
                // The remaining allowance is the limit minus what was used, floored at 0, then
                // capped by what is actually available. Example: a new limit of 10, with 4 first
                // reviews today and 20 new keys, gives min(20, 6) = 6. With 12 first reviews it
                // gives 0.
                StudyTargetProgress(minOf(progress.new.size, (limit.new - newToday.size).coerceAtLeast(0)), minOf(progress.due.size, (limit.due - dueToday.size).coerceAtLeast(0)))
            } else {
                StudyTargetProgress(progress.new.size, progress.due.size)
            }
        }
        // reviewsToday falls back to 0 when the totals query returns no row or a null count. The
        // longest streak is 0 when there are no streaks. hasDecks is false when decks exist but
        // hold no entries.
        state.value = GeneralDashboardData(
            reviewsToday = queries.getReviewHistoryTotals(dayStart, dayEnd).executeAsOneOrNull()?.reviews?.toInt() ?: 0,
            currentStreak = current?.length ?: 0,
            longestStreak = streaks.maxOfOrNull { it.length } ?: 0,
            hasDecks = letters.isNotEmpty() || cards.isNotEmpty(),
            dailyLimitEnabled = enabled,
            targets = targets,
        )
    }
}
