/*
 * Builds the settings entries from stored preferences and makes each one save when changed. Every
 * entry wraps a SavedSettingState seeded from PreferencesStore, with a default for a missing key.
 * Stored values are read once, at construction, and each later assignment writes back under the
 * same key with the same serializer. Changing the reminder also reschedules it and sends an
 * analytics event.
 */
package ua.obtario.kanji.presentation.screen.main.screen.home.screen.settings

import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.serializer
import ua.obtario.kanji.core.analytics.PrintAnalyticsManager
import ua.obtario.kanji.core.notification.ReminderNotificationConfiguration
import ua.obtario.kanji.core.notification.ReminderScheduler
import ua.obtario.kanji.core.preferences.AppTheme
import ua.obtario.kanji.core.preferences.HomeTab
import ua.obtario.kanji.core.preferences.PreferencesStore
import ua.obtario.kanji.presentation.screen.main.screen.feedback.FeedbackScreenLambda1
import ua.obtario.kanji.presentation.screen.main.screen.home.screen.settings.items.DefaultHomeTabSettingItem
import ua.obtario.kanji.presentation.screen.main.screen.home.screen.settings.items.DisplayableDefaultHomeTab
import ua.obtario.kanji.presentation.screen.main.screen.home.screen.settings.items.ThemeSettingItem

class SettingsScreenViewModel(
    val viewModelScope: CoroutineScope,
    preferences: PreferencesStore,
    scheduler: ReminderScheduler,
    analytics: PrintAnalyticsManager
) {
    /**
     * Each serializer is created once and shared by the initial read and every later write of its
     * key.
     */
    private val reminderSerializer = ReminderNotificationConfiguration.serializer()
    private val homeTabSerializer = serializer<HomeTab>()
    private val themeSerializer = serializer<AppTheme>()

    val reminder = AndroidReminderSettingListItem(
        SavedSettingState(preferences.get(PreferencesStore.REMINDER, reminderSerializer, ReminderNotificationConfiguration.Default)) {
            preferences.set(PreferencesStore.REMINDER, reminderSerializer, it)
            scheduler.schedule(it)
            analytics.sendEvent(if (it.enabled) "reminder_set" else "reminder_off", FeedbackScreenLambda1(7, it))
        }
    )

    val defaultHomeTab = DefaultHomeTabSettingItem(
        SavedSettingState(DisplayableDefaultHomeTab.entries.first { it.tab == preferences.get(PreferencesStore.DEFAULT_HOME_TAB, homeTabSerializer, HomeTab.GeneralDashboard) }) {
            // Only the underlying HomeTab is saved, not the display entry.
            preferences.set(PreferencesStore.DEFAULT_HOME_TAB, homeTabSerializer, it.tab)
        }
    )

    val theme = ThemeSettingItem(
        SavedSettingState(preferences.get(PreferencesStore.THEME, themeSerializer, AppTheme.System)) {
            preferences.set(PreferencesStore.THEME, themeSerializer, it)
        }
    )

    /**
     * Fixes the order in which the entries are listed.
     */
    val items: List<SettingsScreenContract.ListItem> = listOf(reminder, defaultHomeTab, theme)
}
