package ua.obtario.kanji.presentation.common

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AddCircleOutline
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/** The add icon drawn by JapaneseWordUI's shared content lambda. */
@Composable
fun JapaneseWordAddIcon() {
    Icon(Icons.Outlined.AddCircleOutline, contentDescription = null)
}
