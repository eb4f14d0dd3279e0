/*
 * Collects the two data migrations, sharing one progress state with them, and hands them to the
 * driver as AfterVersion callbacks. Each callback runs its migration through
 * UserDataQueriesLambda14 with selector 13. run forces the database open with a first query on the
 * IO dispatcher, which is when an older file gets upgraded and the callbacks fire. After that,
 * progress is cleared and opened is set. The two closure classes wrap a migration's migrate, or a
 * suspend block, as a suspend function of a CoroutineScope.
 */
package ua.obtario.kanji.core.user_data.database.migration

import androidx.compose.runtime.mutableStateOf
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.SqlDriver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jetbrains.compose.resources.StringResource
import ua.obtario.kanji.core.appdata.db.VocabQueries
import ua.obtario.kanji.core.user_data.database.UserDataDatabaseContract.Migration
import ua.obtario.kanji.core.userdata.db.UserDataQueries
import ua.obtario.kanji.core.userdata.db.UserDataQueriesLambda14

/**
 * The user database's data migrations; [progress] is the text the migration dialog shows (null: none runs).
 * [opened] turns true once [run] has opened the database off the main thread, migrating it where it is older.
 */
class UserDataDatabaseMigrationProvider(vocabQueries: VocabQueries) {

    val progress = mutableStateOf<StringResource?>(null)
    val opened = mutableStateOf(false)

    /**
     * Both migrations get the same progress state, so the dialog follows whichever one is running;
     * Schema.migrate sorts them by version, so list order does not decide run order.
     */
    private val migrations = listOf(UserDataDatabaseMigrationAfter4(progress), UserDataDatabaseMigrationAfter10(vocabQueries, progress))

    fun afterVersions(): Array<AfterVersion> = migrations.map { migration ->
        AfterVersion(migration.version) { driver -> UserDataQueriesLambda14(13, migration)(driver) }
    }.toTypedArray()

    suspend fun run(queries: UserDataQueries) {
        // The query result is discarded: its only job is to make the driver open the file, and
        // with it run any pending upgrade, off the main thread.
        withContext(Dispatchers.IO) { queries.getLetterDecks().executeAsList() }
        // Cleared only after the open returns, so the dialog stays up for the whole upgrade, and
        // opened is set last.
        progress.value = null
        opened.value = true
    }
}

/**
 * Ignores the scope and only calls migrate on the captured driver.
 */
class UserDataDatabaseMigrationProviderInvokeClosure1x1x1(
    private val migration: Migration,
    private val driver: SqlDriver,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        migration.migrate(driver)
    }
}

/**
 * Passes the scope through to the wrapped block unchanged.
 */
class UserDataDatabaseMigrationProviderAndroidMigrationScopeClosure(
    private val block: suspend (CoroutineScope) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        block(scope)
    }
}
