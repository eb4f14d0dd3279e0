/*
 * Koin bindings for the settings area. The reminder scheduler and the service client are single
 * shared instances. Each screen view model is a factory, built anew per request, with its
 * coroutine scope taken from the request parameters and every other argument resolved from the
 * container.
 */
package ua.obtario.kanji.presentation.screen.main.screen.home.screen.settings

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import ua.obtario.kanji.core.network.ServiceClient
import ua.obtario.kanji.core.notification.ReminderScheduler
import ua.obtario.kanji.presentation.screen.main.screen.feedback.FeedbackViewModel
import ua.obtario.kanji.presentation.screen.main.screen.sponsor.SponsorViewModel
import ua.obtario.kanji.presentation.screen.main.screen.sync.SyncScreenViewModel

val settingsScreenModule = module {
    // Needs the Android context, so this module only works where androidContext has been provided
    // to Koin.
    single { ReminderScheduler(androidContext()) }
    single { ServiceClient(get()) }
    factory { params -> SettingsScreenViewModel(params.get(), get(), get(), get()) }
    factory { params -> FeedbackViewModel(params.get(), get()) }
    factory { params -> SponsorViewModel(params.get(), get(), get()) }
    factory { params -> SyncScreenViewModel(params.get(), get(), get(), get(), get()) }
}
