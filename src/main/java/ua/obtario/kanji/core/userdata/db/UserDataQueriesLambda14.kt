/*
 * Packs many small callbacks into one function object: the constructor's classId picks a branch
 * and captured supplies its data. Most branches copy fields of a captured query or record onto a
 * SqlPreparedStatement in placeholder order, starting at index 0. Other branches read a cursor row
 * into a nine-argument function, call UserDataQueries inserts, load review streaks, run a database
 * migration, or set a dialog title. Both receiver and captured are cast inside each branch, so
 * pairing a classId with the wrong types throws ClassCastException only when the function is
 * invoked.
 */
package ua.obtario.kanji.core.userdata.db

import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import app.cash.sqldelight.db.SqlPreparedStatement
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import ua.obtario.kanji.core.appdata.db.LettersQueries.GetCharsWithRadicalsQuery
import ua.obtario.kanji.core.appdata.db.VocabQueries.GetSentencesWithTextQuery
import ua.obtario.kanji.core.appdata.db.VocabQueries.GetVocabDeckCardsQuery
import ua.obtario.kanji.core.appdata.db.VocabQueries.GetVocabKanaElementsWithDetailsQuery
import ua.obtario.kanji.core.appdata.db.VocabQueries.GetVocabReadingsWithTextQuery
import ua.obtario.kanji.core.appdata.db.VocabQueries.SearchFuriganaQuery
import ua.obtario.kanji.core.appdata.db.VocabQueriesLambda11
import ua.obtario.kanji.core.appdata.db.VocabQueriesLambda3
import ua.obtario.kanji.core.logger.Logger
import ua.obtario.kanji.core.user_data.database.ReviewHistoryItem
import ua.obtario.kanji.core.user_data.database.StreakData
import ua.obtario.kanji.core.user_data.database.TextAnalysisData
import ua.obtario.kanji.core.user_data.database.UserDataDatabaseContract.Migration
import ua.obtario.kanji.core.user_data.database.migration.UserDataDatabaseMigrationAfter10.NewDeckEntryData
import ua.obtario.kanji.core.user_data.database.migration.UserDataDatabaseMigrationAfter4.PracticeEntryData
import ua.obtario.kanji.core.user_data.database.migration.UserDataDatabaseMigrationProviderAndroidMigrationScopeClosure
import ua.obtario.kanji.core.user_data.database.migration.UserDataDatabaseMigrationProviderInvokeClosure1x1x1
import ua.obtario.kanji.core.userdata.db.UserDataQueries.GetLetterDeckQuery
import ua.obtario.kanji.core.userdata.db.UserDataQueries.GetReviewHistoryStatsForKeysQuery
import ua.obtario.kanji.presentation.dialog.DialogState.CreateNewDeck

/**
 * An instance holds nothing but its two constructor values and changes neither, so the same
 * instance can be invoked again, for example each time its statement is executed.
 */
