/*
 * Builds a Koin Module once at class load: SyncScreenModuleLambda0 with argument 7 fills a new
 * Module, which is then published in vocabCardScreenModule.
 */
package ua.obtario.kanji.presentation.screen.main.screen.vocab_card;

import org.koin.core.module.Module;

import ua.obtario.kanji.presentation.screen.main.screen.sync.SyncScreenModuleLambda0;

public abstract class VocabCardScreenModuleKt {
    public static final Module vocabCardScreenModule;

    static {
        SyncScreenModuleLambda0 lambda = new SyncScreenModuleLambda0(7);
        Module module = new Module(false);
        // The module is filled before assignment, so the field is never seen unpopulated.
        lambda.invoke(module);
        vocabCardScreenModule = module;
    }
}
