/*
 * Adds a Koin factory to the given module that creates a VocabCardViewModel. The first argument
 * comes from the call parameters, and the other two are resolved from the container.
 */
package ua.obtario.kanji.presentation.screen.main.screen.sync

import org.koin.core.module.Module
import ua.obtario.kanji.presentation.screen.main.screen.vocab_card.VocabCardViewModel

/** Declares the vocab card screen's definitions. */
class SyncScreenModuleLambda0(private val classId: Int) : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.factory { params -> VocabCardViewModel(params.get(), get(), get()) }
    }
}
