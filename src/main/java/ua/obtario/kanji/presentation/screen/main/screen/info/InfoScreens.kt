/*
 * Provides the letter and word detail screens and the layout they share. Each screen gets its view
 * model through getMultiplatformViewModel, with a key string built from the letter or word id and
 * that value as the argument. Each screen then renders Loading, NoData or Loaded below a toolbar
 * whose back action returns. Links in the content navigate to further LetterInfo or WordInfo
 * destinations, so detail screens chain from one item to the next.
 */
package ua.obtario.kanji.presentation.screen.main.screen.info

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject
import ua.obtario.kanji.Res
import ua.obtario.kanji.baseline_open_in_new_24
import ua.obtario.kanji.info_no_data_jisho
import ua.obtario.kanji.info_no_data_letter
import ua.obtario.kanji.info_no_data_vocab
import ua.obtario.kanji.presentation.common.ExtraListSpacerState
import ua.obtario.kanji.presentation.common.UrlHandler
import ua.obtario.kanji.presentation.common.ui.kanji.JapaneseWordFurigana
import ua.obtario.kanji.presentation.common.ui.kanji.LetterInfoUI
import ua.obtario.kanji.presentation.getMultiplatformViewModel
import ua.obtario.kanji.presentation.screen.main.MainDestination
import ua.obtario.kanji.presentation.screen.main.MainNavigationState
import ua.obtario.kanji.presentation.screen.main.screen.home.screen.search.isJapanese
import ua.obtario.kanji.presentation.screen.main.screen.home.screen.search.isKana
import ua.obtario.kanji.presentation.screen.main.screen.sync.SyncScreenLambda2

@Composable
fun LetterInfoScreen(destination: MainDestination.LetterInfo, state: MainNavigationState) {
    // The key string embeds the letter, so each letter's screen requests its own key.
    val viewModel = getMultiplatformViewModel<LetterInfoViewModel>("letter-info-${destination.letter}", destination.letter)
    InfoScreenLayout(destination.letter, state) {
        when (val value = viewModel.state.value) {
            InfoScreenState.Loading -> CircularProgressIndicator(Modifier.padding(16.dp))
            // Without stored data, the screen offers a button that opens an external dictionary
            // search for the letter in the browser.
            InfoScreenState.NoData -> Column(Modifier.padding(16.dp)) {
                Text(stringResource(Res.string.info_no_data_letter))
                // Injected only inside the NoData branch, so the handler is looked up only while
                // that branch is composed.
                val urlHandler = koinInject<UrlHandler>()
                TextButton(onClick = { urlHandler.openInBrowser("https://jisho.org/search/${destination.letter}") }) {
                    Icon(painterResource(Res.drawable.baseline_open_in_new_24), null)
                    Text(stringResource(Res.string.info_no_data_jisho))
                }
            }
            is InfoScreenState.Loaded -> LetterInfoUI(
                value.data,
                rememberLazyListState(),
                remember { ExtraListSpacerState() },
                { letter -> state.navigate(MainDestination.LetterInfo(letter)) },
                { word -> state.navigate(MainDestination.WordInfo(word.id)) }
            )
        }
    }
}

@Composable
fun WordInfoScreen(destination: MainDestination.WordInfo, state: MainNavigationState) {
    val viewModel = getMultiplatformViewModel<WordInfoViewModel>("word-info-${destination.wordId}", destination.wordId)
    // The title is the kanji reading when present, otherwise the kana reading. While loading or
    // without data it is empty, which also hides the extra title action in InfoScreenLayout.
    val loaded = viewModel.state.value as? InfoScreenState.Loaded
    InfoScreenLayout(loaded?.data?.word?.let { it.kanjiReading ?: it.kanaReading }.orEmpty(), state) {
        when (val value = viewModel.state.value) {
            InfoScreenState.Loading -> CircularProgressIndicator(Modifier.padding(16.dp))
            // Unlike the letter screen, a missing word offers no external fallback, only a
            // message.
            InfoScreenState.NoData -> Text(stringResource(Res.string.info_no_data_vocab), Modifier.padding(16.dp))
            is InfoScreenState.Loaded -> WordInfoUI(value.data) { letter -> state.navigate(MainDestination.LetterInfo(letter)) }
        }
    }
}

@Composable
private fun WordInfoUI(data: WordInfoData, onLetterClick: (String) -> Unit) {
    LazyColumn(Modifier.fillMaxWidth()) {
        item {
            Box(Modifier.padding(16.dp)) {
                JapaneseWordFurigana(data.word, onLetterClick)
            }
        }
        item {
            // Buttons come only from characters that are Japanese but not kana, that is, from the
            // ideograph ranges. For example, 食べる gives a single button for 食.
            Row(Modifier.padding(horizontal = 16.dp)) {
                (data.word.kanjiReading ?: data.word.kanaReading).filter { isJapanese(it) && !isKana(it) }.forEach { char ->
                    TextButton(onClick = { onLetterClick(char.toString()) }) { Text(char.toString()) }
                }
            }
        }
        item { Text(data.word.meanings.joinToString(", "), Modifier.padding(16.dp)) }
        items(data.readings) { reading ->
            Text("${reading.reading} (${reading.romaji})", Modifier.padding(horizontal = 16.dp, vertical = 4.dp))
        }
        // kanji is optional, so its row is added only when present.
        data.kanji?.let { item { Text("${it.kanji}: ${it.readings} (${it.romaji})", Modifier.padding(16.dp)) } }
        // Each sentence shows its text followed by its translation on one line.
        items(data.sentences) { Text("${it.text} ${it.translation}", Modifier.padding(16.dp)) }
    }
}

@Composable
private fun InfoScreenLayout(title: String, state: MainNavigationState, content: @Composable () -> Unit) {
    Column(Modifier.fillMaxSize()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The toolbar takes the remaining width. The action after it is shown only for a
            // non-empty title and receives the title itself.
            Box(Modifier.weight(1f)) { InfoToolbar(title) { state.navigateBack() } }
            if (title.isNotEmpty()) SyncScreenLambda2(title, Modifier.padding(end = 8.dp), 0, 14)()
        }
        // The content sits below the header row, inside the full-size column.
        content()
    }
}
