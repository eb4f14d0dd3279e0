/*
 * Shows a blocking progress dialog while the user data migration runs. StartupMigrationDialog
 * starts the provider's run once per provider instance and passes its progress state to
 * MigrationDialog. MigrationDialog draws an undismissable dialog with a spinner and the current
 * step's text, and draws nothing while the progress holds null. MigrationDialog drives the
 * Composer by hand, so every path has to end the restart group it starts.
 */
package ua.obtario.kanji.presentation.screen.main.features

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject
import ua.obtario.kanji.Res
import ua.obtario.kanji.core.user_data.database.migration.UserDataDatabaseMigrationProvider
import ua.obtario.kanji.core.userdata.db.UserDataQueries
import ua.obtario.kanji.migration_dialog_title
import ua.obtario.kanji.presentation.common.draw

/**
 * Group key for the restart group below; it has to stay the same between compositions.
 */
private const val MIGRATION_DIALOG_KEY = 0x4d494752

/** Shows the progress text of a running user data migration; nothing while [state] holds none. */
@Suppress("UNCHECKED_CAST")
fun MigrationDialog(state: MutableState<*>, composer: Composer, changed: Int) {
    composer.startRestartGroup(MIGRATION_DIALOG_KEY)
    // The cast requires the state to hold a StringResource or null; any other type throws.
    val message = state.value as StringResource?
    if (message == null) {
        // Even on the empty path the group is closed and its restart lambda registered, so a later
        // change of state recomposes this function and the dialog can appear.
        composer.endRestartGroup()?.updateScope(MigrationDialogLambda0(state, changed, 0) as (Composer, Int) -> Unit)
        return
    }
    composer.draw {
        // Empty dismiss and confirm handlers mean the user cannot close the dialog; it goes away
        // only when the progress returns to null.
        AlertDialog(
            onDismissRequest = {},
            confirmButton = {},
            title = { Text(stringResource(Res.string.migration_dialog_title)) },
            text = { Text(stringResource(message)) },
            icon = { CircularProgressIndicator() },
        )
    }
    composer.endRestartGroup()?.updateScope(MigrationDialogLambda0(state, changed, 1) as (Composer, Int) -> Unit)
}

@Composable
fun StartupMigrationDialog() {
    val provider = koinInject<UserDataDatabaseMigrationProvider>()
    val queries = koinInject<UserDataQueries>()
    // Runs once per provider instance and is cancelled if this function leaves the composition.
    LaunchedEffect(provider) { provider.run(queries) }
    MigrationDialog(provider.progress, currentComposer, 0)
}
