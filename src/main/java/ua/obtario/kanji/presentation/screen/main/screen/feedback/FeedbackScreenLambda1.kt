/*
 * Dispatches on an integer selector to one of nineteen small callbacks used across the app's
 * screens. These cover sending feedback, writing settings and input values into state holders,
 * rotating or placing layouts, sharing text, building lazy list items, mapping practice data to
 * queue items, and analysing text. Each branch casts both the incoming argument and the captured
 * object to the types it expects, so a classId paired with the wrong captured object fails with a
 * cast exception. Branches that only change state return Unit, while branches 9, 12, 14 and the
 * fallback return a computed value.
 */
package ua.obtario.kanji.presentation.screen.main.screen.feedback

import android.content.Intent
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.autofill.AndroidAutofillManagerRequestAutofillClosure
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.RootMeasurePolicyMeasureClosure3
import kotlinx.coroutines.launch
import kotlinx.datetime.Instant
import ua.obtario.kanji.core.app_data.data.JapaneseWord
import ua.obtario.kanji.core.notification.ReminderNotificationConfiguration
import ua.obtario.kanji.core.srs.VocabPracticeType
import ua.obtario.kanji.presentation.screen.main.screen.daily_limit.DailyLimitScreenContract
import ua.obtario.kanji.presentation.screen.main.screen.deck_details.PracticeSharerContext
import ua.obtario.kanji.presentation.screen.main.screen.deck_details.data.DeckDetailsConfiguration
import ua.obtario.kanji.presentation.screen.main.screen.home.screen.settings.AndroidReminderSettingListItem
import ua.obtario.kanji.presentation.screen.main.screen.home.screen.settings.items.DefaultHomeTabSettingItem
import ua.obtario.kanji.presentation.screen.main.screen.home.screen.settings.items.DisplayableDefaultHomeTab
import ua.obtario.kanji.presentation.screen.main.screen.info.ui.VocabInfoUIExpandableSenseSectionLambdaInlinedItemsIndexedDefaultClosure27x3
import ua.obtario.kanji.presentation.screen.main.screen.practice_common.CharacterInputData
import ua.obtario.kanji.presentation.screen.main.screen.practice_common.DefaultCharacterWriterState
import ua.obtario.kanji.presentation.screen.main.screen.practice_common.PracticeQueueItem
import ua.obtario.kanji.presentation.screen.main.screen.practice_letter.data.LetterPracticeConfiguration
import ua.obtario.kanji.presentation.screen.main.screen.practice_letter.use_case.DefaultGetLetterPracticeQueueItemDataUseCase
import ua.obtario.kanji.presentation.screen.main.screen.practice_vocab.VocabPracticeScreenContract
import ua.obtario.kanji.presentation.screen.main.screen.practice_vocab.data.MutableVocabReviewState
import ua.obtario.kanji.presentation.screen.main.screen.practice_vocab.data.VocabPracticeCardConfigurationData
import ua.obtario.kanji.presentation.screen.main.screen.practice_vocab.data.VocabPracticeQueueItemDescriptor
import ua.obtario.kanji.presentation.screen.main.screen.sponsor.DonationsSectionState
import ua.obtario.kanji.presentation.screen.main.screen.text_analysis.TextAnalysisContentMode
import ua.obtario.kanji.presentation.screen.main.screen.text_analysis.TextAnalysisInputState
import ua.obtario.kanji.presentation.screen.main.screen.text_analysis.TextAnalysisNode
import ua.obtario.kanji.presentation.screen.main.screen.text_analysis.ui.TextAnalysisScreenUITextAnalysisScreenUIInvokeLambdaInlinedItemsDefaultClosure2x3x3
import ua.obtario.kanji.presentation.screen.main.screen.text_analysis.use_case.DefaultCreateAnalysisResultUseCase

