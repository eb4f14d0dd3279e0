/*
 * Renders one item of a lazy list by handing composer.draw a SyncScreenLambda2 built from the
 * character data at the item's index and whether that index is the selected one.
 */
package androidx.compose.ui.autofill

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import ua.obtario.kanji.presentation.common.draw
import ua.obtario.kanji.presentation.screen.main.screen.practice_vocab.data.MutableVocabReviewState
import ua.obtario.kanji.presentation.screen.main.screen.practice_vocab.data.VocabCharacterWritingData
import ua.obtario.kanji.presentation.screen.main.screen.sync.SyncScreenLambda2

/** A lazy list item of the vocab writing review: the state indicator of the character at its index. */
class AndroidAutofillManagerRequestAutofillClosure(
    private val charactersData: List<VocabCharacterWritingData>,
    private val classId: Int,
    private val writing: MutableVocabReviewState.Writing
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    /**
     * The index must lie within charactersData, or the list lookup throws
     * IndexOutOfBoundsException.
     */
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // With selectedIndex at 2, item 2 gets true and every other item gets false.
        composer.draw { SyncScreenLambda2(charactersData[index], writing.selectedIndex.value == index, 0, 23)() }
    }
}