class UserDataQueriesLambda14(
    val classId: Int,
    val captured: Any
) : (Any?) -> Any? {

    /**
     * Binding and insert branches yield Unit. Only classId 15 returns a list, and classId 17
     * returns whatever its captured function returns. Any classId outside 0 to 28 falls to the
     * last branch, which stores the received String as the CreateNewDeck title.
     */
    override fun invoke(receiver: Any?): Any? = when (classId) {
        0 -> {
            val statement = receiver as SqlPreparedStatement
            // The nine fields go to placeholders 0 to 8. Case 17 reads cursor columns with the
            // same type sequence: one text, two longs, two doubles, then four longs.
            statement.bindString(0, (captured as Fsrs_card).key)
            statement.bindLong(1, captured.practice_type)
            statement.bindLong(2, captured.status)
            statement.bindDouble(3, captured.stability)
            statement.bindDouble(4, captured.difficulty)
            statement.bindLong(5, captured.lapses)
            statement.bindLong(6, captured.repeats)
            statement.bindLong(7, captured.last_review)
            statement.bindLong(8, captured.interval)
            Unit
        }

        1 -> {
            val statement = receiver as SqlPreparedStatement
            statement.bindString(0, (captured as GetVocabDeckCardsQuery).deck)
            Unit
        }

        2 -> {
            val statement = receiver as SqlPreparedStatement
            statement.bindString(0, (captured as GetSentencesWithTextQuery).text)
            // The offset is bound before the limit, so the SQL must use the offset placeholder
            // first.
            statement.bindLong(1, captured.offset)
            statement.bindLong(2, captured.limit)
            Unit
        }

        3 -> {
            val statement = receiver as SqlPreparedStatement
            statement.bindString(0, (captured as GetVocabDeckCardsQuery).deck)
            Unit
        }

        4 -> {
            val statement = receiver as SqlPreparedStatement
            statement.bindString(0, (captured as GetVocabDeckCardsQuery).deck)
            Unit
        }

        5 -> {
            val statement = receiver as SqlPreparedStatement
            // Positional placeholders need one bind per occurrence, so the delimiter fills slots
            // 1, 2 and 3 here; case 7 fills two.
            statement.bindLong(0, (captured as GetVocabKanaElementsWithDetailsQuery).wordId)
            statement.bindString(1, captured.delimiter)
            statement.bindString(2, captured.delimiter)
            statement.bindString(3, captured.delimiter)
            Unit
        }

        6 -> {
            val statement = receiver as SqlPreparedStatement
            statement.bindLong(0, (captured as UserDataQueries.GetReviewHistoryQuery).start)
            statement.bindLong(1, captured.end)
            Unit
        }

        7 -> {
            val statement = receiver as SqlPreparedStatement
            statement.bindLong(0, (captured as GetVocabKanaElementsWithDetailsQuery).wordId)
            statement.bindString(1, captured.delimiter)
            statement.bindString(2, captured.delimiter)
            Unit
        }

        8 -> {
            val statement = receiver as SqlPreparedStatement
            // The text is bound twice, at 0 and 2, around the boolean flag at 1. Offset and limit
            // follow at 3 and 4.
            statement.bindString(0, (captured as GetVocabReadingsWithTextQuery).text)
            statement.bindBoolean(1, captured.includeKanjiReadings)
            statement.bindString(2, captured.text)
            statement.bindLong(3, captured.offset)
            statement.bindLong(4, captured.limit)
            Unit
        }

        9 -> {
            val statement = receiver as SqlPreparedStatement
            var index = 0
            // Each id takes the next index from 0. With three ids they occupy 0, 1 and 2, and the
            // text then lands at 3 through 7. An empty collection puts the text at 0 through 4. A
            // non-numeric element throws ClassCastException.
            val collection = (captured as SearchFuriganaQuery<*>).reading as Collection<*>
            for (item in collection) {
                statement.bindLong(index++, (item as Number).toLong())
            }

            // The text is bound to the five placeholders that follow the word ids
            statement.bindString(collection.size, captured.text)
            statement.bindString(collection.size + 1, captured.text)
            statement.bindString(collection.size + 2, captured.text)
            statement.bindString(collection.size + 3, captured.text)
            statement.bindString(collection.size + 4, captured.text)
            Unit
        }

        10 -> {
            val statement = receiver as SqlPreparedStatement
            statement.bindString(0, (captured as SearchFuriganaQuery<*>).text)
            // Here reading must be a single String, unlike case 9 where it is cast to a
            // collection.
            statement.bindString(1, captured.reading as String)
            Unit
        }

        11 -> {
            val statement = receiver as SqlPreparedStatement
            // The order is deck id, kanji reading, kana reading, then word id, all at fixed
            // indices 0 to 3.
            statement.bindLong(0, (captured as NewDeckEntryData).deckId)
            statement.bindString(1, captured.kanjiReading)
            statement.bindString(2, captured.kanaReading)
            statement.bindLong(3, captured.wordId)
            Unit
        }

        12 -> {
            val statement = receiver as SqlPreparedStatement
            statement.bindLong(0, (captured as PracticeEntryData).duration)
            statement.bindLong(1, captured.outcome)
            statement.bindString(2, captured.character)
            statement.bindLong(3, captured.timestamp)
            Unit
        }

        13 -> {
            val driver = receiver as AndroidSqliteDriver
            val migration = captured as Migration
            val migrationBlock = UserDataDatabaseMigrationProviderInvokeClosure1x1x1(migration, driver)
            // runBlocking holds the calling thread until the migration block finishes, so the
            // migration is complete when invoke returns.
            runBlocking(block = UserDataDatabaseMigrationProviderAndroidMigrationScopeClosure(migrationBlock))
            Unit
        }

        // The Instant becomes epoch milliseconds and the Duration becomes whole milliseconds,
        // truncated toward zero, so 1.9 s is stored as 1900 and 2.5 ms as 2.
        14 -> {
            (receiver as UserDataQueries).insertReviewHistoryEntry(
                (captured as ReviewHistoryItem).key,
                captured.practiceType,
                captured.timestamp.toEpochMilliseconds(),
                captured.duration.inWholeMilliseconds,
                captured.grade,
                captured.mistakes,
                captured.deckId,
            )
            Unit
        }

        15 -> {
            val queries = receiver as UserDataQueries
            // Millisecond of the day for the given time. For example, 04:30 gives 16,200,000,
            // which becomes the query's Long argument.
            val dayStart = (captured as LocalTime).toMillisecondOfDay().toLong()
            val mapper = VocabQueriesLambda11(VocabQueriesLambda3(3), 3)
            GetLetterDeckQuery(queries, dayStart, mapper, 2).executeAsList().mapNotNull {
                val streak = it as GetReviewStreaks
                // A null start or end date makes !! throw, and an unparseable date makes
                // LocalDate.parse throw. runCatching catches either, the row turns into null, and
                // mapNotNull drops it, so a bad row shortens the list instead of failing the whole
                // call.
                runCatching {
                    StreakData(
                        LocalDate.parse(streak.start_date!!),
                        LocalDate.parse(streak.end_date!!),
                        streak.sequence_length.toInt()
                    )
                }.onFailure {
                    // Only a fixed message is logged; the caught exception is not passed to the
                    // logger.
                    Logger.d("error")
                }.getOrNull()
            }
        }

        16 -> {
            (receiver as UserDataQueries).appendTextAnalysis(
                (captured as TextAnalysisData).text,
                captured.timestamp.toEpochMilliseconds(),
                captured.translation,
                captured.annotatedTextJson,
            )
            Unit
        }

        17 -> {
            // Columns 0 to 8 are read strictly in order, and each !! turns a null column into a
            // NullPointerException before the captured function runs.
            val cursor = receiver as SqlCursor
            (captured as Function9<String, Long, Long, Double, Double, Long, Long, Long, Long, Any?>)(
                cursor.getString(0)!!,
                cursor.getLong(1)!!,
                cursor.getLong(2)!!,
                cursor.getDouble(3)!!,
                cursor.getDouble(4)!!,
                cursor.getLong(5)!!,
                cursor.getLong(6)!!,
                cursor.getLong(7)!!,
                cursor.getLong(8)!!
            )
        }

        18 -> {
            val statement = receiver as SqlPreparedStatement
            statement.bindLong(0, (captured as GetLetterDeckQuery).id)
            Unit
        }

        19 -> {
            val statement = receiver as SqlPreparedStatement
            statement.bindLong(0, (captured as GetLetterDeckQuery).id)
            Unit
        }

        20 -> {
            val statement = receiver as SqlPreparedStatement
            statement.bindLong(0, (captured as UserDataQueries.GetReviewHistoryQuery).start)
            statement.bindLong(1, captured.end)
            Unit
        }

        21 -> {
            val statement = receiver as SqlPreparedStatement
            var index = 0
            // Keys are bound as strings from index 0, one placeholder per key. An empty collection
            // binds nothing, so the SQL must expect exactly as many placeholders as there are
            // keys.
            val collection = (captured as GetReviewHistoryStatsForKeysQuery).keys
            for (item in collection) {
                statement.bindString(index++, item as String)
            }

            Unit
        }

        22 -> {
            val statement = receiver as SqlPreparedStatement
            statement.bindLong(0, (captured as GetLetterDeckQuery).id)
            Unit
        }

        23 -> {
            val statement = receiver as SqlPreparedStatement
            // The radical is cast to String before binding, so a non-String radical throws here.
            statement.bindString(0, (captured as GetCharsWithRadicalsQuery).radical as String)
            statement.bindLong(1, captured.value)
            Unit
        }

        24 -> {
            val statement = receiver as SqlPreparedStatement
            statement.bindLong(0, (captured as GetLetterDeckQuery).id)
            // The same id fills both placeholders 0 and 1.
            statement.bindLong(1, captured.id)
            Unit
        }

        25 -> {
            val statement = receiver as SqlPreparedStatement
            var index = 0
            val collection = (captured as GetReviewHistoryStatsForKeysQuery).keys
            for (item in collection) {
                // This binds the same kind of collection as case 21, but as numbers. A String
                // element here throws ClassCastException, so the branch must match the element
                // type.
                statement.bindLong(index++, (item as Number).toLong())
            }

            Unit
        }

        26 -> {
            val statement = receiver as SqlPreparedStatement
            statement.bindLong(0, (captured as GetLetterDeckQuery).id)
            Unit
        }

        27 -> {
            val statement = receiver as SqlPreparedStatement
            statement.bindString(0, (captured as SearchFuriganaQuery<*>).text)
            statement.bindString(1, captured.reading as String)
            Unit
        }

        28 -> {
            val statement = receiver as SqlPreparedStatement
            statement.bindLong(0, (captured as UserDataQueries.GetReviewHistoryQuery).start)
            statement.bindLong(1, captured.end)
            Unit
        }

        else -> {
            (captured as CreateNewDeck).title.value = receiver as String
            Unit
        }
    }
}
