/*
 * Wraps one of twenty-five composable calls behind a single object typed as a no-argument
 * composable function. The constructor stores two untyped arguments and an integer selector.
 * invoke then casts the two arguments to the types the chosen composable takes and calls it.
 * Callers must pair each classId with arguments of matching runtime types, in the right slots,
 * because nothing checks them before invoke runs. The secondary constructor serves settings list
 * items, whose arguments arrive in the opposite order from the one invoke reads.
 */
package ua.obtario.kanji.presentation.screen.main.screen.sync

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ua.obtario.kanji.core.notification.ReminderNotificationConfiguration
import ua.obtario.kanji.presentation.common.ExtraListSpacerState
import ua.obtario.kanji.presentation.screen.main.MainNavigationState
import ua.obtario.kanji.presentation.screen.main.screen.home.screen.dashboard_common.DeckDashboardLoadedStateContainer
import ua.obtario.kanji.presentation.screen.main.screen.home.screen.dashboard_common.DeckStudyProgress
import ua.obtario.kanji.presentation.screen.main.screen.home.screen.general_dashboard.GeneralDashboardNoDecksButton
import ua.obtario.kanji.presentation.screen.main.screen.home.screen.general_dashboard.GeneralDashboardViewModel
import ua.obtario.kanji.presentation.screen.main.screen.home.screen.general_dashboard.PracticeTypeSelector
import ua.obtario.kanji.presentation.screen.main.screen.home.screen.letters_dashboard.LettersDashboardViewModel
import ua.obtario.kanji.presentation.screen.main.screen.home.screen.search.SearchViewModel
import ua.obtario.kanji.presentation.screen.main.screen.home.screen.settings.AndroidReminderSettingListItem
import ua.obtario.kanji.presentation.screen.main.screen.home.screen.settings.SettingsScreenContract
import ua.obtario.kanji.presentation.screen.main.screen.home.screen.settings.SettingsScreenViewModel
import ua.obtario.kanji.presentation.screen.main.screen.home.screen.settings.items.DefaultHomeTabSettingItem
import ua.obtario.kanji.presentation.screen.main.screen.home.screen.settings.items.ThemeSettingItem
import ua.obtario.kanji.presentation.screen.main.screen.home.screen.vocab_dashboard.VocabDashboardViewModel
import ua.obtario.kanji.presentation.screen.main.screen.info.AutoscrollCharacterIndicatorRowLaunchedEffect
import ua.obtario.kanji.presentation.screen.main.screen.info.CharacterStateIndicator
import ua.obtario.kanji.presentation.screen.main.screen.info.CharacterWriter
import ua.obtario.kanji.presentation.screen.main.screen.info.DeckDashboardListItemDetails
import ua.obtario.kanji.presentation.screen.main.screen.info.GeneralDashboardScreen
import ua.obtario.kanji.presentation.screen.main.screen.info.SearchScreen
import ua.obtario.kanji.presentation.screen.main.screen.practice_common.DefaultCharacterWriterState
import ua.obtario.kanji.presentation.screen.main.screen.practice_letter.LetterPracticeScreenContract
import ua.obtario.kanji.presentation.screen.main.screen.practice_letter.data.LetterPracticeItemData
import ua.obtario.kanji.presentation.screen.main.screen.practice_letter.ui.ConfiguringState
import ua.obtario.kanji.presentation.screen.main.screen.practice_letter.ui.SummaryState
import ua.obtario.kanji.presentation.screen.main.screen.practice_letter.ui.UpdateBottomSheetHeightLaunchedEffect
import ua.obtario.kanji.presentation.screen.main.screen.practice_vocab.VocabPracticeScreenContract
import ua.obtario.kanji.presentation.screen.main.screen.practice_vocab.data.MutableVocabReviewState
import ua.obtario.kanji.presentation.screen.main.screen.practice_vocab.data.VocabCharacterWritingData

// Casts to whatever generic type the receiving parameter expects
@Suppress("UNCHECKED_CAST")
private fun <T> Any?.uncheckedCast(): T = this as T

