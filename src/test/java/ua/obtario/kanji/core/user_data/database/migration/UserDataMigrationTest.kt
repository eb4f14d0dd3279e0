package ua.obtario.kanji.core.user_data.database.migration

import android.database.sqlite.SQLiteDatabase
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

    @Test
    fun olderUserDatabaseMigratesOnStart() {
        val file = RuntimeEnvironment.getApplication().getDatabasePath("user_data.db").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE letter_deck(id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT NOT NULL)")
            db.execSQL("CREATE TABLE letter_deck_entry(id INTEGER PRIMARY KEY AUTOINCREMENT, deck_id INTEGER NOT NULL, character TEXT NOT NULL)")
            db.execSQL("CREATE TABLE vocab_deck(id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT NOT NULL)")
            db.execSQL("CREATE TABLE vocab_deck_entry(deck_id INTEGER NOT NULL, word_id INTEGER NOT NULL)")
            db.execSQL("INSERT INTO letter_deck(title) VALUES ('Kanji')")
            db.execSQL("INSERT INTO vocab_deck(title) VALUES ('Words')")
            db.execSQL("INSERT INTO vocab_deck_entry VALUES (1, 1), (1, 999), (1, 26)")
            db.execSQL("CREATE TABLE letter_practice_entry(character TEXT NOT NULL, timestamp INTEGER NOT NULL, duration INTEGER NOT NULL, outcome INTEGER NOT NULL)")
            db.execSQL("INSERT INTO letter_practice_entry VALUES ('日', 1000, 2500, 1), ('月', 2000, 4000, 0)")
            db.version = 4
        }
        MainActivityDriver().use { driver ->
            val queries = koin.get<UserDataQueries>()
            assertEquals(
                listOf(Review_history("日", 0, 1000, 2500, 3, 0, 0), Review_history("月", 0, 2000, 4000, 1, 1, 0)),
                queries.getReviewHistory(0, 3000).executeAsList(),
            )
            assertEquals(
                listOf(Vocab_deck_card(1, 1, "日本", "にほん", 1, null), Vocab_deck_card(2, 1, null, "ひらがな", 26, null)),
                queries.getVocabDeckCards(1).executeAsList(),
            )
            assertEquals(listOf("Kanji"), queries.getLetterDecks().executeAsList().map { it.title })
            val provider = koin.get<UserDataDatabaseMigrationProvider>()
            repeat(50) { if (provider.progress.value != null) driver.idle() }
            assertNull(provider.progress.value)

            provider.progress.value = Res.string.migration_dialog_saving_changes
            driver.idle()
            assertTrue(driver.shows("Updating your data") && driver.shows("Saving changes"))
        }
    }
}
