/*
 * Row types that the user database queries map cursors into, one per table or per result shape,
 * with field names following the SQL columns. Timestamps stay in the stored milliseconds, as the
 * streak query's division by 1000 assumes.
 */
package ua.obtario.kanji.core.userdata.db

data class Review_history(
    val key: String,
    val practice_type: Long,
    val timestamp: Long,
    val duration: Long,
    val grade: Long,
    val mistakes: Long,
    val deck_id: Long,
)

data class Fsrs_card(
    val key: String,
    val practice_type: Long,
    val status: Long,
    val stability: Double,
    val difficulty: Double,
    val lapses: Long,
    val repeats: Long,
    val last_review: Long,
    val interval: Long,
)

/**
 * The dates are YYYY-MM-DD text as SQLite's date() returns it, and sequence_length counts the days
 * in the run.
 */
data class GetReviewStreaks(
    val start_date: String?,
    val end_date: String?,
    val sequence_length: Long,
)

data class GetReviewHistoryTotals(
    val reviews: Long,
    val duration: Long,
    val mistakes: Long,
)

data class GetFirstReviews(
    val key: String,
    val practice_type: Long,
    val first_review: Long,
)

/**
 * last_review is the latest review timestamp from review_history, not the fsrs_card column of the
 * same name.
 */
data class GetReviewHistoryStatsForKeys(
    val key: String,
    val practice_type: Long,
    val reviews: Long,
    val mistakes: Long,
    val last_review: Long,
)

/**
 * letters counts the deck's entries, 0 for an empty deck.
 */
data class GetLetterDecks(val id: Long, val title: String, val letters: Long)

/**
 * characters holds every entry's character in entry order, or null for an empty deck.
 */
data class GetLetterDeck(val id: Long, val title: String, val characters: String?)

data class Letter_deck_entry(val id: Long, val deck_id: Long, val character: String)

data class Vocab_deck(val id: Long, val title: String)

data class GetVocabDecks(val id: Long, val title: String, val cards: Long)

/** meaning: the user's own, null to use the dictionary's. */
data class Vocab_deck_card(
    val id: Long,
    val deck_id: Long,
    val kanji_reading: String?,
    val kana_reading: String,
    val word_id: Long,
    val meaning: String?,
)

data class Text_analysis_history(
    val id: Long,
    val text: String,
    val timestamp: Long,
    val translation: String?,
    val annotated_text_json: String?,
)
