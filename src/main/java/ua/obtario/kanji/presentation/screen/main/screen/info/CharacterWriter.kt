/*
 * Draws a square pad where the user writes strokes by dragging. Stroke points live in a fixed box
 * of STROKE_BOX_SIZE units whatever the screen size: touch input is scaled down from pixels, and
 * drawStrokes scales back up. Each finished drag is sent as one SingleStroke to a
 * FeedbackScreenLambda1 built from the writer state. The canvas then draws an optional faint hint
 * stroke, the strokes already shown, and the stroke in progress on top.
 */
package ua.obtario.kanji.presentation.screen.main.screen.info

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import ua.obtario.kanji.presentation.screen.main.screen.feedback.FeedbackScreenLambda1
import ua.obtario.kanji.presentation.screen.main.screen.practice_common.CharacterInputData
import ua.obtario.kanji.presentation.screen.main.screen.practice_common.DefaultCharacterWriterState

const val STROKE_BOX_SIZE = 109f

fun DrawScope.drawStrokes(strokes: List<List<Offset>>, color: Color) {
    // Converts box units to pixels. On a 218px-wide canvas the scale is 2, so point (54.5, 10)
    // lands at (109, 20) and the stroke is 8px wide.
    val scale = size.width / STROKE_BOX_SIZE
    // Empty strokes are skipped, because a path needs a first point to move to.
    strokes.filter { it.isNotEmpty() }.forEach { points ->
        val path = Path()
        path.moveTo(points.first().x * scale, points.first().y * scale)
        points.drop(1).forEach { path.lineTo(it.x * scale, it.y * scale) }
        drawPath(path, color, style = Stroke(width = 4f * scale))
    }
}

@Composable
fun CharacterWriter(state: DefaultCharacterWriterState, modifier: Modifier) {
    // Keyed on state, so a new writer state gets its own callback and an empty stroke in progress.
    val submitStroke = remember(state) { FeedbackScreenLambda1(10, state) }
    var currentStroke by remember(state) { mutableStateOf(emptyList<Offset>()) }
    val color = MaterialTheme.colorScheme.onSurface
    Box(modifier.aspectRatio(1f).border(1.dp, MaterialTheme.colorScheme.outline)) {
        Canvas(
            Modifier.fillMaxSize().pointerInput(state) {
                // The inverse scale, from pixels to box units, applied to every touch position
                // before storing it.
                val scale = STROKE_BOX_SIZE / size.width
                // Drag start begins a new stroke at the touch point, each move appends the current
                // position, and drag end submits the stroke and then clears it.
                detectDragGestures(
                    onDragStart = { currentStroke = listOf(it * scale) },
                    onDrag = { change, _ -> currentStroke = currentStroke + change.position * scale },
                    onDragEnd = {
                        submitStroke(CharacterInputData.SingleStroke(currentStroke))
                        currentStroke = emptyList()
                    }
                )
            }
        ) {
            // hintStroke is an index into state.strokes. That stroke is drawn at 30% alpha,
            // underneath the real strokes.
            state.hintStroke.value?.let { drawStrokes(listOf(state.strokes[it]), color.copy(alpha = 0.3f)) }
            // drawnStrokes counts how many strokes, from the start of state.strokes, are shown.
            drawStrokes(state.strokes.take(state.drawnStrokes.value), color)
            drawStrokes(listOf(currentStroke), color)
        }
        // In multiple-stroke mode the pending strokes are shown over the canvas, inside the same
        // box.
        if (state.multipleStrokeInput) MultipleStrokeInputContent(state.pendingStrokes)
    }
}
