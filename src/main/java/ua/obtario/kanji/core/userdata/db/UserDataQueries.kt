/*
 * Runs every read and write on the user database through one SqlDriver. Writes bind their
 * parameters, then call notifyQueries with the tables they touched, so live queries registered on
 * those tables re-run. Reads return Query objects whose listeners register per table through
 * TablesQuery. Several reads share one query class and pick their SQL by a selector; they bind
 * through binder, which wraps UserDataQueriesLambda14. rows then casts the untyped query to the
 * caller's row type. Inserts that return an id run the insert and last_insert_rowid() in one
 * transaction.
 */
package ua.obtario.kanji.core.userdata.db

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlPreparedStatement

/**
 * Builds a statement binder from a selector and the value holding the parameters, such as a query
 * object or a card; the cast is unchecked.
 */
@Suppress("UNCHECKED_CAST")
internal fun binder(classId: Int, captured: Any) = UserDataQueriesLambda14(classId, captured) as (SqlPreparedStatement) -> Unit

/**
 * The shared query classes are typed Any so that one class can serve several row types; the mapper
 * given at construction decides the real element type.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> rows(query: Query<Any>) = query as Query<T>

/**
 * A listener is registered on the driver for each listed table, so a notifyQueries naming any of
 * them wakes this query.
 */
abstract class TablesQuery<out T : Any>(private val driver: SqlDriver, private val tables: Array<String>, mapper: (SqlCursor) -> T) : Query<T>(mapper) {
    override fun addListener(listener: Listener) = driver.addListener(*tables, listener = listener)
    override fun removeListener(listener: Listener) = driver.removeListener(*tables, listener = listener)
}

/**
 * Builds a one-off Query over fixed SQL, identifier and binder; a non-null identifier lets the
 * driver reuse its prepared statement.
 */
internal fun <T : Any> SqlDriver.query(
    identifier: Int,
    tables: Array<String>,
    sql: String,
    parameters: Int,
    mapper: (SqlCursor) -> T,
    binder: SqlPreparedStatement.() -> Unit,
): Query<T> = object : TablesQuery<T>(this, tables, mapper) {
    // this@query is the receiving driver; the mapper passed to execute, not the constructor's,
    // turns the cursor into the result.
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>) = this@query.executeQuery(identifier, sql, mapper, parameters, binder)
}

/** Queries of the user database (user_data.db); a review's key is its letter, or its vocab card id as text. */
class UserDataQueries(private val sqlDriver: SqlDriver) : TransacterImpl(sqlDriver) {

    /**
     * UserDataQueriesLambda20 binds the seven values in column order.
     */
    fun insertReviewHistoryEntry(key: String, practice_type: Long, timestamp: Long, duration: Long, grade: Long, mistakes: Long, deck_id: Long) {
        sqlDriver.execute(
            1_001,
            "INSERT INTO review_history(key, practice_type, timestamp, duration, grade, mistakes, deck_id) VALUES (?, ?, ?, ?, ?, ?, ?)",
            7,
            UserDataQueriesLambda20(key, practice_type, timestamp, duration, grade, mistakes, deck_id),
        )
        // Notifies review_history, which wakes the history, totals, first-review, stats and streak
        // queries.
        notifyQueries(1_001) { emit -> emit("review_history") }
    }

    /**
     * The mapper reads columns in the order of the selector 6 SELECT, from key through deck_id.
     */
    fun getReviewHistory(start: Long, end: Long): Query<Review_history> = rows(GetReviewHistoryQuery(this, start, end, 6) { cursor ->
        Review_history(cursor.getString(0)!!, cursor.getLong(1)!!, cursor.getLong(2)!!, cursor.getLong(3)!!, cursor.getLong(4)!!, cursor.getLong(5)!!, cursor.getLong(6)!!)
    })

