/*
 * Reads words, readings, sentences and built-in decks from the dictionary database. Simple word
 * lookups go through words, which adds a WHERE condition to one SELECT that also joins each word's
 * meanings with SEPARATOR. wordRow maps each row, splitting the meanings and parsing the furigana
 * markup with furiganaOf. Lookups with more varied SQL are nested classes that choose their
 * statement by the numeric case they are given. Those return joined text columns as they come,
 * using the caller's delimiters. Each cached statement has its own identifier in the 2_000 range.
 */
package ua.obtario.kanji.core.appdata.db

import app.cash.sqldelight.ExecutableQuery
import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlPreparedStatement
import ua.obtario.kanji.core.app_data.data.FuriganaStringCompound
import ua.obtario.kanji.core.userdata.db.TablesQuery
import ua.obtario.kanji.core.userdata.db.binder
import ua.obtario.kanji.core.userdata.db.query
import ua.obtario.kanji.core.userdata.db.rows

/** Word queries of the dictionary (app_data.db); furigana is kept as "{日本|にほん}ご". */
class VocabQueries(private val sqlDriver: SqlDriver) : TransacterImpl(sqlDriver) {

    /**
     * Column 5 is NULL for a word with no meanings, which gives an empty list.
     */
    private fun wordRow(cursor: SqlCursor) = Word(
        cursor.getLong(0)!!, cursor.getString(1), cursor.getString(2)!!, cursor.getString(3)!!,
        furiganaOf(cursor.getString(4)!!), cursor.getString(5).orEmpty().split(SEPARATOR).filter { it.isNotEmpty() },
    )

    fun getWord(id: Long): Query<Word> = words("w.id = ?", 1, 2_000) { bindLong(0, id) }

    /**
     * The text may appear anywhere in the kanji form, where a NULL kanji counts as empty text, or
     * anywhere in the kana. Results are ordered by id.
     */
    fun getWordsWithText(text: String): Query<Word> = words("instr(IFNULL(w.kanji, ''), ?1) > 0 OR instr(w.kana, ?1) > 0 ORDER BY w.id", 1, 2_001) { bindString(0, text) }

    /**
     * The meaning may contain the text anywhere. Paging uses SQLite's "LIMIT offset, count" form,
     * so offset 20 and limit 10 return the 21st to 30th match.
     */
    fun searchWordsByMeaning(text: String, offset: Long, limit: Long): Query<Word> =
        words("w.id IN (SELECT word_id FROM word_meaning WHERE meaning LIKE '%' || ? || '%') ORDER BY w.id LIMIT ?, ?", 3, 2_002) {
            bindString(0, text); bindLong(1, offset); bindLong(2, limit)
        }

    /**
     * The subquery sorts meanings by position before group_concat joins them. condition is pasted
     * into the SQL as text, and values are bound only through binder.
     */
    private fun words(condition: String, parameters: Int, identifier: Int, binder: SqlPreparedStatement.() -> Unit): Query<Word> = sqlDriver.query(identifier, arrayOf("word"),
        "SELECT w.id, w.kanji, w.kana, w.romaji, w.furigana, (SELECT group_concat(meaning, '$SEPARATOR') FROM (SELECT meaning FROM word_meaning WHERE word_id = w.id ORDER BY position)) FROM word w WHERE $condition",
        parameters, ::wordRow, binder)

    fun getWordMeanings(wordId: Long): ExecutableQuery<String> = sqlDriver.query(2_003, arrayOf("word_meaning"),
        "SELECT meaning FROM word_meaning WHERE word_id = ? ORDER BY position", 1, { it.getString(0)!! }) { bindLong(0, wordId) }

    /**
     * The id collection goes to SearchFuriganaQuery as its reading, under case 9.
     */
    fun searchWordsInList(wordIds: Collection<Long>, text: String): Query<Word> = SearchFuriganaQuery(this, text, wordIds, 9, ::wordRow)

