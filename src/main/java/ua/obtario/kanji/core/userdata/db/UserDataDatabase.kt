/*
 * Defines the user database schema: create builds the current tables in one pass, and migrate
 * upgrades an older file step by step. Table changes sit in migrateInternal, keyed by the version
 * each one crosses. Data moves come in as AfterVersion callbacks. migrate interleaves the two, so
 * each callback sees the tables of the version right after its own.
 */
package ua.obtario.kanji.core.userdata.db

import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import ua.obtario.kanji.core.user_data.database.UserDataDatabaseContract

/** Schema of the user database; older versions' data is moved by UserDataDatabaseMigrationProvider. */
object UserDataDatabase {

    object Schema : SqlSchema<QueryResult.Value<Unit>> {
        override val version: Long = UserDataDatabaseContract.VERSION

        /**
         * A fresh install gets only the current tables, so old tables such as vocab_deck_entry are
         * never created and no callback runs.
         */
        override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
            listOf(
                "CREATE TABLE letter_deck(id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT NOT NULL)",
                "CREATE TABLE letter_deck_entry(id INTEGER PRIMARY KEY AUTOINCREMENT, deck_id INTEGER NOT NULL, character TEXT NOT NULL)",
                "CREATE TABLE vocab_deck(id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT NOT NULL)",
                REVIEW_HISTORY, FSRS_CARD, TEXT_ANALYSIS_HISTORY, VOCAB_DECK_CARD,
            ).forEach { driver.execute(null, it, 0) }
            return QueryResult.Unit
        }

        override fun migrate(driver: SqlDriver, oldVersion: Long, newVersion: Long, vararg callbacks: AfterVersion): QueryResult.Value<Unit> {
            var lastVersion = oldVersion
            // Only callbacks with oldVersion <= afterVersion < newVersion run, in version order.
            // E.g. for 3 to 11 with callbacks 4 and 10: migrateInternal(3, 5) creates
            // review_history and fsrs_card, callback 4 runs, migrateInternal(5, 11) creates
            // text_analysis_history and vocab_deck_card, callback 10 runs, and lastVersion becomes
            // 11.
            callbacks.filter { it.afterVersion in oldVersion until newVersion }.sortedBy { it.afterVersion }.forEach { callback ->
                migrateInternal(driver, lastVersion, callback.afterVersion + 1)
                callback.block(driver)
                lastVersion = callback.afterVersion + 1
            }
            // Covers versions after the last callback, or the whole range when no callback falls
            // inside it.
            if (lastVersion < newVersion) migrateInternal(driver, lastVersion, newVersion)
            return QueryResult.Unit
        }

        private fun migrateInternal(driver: SqlDriver, oldVersion: Long, newVersion: Long) {
            // Each block runs only when the range crosses its version, so a later step starting at
            // 5 does not recreate review_history.
            if (oldVersion <= 4 && newVersion > 4) {
                driver.execute(null, REVIEW_HISTORY, 0)
                driver.execute(null, FSRS_CARD, 0)
            }
            if (oldVersion <= 6 && newVersion > 6) driver.execute(null, TEXT_ANALYSIS_HISTORY, 0)
            if (oldVersion <= 10 && newVersion > 10) driver.execute(null, VOCAB_DECK_CARD, 0)
        }

        /**
         * Shared by create and migrateInternal, so new and upgraded files get the same
         * definitions.
         */
        private const val REVIEW_HISTORY = "CREATE TABLE review_history(key TEXT NOT NULL, practice_type INTEGER NOT NULL, " +
            "timestamp INTEGER NOT NULL, duration INTEGER NOT NULL, grade INTEGER NOT NULL, mistakes INTEGER NOT NULL, deck_id INTEGER NOT NULL)"
        private const val FSRS_CARD = "CREATE TABLE fsrs_card(key TEXT NOT NULL, practice_type INTEGER NOT NULL, status INTEGER NOT NULL, " +
            "stability REAL NOT NULL, difficulty REAL NOT NULL, lapses INTEGER NOT NULL, repeats INTEGER NOT NULL, last_review INTEGER NOT NULL, " +
            "interval INTEGER NOT NULL, PRIMARY KEY(key, practice_type))"
        private const val TEXT_ANALYSIS_HISTORY = "CREATE TABLE text_analysis_history(id INTEGER PRIMARY KEY AUTOINCREMENT, text TEXT NOT NULL, " +
            "timestamp INTEGER NOT NULL, translation TEXT, annotated_text_json TEXT)"
        /**
         * meaning is nullable with no default, so rows inserted without it, as by the version 10
         * data migration, hold NULL.
         */
        private const val VOCAB_DECK_CARD = "CREATE TABLE vocab_deck_card(id INTEGER PRIMARY KEY AUTOINCREMENT, deck_id INTEGER NOT NULL, " +
            "kanji_reading TEXT, kana_reading TEXT NOT NULL, word_id INTEGER NOT NULL, meaning TEXT)"
    }
}
