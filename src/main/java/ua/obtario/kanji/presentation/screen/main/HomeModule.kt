/*
 * Koin module for the home screens. It registers a single UrlHandler built on the Android context,
 * plus factories for the word search helper and each view model, so every resolution of those
 * creates a new instance. Every view model takes its first argument from the parameters given at
 * injection and the rest from the container.
 */
package ua.obtario.kanji.presentation.screen.main

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import ua.obtario.kanji.presentation.common.AndroidUrlHandler
import ua.obtario.kanji.presentation.common.UrlHandler
import ua.obtario.kanji.presentation.screen.main.screen.daily_limit.DailyLimitViewModel
import ua.obtario.kanji.presentation.screen.main.screen.deck_details.DeckDetailsViewModel
import ua.obtario.kanji.presentation.screen.main.screen.deck_edit.DeckEditViewModel
import ua.obtario.kanji.presentation.screen.main.screen.deck_edit.DeckEditWordSearch
import ua.obtario.kanji.presentation.screen.main.screen.deck_picker.DeckPickerViewModel
import ua.obtario.kanji.presentation.screen.main.screen.home.screen.general_dashboard.GeneralDashboardViewModel
import ua.obtario.kanji.presentation.screen.main.screen.home.screen.letters_dashboard.LettersDashboardViewModel
import ua.obtario.kanji.presentation.screen.main.screen.home.screen.vocab_dashboard.VocabDashboardViewModel

val homeModule = module {
    // Declared as single, so one handler and its application context are shared by all consumers.
    single<UrlHandler> { AndroidUrlHandler(androidContext()) }
    factory { DeckEditWordSearch(get()) }
    factory { params -> HomeScreenViewModel(params.get(), get()) }
    factory { params -> GeneralDashboardViewModel(params.get(), get(), get(), get()) }
    // Passes the same injection parameters on when resolving the third dependency, and the vocab
    // dashboard below does the same.
    factory { params -> LettersDashboardViewModel(params.get(), get(), get { params }) }
    factory { params -> VocabDashboardViewModel(params.get(), get(), get { params }) }
    factory { params -> DailyLimitViewModel(params.get(), get()) }
    factory { params -> DeckPickerViewModel(params.get(), get(), get()) }
    factory { params -> DeckEditViewModel(params.get(), get(), get()) }
    factory { params -> DeckDetailsViewModel(params.get(), get(), get()) }
}
