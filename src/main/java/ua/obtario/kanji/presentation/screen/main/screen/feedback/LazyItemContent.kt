/*
 * Wraps a raw block as a Compose composable lambda instance under the given key and tracking flag,
 * cast to lazy-list item content that takes an index.
 */
package ua.obtario.kanji.presentation.screen.main.screen.feedback

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import ua.obtario.kanji.presentation.common.asType

fun lazyItemContent(block: Any, tracked: Boolean, key: Int): @Composable LazyItemScope.(Int) -> Unit =
    composableLambdaInstance(key, tracked, block).asType()
