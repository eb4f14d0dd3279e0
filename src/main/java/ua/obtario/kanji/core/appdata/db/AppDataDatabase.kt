/*
 * Creates the schema of the dictionary database at version 1 and fills it from tab-separated
 * resource files when the database is first created. Schema.create runs every CREATE TABLE
 * statement and then load. load reads each file from the classpath under /dictionary and inserts
 * the rows one statement at a time through insert. The extra componentN operators let load
 * destructure rows of up to nine fields.
 */
package ua.obtario.kanji.core.appdata.db

import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema

/** Schema of the dictionary (app_data.db), filled on creation from resources/dictionary. */
object AppDataDatabase {

    object Schema : SqlSchema<QueryResult.Value<Unit>> {
        override val version: Long = 1

        override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
            listOf(
                "CREATE TABLE letter(character TEXT PRIMARY KEY, kind INTEGER NOT NULL, romaji TEXT, meanings TEXT NOT NULL, on_readings TEXT NOT NULL, " +
                    "kun_readings TEXT NOT NULL, grade INTEGER, stroke_count INTEGER NOT NULL, strokes TEXT NOT NULL)",
                "CREATE TABLE radical(radical TEXT PRIMARY KEY, stroke_count INTEGER NOT NULL)",
                "CREATE TABLE letter_radical(character TEXT NOT NULL, radical TEXT NOT NULL)",
                "CREATE TABLE word(id INTEGER PRIMARY KEY, kanji TEXT, kana TEXT NOT NULL, romaji TEXT NOT NULL, furigana TEXT NOT NULL)",
                "CREATE TABLE word_kana(id INTEGER PRIMARY KEY AUTOINCREMENT, word_id INTEGER NOT NULL, reading TEXT NOT NULL, romaji TEXT NOT NULL, info TEXT)",
                "CREATE TABLE word_meaning(word_id INTEGER NOT NULL, position INTEGER NOT NULL, meaning TEXT NOT NULL)",
                "CREATE TABLE sentence(id INTEGER PRIMARY KEY, text TEXT NOT NULL, translation TEXT NOT NULL)",
                "CREATE TABLE deck_word(deck TEXT NOT NULL, word_id INTEGER NOT NULL)",
            ).forEach { driver.execute(null, it, 0) }
            // Loading must come after table creation, since every insert targets these tables.
            load(driver)
            return QueryResult.Unit
        }

        /**
         * Any change between versions is accepted and no statements run, so the existing tables
         * and data stay as they are.
         */
        override fun migrate(driver: SqlDriver, oldVersion: Long, newVersion: Long, vararg callbacks: AfterVersion) = QueryResult.Unit

        /**
         * Throws if the resource is missing. drop(1) removes the header line and blank lines are
         * skipped. A row "a\tb\t" splits into [a, b, ""], so an empty last field still counts as a
         * column.
         */
        private fun rows(file: String): List<List<String>> =
            AppDataDatabase::class.java.getResourceAsStream("/dictionary/$file")!!.bufferedReader().readLines()
                .drop(1).filter { it.isNotBlank() }.map { it.split('\t') }

        /**
         * Binds each value to its position: Long values as integers, and every other value, null
         * included, as a string through the String? cast. The parameter count passed is the number
         * of values.
         */
        private fun insert(driver: SqlDriver, sql: String, values: List<Any?>) {
            driver.execute(null, sql, values.size) {
                values.forEachIndexed { index, value ->
                    when (value) {
                        is Long -> bindLong(index, value)
                        else -> bindString(index, value as String?)
                    }
                }
            }
        }

        private fun load(driver: SqlDriver) {
            // Letter rows need nine columns. An empty romaji and a grade that is not a number both
            // become NULL. stroke_count comes from the strokes text, so "a;b;c" gives 3. Radicals
            // are stored in letter_radical instead of letter, one row for each non-empty
            // ';'-separated entry.
            rows("letters.tsv").forEach { (character, kind, romaji, meanings, on, kun, grade, radicals, strokes) ->
                insert(driver, "INSERT INTO letter VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)", listOf(
                    character, kind.toLong(), romaji.ifEmpty { null }, meanings, on, kun, grade.toLongOrNull(),
                    strokes.split(';').size.toLong(), strokes,
                ))
                radicals.split(';').filter { it.isNotEmpty() }.forEach {
                    insert(driver, "INSERT INTO letter_radical VALUES (?, ?)", listOf(character, it))
                }
            }
            // Radical rows need two columns, and the stroke count must parse as a Long.
            rows("radicals.tsv").forEach { (radical, strokes) ->
                insert(driver, "INSERT INTO radical VALUES (?, ?)", listOf(radical, strokes.toLong()))
            }
            // Word rows need seven columns. The kana and romaji columns are parallel ';'-separated
            // lists. The first reading and its romaji go into word, and every reading goes into
            // word_kana, with info "common" only on the first. For example, kana "あ;い" with romaji
            // "a;i" gives (あ, a, common) and (い, i, NULL). The romaji list needs at least as many
            // entries as the kana list.
            rows("words.tsv").forEach { (id, kanji, kana, romaji, furigana, meanings, decks) ->
                val readings = kana.split(';')
                val romajis = romaji.split(';')
                insert(driver, "INSERT INTO word VALUES (?, ?, ?, ?, ?)", listOf(id.toLong(), kanji.ifEmpty { null }, readings[0], romajis[0], furigana))
                readings.forEachIndexed { index, reading ->
                    insert(driver, "INSERT INTO word_kana(word_id, reading, romaji, info) VALUES (?, ?, ?, ?)",
                        listOf(id.toLong(), reading, romajis[index], if (index == 0) "common" else null))
                }
                // The meaning index is stored as position, so 0, 1, 2 follow the file order that
                // the queries sort on.
                meanings.split(';').forEachIndexed { index, meaning ->
                    insert(driver, "INSERT INTO word_meaning VALUES (?, ?, ?)", listOf(id.toLong(), index.toLong(), meaning))
                }
                // Deck membership: the word is added to each non-empty ';'-separated deck name.
                decks.split(';').filter { it.isNotEmpty() }.forEach {
                    insert(driver, "INSERT INTO deck_word VALUES (?, ?)", listOf(it, id.toLong()))
                }
            }
            // Sentence rows need three columns, and the id must parse as a Long.
            rows("sentences.tsv").forEach { (id, text, translation) ->
                insert(driver, "INSERT INTO sentence VALUES (?, ?, ?)", listOf(id.toLong(), text, translation))
            }
        }
    }

    /**
     * The standard List only destructures five elements. These add the sixth to ninth, and a
     * shorter row throws an index error during destructuring.
     */
    private operator fun <T> List<T>.component6() = this[5]
    private operator fun <T> List<T>.component7() = this[6]
    private operator fun <T> List<T>.component8() = this[7]
    private operator fun <T> List<T>.component9() = this[8]
}
