/*
 * Lays out the sponsor screen as a lazy list: a toolbar, a sponsor button, a title, then a
 * donation section driven by the view model's state. Donors from the view model's request are
 * joined by position with messages from a bundled string array before they are shown.
 */
package ua.obtario.kanji.presentation.screen.main.screen.sponsor

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringArrayResource
import org.jetbrains.compose.resources.stringResource
import ua.obtario.kanji.Res
import ua.obtario.kanji.presentation.getMultiplatformViewModel
import ua.obtario.kanji.presentation.screen.main.MainNavigationState
import ua.obtario.kanji.presentation.screen.main.screen.feedback.FeedbackScreenLambda1
import ua.obtario.kanji.presentation.screen.main.screen.info.InfoToolbar
import ua.obtario.kanji.presentation.screen.main.screen.sync.SyncScreenLambda1
import ua.obtario.kanji.sponsor_recent_donations_error
import ua.obtario.kanji.sponsor_recent_donations_messages
import ua.obtario.kanji.sponsor_recent_donations_title

/** The sponsor link and the recent donations, each donor with a bundled donation message. */
@Composable
fun SponsorScreen(state: MainNavigationState) {
    val viewModel = getMultiplatformViewModel<SponsorViewModel>()
    val donations = viewModel.donations.value
    // Messages pair with donors by index, so with donors A, B and C and only two messages, C is
    // shown as "C: ".
    val messages = stringArrayResource(Res.array.sponsor_recent_donations_messages)
    LazyColumn {
        item { InfoToolbar("Sponsor", state::navigateBack) }
        // The click handler is built by SyncScreenLambda1 from the view model's url handler.
        item { Button(onClick = SyncScreenLambda1(viewModel.urlHandler, 1)) { Text("Become a sponsor") } }
        item { Text(stringResource(Res.string.sponsor_recent_donations_title)) }
        // Loading adds nothing under the title, and Error adds one line of error text. Loaded
        // builds a new Loaded from "donor: message" strings, passes it to FeedbackScreenLambda1,
        // and invokes the result with this list scope.
        when (donations) {
            DonationsSectionState.Loading -> {}
            is DonationsSectionState.Loaded -> FeedbackScreenLambda1(
                15,
                DonationsSectionState.Loaded(donations.items.mapIndexed { i, donor -> "$donor: " + messages.getOrElse(i) { "" } })
            ).invoke(this)
            DonationsSectionState.Error -> item { Text(stringResource(Res.string.sponsor_recent_donations_error)) }
        }
    }
}
