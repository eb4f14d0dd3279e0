/*
 * Search screen states: nothing to search, a query running, or the letters found plus the words
 * loaded so far, with canLoadMore telling whether another page may exist.
 */
package ua.obtario.kanji.presentation.screen.main.screen.home.screen.search

import ua.obtario.kanji.core.app_data.data.JapaneseWord

object SearchScreenContract {

    sealed interface ScreenState {
        data object Empty : ScreenState

        data object Loading : ScreenState

        data class Loaded(
            val query: String,
            val letters: List<String>,
            val words: List<JapaneseWord>,
            val canLoadMore: Boolean
        ) : ScreenState
    }
}
