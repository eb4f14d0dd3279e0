package ua.obtario.kanji.core.appdata.db

import app.cash.sqldelight.db.SqlCursor

/** Reads a row from the cursor and hands its columns to [mapper]: 0 a sentence, 3 a review streak. */
class VocabQueriesLambda11(private val mapper: Function<*>, private val classId: Int) : (SqlCursor) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(cursor: SqlCursor): Any = when (classId) {
        0 -> (mapper as (Long, String, String) -> Any)(cursor.getLong(0)!!, cursor.getString(1)!!, cursor.getString(2)!!)
        else -> (mapper as (String?, String?, Long) -> Any)(cursor.getString(0), cursor.getString(1), cursor.getLong(2)!!)
    }
}
