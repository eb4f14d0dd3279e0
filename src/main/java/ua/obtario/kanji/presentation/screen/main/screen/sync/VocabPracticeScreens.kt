/*
 * Two composables for vocabulary practice: a summary shown after a session and a configuration
 * step shown before one. Both read their data straight from the VocabPracticeScreenContract screen
 * states and report only a single finish or start action through callbacks. The option switches in
 * configuration write directly into the configuration's MutableState fields rather than going
 * through a callback.
 */
package ua.obtario.kanji.presentation.screen.main.screen.sync

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import ua.obtario.kanji.Res
import ua.obtario.kanji.core.srs.VocabPracticeType
import ua.obtario.kanji.practice_summary_button
import ua.obtario.kanji.practice_summary_header_accuracy
import ua.obtario.kanji.practice_summary_header_reviews
import ua.obtario.kanji.practice_summary_header_time
import ua.obtario.kanji.practice_summary_item_insights
import ua.obtario.kanji.presentation.screen.main.screen.practice_vocab.VocabPracticeScreenContract

@Composable
fun ScreenSummary(summary: VocabPracticeScreenContract.ScreenState.Summary, onFinish: () -> Unit) {
    Column(Modifier.padding(16.dp).verticalScroll(rememberScrollState())) {
        Text("${stringResource(Res.string.practice_summary_header_time)}: ${summary.duration.inWholeSeconds} s")
        Text("${stringResource(Res.string.practice_summary_header_reviews)} ${summary.reviews}")
        // Integer percentage, truncated: 7 correct out of 9 reviews gives 700 / 9 = 77. Zero
        // reviews gives 0, so there is no division by zero.
        val accuracy = if (summary.reviews == 0) 0 else summary.correct * 100 / summary.reviews
        Text("${stringResource(Res.string.practice_summary_header_accuracy)}: $accuracy%")
        // Each item shows its kanji form, or its kana when kanji is null, followed by its review
        // and wrong counts.
        summary.items.forEach { item ->
            Text(item.word.kanji ?: item.word.kana)
            Text(stringResource(Res.string.practice_summary_item_insights, item.reviews, item.wrong))
        }
        Button(onClick = onFinish) { Text(stringResource(Res.string.practice_summary_button)) }
    }
}

@Composable
fun ScreenConfiguration(configuration: VocabPracticeScreenContract.ScreenState.Configuration, onStart: () -> Unit) {
    Column(Modifier.padding(16.dp)) {
        Text("${configuration.cards.size} cards")
        // Only flashcard and reading-picker practice have an option here; writing shows none.
        when (configuration.practiceType) {
            VocabPracticeType.Flashcard -> ConfigurationSwitch("Translation in front", configuration.flashcard.translationInFront.value) {
                configuration.flashcard.translationInFront.value = it
            }

            VocabPracticeType.ReadingPicker -> ConfigurationSwitch("Show meaning", configuration.readingPicker.showMeaning.value) {
                configuration.readingPicker.showMeaning.value = it
            }

            VocabPracticeType.Writing -> {}
        }
        // Start stays disabled while there are no cards to practise.
        Button(onClick = onStart, enabled = configuration.cards.isNotEmpty()) { Text("Start") }
    }
}

/**
 * A labelled switch; the caller's lambda receives the new checked value and stores it.
 */
@Composable
private fun ConfigurationSwitch(title: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Row {
        Text(title)
        Switch(checked = checked, onCheckedChange = onCheckedChange)
    }
}
