/*
 * Holds the state for writing one character stroke by stroke and checks each stroke drawn against
 * the expected point lists. In single-stroke mode each stroke is graded as soon as it is drawn. In
 * multiple-stroke mode strokes are collected as pending until submitPending grades them all at
 * once and completes the character. The counters are Compose state, so the writing screens and
 * buttons follow progress, mistakes and hints.
 */
package ua.obtario.kanji.presentation.screen.main.screen.practice_common

import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset

sealed interface CharacterInputData {
    data class SingleStroke(val points: List<Offset>) : CharacterInputData
    data class MultipleStrokes(val strokes: List<List<Offset>>) : CharacterInputData
}

/** A stroke is right when its start and end are near the expected ones. */
class DefaultCharacterWriterState(
    val strokes: List<List<Offset>>,
    val multipleStrokeInput: Boolean
) {
    /**
     * The number of expected strokes finished so far, and the index of the stroke expected next.
     */
    val drawnStrokes = mutableStateOf(0)
    val mistakes = mutableStateOf(0)
    /**
     * The index of the stroke to show as a hint, or null when no hint is shown.
     */
    val hintStroke = mutableStateOf<Int?>(null)
    val pendingStrokes = mutableStateOf<List<List<Offset>>>(emptyList())
    /**
     * Derived from drawnStrokes, so it turns true as soon as the count reaches the number of
     * expected strokes. A character with no strokes starts out completed.
     */
    val isCompleted: State<Boolean> = derivedStateOf { drawnStrokes.value == strokes.size }

    fun submit(input: CharacterInputData) {
        when (input) {
            is CharacterInputData.SingleStroke -> {
                if (isCompleted.value) return
                if (multipleStrokeInput) {
                    // In multiple-stroke mode a stroke is only stored, and grading waits for
                    // MultipleStrokes.
                    pendingStrokes.value = pendingStrokes.value + listOf(input.points)
                } else if (matches(input.points, strokes[drawnStrokes.value])) {
                    hintStroke.value = null
                    drawnStrokes.value++
                } else {
                    mistakes.value++
                    hintStroke.value = drawnStrokes.value
                }
            }

            is CharacterInputData.MultipleStrokes -> {
                val expected = strokes.drop(drawnStrokes.value)
                // Each remaining expected stroke that is missing or does not match counts once,
                // and each extra stroke drawn counts once. With 3 strokes left and 4 drawn, where
                // only the second is wrong, that is 1 + 1 = 2 mistakes.
                val wrong = expected.indices.count { it >= input.strokes.size || !matches(input.strokes[it], expected[it]) } +
                        (input.strokes.size - expected.size).coerceAtLeast(0)
                mistakes.value += wrong
                pendingStrokes.value = emptyList()
                // The character completes after one check, whatever the number of mistakes.
                drawnStrokes.value = strokes.size
            }
        }
    }

    fun submitPending() = submit(CharacterInputData.MultipleStrokes(pendingStrokes.value))

    fun clearPending() {
        pendingStrokes.value = emptyList()
    }

    fun showHint() {
        if (isCompleted.value) return
        // Asking for a hint counts as a mistake, and the hint points at the stroke expected next.
        mistakes.value++
        hintStroke.value = drawnStrokes.value
    }

    /**
     * A stroke with no points never matches. Distances are in the same units as the stored
     * offsets, and the comparison is strict: a start that is off by (15, 20) is exactly 25 away
     * and fails.
     */
    private fun matches(drawn: List<Offset>, expected: List<Offset>): Boolean =
        drawn.isNotEmpty() && (drawn.first() - expected.first()).getDistance() < MAX_DISTANCE &&
                (drawn.last() - expected.last()).getDistance() < MAX_DISTANCE

    companion object {
        const val MAX_DISTANCE = 25f
    }
}
