/*
 * Builds the search screen: a query field, an optional radical picker and the result list, all
 * driven by SearchViewModel state. Typing passes each new text to viewModel.search. The icon in
 * the field shows or hides the radical picker. A tapped letter, whether in the radical results or
 * the main list, opens that letter's info screen, and a tapped word opens the word info screen by
 * its id.
 */
package ua.obtario.kanji.presentation.screen.main.screen.info

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Category
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ua.obtario.kanji.presentation.dialog.ListContent
import ua.obtario.kanji.presentation.screen.main.MainDestination
import ua.obtario.kanji.presentation.screen.main.MainNavigationState
import ua.obtario.kanji.presentation.screen.main.screen.home.screen.search.SearchViewModel
import ua.obtario.kanji.presentation.screen.main.screen.home.screen.search.ui.RadicalSearch

@Composable
fun SearchScreen(state: MainNavigationState, viewModel: SearchViewModel) {
    // Shared by the radical picker and the result list, so both open the same LetterInfo
    // destination.
    val openLetter = { letter: String -> state.navigate(MainDestination.LetterInfo(letter)) }
    Column(Modifier.fillMaxSize()) {
        OutlinedTextField(
            value = viewModel.query.value,
            onValueChange = { viewModel.search(it) },
            placeholder = { Text("Search") },
            trailingIcon = {
                IconButton(onClick = { viewModel.toggleRadicalSearch() }) { Icon(Icons.Default.Category, contentDescription = null) }
            },
            singleLine = true,
            modifier = Modifier.fillMaxWidth().padding(16.dp)
        )
        // The picker is composed only while radicalSearchShown is true, and tapping a radical
        // toggles it in the selection.
        if (viewModel.radicalSearchShown.value) RadicalSearch(
            viewModel.radicals.value,
            viewModel.selectedRadicals.value,
            viewModel.radicalSearchResult.value,
            viewModel.radicalSearchLoading,
            { viewModel.toggleRadical(it) },
            openLetter
        )
        // The last callback is given to ListContent for loading the next page of results.
        ListContent(
            viewModel.state.value,
            viewModel.lettersContainer,
            openLetter,
            { word -> state.navigate(MainDestination.WordInfo(word.id)) },
            { viewModel.loadMore() }
        )
    }
}