    /**
     * Always exactly one row, since the aggregate has no GROUP BY; a range with no reviews gives
     * (0, 0, 0) through IFNULL.
     */
    fun getReviewHistoryTotals(start: Long, end: Long): Query<GetReviewHistoryTotals> = rows(GetReviewHistoryQuery(this, start, end, 20) { cursor ->
        GetReviewHistoryTotals(cursor.getLong(0)!!, cursor.getLong(1)!!, cursor.getLong(2)!!)
    })

    /**
     * Lists each key and practice type whose earliest review of all time falls in the range, so a
     * key first reviewed before start is left out even when it is reviewed again inside the range.
     */
    fun getFirstReviews(start: Long, end: Long): Query<GetFirstReviews> = rows(GetReviewHistoryQuery(this, start, end, 28) { cursor ->
        GetFirstReviews(cursor.getString(0)!!, cursor.getLong(1)!!, cursor.getLong(2)!!)
    })

    /**
     * Shares its SQL with getReviewHistoryStatsForCardIds; only the selector handed to binder
     * differs.
     */
    fun getReviewHistoryStatsForKeys(keys: Collection<String>): Query<GetReviewHistoryStatsForKeys> =
        rows(GetReviewHistoryStatsForKeysQuery(this, keys, 21, ::statsRow))

    fun getReviewHistoryStatsForCardIds(cardIds: Collection<Long>): Query<GetReviewHistoryStatsForKeys> =
        rows(GetReviewHistoryStatsForKeysQuery(this, cardIds, 25, ::statsRow))

    /**
     * Columns are key, practice type, review count, summed mistakes and latest timestamp; SUM is
     * never null, because each group has at least one row and mistakes is NOT NULL.
     */
    private fun statsRow(cursor: SqlCursor) =
        GetReviewHistoryStatsForKeys(cursor.getString(0)!!, cursor.getLong(1)!!, cursor.getLong(2)!!, cursor.getLong(3)!!, cursor.getLong(4)!!)

    /**
     * INSERT OR REPLACE on the (key, practice_type) primary key overwrites an existing card,
     * keeping one row per pair.
     */
    fun upsertFsrsCard(card: Fsrs_card) {
        sqlDriver.execute(1_002, "INSERT OR REPLACE INTO fsrs_card(key, practice_type, status, stability, difficulty, lapses, repeats, last_review, interval) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)", 9, binder(0, card))
        notifyQueries(1_002) { emit -> emit("fsrs_card") }
    }

    /**
     * condition is pasted into the SQL text, so both callers pass fixed strings with ?
     * placeholders. Rows are built by UserDataQueriesLambda14 with selector 17 and the Fsrs_card
     * constructor.
     */
    private fun fsrsCards(identifier: Int, condition: String, parameters: Int, binder: SqlPreparedStatement.() -> Unit): Query<Fsrs_card> =
        sqlDriver.query(identifier, arrayOf("fsrs_card"),
            "SELECT key, practice_type, status, stability, difficulty, lapses, repeats, last_review, interval FROM fsrs_card WHERE $condition",
            parameters, { cursor -> UserDataQueriesLambda14(17, ::Fsrs_card)(cursor) as Fsrs_card }, binder)

    fun getFsrsCards(practiceType: Long): Query<Fsrs_card> = fsrsCards(1_003, "practice_type = ?", 1) { bindLong(0, practiceType) }

    /**
     * Each condition has its own identifier, because the SQL text differs and a shared one would
     * reuse the wrong cached statement.
     */
    fun getFsrsCard(key: String, practiceType: Long): Query<Fsrs_card> =
        fsrsCards(1_004, "key = ? AND practice_type = ?", 2) { bindString(0, key); bindLong(1, practiceType) }

