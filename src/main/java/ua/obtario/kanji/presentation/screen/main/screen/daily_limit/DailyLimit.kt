/*
 * Lets the user switch the daily practice limit on and edit new and due counts per study target.
 * DailyLimits reads the stored letter and vocab limit maps and fills in the default for every
 * practice type missing from them. When load runs, DailyLimitViewModel turns these into one
 * LimitInput of editable text per StudyTarget. save parses the inputs back and writes the enabled
 * flag and both maps. The screen loads on entering composition and saves only when Apply is
 * tapped, then leaves; going back any other way drops the edits.
 */
package ua.obtario.kanji.presentation.screen.main.screen.daily_limit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import org.jetbrains.compose.resources.stringResource
import ua.obtario.kanji.`CommonMainString0$$ExternalSyntheticLambda7`
import ua.obtario.kanji.Res
import ua.obtario.kanji.core.preferences.PreferencesStore
import ua.obtario.kanji.core.srs.LetterPracticeType
import ua.obtario.kanji.core.srs.PracticeLimit
import ua.obtario.kanji.core.srs.VocabPracticeType
import ua.obtario.kanji.dialog_apply
import ua.obtario.kanji.general_dashboard_study_target_daily_limit
import ua.obtario.kanji.presentation.common.AppListItem
import ua.obtario.kanji.presentation.common.ui.FilledTextField
import ua.obtario.kanji.presentation.common.ui.ScreenContainer
import ua.obtario.kanji.presentation.getMultiplatformViewModel
import ua.obtario.kanji.presentation.screen.main.MainNavigationState
import ua.obtario.kanji.presentation.screen.main.screen.feedback.FeedbackScreenLambda1
import ua.obtario.kanji.presentation.screen.main.screen.home.screen.dashboard_common.StudyTarget
import ua.obtario.kanji.presentation.screen.main.screen.home.screen.dashboard_common.title
import ua.obtario.kanji.srs_status_due
import ua.obtario.kanji.srs_status_new

@Suppress("UNCHECKED_CAST")
object DailyLimits {
    /**
     * Used for any practice type with no stored entry: 10 new and 100 due per day.
     */
    val default = PracticeLimit(new = 10, due = 100)
    /**
     * Reading and saving the letter map both use this getter, so the stored format and the parsed
     * format always match.
     */
    val letterSerializer get() = `CommonMainString0$$ExternalSyntheticLambda7`(28).invoke() as KSerializer<Map<LetterPracticeType, PracticeLimit>>
    val vocabSerializer get() = `CommonMainString0$$ExternalSyntheticLambda7`(29).invoke() as KSerializer<Map<VocabPracticeType, PracticeLimit>>

    /**
     * Returns an entry for every LetterPracticeType. Example: a stored map holding only type A
     * with (5, 50) gives A (5, 50) and every other type (10, 100).
     */
    fun letters(preferences: PreferencesStore) = preferences.get(PreferencesStore.LETTER_DAILY_LIMITS, letterSerializer, emptyMap())
        .let { stored -> LetterPracticeType.entries.associateWith { stored[it] ?: default } }

    fun vocab(preferences: PreferencesStore) = preferences.get(PreferencesStore.VOCAB_DAILY_LIMITS, vocabSerializer, emptyMap())
        .let { stored -> VocabPracticeType.entries.associateWith { stored[it] ?: default } }
}

object DailyLimitScreenContract {
    sealed interface ScreenState {
        /**
         * limits covers every StudyTarget, so save can use getValue without a missing key.
         */
        class Loaded(val enabled: MutableState<Boolean>, val limits: Map<StudyTarget, LimitInput>) : ScreenState
    }
}

/**
 * Holds the two counts as text so a field can hold anything while typing; limit() turns them back
 * into numbers.
 */
class LimitInput(limit: PracticeLimit) {
    val new = mutableStateOf(limit.new.toString())
    val due = mutableStateOf(limit.due.toString())

    fun limit() = PracticeLimit(count(new.value), count(due.value))

    /**
     * Example: " 15 " gives 15, "-3" gives 0, and "abc" or empty gives 0; a number too large for
     * Int also gives 0, because toIntOrNull returns null.
     */
    private fun count(text: String) = text.trim().toIntOrNull()?.coerceAtLeast(0) ?: 0
}

