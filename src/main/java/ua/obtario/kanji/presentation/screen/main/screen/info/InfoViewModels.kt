/*
 * Loads the data for the letter and word info screens and exposes it as Compose state that moves
 * from Loading to either Loaded or NoData. Each view model starts loading as soon as it is
 * constructed. The database queries run on the IO dispatcher, and the result is written back to
 * state in the context of the scope that was passed in. The Koin module at the end builds these
 * view models, and StatsViewModel, from positional parameters plus injected query objects.
 */
package ua.obtario.kanji.presentation.screen.main.screen.info

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.dsl.module
import ua.obtario.kanji.core.app_data.data.JapaneseWord
import ua.obtario.kanji.core.appdata.db.GetVocabKanaElementsWithDetails
import ua.obtario.kanji.core.appdata.db.GetVocabKanjiElementsWithDetails
import ua.obtario.kanji.core.appdata.db.LettersQueries
import ua.obtario.kanji.core.appdata.db.Sentence
import ua.obtario.kanji.core.appdata.db.VocabQueries
import ua.obtario.kanji.presentation.screen.main.screen.home.screen.search.toJapaneseWord

/**
 * Declared with out T, so the Loading and NoData objects, typed with Nothing, can stand in for a
 * state of any data type.
 */
sealed interface InfoScreenState<out T> {
    data object Loading : InfoScreenState<Nothing>
    data class Loaded<T>(val data: T) : InfoScreenState<T>
    data object NoData : InfoScreenState<Nothing>
}

data class WordInfoData(
    val word: JapaneseWord,
    val readings: List<GetVocabKanaElementsWithDetails>,
    val kanji: GetVocabKanjiElementsWithDetails?,
    val sentences: List<Sentence>
)

class LetterInfoViewModel(
    private val viewModelScope: CoroutineScope,
    private val lettersQueries: LettersQueries,
    private val vocabQueries: VocabQueries,
    val letter: String
) {
    /**
     * Starts as Loading, and the screen reads it to choose what to draw.
     */
    val state: MutableState<InfoScreenState<LetterInfoData>> = mutableStateOf(InfoScreenState.Loading)
    /**
     * Must stay below state, because property initializers run top to bottom and this coroutine
     * writes state. The returned Job lets a caller wait for or cancel the load.
     */
    val loading: Job = viewModelScope.launch { state.value = withContext(Dispatchers.IO) { load() } }

    private fun load(): InfoScreenState<LetterInfoData> {
        // A missing letter row ends the load with NoData, and no word query runs.
        val row = lettersQueries.getLetter(letter).executeAsOneOrNull() ?: return InfoScreenState.NoData
        return InfoScreenState.Loaded(
            LetterInfoData(
                letter = row.character,
                meanings = row.meanings,
                onReadings = row.on_readings,
                kunReadings = row.kun_readings,
                romaji = row.romaji,
                radicals = row.radicals,
                strokes = row.strokes.map { stroke -> stroke.map { (x, y) -> Offset(x, y) } },
                words = vocabQueries.getWordsWithText(letter).executeAsList().map { it.toJapaneseWord() }
            )
        )
    }
}

class WordInfoViewModel(
    private val viewModelScope: CoroutineScope,
    private val vocabQueries: VocabQueries,
    val wordId: Long
) {
    val state: MutableState<InfoScreenState<WordInfoData>> = mutableStateOf(InfoScreenState.Loading)
    val loading: Job = viewModelScope.launch { state.value = withContext(Dispatchers.IO) { load() } }

    private fun load(): InfoScreenState<WordInfoData> {
        // No word row for wordId gives NoData, and none of the other queries run.
        val word = vocabQueries.getWord(wordId).executeAsOneOrNull()?.toJapaneseWord() ?: return InfoScreenState.NoData
        return InfoScreenState.Loaded(
            WordInfoData(
                word = word,
                readings = vocabQueries.getVocabKanaElementsWithDetails(wordId, ", ").executeAsList(),
                kanji = vocabQueries.getVocabKanjiElementsWithDetails(wordId, ", ").executeAsOneOrNull(),
                sentences = vocabQueries.getSentencesWithText(word.kanjiReading ?: word.kanaReading, 0, 20).executeAsList()
            )
        )
    }
}

/**
 * Each factory builds a new instance on every request. Each bare params.get() takes the next
 * positional parameter, so callers must pass the coroutine scope first and then the letter or word
 * id.
 */
val infoScreenModule = module {
    factory { params -> LetterInfoViewModel(params.get(), get(), get(), params.get()) }
    factory { params -> WordInfoViewModel(params.get(), get(), params.get()) }
    factory { params -> StatsViewModel(params.get(), get()) }
}