    /**
     * LEFT JOIN keeps empty decks, and COUNT(e.id) gives them 0 because it skips the NULL join
     * rows.
     */
    fun getLetterDecks(): Query<GetLetterDecks> = Query(1_005, arrayOf("letter_deck", "letter_deck_entry"), sqlDriver, "UserData.sq", "getLetterDecks",
        "SELECT d.id, d.title, COUNT(e.id) FROM letter_deck d LEFT JOIN letter_deck_entry e ON e.deck_id = d.id GROUP BY d.id ORDER BY d.id",
    ) { cursor -> GetLetterDecks(cursor.getLong(0)!!, cursor.getString(1)!!, cursor.getLong(2)!!) }

    /**
     * characters is null when the deck has no entries, since group_concat over no rows yields
     * NULL.
     */
    fun getLetterDeck(id: Long): Query<GetLetterDeck> = rows(GetLetterDeckQuery(this, id, { cursor ->
        GetLetterDeck(cursor.getLong(0)!!, cursor.getString(1)!!, cursor.getString(2))
    }, 0))

    fun getLetterDeckEntries(deckId: Long): Query<Letter_deck_entry> = rows(GetLetterDeckQuery(this, deckId, { cursor ->
        Letter_deck_entry(cursor.getLong(0)!!, cursor.getLong(1)!!, cursor.getString(2)!!)
    }, 1))

    /**
     * The insert and last_insert_rowid() share one transaction, so the id read belongs to this
     * insert.
     */
    fun insertLetterDeck(title: String): Long = transactionWithResult {
        sqlDriver.execute(1_006, "INSERT INTO letter_deck(title) VALUES (?)", 1) { bindString(0, title) }
        notifyQueries(1_006) { emit -> emit("letter_deck") }
        lastInsertRowId()
    }

    fun renameLetterDeck(id: Long, title: String) {
        sqlDriver.execute(1_007, "UPDATE letter_deck SET title = ? WHERE id = ?", 2) { bindString(0, title); bindLong(1, id) }
        notifyQueries(1_007) { emit -> emit("letter_deck") }
    }

    /**
     * Entries go before the deck, inside one transaction, so a failure rolls both deletes back.
     */
    fun deleteLetterDeck(id: Long) = transaction {
        sqlDriver.execute(1_008, "DELETE FROM letter_deck_entry WHERE deck_id = ?", 1) { bindLong(0, id) }
        sqlDriver.execute(1_009, "DELETE FROM letter_deck WHERE id = ?", 1) { bindLong(0, id) }
        notifyQueries(1_009) { emit -> emit("letter_deck"); emit("letter_deck_entry") }
    }

    fun insertLetterDeckEntry(deckId: Long, character: String) {
        sqlDriver.execute(1_010, "INSERT INTO letter_deck_entry(deck_id, character) VALUES (?, ?)", 2) { bindLong(0, deckId); bindString(1, character) }
        notifyQueries(1_010) { emit -> emit("letter_deck_entry") }
    }

    /**
     * The IN list gets one placeholder per id after deckId, e.g. 3 ids give 4 parameters. The
     * identifier is null because the SQL text changes with the count. Ids from another deck are
     * left untouched.
     */
    fun deleteLetterDeckEntries(deckId: Long, entryIds: Collection<Long>) {
        sqlDriver.execute(null, "DELETE FROM letter_deck_entry WHERE deck_id = ? AND id IN ${createArguments(entryIds.size)}",
            1 + entryIds.size, UserDataQueriesLambda24(deckId, entryIds, 0))
        notifyQueries(1_011) { emit -> emit("letter_deck_entry") }
    }

    fun getVocabDecks(): Query<GetVocabDecks> = Query(1_012, arrayOf("vocab_deck", "vocab_deck_card"), sqlDriver, "UserData.sq", "getVocabDecks",
        "SELECT d.id, d.title, COUNT(c.id) FROM vocab_deck d LEFT JOIN vocab_deck_card c ON c.deck_id = d.id GROUP BY d.id ORDER BY d.id",
    ) { cursor -> GetVocabDecks(cursor.getLong(0)!!, cursor.getString(1)!!, cursor.getLong(2)!!) }

