/*
 * Shows the account screen: a back button, the title, and either a sign-in button or
 * manage-account and sign-out buttons, depending on whether the account state is null. An error
 * text appears when the view model holds one, and a last button opens the website. Every value is
 * read from the view model's states, so sign-in, sign-out and errors appear on recomposition.
 */
package ua.obtario.kanji.presentation.screen.main.screen.sync

import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import ua.obtario.kanji.Res
import ua.obtario.kanji.account_visit_website
import ua.obtario.kanji.baseline_open_in_new_24
import ua.obtario.kanji.presentation.screen.main.MainNavigationState

@Composable
fun SyncScreen(state: MainNavigationState, viewModel: SyncScreenViewModel) {
    Column {
        IconButton(onClick = state::navigateBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) }
        ToolbarTitle(viewModel.account)
        // A null account means signed out.
        if (viewModel.account.value == null) {
            Button(onClick = viewModel::signIn) { Text("Sign in") }
        } else {
            // The click handler is built by SyncScreenLambda1 from the url handler, as is the
            // website button's below.
            TextButton(onClick = SyncScreenLambda1(viewModel.urlHandler, 2)) { Text("Manage account") }
            Button(onClick = viewModel::signOut) { Text("Sign out") }
        }
        // Nothing is shown when there is no error.
        viewModel.error.value?.let { Text(it) }
        TextButton(onClick = SyncScreenLambda1(viewModel.urlHandler, 3)) {
            Icon(painterResource(Res.drawable.baseline_open_in_new_24), null)
            Text(stringResource(Res.string.account_visit_website))
        }
    }
}
