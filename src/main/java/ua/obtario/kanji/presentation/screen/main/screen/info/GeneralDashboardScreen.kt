/*
 * Renders the general dashboard from GeneralDashboardViewModel. It shows a header of review and
 * streak counts that opens stats, a study target picker, and either what is left for the chosen
 * target or a deck picker prompt when there are no decks. Below that come the daily limit status
 * and buttons for text analysis and social pages. The view model is loaded once when the screen
 * enters composition, and nothing is drawn until its state is non-null. The chosen target is kept
 * in the view model.
 */
package ua.obtario.kanji.presentation.screen.main.screen.info

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject
import ua.obtario.kanji.Res
import ua.obtario.kanji.discord
import ua.obtario.kanji.general_dashboard_header_reviews
import ua.obtario.kanji.general_dashboard_header_streak_current
import ua.obtario.kanji.general_dashboard_header_streak_longest
import ua.obtario.kanji.general_dashboard_social
import ua.obtario.kanji.general_dashboard_study_target_daily_limit
import ua.obtario.kanji.general_dashboard_study_target_edit
import ua.obtario.kanji.general_dashboard_study_target_nothing_left
import ua.obtario.kanji.general_dashboard_study_target_title
import ua.obtario.kanji.general_dashboard_text_analysis
import ua.obtario.kanji.presentation.common.UrlHandler
import ua.obtario.kanji.presentation.screen.main.MainDestination
import ua.obtario.kanji.presentation.screen.main.MainNavigationState
import ua.obtario.kanji.presentation.screen.main.screen.home.screen.dashboard_common.StudyTarget
import ua.obtario.kanji.presentation.screen.main.screen.home.screen.general_dashboard.GeneralDashboardViewModel
import ua.obtario.kanji.presentation.screen.main.screen.sync.SyncScreenLambda1
import ua.obtario.kanji.presentation.screen.main.screen.sync.SyncScreenLambda2
import ua.obtario.kanji.social_discord
import ua.obtario.kanji.social_youtube
import ua.obtario.kanji.srs_status_due
import ua.obtario.kanji.srs_status_new
import ua.obtario.kanji.youtube

@Composable
fun GeneralDashboardScreen(navigation: MainNavigationState, viewModel: GeneralDashboardViewModel) {
    // Keyed on Unit, so load runs once each time the screen enters composition and not on every
    // recomposition.
    LaunchedEffect(Unit) { viewModel.load() }
    // Returns early and draws nothing until data exists. Reading state.value makes the screen
    // recompose once data arrives.
    val data = viewModel.state.value ?: return
    val urlHandler = koinInject<UrlHandler>()
    Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
        // The whole header row is one tap target that opens the stats screen.
        Row(Modifier.clickable { navigation.navigate(MainDestination.Stats) }, horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            HeaderNumber(stringResource(Res.string.general_dashboard_header_reviews), data.reviewsToday)
            HeaderNumber(stringResource(Res.string.general_dashboard_header_streak_current), data.currentStreak)
            HeaderNumber(stringResource(Res.string.general_dashboard_header_streak_longest), data.longestStreak)
        }
        Text(stringResource(Res.string.general_dashboard_study_target_title))
        // Read once here, so the picker, the deck prompt and the progress line all use the same
        // target.
        val selected = viewModel.selectedTarget.value
        // The picker gets the current target and a setter that writes the new target into the view
        // model.
        SyncScreenLambda2(selected, { target: StudyTarget -> viewModel.selectedTarget.value = target }, 0, 4)()
        // With no decks there is nothing to count, so the prompt opens the deck picker and passes
        // it selected.letters.
        if (!data.hasDecks) {
            SyncScreenLambda2({ navigation.navigate(MainDestination.DeckPicker(selected.letters)) }, Modifier, 0, 5)()
        } else {
            // getValue throws if targets lacks the selected target, so it must hold every target
            // the picker offers.
            val progress = data.targets.getValue(selected)
            // When both counts are zero, the nothing-left message replaces a line reading new 0
            // and due 0.
            if (progress.new == 0 && progress.due == 0) {
                Text(stringResource(Res.string.general_dashboard_study_target_nothing_left))
            } else {
                Text("${stringResource(Res.string.srs_status_new)}: ${progress.new}   ${stringResource(Res.string.srs_status_due)}: ${progress.due}")
            }
        }
        // Only reports whether the daily limit is on; changes are made on the DailyLimit screen.
        Text("${stringResource(Res.string.general_dashboard_study_target_daily_limit)}: ${if (data.dailyLimitEnabled) "On" else "Off"}")
        TextButton(onClick = { navigation.navigate(MainDestination.DailyLimit) }) {
            Text(stringResource(Res.string.general_dashboard_study_target_edit))
        }
        // Opens TextAnalysis with its default arguments.
        TextButton(onClick = { navigation.navigate(MainDestination.TextAnalysis()) }) {
            Text(stringResource(Res.string.general_dashboard_text_analysis))
        }
        Text(stringResource(Res.string.general_dashboard_social))
        // Both social buttons get a handler built from the injected UrlHandler; only the second
        // argument differs between them.
        SocialButton(Res.drawable.discord, stringResource(Res.string.social_discord), SyncScreenLambda1(urlHandler, 0))
        SocialButton(Res.drawable.youtube, stringResource(Res.string.social_youtube), SyncScreenLambda1(urlHandler, 4))
    }
}

@Composable
private fun HeaderNumber(title: String, value: Int) = Column {
    Text(value.toString())
    Text(title)
}

@Composable
private fun SocialButton(icon: DrawableResource, title: String, onClick: () -> Unit) = TextButton(onClick = onClick) {
    Icon(painterResource(icon), contentDescription = null, modifier = Modifier.size(18.dp))
    Text(title)
}