class DailyLimitViewModel(val viewModelScope: CoroutineScope, private val preferences: PreferencesStore) {
    val state = mutableStateOf<DailyLimitScreenContract.ScreenState?>(null)

    /**
     * Rebuilds the screen state from the store on each call, discarding unsaved edits; the enabled
     * flag defaults to false.
     */
    fun load() {
        val letters = DailyLimits.letters(preferences)
        val vocab = DailyLimits.vocab(preferences)
        state.value = DailyLimitScreenContract.ScreenState.Loaded(
            mutableStateOf(preferences.get(PreferencesStore.DAILY_LIMIT_ENABLED, Boolean.serializer(), false)),
            StudyTarget.entries.associateWith { LimitInput(it.letterType?.let(letters::getValue) ?: vocab.getValue(it.vocabType!!)) }
        )
    }

    fun save() {
        // Does nothing before load has produced a Loaded state.
        val loaded = state.value as? DailyLimitScreenContract.ScreenState.Loaded ?: return
        preferences.set(PreferencesStore.DAILY_LIMIT_ENABLED, Boolean.serializer(), loaded.enabled.value)
        // Whole maps are written, built only from letterTargets and vocabTargets; if two targets
        // share a practice type, the later one's values win.
        preferences.set(PreferencesStore.LETTER_DAILY_LIMITS, DailyLimits.letterSerializer,
            StudyTarget.letterTargets.associate { it.letterType!! to loaded.limits.getValue(it).limit() })
        preferences.set(PreferencesStore.VOCAB_DAILY_LIMITS, DailyLimits.vocabSerializer,
            StudyTarget.vocabTargets.associate { it.vocabType!! to loaded.limits.getValue(it).limit() })
    }
}

@Suppress("UNCHECKED_CAST")
@Composable
fun DailyLimitScreen(navigation: MainNavigationState) {
    val viewModel = getMultiplatformViewModel<DailyLimitViewModel>()
    // Keyed on Unit, so load runs each time the screen enters composition and not on
    // recomposition.
    LaunchedEffect(Unit) { viewModel.load() }
    ScreenContainer(
        viewModel.state,
        { navigation.navigateBack() },
        { Text(stringResource(Res.string.general_dashboard_study_target_daily_limit)) },
        {
            // Saves before navigateBack, because popping clears this entry's view model store and
            // the edits with it.
            TextButton(onClick = { viewModel.save(); navigation.navigateBack() }) { Text(stringResource(Res.string.dialog_apply)) }
        },
        {},
        {
            // Requires a Loaded state; the cast throws if this content runs before load has set
            // one.
            val loaded = viewModel.state.value as DailyLimitScreenContract.ScreenState.Loaded
            Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
                // The switch and the whole row share one change callback built around loaded;
                // tapping the row passes the negated current value.
                val onCheckedChange = FeedbackScreenLambda1(1, loaded) as (Boolean) -> Unit
                AppListItem(Modifier, { onCheckedChange(!loaded.enabled.value) }, Arrangement.SpaceBetween, PaddingValues(vertical = 8.dp)) {
                    Text(stringResource(Res.string.general_dashboard_study_target_daily_limit))
                    Switch(checked = loaded.enabled.value, onCheckedChange = onCheckedChange)
                }
                // One block per StudyTarget in StudyTarget.entries order. Each block edits its
                // LimitInput in place, so nothing is written until Apply.
                loaded.limits.forEach { (target, input) ->
                    Text(target.title())
                    Row {
                        LimitField(stringResource(Res.string.srs_status_new), input.new, Modifier.weight(1f))
                        LimitField(stringResource(Res.string.srs_status_due), input.due, Modifier.weight(1f))
                    }
                }
            }
        },
        currentComposer,
        0,
    )
}

@Composable
private fun LimitField(label: String, value: MutableState<String>, modifier: Modifier) = FilledTextField(
    value.value, { value.value = it }, modifier, { Text(label) }, null, null, null,
    KeyboardOptions(keyboardType = KeyboardType.Number), null, Color.Unspecified, currentComposer, 0, 0,
)
