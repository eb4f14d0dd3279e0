package ua.obtario.kanji.core.userdata.db

import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import app.cash.sqldelight.db.SqlPreparedStatement
import kotlin.jvm.functions.Function9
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

class UserDataQueriesLambda14(
    val classId: Int,
    val captured: Any
) : (Any?) -> Any? {

    override fun invoke(receiver: Any?): Any? = when (classId) {
        0 -> {
            val statement = receiver as SqlPreparedStatement
            statement.bindString(0, (captured as Fsrs_card).key)
            statement.bindLong(1, (captured as Fsrs_card).practice_type)
            statement.bindLong(2, (captured as Fsrs_card).status)
            statement.bindDouble(3, (captured as Fsrs_card).stability)
            statement.bindDouble(4, (captured as Fsrs_card).difficulty)
            statement.bindLong(5, (captured as Fsrs_card).lapses)
            statement.bindLong(6, (captured as Fsrs_card).repeats)
            statement.bindLong(7, (captured as Fsrs_card).last_review)
            statement.bindLong(8, (captured as Fsrs_card).interval)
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
            statement.bindLong(1, (captured as GetSentencesWithTextQuery).offset)
            statement.bindLong(2, (captured as GetSentencesWithTextQuery).limit)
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
            statement.bindLong(0, (captured as GetVocabKanaElementsWithDetailsQuery).wordId)
            statement.bindString(1, (captured as GetVocabKanaElementsWithDetailsQuery).delimiter)
            statement.bindString(2, (captured as GetVocabKanaElementsWithDetailsQuery).delimiter)
            statement.bindString(3, (captured as GetVocabKanaElementsWithDetailsQuery).delimiter)
            Unit
        }

        6 -> {
            val statement = receiver as SqlPreparedStatement
            statement.bindLong(0, (captured as UserDataQueries.GetReviewHistoryQuery).start)
            statement.bindLong(1, (captured as UserDataQueries.GetReviewHistoryQuery).end)
            Unit
        }

        7 -> {
            val statement = receiver as SqlPreparedStatement
            statement.bindLong(0, (captured as GetVocabKanaElementsWithDetailsQuery).wordId)
            statement.bindString(1, (captured as GetVocabKanaElementsWithDetailsQuery).delimiter)
            statement.bindString(2, (captured as GetVocabKanaElementsWithDetailsQuery).delimiter)
            Unit
        }

        8 -> {
            val statement = receiver as SqlPreparedStatement
            statement.bindString(0, (captured as GetVocabReadingsWithTextQuery).text)
            statement.bindBoolean(1, (captured as GetVocabReadingsWithTextQuery).includeKanjiReadings)
            statement.bindString(2, (captured as GetVocabReadingsWithTextQuery).text)
            statement.bindLong(3, (captured as GetVocabReadingsWithTextQuery).offset)
            statement.bindLong(4, (captured as GetVocabReadingsWithTextQuery).limit)
            Unit
        }

        9 -> {
            val statement = receiver as SqlPreparedStatement
            var index = 0
            val collection = (captured as SearchFuriganaQuery<*>).reading as Collection<*>
            for (item in collection) {
                statement.bindLong(index++, (item as Number).toLong())
            }

            // The text is bound to the five placeholders that follow the readings
            statement.bindString(collection.size, (captured as SearchFuriganaQuery<*>).text)
            statement.bindString(collection.size + 1, (captured as SearchFuriganaQuery<*>).text)
            statement.bindString(collection.size + 2, (captured as SearchFuriganaQuery<*>).text)
            statement.bindString(collection.size + 3, (captured as SearchFuriganaQuery<*>).text)
            statement.bindString(collection.size + 4, (captured as SearchFuriganaQuery<*>).text)
            Unit
        }

        10 -> {
            val statement = receiver as SqlPreparedStatement
            statement.bindString(0, (captured as SearchFuriganaQuery<*>).text)
            statement.bindString(1, (captured as SearchFuriganaQuery<*>).reading as String)
            Unit
        }

        11 -> {
            val statement = receiver as SqlPreparedStatement
            statement.bindLong(0, (captured as NewDeckEntryData).deckId)
            statement.bindString(1, (captured as NewDeckEntryData).kanjiReading)
            statement.bindString(2, (captured as NewDeckEntryData).kanaReading)
            statement.bindLong(3, (captured as NewDeckEntryData).wordId)
            Unit
        }

        12 -> {
            val statement = receiver as SqlPreparedStatement
            statement.bindLong(0, (captured as PracticeEntryData).duration)
            statement.bindLong(1, (captured as PracticeEntryData).outcome)
            statement.bindString(2, (captured as PracticeEntryData).character)
            statement.bindLong(3, (captured as PracticeEntryData).timestamp)
            Unit
        }

        13 -> {
            val driver = receiver as AndroidSqliteDriver
            val migration = captured as Migration
            val migrationBlock = UserDataDatabaseMigrationProviderInvokeClosure1x1x1(migration, driver)
            runBlocking(block = UserDataDatabaseMigrationProviderAndroidMigrationScopeClosure(migrationBlock))
            Unit
        }

        14 -> {
            (receiver as UserDataQueries).insertReviewHistoryEntry(
                (captured as ReviewHistoryItem).key,
                (captured as ReviewHistoryItem).practiceType,
                (captured as ReviewHistoryItem).timestamp.toEpochMilliseconds(),
                (captured as ReviewHistoryItem).duration.inWholeMilliseconds,
                (captured as ReviewHistoryItem).grade,
                (captured as ReviewHistoryItem).mistakes,
                (captured as ReviewHistoryItem).deckId,
            )
            Unit
        }

        15 -> {
            val queries = receiver as UserDataQueries
            val currentTime = (captured as LocalTime).toMillisecondOfDay().toLong()
            val mapper = VocabQueriesLambda11(VocabQueriesLambda3(3), 3)
            val fullList = GetLetterDeckQuery(queries, currentTime, mapper, 2).executeAsList().mapNotNull {
                val streaks = it as GetReviewStreaks
                runCatching {
                    StreakData(
                        LocalDate.parse(streaks.start_date!!),
                        LocalDate.parse(streaks.end_date!!),
                        streaks.sequence_length.toInt()
                    )
                }.onFailure {
                    Logger.d("error")
                }.getOrNull()
            }
            fullList
        }

        16 -> {
            (receiver as UserDataQueries).appendTextAnalysis(
                (captured as TextAnalysisData).text,
                (captured as TextAnalysisData).timestamp.toEpochMilliseconds(),
                (captured as TextAnalysisData).translation,
                (captured as TextAnalysisData).annotatedTextJson,
            )
            Unit
        }

        17 -> {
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
            statement.bindLong(1, (captured as UserDataQueries.GetReviewHistoryQuery).end)
            Unit
        }

        21 -> {
            val statement = receiver as SqlPreparedStatement
            var index = 0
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
            statement.bindString(0, (captured as GetCharsWithRadicalsQuery).radical as String)
            statement.bindLong(1, (captured as GetCharsWithRadicalsQuery).value)
            Unit
        }

        24 -> {
            val statement = receiver as SqlPreparedStatement
            statement.bindLong(0, (captured as GetLetterDeckQuery).id)
            statement.bindLong(1, (captured as GetLetterDeckQuery).id)
            Unit
        }

        25 -> {
            val statement = receiver as SqlPreparedStatement
            var index = 0
            val collection = (captured as GetReviewHistoryStatsForKeysQuery).keys
            for (item in collection) {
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
            statement.bindString(1, (captured as SearchFuriganaQuery<*>).reading as String)
            Unit
        }

        28 -> {
            val statement = receiver as SqlPreparedStatement
            statement.bindLong(0, (captured as UserDataQueries.GetReviewHistoryQuery).start)
            statement.bindLong(1, (captured as UserDataQueries.GetReviewHistoryQuery).end)
            Unit
        }

        else -> {
            (captured as CreateNewDeck).title.value = receiver as String
            Unit
        }
    }
}