// Recomposition entry for several composables, selected by classId
class SyncScreenLambda2(private val item: Any?,
                        private val state: Any?,
                        private val changed: Int,
                        private val classId: Int): @Composable () -> Unit {

    /**
     * Passes state as the primary item and item as the primary state. After construction,
     * this.item holds the MainNavigationState and this.state the list item, which is what branches
     * 8, 11 and 12 read. Example: SyncScreenLambda2(themeItem, nav, 0, 12) ends with item = nav
     * and state = themeItem.
     */
    constructor(
        item: SettingsScreenContract.ListItem,
        state: MainNavigationState,
        changed: Int,
        classId: Int
    ) : this(state, item, changed, classId)

    /**
     * A mismatch between classId and the stored arguments throws ClassCastException during
     * composition, at that branch's as-cast. Casts to function types such as () -> Unit check only
     * that the object is a function of that arity, not its parameter or return types.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke() {
        // Branches 0 to 23 each map to one composable. Any other value, negative or above 23,
        // falls into the last branch.
        when (this.classId) {
            0 -> {
                SyncScreen(this.item as MainNavigationState, this.state as SyncScreenViewModel)
            }

            1 -> {
                // state must be a one-argument function; the cast does not verify that function's
                // parameter type.
                DeckDashboardLoadedStateContainer(this.item as ExtraListSpacerState, this.state as (Any?) -> Unit)
            }

            2 -> {
                DeckDashboardListItemDetails(this.item as DeckStudyProgress, this.state as (Any?) -> Unit)
            }

            3 -> {
                GeneralDashboardScreen(this.item as MainNavigationState, this.state as GeneralDashboardViewModel)
            }

            4 -> {
                // uncheckedCast lets the compiler take T from PracticeTypeSelector's parameter
                // types instead of spelling them out here.
                PracticeTypeSelector(
                    this.item.uncheckedCast(),
                    this.state.uncheckedCast()
                )
            }

            5 -> {
                GeneralDashboardNoDecksButton(this.item as () -> Unit, this.state as Modifier)
            }

            6 -> {
                LettersDashboardScreen(this.item as MainNavigationState, this.state as LettersDashboardViewModel)
            }

            7 -> {
                SearchScreen(this.item as MainNavigationState, this.state as SearchViewModel)
            }

            // This is only correct when the object was built through the secondary constructor.
            // The setting item sits in state and renders itself with the navigation state taken
            // from item.
            8 -> {
                (this.state as AndroidReminderSettingListItem).content(
                    this.item as MainNavigationState
                )
            }

            9 -> {
                // Only the one-argument shape of the callback is checked at runtime, not that it
                // accepts a ReminderNotificationConfiguration.
                SettingsReminderNotification(
                    this.item as ReminderNotificationConfiguration,
                    this.state as (ReminderNotificationConfiguration) -> Unit
                )
            }

            10 -> {
                SettingsScreen(this.item as MainNavigationState, this.state as SettingsScreenViewModel)
            }

            // This uses the same swapped layout as branch 8, produced by the secondary
            // constructor.
            11 -> {
                (this.state as DefaultHomeTabSettingItem).content(
                    this.item as MainNavigationState
                )
            }

            12 -> {
                (this.state as ThemeSettingItem).content(
                    this.item as MainNavigationState
                )
            }

            13 -> {
                VocabDashboardScreen(this.item as MainNavigationState, this.state as VocabDashboardViewModel)
            }

            14 -> {
                // item is the text and state the Modifier. Slot meanings differ from branch to
                // branch, so each caller must follow the layout of its own branch.
                CopyButton(this.item as String, this.state as Modifier)
            }

            15 -> {
                CharacterWriter(this.item as DefaultCharacterWriterState, this.state as Modifier)
            }

            16 -> {
                PracticeConfigurationDropDownButton(
                    this.item as String,
                    this.state as () -> Unit
                )
            }

            17 -> {
                // This mixes a written-out cast for the reading data with an inferred one whose
                // type comes from KanjiDetails' second parameter.
                KanjiDetails(
                    this.item as LetterPracticeItemData.KanjiReadingData,
                    this.state.uncheckedCast()
                )
            }

            18 -> {
                ConfiguringState(
                    this.item as LetterPracticeScreenContract.ScreenState.Configuring,
                    this.state as () -> Unit
                )
            }

            19 -> {
                SummaryState(
                    this.item as LetterPracticeScreenContract.ScreenState.Summary,
                    this.state as () -> Unit
                )
            }

            20 -> {
                // Both argument types are inferred from the effect's parameters rather than
                // written out.
                UpdateBottomSheetHeightLaunchedEffect(
                    this.item.uncheckedCast(),
                    this.state.uncheckedCast()
                )
            }

            21 -> {
                ScreenSummary(
                    this.item as VocabPracticeScreenContract.ScreenState.Summary,
                    this.state as () -> Unit
                )
            }

            22 -> {
                ScreenConfiguration(
                    this.item as VocabPracticeScreenContract.ScreenState.Configuration,
                    this.state as () -> Unit
                )
            }

            23 -> {
                CharacterStateIndicator(
                    this.item as VocabCharacterWritingData,
                    this.state.uncheckedCast()
                )
            }

            else -> {
                // This is also the fallback: a classId outside 0..23 composes this effect. It
                // needs a MutableVocabReviewState.Writing in item and a LazyListState in state;
                // otherwise the cast throws.
                AutoscrollCharacterIndicatorRowLaunchedEffect(
                    this.item as MutableVocabReviewState.Writing,
                    this.state as LazyListState
                )
            }
        }
    }
}
