/*
 * Shows the account toolbar title: "Account" when the given state holds null, and "Account: signed
 * in" otherwise.
 */
package ua.obtario.kanji.presentation.screen.main.screen.sync

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.NonRestartableComposable
import ua.obtario.kanji.presentation.common.RestartGroup
import ua.obtario.kanji.presentation.screen.main.features.MigrationDialogLambda0

@Composable
@NonRestartableComposable
fun ToolbarTitle(account: MutableState<*>) = RestartGroup(1406721235, MigrationDialogLambda0(account, 0, 2)) {
    // account.value is read inside the group, so the text follows state changes.
    Text(if (account.value == null) "Account" else "Account: signed in")
}