    /**
     * Selector 3 reuses GetLetterDeckQuery, which listens on the vocab tables for any selector
     * other than 0 to 2.
     */
    fun getVocabDeck(id: Long): Query<Vocab_deck> = rows(GetLetterDeckQuery(this, id, { cursor ->
        Vocab_deck(cursor.getLong(0)!!, cursor.getString(1)!!)
    }, 3))

    fun getVocabDeckCards(deckId: Long): Query<Vocab_deck_card> = rows(GetLetterDeckQuery(this, deckId, ::vocabCardRow, 4))

    /**
     * Uses the same row mapper as getVocabDeckCards; returns no row for an unknown id.
     */
    fun getVocabDeckCard(id: Long): Query<Vocab_deck_card> = sqlDriver.query(1_013, arrayOf("vocab_deck_card"),
        "SELECT id, deck_id, kanji_reading, kana_reading, word_id, meaning FROM vocab_deck_card WHERE id = ?", 1, ::vocabCardRow) { bindLong(0, id) }

    private fun vocabCardRow(cursor: SqlCursor) = Vocab_deck_card(
        cursor.getLong(0)!!, cursor.getLong(1)!!, cursor.getString(2), cursor.getString(3)!!, cursor.getLong(4)!!, cursor.getString(5),
    )

    fun insertVocabDeck(title: String): Long = transactionWithResult {
        sqlDriver.execute(1_014, "INSERT INTO vocab_deck(title) VALUES (?)", 1) { bindString(0, title) }
        notifyQueries(1_014) { emit -> emit("vocab_deck") }
        lastInsertRowId()
    }

    fun renameVocabDeck(id: Long, title: String) {
        sqlDriver.execute(1_015, "UPDATE vocab_deck SET title = ? WHERE id = ?", 2) { bindString(0, title); bindLong(1, id) }
        notifyQueries(1_015) { emit -> emit("vocab_deck") }
    }

    /**
     * Cards go before the deck in one transaction, as in deleteLetterDeck.
     */
    fun deleteVocabDeck(id: Long) = transaction {
        sqlDriver.execute(1_016, "DELETE FROM vocab_deck_card WHERE deck_id = ?", 1) { bindLong(0, id) }
        sqlDriver.execute(1_017, "DELETE FROM vocab_deck WHERE id = ?", 1) { bindLong(0, id) }
        notifyQueries(1_017) { emit -> emit("vocab_deck"); emit("vocab_deck_card") }
    }

    /**
     * A null kanjiReading or meaning is stored as NULL; the new card's id is returned.
     */
    fun insertVocabDeckCard(deckId: Long, kanjiReading: String?, kanaReading: String, wordId: Long, meaning: String?): Long = transactionWithResult {
        sqlDriver.execute(1_018, "INSERT INTO vocab_deck_card(deck_id, kanji_reading, kana_reading, word_id, meaning) VALUES (?, ?, ?, ?, ?)", 5) {
            bindLong(0, deckId); bindString(1, kanjiReading); bindString(2, kanaReading); bindLong(3, wordId); bindString(4, meaning)
        }
        notifyQueries(1_018) { emit -> emit("vocab_deck_card") }
        lastInsertRowId()
    }

    /**
     * deck_id and word_id stay as they are; a null meaning stores NULL.
     */
    fun updateVocabDeckCard(id: Long, kanjiReading: String?, kanaReading: String, meaning: String?) {
        sqlDriver.execute(1_019, "UPDATE vocab_deck_card SET kanji_reading = ?, kana_reading = ?, meaning = ? WHERE id = ?", 4) {
            bindString(0, kanjiReading); bindString(1, kanaReading); bindString(2, meaning); bindLong(3, id)
        }
        notifyQueries(1_019) { emit -> emit("vocab_deck_card") }
    }

