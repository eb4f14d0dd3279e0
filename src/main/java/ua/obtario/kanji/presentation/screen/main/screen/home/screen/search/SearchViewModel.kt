/*
 * Runs a text search over letters and words, and a separate letter lookup by radicals, and exposes
 * the results as Compose state. search and toggleRadical each cancel their previous job before
 * launching a new one, so a superseded request is cancelled at its withContext call before it
 * writes results. Database work runs on Dispatchers.IO, while state is written from
 * viewModelScope. Word results arrive in pages of PAGE_SIZE, and loadMore appends the next page,
 * using the number of words already held as the offset.
 */
package ua.obtario.kanji.presentation.screen.main.screen.home.screen.search

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.dsl.module
import ua.obtario.kanji.core.app_data.data.JapaneseWord
import ua.obtario.kanji.core.appdata.db.LettersQueries
import ua.obtario.kanji.core.appdata.db.VocabQueries
import ua.obtario.kanji.core.appdata.db.Word
import ua.obtario.kanji.presentation.common.DefaultCollapsibleContainerState
import ua.obtario.kanji.presentation.screen.main.screen.home.screen.search.SearchScreenContract.ScreenState

class SearchViewModel(
    private val viewModelScope: CoroutineScope,
    private val vocabQueries: VocabQueries,
    private val lettersQueries: LettersQueries
) {
    /**
     * Holds the text exactly as typed; searches use its trimmed form.
     */
    val query: MutableState<String> = mutableStateOf("")
    val state: MutableState<ScreenState> = mutableStateOf(ScreenState.Empty)
    val lettersContainer = DefaultCollapsibleContainerState()

    val radicalSearchShown = mutableStateOf(false)
    val radicals: MutableState<List<String>> = mutableStateOf(emptyList())
    val selectedRadicals: MutableState<Set<String>> = mutableStateOf(emptySet())
    val radicalSearchResult: MutableState<List<String>> = mutableStateOf(emptyList())
    val radicalSearchLoading = mutableStateOf(false)

    /**
     * The last launched job of each kind, kept so the next call can cancel it.
     */
    private var searchJob: Job? = null
    private var radicalJob: Job? = null

    /**
     * The raw text is stored even when blank. A blank or whitespace-only query resets the state to
     * Empty without touching the database.
     */
    fun search(text: String): Job {
        query.value = text
        searchJob?.cancel()
        val trimmed = text.trim()
        return viewModelScope.launch {
            if (trimmed.isEmpty()) {
                state.value = ScreenState.Empty
                return@launch
            }
            // Loading is set before switching to IO, so the UI shows the pending query at once.
            state.value = ScreenState.Loading
            state.value = withContext(Dispatchers.IO) {
                val letters = findLetters(trimmed)
                val words = findWords(trimmed, 0)
                // canLoadMore is true only for a full page. For example, 50 words gives true and
                // 49 gives false. When the total is an exact multiple of 50, one final loadMore
                // comes back empty and clears the flag.
                ScreenState.Loaded(trimmed, letters, words, words.size.toLong() == PAGE_SIZE)
            }
        }.also { searchJob = it }
    }

    /**
     * Returns null when nothing is loaded or the last page was short. The offset is the count
     * already shown, so after one full page the next request starts at 50.
     */
    fun loadMore(): Job? {
        val loaded = state.value as? ScreenState.Loaded ?: return null
        if (!loaded.canLoadMore) return null
        return viewModelScope.launch {
            val words = withContext(Dispatchers.IO) { findWords(loaded.query, loaded.words.size.toLong()) }
            // The page is applied only if state still equals the snapshot taken when loadMore was
            // called. If a new search or another append changed state in the meantime, this page
            // is dropped instead of being merged into stale results.
            if (state.value == loaded) state.value = loaded.copy(words = loaded.words + words, canLoadMore = words.size.toLong() == PAGE_SIZE)
        }
    }

    /**
     * Flips visibility. The radical list is fetched only while it is empty, so normally this
     * happens on the first toggle. An empty result would be fetched again on a later toggle.
     */
    fun toggleRadicalSearch() {
        radicalSearchShown.value = !radicalSearchShown.value
        if (radicals.value.isEmpty()) viewModelScope.launch {
            radicals.value = withContext(Dispatchers.IO) { lettersQueries.getRadicals().executeAsList().map { it.radical } }
        }
    }

    fun toggleRadical(radical: String): Job {
        // A radical that is already selected is removed; otherwise it is added.
        val selected = selectedRadicals.value.let { if (radical in it) it - radical else it + radical }
        selectedRadicals.value = selected
        radicalJob?.cancel()
        return viewModelScope.launch {
            radicalSearchLoading.value = true
            // Clearing every radical gives an empty result without a query. Otherwise the selected
            // radicals are concatenated, in set order, into one string argument.
            radicalSearchResult.value = if (selected.isEmpty()) emptyList() else withContext(Dispatchers.IO) {
                lettersQueries.getCharsWithRadicals(selected.joinToString("")).executeAsList()
            }
            // If a newer toggle cancels this job, this line is skipped. The newer job sets the
            // flag to true itself and clears it when it finishes.
            radicalSearchLoading.value = false
        }.also { radicalJob = it }
    }

    /**
     * If the text contains any Japanese character, it is split by code point, so characters
     * outside the BMP stay whole, and only pieces that exist as letters are kept. Letters found by
     * searchLetters are appended after them. distinct keeps the first occurrence, so characters
     * typed in the query come first.
     */
    private fun findLetters(text: String): List<String> {
        val inText = if (text.any(::isJapanese)) text.codePoints().toArray().map { String(Character.toChars(it)) }
            .filter { lettersQueries.getLetter(it).executeAsOneOrNull() != null } else emptyList()
        return (inText + lettersQueries.searchLetters(text).executeAsList().map { it.character }).distinct()
    }

    /**
     * Japanese text pages word ids through the reading query, with a flag set when the text holds
     * any non-kana character. Those ids are then loaded and re-sorted into the order the paging
     * query returned. An empty id page skips the second query. Any other text pages through the
     * meaning query directly.
     */
    private fun findWords(text: String, offset: Long): List<JapaneseWord> {
        val words = if (text.any(::isJapanese)) {
            val ids = vocabQueries.getVocabReadingsWithText(text, text.any { !isKana(it) }, offset, PAGE_SIZE)
                .executeAsList().map { it.word_id }
            if (ids.isEmpty()) emptyList()
            else vocabQueries.searchWordsInList(ids, text).executeAsList().sortedBy { ids.indexOf(it.id) }
        } else {
            vocabQueries.searchWordsByMeaning(text, offset, PAGE_SIZE).executeAsList()
        }
        return words.map { it.toJapaneseWord() }
    }

    companion object {
        /**
         * Page size for both word queries, and the exact count that marks a page as full.
         */
        const val PAGE_SIZE = 50L
    }
}

fun Word.toJapaneseWord() = JapaneseWord(id, kanji, kana, romaji, furigana, meanings)

/**
 * Covers the hiragana and katakana blocks as one range.
 */
fun isKana(char: Char) = char in '\u3040'..'\u30ff'

/**
 * Adds the CJK Unified Ideographs block and Extension A. A Char is one UTF-16 unit, so ideographs
 * outside the BMP are not matched.
 */
fun isJapanese(char: Char) = isKana(char) || char in '\u4e00'..'\u9fff' || char in '\u3400'..'\u4dbf'

/**
 * The coroutine scope comes from the caller's parameters; both query objects are resolved from
 * Koin.
 */
val searchScreenModule = module {
    factory { params -> SearchViewModel(params.get(), get(), get()) }
}
