/*
 * Small list helpers: extraListSpacer appends a fixed 80 dp spacer item, and the collapsible
 * container state starts expanded.
 */
package ua.obtario.kanji.presentation.common

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class ExtraListSpacerState

fun LazyListScope.extraListSpacer(state: ExtraListSpacerState) {
    item { Spacer(Modifier.height(80.dp)) }
}

class DefaultCollapsibleContainerState {
    /**
     * This is Compose state, so toggling it recomposes whatever reads it.
     */
    val expanded = mutableStateOf(true)
}