    /**
     * Looks up the stored furigana for an exact kanji and kana pair and parses it.
     */
    fun getFurigana(kanji: String, kana: String): Query<List<FuriganaStringCompound>> =
        SearchFuriganaQuery(this, kanji, kana, 10) { furiganaOf(it.getString(0)!!) }

    /**
     * Returns ids of words whose kanji form equals kanji and that have a kana reading equal to
     * kana.
     */
    fun getWordIds(kanji: String, kana: String): Query<Long> = SearchFuriganaQuery(this, kanji, kana, 27) { it.getLong(0)!! }

    fun getVocabReadingsWithText(text: String, includeKanjiReadings: Boolean, offset: Long, limit: Long): Query<GetVocabReadingsWithText> =
        rows(GetVocabReadingsWithTextQuery(this, text, includeKanjiReadings, offset, limit) { GetVocabReadingsWithText(it.getLong(0)!!, it.getString(1)!!) })

    /**
     * Case 7 of the shared class gives one row for each kana reading of the word.
     */
    fun getVocabKanaElementsWithDetails(wordId: Long, delimiter: String): Query<GetVocabKanaElementsWithDetails> =
        rows(GetVocabKanaElementsWithDetailsQuery(this, wordId, delimiter, 7) {
            GetVocabKanaElementsWithDetails(it.getString(0)!!, it.getString(1)!!, it.getString(2), it.getString(3).orEmpty(), it.getString(4))
        })

    /**
     * Case 5 returns at most one row, and none when the word has no kanji form.
     */
    fun getVocabKanjiElementsWithDetails(wordId: Long, delimiter: String): Query<GetVocabKanjiElementsWithDetails> =
        rows(GetVocabKanaElementsWithDetailsQuery(this, wordId, delimiter, 5) {
            GetVocabKanjiElementsWithDetails(it.getString(0)!!, it.getString(1)!!, it.getString(2)!!, it.getString(3).orEmpty())
        })

    /**
     * The mapper reads the id, text and translation columns and builds a Sentence, through case 0
     * of both VocabQueriesLambda11 and VocabQueriesLambda3.
     */
    fun getSentencesWithText(text: String, offset: Long, limit: Long): Query<Sentence> =
        rows(GetSentencesWithTextQuery(this, text, offset, limit, VocabQueriesLambda11(VocabQueriesLambda3(0), 0)))

    /**
     * Grouping by the first deck_word rowid lists decks in the order they were first loaded.
     */
    fun getBuiltInDecks(): Query<String> = Query(2_004, arrayOf("deck_word"), sqlDriver, "Vocab.sq", "getBuiltInDecks",
        "SELECT deck FROM deck_word GROUP BY deck ORDER BY MIN(rowid)") { it.getString(0)!! }

    fun getVocabDeckCards(deck: String): Query<GetVocabDeckCards> = rows(GetVocabDeckCardsQuery(this, deck, 1) {
        GetVocabDeckCards(it.getLong(0)!!, it.getString(1), it.getString(2)!!, it.getString(3).orEmpty())
    })

    /**
     * Case 4 of the same class, which counts the deck's cards instead of listing them.
     */
    fun countVocabDeckCards(deck: String): Query<Long> = rows(GetVocabDeckCardsQuery(this, deck, 4) { it.getLong(0)!! })

    /** Cards of a built-in deck: 1 the cards, 4 their number. */
    class GetVocabDeckCardsQuery(private val queries: VocabQueries, val deck: String, private val classId: Int, mapper: (SqlCursor) -> Any) : TablesQuery<Any>(queries.sqlDriver, arrayOf("deck_word", "word"), mapper) {
        // Case 1 lists the cards, and any other case counts the deck's rows.
        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = when (classId) {
            // Each card carries only the word's first meaning by position, and cards keep
            // deck_word row order.
            1 -> queries.sqlDriver.executeQuery(2_100, """
                |SELECT w.id, w.kanji, w.kana, (SELECT meaning FROM word_meaning WHERE word_id = w.id ORDER BY position LIMIT 1)
                |FROM deck_word d JOIN word w ON w.id = d.word_id WHERE d.deck = ? ORDER BY d.rowid""".trimMargin(), mapper, 1, binder(1, this))
            else -> queries.sqlDriver.executeQuery(2_102, "SELECT COUNT(*) FROM deck_word WHERE deck = ?", mapper, 1, binder(4, this))
        }
    }

