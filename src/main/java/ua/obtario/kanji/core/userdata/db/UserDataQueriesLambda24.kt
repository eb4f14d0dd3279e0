package ua.obtario.kanji.core.userdata.db

import app.cash.sqldelight.db.SqlPreparedStatement

class UserDataQueriesLambda24(
  val id: Long,
  val ids: Collection<Long>,
  val classId: Int,
) : (SqlPreparedStatement) -> Unit {
  override fun invoke(statement: SqlPreparedStatement): Unit {
    // Both variants bind the leading id first, then every id of the collection
    var _argIndex = 0
    statement.bindLong(_argIndex++, id)
    ids.forEach {
      statement.bindLong(_argIndex++, it)
    }
  }
}
