/*
 * Binds one review-history entry's seven values to placeholders 0 to 6, in constructor order: key,
 * practice type, timestamp, duration, grade, mistakes, deck id.
 */
package ua.obtario.kanji.core.userdata.db

import app.cash.sqldelight.db.SqlPreparedStatement

class UserDataQueriesLambda20(
  val key: String,
  val practiceType: Long,
  val timestamp: Long,
  val duration: Long,
  val grade: Long,
  val mistakes: Long,
  val deckId: Long,
) : (SqlPreparedStatement) -> Unit {
  override fun invoke(statement: SqlPreparedStatement): Unit {
    statement.bindString(0, key)
    statement.bindLong(1, practiceType)
    statement.bindLong(2, timestamp)
    statement.bindLong(3, duration)
    statement.bindLong(4, grade)
    statement.bindLong(5, mistakes)
    statement.bindLong(6, deckId)
  }
}
