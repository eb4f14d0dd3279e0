/*
 * Data migration run after schema version 4. It reads every old letter practice answer in time
 * order and writes each as a review_history row. It then drops the old table. The shared progress
 * state is updated before the loading and saving stages.
 */
package ua.obtario.kanji.core.user_data.database.migration

import androidx.compose.runtime.MutableState
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlPreparedStatement
import org.jetbrains.compose.resources.StringResource
import ua.obtario.kanji.Res
import ua.obtario.kanji.core.user_data.database.UserDataDatabaseContract.Migration
import ua.obtario.kanji.core.userdata.db.UserDataQueriesLambda14
import ua.obtario.kanji.migration_dialog_loading_data
import ua.obtario.kanji.migration_dialog_saving_changes

/** Moves letter_practice_entry's writing answers (up to version 4) into review_history. */
class UserDataDatabaseMigrationAfter4(private val progress: MutableState<StringResource?>) : Migration {

    /**
     * Columns of one old row in SELECT order; outcome decides both grade and mistakes in the
     * insert.
     */
    data class PracticeEntryData(val duration: Long, val outcome: Long, val character: String, val timestamp: Long)

    override val version = 4L

    @Suppress("UNCHECKED_CAST")
    override suspend fun migrate(driver: SqlDriver) {
        progress.value = Res.string.migration_dialog_loading_data
        // Timestamp order makes review_history rows go in oldest first; that table already exists,
        // since migrateInternal creates it before this callback runs.
        val entries = driver.executeQuery(null, "SELECT duration, outcome, character, timestamp FROM letter_practice_entry ORDER BY timestamp", { cursor ->
            QueryResult.Value(buildList {
                while (cursor.next().value) add(PracticeEntryData(cursor.getLong(0)!!, cursor.getLong(1)!!, cursor.getString(2)!!, cursor.getLong(3)!!))
            })
        }, 0).value
        progress.value = Res.string.migration_dialog_saving_changes
        // Outcome 1 becomes grade 3 with 0 mistakes; any other outcome becomes grade 1, with
        // mistakes = 1 - outcome, e.g. outcome 0 gives 1 mistake. practice_type and deck_id are
        // written as 0. UserDataQueriesLambda14 with selector 12 binds the four numbered
        // placeholders.
        entries.forEach { entry ->
            driver.execute(
                null,
                "INSERT INTO review_history(duration, grade, key, timestamp, practice_type, mistakes, deck_id) VALUES (?1, CASE ?2 WHEN 1 THEN 3 ELSE 1 END, ?3, ?4, 0, 1 - ?2, 0)",
                4,
                UserDataQueriesLambda14(12, entry) as (SqlPreparedStatement) -> Unit,
            )
        }
        // The old table is dropped only after every row has been copied.
        driver.execute(null, "DROP TABLE letter_practice_entry", 0)
    }
}