    class GetSentencesWithTextQuery(private val queries: VocabQueries, val text: String, val offset: Long, val limit: Long, mapper: (SqlCursor) -> Any) : TablesQuery<Any>(queries.sqlDriver, arrayOf("sentence"), mapper) {
        /**
         * Finds sentences that contain the text anywhere, ordered by id and paged as offset
         * followed by limit.
         */
        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = queries.sqlDriver.executeQuery(2_103,
            "SELECT id, text, translation FROM sentence WHERE instr(text, ?) > 0 ORDER BY id LIMIT ?, ?", mapper, 3, binder(2, this))
    }

    /** A word's readings with details: 7 its kana readings, 5 its kanji form. Lists are joined with [delimiter]. */
    class GetVocabKanaElementsWithDetailsQuery(
        private val queries: VocabQueries,
        val wordId: Long,
        val delimiter: String,
        private val classId: Int,
        mapper: (SqlCursor) -> Any,
    ) : TablesQuery<Any>(queries.sqlDriver, arrayOf("word", "word_kana", "word_meaning"), mapper) {
        /**
         * Case 7 lists each kana reading with the meanings joined by ?2, and the word's other
         * readings, excluding this row by id, joined by ?3. Any other case returns one row: the
         * kanji form with all readings, the romaji and the meanings each joined by their own
         * delimiter. Words without kanji are filtered out.
         */
        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = when (classId) {
            7 -> queries.sqlDriver.executeQuery(2_104, """
                |SELECT k.reading, k.romaji, k.info,
                |(SELECT group_concat(meaning, ?2) FROM (SELECT meaning FROM word_meaning WHERE word_id = ?1 ORDER BY position)),
                |(SELECT group_concat(reading, ?3) FROM word_kana WHERE word_id = ?1 AND id != k.id)
                |FROM word_kana k WHERE k.word_id = ?1 ORDER BY k.id""".trimMargin(), mapper, 3, binder(7, this))
            else -> queries.sqlDriver.executeQuery(2_105, """
                |SELECT w.kanji, group_concat(k.reading, ?2), group_concat(k.romaji, ?3),
                |(SELECT group_concat(meaning, ?4) FROM (SELECT meaning FROM word_meaning WHERE word_id = ?1 ORDER BY position))
                |FROM word w JOIN word_kana k ON k.word_id = w.id WHERE w.id = ?1 AND w.kanji IS NOT NULL GROUP BY w.id""".trimMargin(), mapper, 4, binder(5, this))
        }
    }

    class GetVocabReadingsWithTextQuery(
        private val queries: VocabQueries,
        val text: String,
        val includeKanjiReadings: Boolean,
        val offset: Long,
        val limit: Long,
        mapper: (SqlCursor) -> Any,
    ) : TablesQuery<Any>(queries.sqlDriver, arrayOf("word", "word_kana"), mapper) {
        /**
         * Matches kana readings by prefix. When the second placeholder is true, it also matches
         * kanji forms that contain the text; when it is false, that branch returns nothing. GROUP
         * BY gives one row per word. MIN(kanji) orders words matched by a kana reading before
         * words matched only by kanji, and then shorter readings come first.
         */
        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = queries.sqlDriver.executeQuery(2_106, """
            |SELECT word_id, reading FROM (
            |SELECT word_id, reading, 0 AS kanji FROM word_kana WHERE reading LIKE ? || '%'
            |UNION ALL SELECT id, kanji, 1 FROM word WHERE ? AND instr(kanji, ?) > 0
            |) GROUP BY word_id ORDER BY MIN(kanji), length(reading), word_id LIMIT ?, ?""".trimMargin(), mapper, 5, binder(8, this))
    }

