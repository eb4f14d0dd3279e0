/*
 * Runs as a data migration after schema version 10. It reads every deck and word pair from the old
 * entry table and looks each word up in the app dictionary. It inserts one vocab_deck_card per
 * word it finds, then drops the old table. Before each of the three stages it sets the shared
 * progress state to a different string resource, so a dialog observing it can show the current
 * stage.
 */
package ua.obtario.kanji.core.user_data.database.migration

import androidx.compose.runtime.MutableState
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlPreparedStatement
import org.jetbrains.compose.resources.StringResource
import ua.obtario.kanji.Res
import ua.obtario.kanji.core.appdata.db.VocabQueries
import ua.obtario.kanji.core.user_data.database.UserDataDatabaseContract.Migration
import ua.obtario.kanji.core.userdata.db.UserDataQueriesLambda14
import ua.obtario.kanji.migration_dialog_loading_data
import ua.obtario.kanji.migration_dialog_migrating_vocab_cards
import ua.obtario.kanji.migration_dialog_saving_changes

/** Turns the word ids of vocab_deck_entry (up to version 10) into cards; words the dictionary lacks are dropped. */
class UserDataDatabaseMigrationAfter10(
    private val vocabQueries: VocabQueries,
    private val progress: MutableState<StringResource?>,
) : Migration {

    /**
     * kanjiReading is copied from the dictionary word and may be null; no meaning is carried, so
     * the inserted cards hold NULL meaning.
     */
    data class NewDeckEntryData(val deckId: Long, val kanjiReading: String?, val kanaReading: String, val wordId: Long)

    override val version = 10L

    @Suppress("UNCHECKED_CAST")
    override suspend fun migrate(driver: SqlDriver) {
        progress.value = Res.string.migration_dialog_loading_data
        // Rows are read in rowid order, so the cards get ascending ids in the order the entries
        // were added; the !! assume neither column is null.
        val entries = driver.executeQuery(null, "SELECT deck_id, word_id FROM vocab_deck_entry ORDER BY rowid", { cursor ->
            QueryResult.Value(buildList { while (cursor.next().value) add(cursor.getLong(0)!! to cursor.getLong(1)!!) })
        }, 0).value
        progress.value = Res.string.migration_dialog_migrating_vocab_cards
        // One dictionary lookup per entry; e.g. entries (1, 5) and (1, 9), where word 9 is
        // missing, yield a single card for word 5.
        val cards = entries.mapNotNull { (deckId, wordId) ->
            vocabQueries.getWord(wordId).executeAsOneOrNull()?.let { NewDeckEntryData(deckId, it.kanji, it.kana, wordId) }
        }
        progress.value = Res.string.migration_dialog_saving_changes
        // The binder is UserDataQueriesLambda14 with selector 11 and the card, cast to a statement
        // binder for the four placeholders.
        cards.forEach { card ->
            driver.execute(null, "INSERT INTO vocab_deck_card(deck_id, kanji_reading, kana_reading, word_id) VALUES (?, ?, ?, ?)", 4,
                UserDataQueriesLambda14(11, card) as (SqlPreparedStatement) -> Unit)
        }
        // Dropped only after every insert. vocab_deck_card already exists here because
        // Schema.migrate runs migrateInternal up to version 11 before this callback.
        driver.execute(null, "DROP TABLE vocab_deck_entry", 0)
    }
}