    /**
     * Parameters are 1 + the number of ids, bound by UserDataQueriesLambda24 with selector 1,
     * uncached because the SQL text varies.
     */
    fun deleteVocabDeckCards(deckId: Long, cardIds: Collection<Long>) {
        sqlDriver.execute(null, "DELETE FROM vocab_deck_card WHERE deck_id = ? AND id IN ${createArguments(cardIds.size)}",
            1 + cardIds.size, UserDataQueriesLambda24(deckId, cardIds, 1))
        notifyQueries(1_020) { emit -> emit("vocab_deck_card") }
    }

    fun appendTextAnalysis(text: String, timestamp: Long, translation: String?, annotated_text_json: String?) {
        sqlDriver.execute(1_021, "INSERT INTO text_analysis_history(text, timestamp, translation, annotated_text_json) VALUES (?, ?, ?, ?)", 4) {
            bindString(0, text); bindLong(1, timestamp); bindString(2, translation); bindString(3, annotated_text_json)
        }
        notifyQueries(1_021) { emit -> emit("text_analysis_history") }
    }

    /**
     * Newest first; id DESC puts the later insert first when two entries share a timestamp.
     */
    fun getTextAnalysisHistory(): Query<Text_analysis_history> = Query(1_022, arrayOf("text_analysis_history"), sqlDriver, "UserData.sq", "getTextAnalysisHistory",
        "SELECT id, text, timestamp, translation, annotated_text_json FROM text_analysis_history ORDER BY timestamp DESC, id DESC",
    ) { cursor -> Text_analysis_history(cursor.getLong(0)!!, cursor.getString(1)!!, cursor.getLong(2)!!, cursor.getString(3), cursor.getString(4)) }

    /**
     * Clears every table in one transaction, then notifies all of them once. TABLES lists children
     * before their decks; SQLite's AUTOINCREMENT counters are not reset by DELETE.
     */
    fun clearAll() = transaction {
        for (table in TABLES) sqlDriver.execute(null, "DELETE FROM $table", 0)
        notifyQueries(1_023) { emit -> TABLES.forEach(emit) }
    }

    /**
     * Lets the nested query classes build an IN placeholder list through their queries reference.
     */
    private fun arguments(count: Int) = createArguments(count)

    /**
     * Reads the rowid of the latest insert on this connection; its callers run it inside the same
     * transaction as their insert.
     */
    private fun lastInsertRowId(): Long =
        sqlDriver.executeQuery(1_024, "SELECT last_insert_rowid()", { cursor -> cursor.next(); QueryResult.Value(cursor.getLong(0)!!) }, 0).value

    /** Queries of one id: 0 letter deck with characters, 1 letter deck entries, 2 review streaks, 3 vocab deck, 4 vocab deck cards. */
    class GetLetterDeckQuery(
        private val queries: UserDataQueries,
        val id: Long,
        mapper: (SqlCursor) -> Any,
        private val classId: Int,
    ) : TablesQuery<Any>(queries.sqlDriver, when (classId) {
        /**
         * Selectors 0 and 1 listen on both letter tables, 2 on review_history, and any other on
         * both vocab tables.
         */
        0, 1 -> arrayOf("letter_deck", "letter_deck_entry")
        2 -> arrayOf("review_history")
        else -> arrayOf("vocab_deck", "vocab_deck_card")
    }, mapper) {
        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = when (classId) {
            // Two parameters, for the entry subquery and the deck row; characters join in entry id
            // order with no separator, e.g. entries ア then イ give アイ. An unknown deck gives no
            // row.
            0 -> queries.sqlDriver.executeQuery(1_100, """
                |SELECT d.id, d.title, (SELECT group_concat(character, '') FROM (SELECT character FROM letter_deck_entry WHERE deck_id = ? ORDER BY id))
                |FROM letter_deck d WHERE d.id = ?""".trimMargin(), mapper, 2, binder(24, this))
            1 -> queries.sqlDriver.executeQuery(1_101, "SELECT id, deck_id, character FROM letter_deck_entry WHERE deck_id = ? ORDER BY id", mapper, 1, binder(19, this))
            // The one parameter is subtracted from each millisecond timestamp before it becomes a
            // local date, shifting where a day starts. Consecutive days share the value julianday
            // minus row number, so each group is one streak: days 1, 2, 3 and 5 give runs of 3 and
            // 1.
            2 -> queries.sqlDriver.executeQuery(1_102, """
                |WITH days AS (SELECT DISTINCT date((timestamp - ?) / 1000, 'unixepoch', 'localtime') AS day FROM review_history),
                |runs AS (SELECT day, julianday(day) - ROW_NUMBER() OVER (ORDER BY day) AS run FROM days)
                |SELECT MIN(day), MAX(day), COUNT(*) FROM runs GROUP BY run ORDER BY MIN(day)""".trimMargin(), mapper, 1, binder(22, this))
            3 -> queries.sqlDriver.executeQuery(1_103, "SELECT id, title FROM vocab_deck WHERE id = ?", mapper, 1, binder(18, this))
            else -> queries.sqlDriver.executeQuery(1_104, "SELECT id, deck_id, kanji_reading, kana_reading, word_id, meaning FROM vocab_deck_card WHERE deck_id = ? ORDER BY id", mapper, 1, binder(26, this))
        }
    }