// Shared one-argument callback; classId selects which behaviour runs on the captured object.
class FeedbackScreenLambda1(
    val classId: Int,
    val captured: Any?
) : Function1<Any?, Any?> {
    /**
     * Chooses the branch by classId on each call; classId and captured are fixed at construction,
     * so the same instance always runs the same branch.
     */
    override fun invoke(value: Any?): Any? {
        when (classId) {
            0 -> {
                val data = value as FeedbackScreenSubmitData
                val model = captured as FeedbackViewModel
                // The state becomes Sending before the coroutine is launched, so the UI shows the
                // sending state at once rather than after the first suspension inside the launched
                // block.
                model.feedbackState.value = FeedbackState.Sending
                // The launched block gets both the submitted data and the model, so it can send
                // the feedback and update feedbackState when it finishes.
                model.viewModelScope.launch(block = FeedbackViewModelSendFeedbackClosure(data, model))
                return Unit
            }
            1 -> {
                (captured as DailyLimitScreenContract.ScreenState.Loaded).enabled.value = value as Boolean
                return Unit
            }
            2 -> {
                val scope = value as GraphicsLayerScope
                // A descending letter deck rotates the layer 90 degrees and any other deck 270
                // degrees, so the two orders are drawn mirrored from each other.
                scope.rotationZ =
                    if ((captured as DeckDetailsConfiguration.LetterDeckConfiguration).isDescending) 90.0f else 270.0f
                return Unit
            }
            3 -> {
                val text = value as String
                val sharer = captured as PracticeSharerContext
                val intent = Intent()
                intent.setAction(Intent.ACTION_SEND)
                intent.putExtra(Intent.EXTRA_TEXT, text)
                intent.setType("text/plain")
                // A null title leaves the system chooser without a custom heading; the plain-text
                // ACTION_SEND intent is wrapped so the user picks the target app.
                val chooser = Intent.createChooser(intent, null)
                sharer.context.startActivity(chooser)
                return Unit
            }
            4 -> {
                val scope = value as GraphicsLayerScope
                // The rotation is read from the Animatable's current value each time the layer
                // block runs, so the layer follows the animation; the value is widened through
                // Number so any numeric animation type works.
                scope.rotationZ = ((captured as Animatable<*, *>).value as Number).toFloat()
                return Unit
            }
            5 -> {
                // place is an extension available only inside a PlacementScope, hence the with
                // block; the placeable goes at the origin with zIndex 0.
                val scope = value as Placeable.PlacementScope
                with(scope) {
                    (captured as Placeable).place(0, 0, 0.0f)
                }
                return Unit
            }
            6 -> {
                val configuration = value as ReminderNotificationConfiguration
                (captured as AndroidReminderSettingListItem).configuration.value = configuration
                return Unit
            }
            7 -> {
                // Writes the reminder time as a string under the "time" key, replacing any value
                // the map already holds for that key.
                @Suppress("UNCHECKED_CAST")
                (value as MutableMap<String, String>)["time"] =
                    (captured as ReminderNotificationConfiguration).time.toString()
                return Unit
            }
            8 -> {
                val tab = value as DisplayableDefaultHomeTab
                (captured as DefaultHomeTabSettingItem).configuration.value = tab
                return Unit
            }
            9 -> {
                val srsCard = (value as PracticeQueueItem).srsCard
                // A card that has never been reviewed counts from DISTANT_PAST, so its due time is
                // DISTANT_PAST plus its interval and it sorts ahead of every reviewed card.
                val lastReview = srsCard.lastReview ?: Instant.DISTANT_PAST
                // The due time is the last review plus the interval; for example, a review at
                // 10:00 with a 2-hour interval gives 12:00.
                return lastReview.plus(srsCard.interval)
            }
            10 -> {
                val stroke = value as CharacterInputData.SingleStroke
                (captured as DefaultCharacterWriterState).submit(stroke)
                return Unit
            }
            11 -> {
                (captured as LetterPracticeConfiguration.Reading).useRomajiForKanaWords.value = value as Boolean
                return Unit
            }
            12 -> {
                val word = value as JapaneseWord
                // Converts the word into an example by delegating to the captured use case,
                // passing false as its flag.
                return (captured as DefaultGetLetterPracticeQueueItemDataUseCase).toExample(word, false)
            }
            13 -> {
                val content = value as LazyListScope
                val writing = captured as MutableVocabReviewState.Writing
                val charactersData = writing.charactersData
                val size = charactersData.size
                // Lazy list content-type and item closures both capture the same charactersData
                // list, so the item count and the per-index lookups stay consistent.
                val contentType = RootMeasurePolicyMeasureClosure3(28, charactersData)
                val itemContent = AndroidAutofillManagerRequestAutofillClosure(charactersData, 2, writing)
                // Emits one lazy item per character; a null key leaves Compose to key items by
                // position.
                content.items(size, null, contentType, lazyItemContent(itemContent, true, -632812321))
                return Unit
            }
            14 -> {
                val data = value as VocabPracticeCardConfigurationData
                val configuration = captured as VocabPracticeScreenContract.ScreenState.Configuration
                val cardId = data.cardId
                val deckId = data.deckId
                // The when covers every VocabPracticeType, so each practice type maps to exactly
                // one descriptor kind.
                return when (configuration.practiceType) {
                    // Flashcard and ReadingPicker copy the current value of their option at the
                    // moment of the call, so changing the option later does not affect descriptors
                    // already built.
                    VocabPracticeType.Flashcard -> VocabPracticeQueueItemDescriptor.Flashcard(
                        cardId,
                        deckId,
                        configuration.flashcard.translationInFront.value
                    )
                    VocabPracticeType.ReadingPicker -> VocabPracticeQueueItemDescriptor.ReadingPicker(
                        cardId,
                        deckId,
                        configuration.readingPicker.showMeaning.value
                    )
                    // The Writing descriptor carries only the card and deck ids, with no extra
                    // option.
                    VocabPracticeType.Writing -> VocabPracticeQueueItemDescriptor.Writing(cardId, deckId)
                }
            }
            15 -> {
                val content = value as LazyListScope
                val items = (captured as DonationsSectionState.Loaded).items
                val size = items.size
                // Same item-building pattern as branch 13, applied to the loaded donation items;
                // both closures read the same items list.
                val contentType = TextAnalysisScreenUITextAnalysisScreenUIInvokeLambdaInlinedItemsDefaultClosure2x3x3(1, items)
                val itemContent = VocabInfoUIExpandableSenseSectionLambdaInlinedItemsIndexedDefaultClosure27x3(1, items)
                content.items(size, null, contentType, lazyItemContent(itemContent, true, -632812321))
                return Unit
            }
            16 -> {
                val text = value as String
                (captured as TextAnalysisInputState.Typing).input.value = text
                return Unit
            }
            17 -> {
                val text = value as String
                (captured as TextAnalysisContentMode.SaveLetters).toggleSelection(text)
                return Unit
            }
            else -> {
                // Any classId outside 0 to 17, including negative values, reaches this branch and
                // is treated as a request for the words of a text analysis node.
                val node = value as TextAnalysisNode
                return (captured as DefaultCreateAnalysisResultUseCase).words(node)
            }
        }
    }
}
