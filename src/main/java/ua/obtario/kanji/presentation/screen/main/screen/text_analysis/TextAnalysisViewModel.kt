/*
 * Drives the text analysis screen. It runs the analysis use case on typed text, keeps a history of
 * analysed texts in user data, and saves words or selected letters into vocab or letter decks. All
 * state lives in Compose MutableState fields that the screen reads. Database and analysis work
 * runs on the IO dispatcher inside viewModelScope. The dialog field decides the save target:
 * openDialog sets it and loads decks, and createDeck, save and loadDecks each branch on its kind,
 * so it must be set before they run.
 */
package ua.obtario.kanji.presentation.screen.main.screen.text_analysis

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import org.koin.dsl.module
import ua.obtario.kanji.`CommonMainString0$$ExternalSyntheticLambda7`
import ua.obtario.kanji.core.app_data.data.FuriganaStringCompound
import ua.obtario.kanji.core.app_data.data.JapaneseWord
import ua.obtario.kanji.core.user_data.database.TextAnalysisData
import ua.obtario.kanji.core.user_data.database.UserDataRepository
import ua.obtario.kanji.core.userdata.db.Text_analysis_history
import ua.obtario.kanji.core.userdata.db.UserDataQueries
import ua.obtario.kanji.core.userdata.db.UserDataQueriesLambda14
import ua.obtario.kanji.presentation.dialog.DialogState
import ua.obtario.kanji.presentation.dialog.SaveDialogDeck
import ua.obtario.kanji.presentation.dialog.SaveToDeckDialogState
import ua.obtario.kanji.presentation.screen.main.screen.feedback.FeedbackScreenLambda1
import ua.obtario.kanji.presentation.screen.main.screen.home.screen.search.isJapanese
import ua.obtario.kanji.presentation.screen.main.screen.text_analysis.use_case.DefaultCreateAnalysisResultUseCase

sealed interface TextAnalysisDialog {
    data class SaveWord(val word: JapaneseWord) : TextAnalysisDialog
    data class SaveLetters(val letters: List<String>) : TextAnalysisDialog
}

