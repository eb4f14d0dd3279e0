package ua.obtario.kanji

import org.koin.core.module.Module
import ua.obtario.kanji.core.user_data.dataModule
import ua.obtario.kanji.core.preferences.preferencesModule
import ua.obtario.kanji.presentation.screen.main.homeModule
import ua.obtario.kanji.presentation.screen.main.screen.home.screen.search.searchScreenModule
import ua.obtario.kanji.presentation.screen.main.screen.home.screen.settings.settingsScreenModule
import ua.obtario.kanji.presentation.screen.main.screen.info.infoScreenModule
import ua.obtario.kanji.presentation.screen.main.screen.text_analysis.textAnalysisScreenModule
import ua.obtario.kanji.presentation.screen.main.screen.practice_common.practiceCommonModule
import ua.obtario.kanji.presentation.screen.main.screen.practice_letter.letterPracticeDependenciesModule
import ua.obtario.kanji.presentation.screen.main.screen.practice_letter.letterPracticeScreenModule
import ua.obtario.kanji.presentation.screen.main.screen.practice_vocab.vocabPracticeScreenModule
import ua.obtario.kanji.presentation.screen.main.screen.vocab_card.VocabCardScreenModuleKt

/** Every Koin module of the app, started by the application. Each package adds its own. */
val appModules: List<Module> = listOf(
    dataModule,
    preferencesModule,
    homeModule,
    settingsScreenModule,
    letterPracticeScreenModule,
    letterPracticeDependenciesModule,
    practiceCommonModule,
    VocabCardScreenModuleKt.vocabCardScreenModule,
    searchScreenModule,
    infoScreenModule,
    textAnalysisScreenModule,
    vocabPracticeScreenModule,
)
