/*
 * Shows the strokes drawn so far on a full-size canvas in the theme's primary colour.
 */
@file:JvmMultifileClass
@file:JvmName("InfoScreenKt")

package ua.obtario.kanji.presentation.screen.main.screen.info

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import ua.obtario.kanji.presentation.common.RestartGroup
import ua.obtario.kanji.presentation.screen.main.features.MigrationDialogLambda0

@Composable
@NonRestartableComposable
fun MultipleStrokeInputContent(strokes: MutableState<List<List<Offset>>>) =
    RestartGroup(1400377409, MigrationDialogLambda0(strokes, 0, 8)) {
        val color = MaterialTheme.colorScheme.primary
        // strokes.value is read inside the draw block, so a new stroke list makes the canvas
        // redraw. Drawing the lines themselves is left to drawStrokes.
        Canvas(Modifier.fillMaxSize()) { drawStrokes(strokes.value, color) }
    }