    /** Lookups by text: 9 words of a list (reading: the word ids) matching it, 10 furigana and 27 word ids (reading: the kana). */
    class SearchFuriganaQuery<out T : Any>(
        private val queries: VocabQueries,
        val text: String,
        val reading: Any,
        private val classId: Int,
        mapper: (SqlCursor) -> T,
    ) : TablesQuery<T>(queries.sqlDriver, arrayOf("word", "word_kana", "word_meaning"), mapper) {
        /**
         * reading is a collection of word ids for case 9, and a kana string for the other cases.
         */
        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = when (classId) {
            9 -> {
                // The IN list needs one placeholder per id, so the statement text changes with the
                // count and is not cached (null identifier). It has count plus 5 parameters; for
                // example, 3 ids give 8.
                val count = (reading as Collection<*>).size
                // The text matches as a substring of the kanji, as a prefix of the kana, romaji or
                // any reading, or as a substring of any meaning.
                queries.sqlDriver.executeQuery(null, """
                    |SELECT w.id, w.kanji, w.kana, w.romaji, w.furigana,
                    |(SELECT group_concat(meaning, '$SEPARATOR') FROM (SELECT meaning FROM word_meaning WHERE word_id = w.id ORDER BY position))
                    |FROM word w WHERE w.id IN ${queries.arguments(count)} AND (instr(IFNULL(w.kanji, ''), ?) > 0 OR w.kana LIKE ? || '%'
                    |OR w.romaji LIKE ? || '%' OR w.id IN (SELECT word_id FROM word_kana WHERE reading LIKE ? || '%')
                    |OR w.id IN (SELECT word_id FROM word_meaning WHERE meaning LIKE '%' || ? || '%')) ORDER BY w.id""".trimMargin(),
                    mapper, count + 5, binder(9, this))
            }
            10 -> queries.sqlDriver.executeQuery(2_107, "SELECT furigana FROM word WHERE kanji = ? AND kana = ?", mapper, 2, binder(10, this))
            else -> queries.sqlDriver.executeQuery(2_108,
                "SELECT DISTINCT w.id FROM word w JOIN word_kana k ON k.word_id = w.id WHERE w.kanji = ? AND k.reading = ? ORDER BY w.id", mapper, 2, binder(27, this))
        }
    }

    /**
     * Builds the parenthesized placeholder list for an IN clause, "(?,?,?)" for a count of 3.
     */
    private fun arguments(count: Int) = createArguments(count)

    companion object {
        // Separates stored meaning lists and group_concat results, and is shared with
        // LettersQueries.
        const val SEPARATOR = ";"

        // Matches "{base|reading}": group 1 is the text before the '|', and group 2 is the reading
        // up to the '}'.
        private val FURIGANA = Regex("""\{([^|}]+)\|([^}]+)}""")

        // For example, "{日本|にほん}ご" gives [(日本, にほん), (ご, null)]. Text before, between or after
        // markups becomes plain parts. Text with no markup becomes one part, and empty text gives
        // an empty list.
        private fun furiganaOf(text: String): List<FuriganaStringCompound> {
            val parts = mutableListOf<FuriganaStringCompound>()
            var last = 0
            FURIGANA.findAll(text).forEach { match ->
                if (match.range.first > last) parts.add(FuriganaStringCompound(text.substring(last, match.range.first)))
                parts.add(FuriganaStringCompound(match.groupValues[1], match.groupValues[2]))
                last = match.range.last + 1
            }
            if (last < text.length) parts.add(FuriganaStringCompound(text.substring(last)))
            return parts
        }
    }
}
