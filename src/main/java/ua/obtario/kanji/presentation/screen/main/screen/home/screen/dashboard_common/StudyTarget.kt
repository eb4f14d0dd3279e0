/*
 * Lists the study targets, each pairing the letter or vocab kind with one practice type, and
 * builds a display title for each. letters and practiceType are derived from whichever of the two
 * types is set. The companion splits the entries into letter and vocab groups.
 */
package ua.obtario.kanji.presentation.screen.main.screen.home.screen.dashboard_common

import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource
import ua.obtario.kanji.Res
import ua.obtario.kanji.core.srs.LetterPracticeType
import ua.obtario.kanji.core.srs.VocabPracticeType
import ua.obtario.kanji.practice_type_flashcard
import ua.obtario.kanji.practice_type_reading_picker
import ua.obtario.kanji.practice_type_writing
import ua.obtario.kanji.study_category_letter
import ua.obtario.kanji.study_category_vocab

/**
 * Each entry sets exactly one of the two types, and practiceType's non-null assertion relies on
 * that.
 */
enum class StudyTarget(val letterType: LetterPracticeType?, val vocabType: VocabPracticeType?) {
    LetterWriting(LetterPracticeType.Writing, null),
    LetterReading(LetterPracticeType.Reading, null),
    VocabFlashcard(null, VocabPracticeType.Flashcard),
    VocabReadingPicker(null, VocabPracticeType.ReadingPicker),
    VocabWriting(null, VocabPracticeType.Writing);

    val letters: Boolean get() = letterType != null
    /**
     * This is the ordinal of whichever enum is set, and it is passed to review-card queries.
     * Reordering either enum's entries therefore changes these numbers. Letter and vocab values
     * come from separate enums and can be equal.
     */
    val practiceType: Long get() = (letterType ?: vocabType!!).ordinal.toLong()

    companion object {
        // Keeps declaration order: two letter targets, then three vocab targets.
        val letterTargets = entries.filter { it.letters }
        val vocabTargets = entries.filter { !it.letters }
    }
}

@Composable
fun StudyTarget.title(): String {
    val category = stringResource(if (letters) Res.string.study_category_letter else Res.string.study_category_vocab)
    val type = when (this) {
        StudyTarget.LetterWriting, StudyTarget.VocabWriting -> stringResource(Res.string.practice_type_writing)
        StudyTarget.LetterReading -> "Reading"
        StudyTarget.VocabFlashcard -> stringResource(Res.string.practice_type_flashcard)
        StudyTarget.VocabReadingPicker -> stringResource(Res.string.practice_type_reading_picker)
    }
    // Joins the category and type text with a middle dot.
    return "$category · $type"
}
