/*
 * Writes reviews and text analyses and reads streaks. Each call builds a UserDataQueriesLambda14
 * from a selector number and an argument, then invokes it with the queries; getStreaks casts the
 * untyped result to a list.
 */
package ua.obtario.kanji.core.user_data.database

import kotlinx.datetime.LocalTime
import ua.obtario.kanji.core.userdata.db.UserDataQueries
import ua.obtario.kanji.core.userdata.db.UserDataQueriesLambda14

class UserDataRepository(private val queries: UserDataQueries) {

    fun addReview(item: ReviewHistoryItem) {
        UserDataQueriesLambda14(14, item)(queries)
    }

    @Suppress("UNCHECKED_CAST")
    fun getStreaks(): List<StreakData> = UserDataQueriesLambda14(15, LocalTime(0, 0))(queries) as List<StreakData>

    fun addTextAnalysis(data: TextAnalysisData) {
        UserDataQueriesLambda14(16, data)(queries)
    }
}