    /** Review history in start..end (end excluded): 6 the reviews, 20 their totals, 28 keys first reviewed then. */
    class GetReviewHistoryQuery(
        private val queries: UserDataQueries,
        val start: Long,
        val end: Long,
        private val classId: Int,
        mapper: (SqlCursor) -> Any,
    ) : TablesQuery<Any>(queries.sqlDriver, arrayOf("review_history"), mapper) {
        /**
         * Selector 6 lists reviews and 20 aggregates them; any other selector finds first reviews.
         * Each declares two parameters, start and end.
         */
        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = when (classId) {
            6 -> queries.sqlDriver.executeQuery(1_200,
                "SELECT key, practice_type, timestamp, duration, grade, mistakes, deck_id FROM review_history WHERE timestamp >= ? AND timestamp < ? ORDER BY timestamp",
                mapper, 2, binder(6, this))
            20 -> queries.sqlDriver.executeQuery(1_201,
                "SELECT COUNT(*), IFNULL(SUM(duration), 0), IFNULL(SUM(mistakes), 0) FROM review_history WHERE timestamp >= ? AND timestamp < ?",
                mapper, 2, binder(20, this))
            else -> queries.sqlDriver.executeQuery(1_202,
                "SELECT key, practice_type, MIN(timestamp) AS first_review FROM review_history GROUP BY key, practice_type HAVING first_review >= ? AND first_review < ? ORDER BY first_review",
                mapper, 2, binder(28, this))
        }
    }

    /** Review counts per key and practice type: letters (21) or vocab card ids (25). */
    class GetReviewHistoryStatsForKeysQuery(
        private val queries: UserDataQueries,
        val keys: Collection<*>,
        private val classId: Int,
        mapper: (SqlCursor) -> Any,
    ) : TablesQuery<Any>(queries.sqlDriver, arrayOf("review_history"), mapper) {
        /**
         * One placeholder per key and a null identifier, because the SQL text depends on the
         * count; keys with no reviews return no row.
         */
        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = queries.sqlDriver.executeQuery(null,
            "SELECT key, practice_type, COUNT(*), SUM(mistakes), MAX(timestamp) FROM review_history WHERE key IN ${queries.arguments(keys.size)} GROUP BY key, practice_type",
            mapper, keys.size, binder(classId, this))
    }

    /**
     * TABLES is what clearAll wipes and notifies.
     */
    private companion object {
        val TABLES = listOf("review_history", "fsrs_card", "letter_deck_entry", "letter_deck", "vocab_deck_card", "vocab_deck", "text_analysis_history")
    }
}
