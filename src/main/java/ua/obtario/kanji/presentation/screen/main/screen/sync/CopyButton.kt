/*
 * Shows an icon button that puts the given text on the Android clipboard as plain text.
 */
package ua.obtario.kanji.presentation.screen.main.screen.sync

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject
import ua.obtario.kanji.Res
import ua.obtario.kanji.info_no_data_copy

@Composable
fun CopyButton(text: String, modifier: Modifier) {
    // The Context comes from Koin rather than from the composition.
    val context = koinInject<Context>()
    IconButton(onClick = {
        (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText(text, text))
    }, modifier = modifier) {
        Icon(Icons.Default.ContentCopy, contentDescription = stringResource(Res.string.info_no_data_copy))
    }
}
