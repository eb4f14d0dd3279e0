/*
 * Holds the user database's schema version and the contract each data migration implements.
 */
package ua.obtario.kanji.core.user_data.database

import app.cash.sqldelight.db.SqlDriver

object UserDataDatabaseContract {

    const val VERSION = 11L

    interface Migration {
        val version: Long
        suspend fun migrate(driver: SqlDriver)
    }
}
