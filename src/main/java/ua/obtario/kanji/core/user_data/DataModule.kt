/*
 * Koin module wiring two SQLite databases, the bundled app data and the user's own data, each
 * behind its own named driver. Every driver is closed when the module closes, and the query
 * classes, repository, migration provider and account manager are built as singletons on top of
 * them.
 */
package ua.obtario.kanji.core.user_data

import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.onClose
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ua.obtario.kanji.core.DefaultAccountManager
import ua.obtario.kanji.core.appdata.db.AppDataDatabase
import ua.obtario.kanji.core.appdata.db.LettersQueries
import ua.obtario.kanji.core.appdata.db.VocabQueries
import ua.obtario.kanji.core.user_data.database.UserDataRepository
import ua.obtario.kanji.core.user_data.database.migration.UserDataDatabaseMigrationProvider
import ua.obtario.kanji.core.userdata.db.UserDataDatabase
import ua.obtario.kanji.core.userdata.db.UserDataQueries

val dataModule = module {
    single<SqlDriver>(named("appData")) { AndroidSqliteDriver(AppDataDatabase.Schema, androidContext(), "app_data.db") } onClose { it?.close() }
    single<SqlDriver>(named("userData")) {
        // The user driver's callback gets every data migration as an AfterVersion, so
        // Schema.migrate runs them in between its table changes during an upgrade.
        val callback = AndroidSqliteDriver.Callback(UserDataDatabase.Schema, *get<UserDataDatabaseMigrationProvider>().afterVersions())
        AndroidSqliteDriver(UserDataDatabase.Schema, androidContext(), "user_data.db", callback = callback)
    } onClose { it?.close() }
    // Both drivers are registered as SqlDriver, so each query class has to pick its driver by
    // qualifier.
    single { VocabQueries(get(named("appData"))) }
    single { LettersQueries(get(named("appData"))) }
    single { UserDataQueries(get(named("userData"))) }
    single { UserDataDatabaseMigrationProvider(get()) }
    single { UserDataRepository(get()) }
    // The account manager gets its own scope on the default dispatcher; with SupervisorJob, one
    // failed child does not cancel the others.
    single { DefaultAccountManager(get(), CoroutineScope(SupervisorJob() + Dispatchers.Default)) }
}
