/*
 * A screen scaffold with a top app bar (up button, title, actions) and a floating button. Its body
 * shows a centered progress spinner while the given state is null, and the content once the state
 * holds any value. It takes its Composer and runs in restartGroup, so a restart repeats the call
 * with the captured arguments.
 */
package ua.obtario.kanji.presentation.common.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ua.obtario.kanji.presentation.common.asType
import ua.obtario.kanji.presentation.common.restartGroup

@OptIn(ExperimentalMaterial3Api::class)
fun ScreenContainer(
    state: MutableState<*>,
    onUpClick: () -> Unit,
    title: @Composable () -> Unit,
    actions: @Composable RowScope.() -> Unit,
    floatingButton: @Composable () -> Unit,
    content: @Composable () -> Unit,
    composer: Composer,
    changed: Int,
) = composer.restartGroup(
    -1957373155,
    FilledTextFieldLambda2(state, onUpClick, title.asType<ComposableLambda>(), actions.asType(), floatingButton.asType(), content.asType(), changed)
) {
    // The Scaffold's inner padding is applied to the Box, which keeps the content clear of the top
    // bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = title,
                navigationIcon = { UpButton(onUpClick) },
                actions = actions,
            )
        },
        floatingActionButton = floatingButton,
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) {
            // Only null counts as loading; any non-null value, of any type, shows the content.
            if (state.value == null) CircularProgressIndicator(Modifier.align(Alignment.Center)) else content()
        }
    }
}

/**
 * A back-arrow icon button with no content description.
 */
@Composable
fun UpButton(onClick: () -> Unit) = IconButton(onClick = onClick) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
