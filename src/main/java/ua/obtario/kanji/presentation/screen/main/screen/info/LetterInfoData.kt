/*
 * Holds the letter details shown on the letter info screen.
 */
package ua.obtario.kanji.presentation.screen.main.screen.info

import androidx.compose.ui.geometry.Offset
import ua.obtario.kanji.core.app_data.data.JapaneseWord

/**
 * strokes holds one point list per stroke, in stroke order.
 */
data class LetterInfoData(
    val letter: String,
    val meanings: List<String>,
    val onReadings: List<String>,
    val kunReadings: List<String>,
    val romaji: String?,
    val radicals: List<String>,
    val strokes: List<List<Offset>>,
    val words: List<JapaneseWord>
)
