package ua.obtario.kanji.presentation.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.currentComposer

/**
 * Runs [content] in a restart group whose scope is recomposed through [restart], one of the
 * compiled restart lambdas ((Composer, Int) -> Unit) that re-invoke the calling composable.
 */
@Suppress("UNCHECKED_CAST")
@Composable
@NonRestartableComposable
fun RestartGroup(key: Int, restart: Any, content: @Composable () -> Unit) {
    val composer = currentComposer.startRestartGroup(key)
    content()
    composer.endRestartGroup()?.updateScope(restart as (Composer, Int) -> Unit)
}

/** Draws [content] with this composer, for the plain functions that receive their composer. */
@Suppress("UNCHECKED_CAST")
fun Composer.draw(content: @Composable () -> Unit) = (content as (Composer, Int) -> Unit)(this, 1)

/** Plain-function form of [RestartGroup]. */
fun Composer.restartGroup(key: Int, restart: (Composer, Int) -> Unit, content: @Composable () -> Unit) {
    startRestartGroup(key)
    draw(content)
    endRestartGroup()?.updateScope(restart)
}

/** The runtime's changed-flag update for a restarted call, which Kotlin can't reach (it is internal). */
object AnchoredGroupPath {
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int {
        val lowBits = flags and 0x12492492
        val highBits = flags and 0x24924924
        return (flags and 0xC9249249.toInt()) or (lowBits or (highBits shr 1)) or ((lowBits shl 1) and highBits)
    }
}
