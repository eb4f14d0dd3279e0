/*
 * Checks that a version-4 user database, written directly with SQLiteDatabase, is migrated when
 * MainActivity starts. olderDatabase builds the old letter deck, vocab deck and practice tables,
 * plus any number of filler rows made by a recursive CTE. The first test checks the migrated rows
 * and the progress dialog. The second uses 50,000 filler rows so the migration lasts long enough
 * for frames to catch its step texts.
 */
package ua.obtario.kanji.core.user_data.database.migration

import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ua.obtario.kanji.MainActivityDriver
import ua.obtario.kanji.Res
import ua.obtario.kanji.core.userdata.db.Review_history
import ua.obtario.kanji.core.userdata.db.UserDataQueries
import ua.obtario.kanji.core.userdata.db.Vocab_deck_card
import ua.obtario.kanji.migration_dialog_saving_changes

@RunWith(RobolectricTestRunner::class)
class UserDataMigrationTest {
    private val koin get() = GlobalContext.get()

    @After
    fun tearDown() = stopKoin()

    /** Writes a user database of version 4 with [rows] more practice answers and vocab deck entries than the few checked. */
    private fun olderDatabase(rows: Int) {
        // The file must exist before MainActivityDriver is built, because the migration runs on
        // start.
        val file = RuntimeEnvironment.getApplication().getDatabasePath("user_data.db").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE letter_deck(id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT NOT NULL)")
            db.execSQL("CREATE TABLE letter_deck_entry(id INTEGER PRIMARY KEY AUTOINCREMENT, deck_id INTEGER NOT NULL, character TEXT NOT NULL)")
            db.execSQL("CREATE TABLE vocab_deck(id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT NOT NULL)")
            db.execSQL("CREATE TABLE vocab_deck_entry(deck_id INTEGER NOT NULL, word_id INTEGER NOT NULL)")
            db.execSQL("INSERT INTO letter_deck(title) VALUES ('Kanji')")
            db.execSQL("INSERT INTO vocab_deck(title) VALUES ('Words')")
            // Word 999 is inserted alongside words 1 and 26. The migrated deck holds only two
            // cards, so this entry does not come through.
            db.execSQL("INSERT INTO vocab_deck_entry VALUES (1, 1), (1, 999), (1, 26)")
            db.execSQL("CREATE TABLE letter_practice_entry(character TEXT NOT NULL, timestamp INTEGER NOT NULL, duration INTEGER NOT NULL, outcome INTEGER NOT NULL)")
            db.execSQL("INSERT INTO letter_practice_entry VALUES ('日', 1000, 2500, 1), ('月', 2000, 4000, 0)")
            // n(x) counts from 1 to rows, so each filler insert adds exactly rows rows. For rows =
            // 1, x is 1.
            val numbers = "WITH RECURSIVE n(x) AS (SELECT 1 UNION ALL SELECT x + 1 FROM n WHERE x < $rows) SELECT"
            // Filler answers are timestamped from 5001 upward, so the 0..3000 window checked below
            // never includes them.
            db.execSQL("INSERT INTO letter_practice_entry $numbers '木', 5000 + x, 1000, 1 FROM n")
            // 1 + x % 27 cycles the word ids through 1..27.
            db.execSQL("INSERT INTO vocab_deck_entry $numbers 2, 1 + x % 27 FROM n")
            db.version = 4
        }
    }

    @Test
    fun olderUserDatabaseMigratesOnStart() {
        olderDatabase(1)
        MainActivityDriver().use { driver ->
            val queries = koin.get<UserDataQueries>()
            // Practice outcome 1 becomes the fields 3, 0 and outcome 0 becomes 1, 1. Timestamp and
            // duration are kept.
            assertEquals(
                listOf(Review_history("日", 0, 1000, 2500, 3, 0, 0), Review_history("月", 0, 2000, 4000, 1, 1, 0)),
                queries.getReviewHistory(0, 3000).executeAsList(),
            )
            // Only deck 1's entries are listed. Cards get new ids 1 and 2, and word 26 keeps a
            // null kanji.
            assertEquals(
                listOf(Vocab_deck_card(1, 1, "日本", "にほん", 1, null), Vocab_deck_card(2, 1, null, "ひらがな", 26, null)),
                queries.getVocabDeckCards(1).executeAsList(),
            )
            assertEquals(listOf("Kanji"), queries.getLetterDecks().executeAsList().map { it.title })
            val provider = koin.get<UserDataDatabaseMigrationProvider>()
            // Gives the migration up to 50 driver frames to clear progress, which marks it
            // finished.
            repeat(50) { if (provider.progress.value != null) driver.idle() }
            assertNull(provider.progress.value)

            // Setting progress by hand after the migration shows the dialog for a step without
            // racing a real migration.
            provider.progress.value = Res.string.migration_dialog_saving_changes
            driver.idle()
            assertTrue(driver.shows("Updating your data") && driver.shows("Saving changes"))
        }
    }

    @Test
    fun aLargeOlderDatabaseShowsTheMigrationStepsWhileItMigrates() {
        olderDatabase(50_000)
        MainActivityDriver().use { driver ->
            val provider = koin.get<UserDataDatabaseMigrationProvider>()
            val shown = mutableSetOf<String>()
            // The loop is cut off after two minutes, so a stuck migration fails the assertion
            // instead of hanging the test.
            val end = System.currentTimeMillis() + 120_000
            // The loop renders and idles the looper without driver.idle's sleeps. Step texts are
            // sampled as often as possible until the database reports opened.
            while (!provider.opened.value && System.currentTimeMillis() < end) {
                driver.host.render()
                shown += driver.texts()
                shadowOf(Looper.getMainLooper()).idle()
            }
            assertTrue(shown.toString(), listOf("Migrating vocab cards", "Saving changes").all { step -> shown.any { step in it } })
            driver.idle()
            assertTrue(driver.shows("Reviews today"))
            // 50,002 = the two named practice answers + 50,000 filler answers.
            assertEquals(50_002, koin.get<UserDataQueries>().getReviewHistory(0, Long.MAX_VALUE).executeAsList().size)
        }
    }
}