class TextAnalysisViewModel(
    private val viewModelScope: CoroutineScope,
    private val analysis: DefaultCreateAnalysisResultUseCase,
    private val queries: UserDataQueries,
    private val repository: UserDataRepository,
    initialText: String
) {
    /**
     * Starts in the typing state with the initial text; later states replace the whole value
     * rather than changing it in place.
     */
    val inputState: MutableState<TextAnalysisInputState> = mutableStateOf(TextAnalysisInputState.Typing(mutableStateOf(initialText)))
    val contentMode: MutableState<TextAnalysisContentMode> = mutableStateOf(TextAnalysisContentMode.Words)
    val history: MutableState<List<Text_analysis_history>> = mutableStateOf(emptyList())
    val popupWord: MutableState<TextAnalysisNode.Word?> = mutableStateOf(null)
    /**
     * Owned here and handed to the SaveLetters mode, so the screen reads the same set that the
     * toggle lambda updates.
     */
    val selectedLetters: MutableState<Set<String>> = mutableStateOf(emptySet())

    val dialog: MutableState<TextAnalysisDialog?> = mutableStateOf(null)
    /**
     * An empty deck list until loadDecks fills it; save switches it to Saving and then to
     * Completed.
     */
    val dialogState: MutableState<SaveToDeckDialogState> = mutableStateOf(SaveToDeckDialogState.Decks(emptyList()))
    val selectedDeck: MutableState<Long?> = mutableStateOf(null)
    val newDeck = DialogState.CreateNewDeck(mutableStateOf(""))

    private val wordsOfNode = FeedbackScreenLambda1(WORDS_OF_NODE, analysis)

    val onNewDeckTitleChange: (String) -> Unit = { UserDataQueriesLambda14(NEW_DECK_TITLE, newDeck)(it) }

    init {
        // History loads once when the view model is built and again after each analysis.
        viewModelScope.launch { loadHistory() }
    }

    /** Analyses the typed text; [record] adds it to the history. */
    fun analyze(record: Boolean = true): Job {
        // Only the Typing state supplies text. Any other state analyses an empty string, which the
        // use case rejects by returning null because it contains no Japanese character.
        val text = (inputState.value as? TextAnalysisInputState.Typing)?.input?.value.orEmpty().trim()
        return viewModelScope.launch {
            // A null result leads to the Error state, which keeps the trimmed text so it can be
            // edited.
            val nodes = withContext(Dispatchers.IO) { analysis.analyze(text) }
            if (nodes == null) {
                inputState.value = TextAnalysisInputState.Error(text)
                return@launch
            }
            inputState.value = TextAnalysisInputState.Analyzed(text, nodes)
            // Each new result goes back to the word list, leaving any letter selection mode.
            contentMode.value = TextAnalysisContentMode.Words
            if (record) withContext(Dispatchers.IO) {
                // History stores the furigana segments of all nodes, joined into one list, as JSON
                // alongside the text and the current time.
                val annotated = Json.encodeToString(`CommonMainString0$$ExternalSyntheticLambda7`(23).invoke() as KSerializer<List<FuriganaStringCompound>>, nodes.flatMap { it.furigana() })
                repository.addTextAnalysis(TextAnalysisData(text, Clock.System.now(), null, annotated))
            }
            loadHistory()
        }
    }

    fun edit() {
        // Typing has nothing to restore, so the call returns; the other two states go back to
        // typing with their text.
        val text = when (val state = inputState.value) {
            is TextAnalysisInputState.Typing -> return
            is TextAnalysisInputState.Analyzed -> state.text
            is TextAnalysisInputState.Error -> state.text
        }
        inputState.value = TextAnalysisInputState.Typing(mutableStateOf(text))
    }

    fun openHistory(text: String): Job {
        // The history text is put into the typing state first because analyze reads it from there;
        // record false avoids a duplicate history entry.
        inputState.value = TextAnalysisInputState.Typing(mutableStateOf(text))
        return analyze(record = false)
    }

    @Suppress("UNCHECKED_CAST")
    fun words(node: TextAnalysisNode): List<JapaneseWord> = wordsOfNode(node) as List<JapaneseWord>

    /**
     * The distinct Japanese characters of the analysed text, in order of first occurrence; empty
     * when the state is not Analyzed.
     */
    fun letters(): List<String> = (inputState.value as? TextAnalysisInputState.Analyzed)?.text.orEmpty()
        .filter(::isJapanese).map { it.toString() }.distinct()

    fun startSaveLetters() {
        selectedLetters.value = emptySet()
        // The toggle adds a letter that is absent and removes one that is present. It replaces the
        // set rather than changing it, so observers see a new value.
        contentMode.value = TextAnalysisContentMode.SaveLetters(selectedLetters) { letter ->
            selectedLetters.value = selectedLetters.value.let { if (letter in it) it - letter else it + letter }
        }
    }

    fun cancelSaveLetters() {
        contentMode.value = TextAnalysisContentMode.Words
    }

    /**
     * Keeps the letters in their order in the text rather than the order in which they were
     * selected.
     */
    fun openSaveLetters(): Job = openDialog(TextAnalysisDialog.SaveLetters(letters().filter { it in selectedLetters.value }))

    fun openSaveWord(word: JapaneseWord): Job = openDialog(TextAnalysisDialog.SaveWord(word))

    fun createDeck(): Job {
        // The title and dialog kind are read before launching, so the coroutine uses the values
        // from the moment of the click.
        val title = newDeck.title.value.trim()
        val kind = dialog.value
        return viewModelScope.launch {
            selectedDeck.value = withContext(Dispatchers.IO) {
                // The returned id becomes the selected deck. A SaveWord dialog creates a vocab
                // deck; any other kind, including no dialog, creates a letter deck.
                if (kind is TextAnalysisDialog.SaveWord) queries.insertVocabDeck(title) else queries.insertLetterDeck(title)
            }
            newDeck.title.value = ""
            loadDecks()
        }
    }

    fun save(deckId: Long): Job {
        val kind = dialog.value
        dialogState.value = SaveToDeckDialogState.Saving
        return viewModelScope.launch {
            withContext(Dispatchers.IO) {
                when (kind) {
                    is TextAnalysisDialog.SaveWord -> {
                        val word = kind.word
                        queries.insertVocabDeckCard(deckId, word.kanjiReading, word.kanaReading, word.id, null)
                    }
                    is TextAnalysisDialog.SaveLetters -> {
                        // Letters already in the deck are skipped, so saving the same selection
                        // twice adds nothing new.
                        val present = queries.getLetterDeckEntries(deckId).executeAsList().map { it.character }
                        kind.letters.filter { it !in present }.forEach { queries.insertLetterDeckEntry(deckId, it) }
                    }
                    null -> {}
                }
            }
            dialogState.value = SaveToDeckDialogState.Completed
            // After saving letters the screen leaves selection mode; the dialog itself stays open
            // until it is dismissed.
            if (kind is TextAnalysisDialog.SaveLetters) contentMode.value = TextAnalysisContentMode.Words
        }
    }

    fun dismissDialog() {
        dialog.value = null
    }

    private fun openDialog(value: TextAnalysisDialog): Job {
        dialog.value = value
        // Clears any earlier deck choice so each new dialog starts without one.
        selectedDeck.value = null
        return viewModelScope.launch { loadDecks() }
    }

    private suspend fun loadDecks() {
        val kind = dialog.value ?: return
        dialogState.value = SaveToDeckDialogState.Decks(withContext(Dispatchers.IO) {
            // Each deck is flagged when it already holds the save target. A vocab deck is flagged
            // when any of its cards has the word's id. A letter deck is flagged only when it has
            // every selected letter, and an empty selection never flags it.
            when (kind) {
                is TextAnalysisDialog.SaveWord -> queries.getVocabDecks().executeAsList().map { deck ->
                    val contains = queries.getVocabDeckCards(deck.id).executeAsList().any { it.word_id == kind.word.id }
                    SaveDialogDeck(deck.id, deck.title, contains)
                }
                is TextAnalysisDialog.SaveLetters -> queries.getLetterDecks().executeAsList().map { deck ->
                    val characters = queries.getLetterDeckEntries(deck.id).executeAsList().map { it.character }
                    SaveDialogDeck(deck.id, deck.title, kind.letters.isNotEmpty() && characters.containsAll(kind.letters))
                }
            }
        })
    }

    private suspend fun loadHistory() {
        history.value = withContext(Dispatchers.IO) { queries.getTextAnalysisHistory().executeAsList() }
    }

    private companion object {
        const val NEW_DECK_TITLE = 29

        const val WORDS_OF_NODE = 18
    }
}

val textAnalysisScreenModule = module {
    single { DefaultCreateAnalysisResultUseCase(get()) }
    // Each view model takes the scope and the initial text from its parameters, in that order; the
    // use case is shared as one single instance.
    factory { params -> TextAnalysisViewModel(params.get(), get(), get(), get(), params.get()) }
}
