/*
 * Supplies the content for an indexed lazy list, drawing each item at the given index as plain
 * text from its toString.
 */
package ua.obtario.kanji.presentation.screen.main.screen.info.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import ua.obtario.kanji.presentation.common.draw

/**
 * Invoked with the lazy item scope, the item index, the composer and a changed flag. Only the
 * index is used to pick the item.
 */
class VocabInfoUIExpandableSenseSectionLambdaInlinedItemsIndexedDefaultClosure27x3(
    private val classId: Int,
    private val items: List<*>
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val item = items[index]
        composer.draw { Text(item.toString()) }
    }
}
