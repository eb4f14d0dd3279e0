/*
 * Builds the app's root UI. Inside the global Koin context it reads the stored theme, wraps
 * everything in a Material theme and surface, and draws the main navigation only once the user
 * data migration provider reports it opened. The startup migration dialog is drawn either way. One
 * remembered MainNavigationState is handed down, so the home screen and every destination share
 * the same back stack. The home screen keeps its selected tab in a view model seeded from the
 * stored default tab. Each tab is drawn through SyncScreenLambda2 with that tab's own view model.
 */
package ua.obtario.kanji.presentation.screen.main

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.KoinContext
import org.koin.compose.koinInject
import org.koin.core.context.GlobalContext
import ua.obtario.kanji.Res
import ua.obtario.kanji.core.preferences.AppTheme
import ua.obtario.kanji.core.preferences.HomeTab
import ua.obtario.kanji.core.preferences.PreferencesStore
import ua.obtario.kanji.core.user_data.database.migration.UserDataDatabaseMigrationProvider
import ua.obtario.kanji.presentation.getMultiplatformViewModel
import ua.obtario.kanji.presentation.screen.main.features.StartupMigrationDialog
import ua.obtario.kanji.presentation.screen.main.screen.home.screen.general_dashboard.GeneralDashboardViewModel
import ua.obtario.kanji.presentation.screen.main.screen.home.screen.letters_dashboard.LettersDashboardViewModel
import ua.obtario.kanji.presentation.screen.main.screen.home.screen.search.SearchViewModel
import ua.obtario.kanji.presentation.screen.main.screen.home.screen.settings.SettingsScreenViewModel
import ua.obtario.kanji.presentation.screen.main.screen.home.screen.settings.items.DisplayableDefaultHomeTab
import ua.obtario.kanji.presentation.screen.main.screen.home.screen.vocab_dashboard.VocabDashboardViewModel
import ua.obtario.kanji.presentation.screen.main.screen.sync.SyncScreenLambda2
import ua.obtario.kanji.study_category_letter
import ua.obtario.kanji.study_category_vocab

@Suppress("DEPRECATION")
@Composable
fun MainNavigation() = KoinContext(GlobalContext.get()) {
    // Remembered so the back stack and its view model stores survive recomposition; a fresh
    // instance would reset navigation to Home.
    val state = remember { MainNavigationState() }
    val preferences = koinInject<PreferencesStore>()
    // The flow is remembered per store instance so collectAsState does not restart on every
    // recomposition; System is the fallback when nothing is stored.
    val themeFlow = remember(preferences) { preferences.flow(PreferencesStore.THEME, AppTheme.serializer(), AppTheme.System) }
    // The initial value is read synchronously from the store, so the first frame already uses the
    // saved theme rather than waiting for the flow's first emission.
    val theme by themeFlow.collectAsState(preferences.get(PreferencesStore.THEME, AppTheme.serializer(), AppTheme.System))
    // System defers to the device setting; otherwise only Dark picks the dark scheme, and every
    // other value gives the light one.
    val dark = if (theme == AppTheme.System) isSystemInDarkTheme() else theme == AppTheme.Dark
    MaterialTheme(colorScheme = if (dark) darkColorScheme() else lightColorScheme()) {
        Surface(Modifier.fillMaxSize()) {
            // Navigation content is drawn only while opened holds true; the migration dialog below
            // is drawn in both cases.
            if (koinInject<UserDataDatabaseMigrationProvider>().opened.value) MainNavigationContent(state)
            StartupMigrationDialog()
        }
    }
}

/**
 * Holds the home tab choice for as long as this view model lives. The stored default tab is read
 * once at construction and only seeds the value, with GeneralDashboard as the fallback.
 */
class HomeScreenViewModel(val viewModelScope: CoroutineScope, preferences: PreferencesStore) {
    val selectedTab = mutableStateOf(preferences.get(PreferencesStore.DEFAULT_HOME_TAB, HomeTab.serializer(), HomeTab.GeneralDashboard))
}

@Composable
fun HomeScreen(state: MainNavigationState) {
    // Resolved through the current LocalViewModelStoreOwner, which MainNavigationContent sets to
    // the Home entry's store.
    val viewModel = getMultiplatformViewModel<HomeScreenViewModel>()
    // Delegating to the MutableState means a tab click writes straight into the view model and
    // recomposes this screen.
    var selected by viewModel.selectedTab
    Scaffold(
        bottomBar = {
            NavigationBar {
                // One bar item per HomeTab entry in declaration order, so adding an entry adds an
                // item; the when below and label() each need a matching branch.
                HomeTab.entries.forEach { tab ->
                    NavigationBarItem(
                        selected = tab == selected,
                        onClick = { selected = tab },
                        icon = {},
                        label = { Text(tab.label()) },
                    )
                }
            }
        }
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) {
            // Each branch passes the shared navigation state and that tab's view model to
            // SyncScreenLambda2 and invokes the composable it returns.
            when (selected) {
                HomeTab.GeneralDashboard -> SyncScreenLambda2(state, getMultiplatformViewModel<GeneralDashboardViewModel>(), 0, 3)()
                HomeTab.Letters -> SyncScreenLambda2(state, getMultiplatformViewModel<LettersDashboardViewModel>(), 0, 6)()
                HomeTab.Vocab -> SyncScreenLambda2(state, getMultiplatformViewModel<VocabDashboardViewModel>(), 0, 13)()
                HomeTab.Search -> SyncScreenLambda2(state, getMultiplatformViewModel<SearchViewModel>(), 0, 7)()
                HomeTab.Settings -> SyncScreenLambda2(state, getMultiplatformViewModel<SettingsScreenViewModel>(), 0, 10)()
            }
        }
    }
}

@Composable
private fun HomeTab.label() = when (this) {
    HomeTab.GeneralDashboard -> "Home"
    HomeTab.Letters -> stringResource(Res.string.study_category_letter)
    HomeTab.Vocab -> stringResource(Res.string.study_category_vocab)
    HomeTab.Search -> "Search"
    HomeTab.Settings -> "Settings"
}

/**
 * Used for any enum shown in settings pickers. A DisplayableDefaultHomeTab shows its tab's label,
 * except GeneralDashboard, which falls back to toString() like every other enum value.
 */
@Composable
fun Enum<*>.label() = if (this is DisplayableDefaultHomeTab && tab != HomeTab.GeneralDashboard) tab.label() else toString()
