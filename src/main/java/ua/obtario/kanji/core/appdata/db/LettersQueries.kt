/*
 * Reads letters and radicals from the dictionary database. Every letter query goes through
 * letters, which adds a WHERE condition to one SELECT that also collects the letter's radicals
 * from letter_radical, joined by SEPARATOR. letterRow maps each row, splitting the ';'-separated
 * text columns into lists and parsing the strokes text into point lists. Each query uses its own
 * identifier in the 3_000 range.
 */
package ua.obtario.kanji.core.appdata.db

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlPreparedStatement
import ua.obtario.kanji.core.userdata.db.TablesQuery
import ua.obtario.kanji.core.userdata.db.binder
import ua.obtario.kanji.core.userdata.db.query
import ua.obtario.kanji.core.userdata.db.rows

/** Letter queries of the dictionary (app_data.db); kinds: 0 hiragana, 1 katakana, 2 kanji. */
class LettersQueries(private val sqlDriver: SqlDriver) : TransacterImpl(sqlDriver) {

    /**
     * grade (column 6) may be null, while stroke_count and strokes must be present. The radicals
     * column (9) is NULL for a letter without radicals and becomes an empty list.
     */
    private fun letterRow(cursor: SqlCursor) = Letter(
        cursor.getString(0)!!, cursor.getLong(1)!!, cursor.getString(2), split(cursor.getString(3)), split(cursor.getString(4)),
        split(cursor.getString(5)), cursor.getLong(6), cursor.getLong(7)!!, strokesOf(cursor.getString(8)!!), split(cursor.getString(9)),
    )

    /**
     * condition is pasted into the SQL as text, so it must be a fixed fragment. Values go only
     * through binder, with parameters placeholders.
     */
    private fun letters(condition: String, parameters: Int, identifier: Int, binder: SqlPreparedStatement.() -> Unit): Query<Letter> =
        sqlDriver.query(identifier, arrayOf("letter"), """
            |SELECT l.character, l.kind, l.romaji, l.meanings, l.on_readings, l.kun_readings, l.grade, l.stroke_count, l.strokes,
            |(SELECT group_concat(radical, '${VocabQueries.SEPARATOR}') FROM letter_radical WHERE character = l.character)
            |FROM letter l WHERE $condition""".trimMargin(), parameters, ::letterRow, binder)

    fun getLetter(character: String): Query<Letter> = letters("l.character = ?", 1, 3_000) { bindString(0, character) }

    /**
     * Ordering by rowid returns letters in the order they were loaded from letters.tsv.
     */
    fun getLetters(kind: Long): Query<Letter> = letters("l.kind = ? ORDER BY l.rowid", 1, 3_001) { bindLong(0, kind) }

    /**
     * ?1 is bound once and reused. Meanings match on the start of their first or any later ';'
     * entry, and only for input longer than one character. Readings are wrapped in ';', so "ka"
     * matches any on or kun reading starting with "ka". Kanji (kind 2) come first.
     */
    fun searchLetters(text: String): Query<Letter> = letters("""
        |l.character = ?1 OR l.romaji = lower(?1) OR (length(?1) > 1 AND (l.meanings LIKE ?1 || '%' OR l.meanings LIKE '%;' || ?1 || '%'))
        |OR (';' || l.on_readings || ';' || l.kun_readings || ';') LIKE '%;' || ?1 || '%' ORDER BY l.kind DESC, l.rowid""".trimMargin(), 1, 3_002) {
        bindString(0, text)
    }

    fun getRadicals(): Query<Radical> = Query(3_003, arrayOf("radical"), sqlDriver, "Letters.sq", "getRadicals",
        "SELECT radical, stroke_count FROM radical ORDER BY stroke_count, rowid") { Radical(it.getString(0)!!, it.getLong(1)!!) }

    /**
     * The count passed is the number of code points, not the string length, so a radical outside
     * the basic plane still counts as one.
     */
    fun getCharsWithRadicals(radicals: String): Query<String> =
        rows(GetCharsWithRadicalsQuery(this, radicals, radicals.codePointCount(0, radicals.length).toLong()) { it.getString(0)!! })

    class GetCharsWithRadicalsQuery(
        private val queries: LettersQueries,
        val radical: Any,
        val value: Long,
        mapper: (SqlCursor) -> Any,
    ) : TablesQuery<Any>(queries.sqlDriver, arrayOf("letter_radical"), mapper) {
        // instr keeps rows whose radical appears in the bound string. Requiring COUNT(DISTINCT
        // radical) to equal the count then keeps only characters that have every radical. For
        // example, with "口木" and count 2, a character with both radicals is kept, but one with
        // only 口 is not.
        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = queries.sqlDriver.executeQuery(3_004,
            "SELECT character FROM letter_radical WHERE instr(?, radical) > 0 GROUP BY character HAVING COUNT(DISTINCT radical) = ? ORDER BY character",
            mapper, 2, binder(23, this))
    }

    private companion object {
        /**
         * null or empty text gives an empty list, and empty entries from doubled separators are
         * dropped.
         */
        fun split(text: String?) = text.orEmpty().split(VocabQueries.SEPARATOR).filter { it.isNotEmpty() }

        /**
         * Strokes are separated by ';', points by spaces, and each point is "x,y". So "1,2
         * 3,4;5,6" becomes [[(1,2),(3,4)],[(5,6)]]. A malformed number throws.
         */
        fun strokesOf(text: String): List<List<Pair<Float, Float>>> = text.split(';').filter { it.isNotBlank() }.map { stroke ->
            stroke.trim().split(' ').map { point -> point.split(',').let { it[0].toFloat() to it[1].toFloat() } }
        }
    }
}
