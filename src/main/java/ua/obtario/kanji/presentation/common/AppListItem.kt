/*
 * Two list-row composables built on Material 3. One wraps ListItem and makes it tappable only when
 * a click handler is given. The other lays custom content out in a full-width Row that is always
 * tappable. Both run inside RestartGroup, which gets a restart lambda capturing every argument, so
 * a recomposition of the group calls them again with the same values. asType supplies the
 * unchecked casts those lambdas' parameters need.
 */
package ua.obtario.kanji.presentation.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemColors
import androidx.compose.material3.ListItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Unchecked cast. Because of generic erasure nothing is checked here, so a wrong T fails only
 * later, where the value is used as that type.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> Any?.asType(): T = this as T

@Composable
@NonRestartableComposable
fun AppListItem(
    headlineContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    overlineContent: (@Composable () -> Unit)? = null,
    supportingContent: (@Composable () -> Unit)? = null,
    leadingContent: (@Composable () -> Unit)? = null,
    trailingContent: (@Composable () -> Unit)? = null,
    onClick: (() -> Unit)? = null,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    colors: ListItemColors = ListItemDefaults.colors(),
) = RestartGroup(
    -1027351306,
    `AppListItemKt$$ExternalSyntheticLambda0`(
        headlineContent.asType(), modifier, overlineContent.asType(), supportingContent.asType(),
        leadingContent.asType(), trailingContent.asType(), onClick, contentPadding, colors, 0, 0
    )
) {
    // Order matters: clickable comes before padding, so the tap target and ripple also cover the
    // padded area. Without onClick the row takes no clicks at all.
    ListItem(
        headlineContent = headlineContent,
        modifier = (if (onClick != null) modifier.clickable(onClick = onClick) else modifier).padding(contentPadding),
        overlineContent = overlineContent,
        supportingContent = supportingContent,
        leadingContent = leadingContent,
        trailingContent = trailingContent,
        colors = colors,
    )
}

/**
 * Always-clickable variant. The Row fills the width, and its children are centered vertically and
 * spaced by horizontalArrangement.
 */
@Composable
@NonRestartableComposable
fun AppListItem(
    modifier: Modifier,
    onClick: () -> Unit,
    horizontalArrangement: Arrangement.Horizontal,
    contentPadding: PaddingValues,
    content: @Composable RowScope.() -> Unit,
) = RestartGroup(
    -1512834129,
    `AppListItemKt$$ExternalSyntheticLambda1`(modifier as Any, onClick as Any, horizontalArrangement, contentPadding, content.asType<Function<*>>(), 0, 0)
) {
    // Here too clickable comes before padding, so contentPadding lies inside the tap area.
    Row(
        modifier = modifier.fillMaxWidth().clickable(onClick = onClick).padding(contentPadding),
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = Alignment.CenterVertically,
        content = content,
    )
}
