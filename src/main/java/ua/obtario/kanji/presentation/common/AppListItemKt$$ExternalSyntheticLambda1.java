/*
 * One Function2 class serves many composable call sites. Each instance captures up to five
 * arguments plus a changed mask and an id, and invoke switches on that id to call one composable
 * from several screen files. Every call gets the Composer handed to invoke and the stored mask
 * with its lowest bit set, run through AnchoredGroupPath.updateChangedFlags. The constructors
 * differ only in which slot receives which argument, and each branch reads the slots back in the
 * order its target expects. A constructor and the branch chosen by its id must therefore agree on
 * that layout.
 */
package ua.obtario.kanji.presentation.common;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Function;
import kotlin.Unit;
import kotlin.enums.EnumEntries;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.flow.SharedFlow;

import ua.obtario.kanji.presentation.common.ui.kanji.KanjiKt;
import ua.obtario.kanji.presentation.dialog.SaveLettersDialogKt;
import ua.obtario.kanji.presentation.dialog.SaveWordDialogKt;
import ua.obtario.kanji.presentation.dialog.VersionChangeDialogKt;
import ua.obtario.kanji.presentation.screen.main.MainNavigationAndroidKt;
import ua.obtario.kanji.presentation.screen.main.MainScreenKt;
import ua.obtario.kanji.presentation.screen.main.screen.deck_details.data.DeckDetailsConfiguration;
import ua.obtario.kanji.presentation.screen.main.screen.deck_details.data.DeckDetailsListItem;
import ua.obtario.kanji.presentation.screen.main.screen.deck_edit.DeckEditScreenConfiguration;
import ua.obtario.kanji.presentation.screen.main.screen.deck_edit.MutableLetterDeckEditingState;
import ua.obtario.kanji.presentation.screen.main.screen.deck_edit.MutableVocabDeckEditingState;
import ua.obtario.kanji.presentation.screen.main.screen.deck_picker.DeckPickerScreenContract;
import ua.obtario.kanji.presentation.screen.main.screen.feedback.FeedbackTopic;
import ua.obtario.kanji.presentation.screen.main.screen.home.screen.search.SearchScreenContract;
import ua.obtario.kanji.presentation.screen.main.screen.info.LetterInfoData;
import ua.obtario.kanji.presentation.screen.main.screen.practice_common.PracticeAnswers;
import ua.obtario.kanji.presentation.screen.main.screen.practice_letter.data.LetterPracticeLayoutConfiguration;
import ua.obtario.kanji.presentation.screen.main.screen.practice_letter.data.LetterPracticeReviewState;
import ua.obtario.kanji.presentation.screen.main.screen.practice_letter.ui.LetterPracticeScreenUIKt;
import ua.obtario.kanji.presentation.screen.main.screen.practice_vocab.data.MutableVocabReviewState;

public final class AppListItemKt$$ExternalSyntheticLambda1 implements Function2 {
    /**
     * Selects the branch in invoke: ids 0 to 17 each have their own case, and every other value
     * runs the default branch, including the 18 set by the MutableState constructor.
     */
    public final int $r8$classId;
    /**
     * The four Object slots hold whatever the chosen target expects, such as strings, states,
     * configurations or callbacks, and invoke casts them back. A slot of the wrong type fails with
     * ClassCastException only when invoked, not at construction.
     */
    public final Object f$0;
    public final Object f$1;
    public final Object f$2;
    public final Object f$3;
    /**
     * Every branch reads f$4 as a function type: Function0, Function1, Function2 or Function3,
     * depending on the target.
     */
    public final Function f$4;
    /**
     * The changed mask captured at construction; invoke ignores its own second argument and always
     * sends f$5 | 1, so a stored 6 becomes 7 before updateChangedFlags.
     */
    public final int f$5;

    /**
     * General form, which stores arguments in f$0 to f$4 in parameter order; cases 0, 1, 2, 3, 5,
     * 6, 7, 11, 12, 13 and 15 read the slots back in exactly that order.
     */
    public AppListItemKt$$ExternalSyntheticLambda1(Object first, Object second, Object third, Object fourth, Function function, int changed, int classId) {
        this.$r8$classId = classId;
        this.f$0 = first;
        this.f$1 = second;
        this.f$2 = third;
        this.f$3 = fourth;
        this.f$4 = function;
        this.f$5 = changed;
    }

    /**
     * Fixes the id to 10 and swaps the first two slots, putting the title in f$0 and
     * onDismissRequest in f$1. Case 10 reads f$1 before f$0, so SettingsPreferencePickerDialog
     * receives onDismissRequest first and title second, as listed here.
     */
    public AppListItemKt$$ExternalSyntheticLambda1(Function0 onDismissRequest, String title, EnumEntries entries, Enum selected, Function1 onSelected, int changed) {
        this.$r8$classId = 10;
        this.f$1 = onDismissRequest;
        this.f$0 = title;
        this.f$2 = entries;
        this.f$3 = selected;
        this.f$4 = onSelected;
        this.f$5 = changed;
    }

    /**
     * Puts the second argument in f$2 and the callback in f$1. Branches that read f$0, f$2, f$1,
     * f$3, f$4 (cases 4 and 16) restore this parameter order; case 16, for example, gets first,
     * second, callback, function, otherCallback.
     */
    public AppListItemKt$$ExternalSyntheticLambda1(Object first, Object second, Function0 callback, Function function, Function0 otherCallback, int changed, int classId) {
        this.$r8$classId = classId;
        this.f$0 = first;
        this.f$2 = second;
        this.f$1 = callback;
        this.f$3 = function;
        this.f$4 = otherCallback;
        this.f$5 = changed;
    }

    /**
     * Uses the same f$1/f$2 swap but keeps third in f$3 and handler in f$4. Cases 8 and 17 read
     * f$0, f$2, f$3, f$1, f$4, which gives back first, second, third, callback, handler in this
     * constructor's parameter order.
     */
    public AppListItemKt$$ExternalSyntheticLambda1(Object first, Object second, Object third, Function0 callback, Function1 handler, int changed, int classId) {
        this.$r8$classId = classId;
        this.f$0 = first;
        this.f$2 = second;
        this.f$3 = third;
        this.f$1 = callback;
        this.f$4 = handler;
        this.f$5 = changed;
    }

    /**
     * Id 18 has no case of its own, so the default branch serves it. The states go to f$0 and f$2,
     * callback to f$1, content to f$4 and otherContent to f$3, and default reads f$0, f$2, f$1,
     * f$4, f$3. SaveLettersDialogKt.ScreenLayout therefore receives state, otherState, callback,
     * content, otherContent in that order.
     */
    public AppListItemKt$$ExternalSyntheticLambda1(MutableState state, MutableState otherState, Function0 callback, ComposableLambdaImpl content, ComposableLambdaImpl otherContent, int changed) {
        this.$r8$classId = 18;
        this.f$0 = state;
        this.f$2 = otherState;
        this.f$1 = callback;
        this.f$4 = content;
        this.f$3 = otherContent;
        this.f$5 = changed;
    }

    /**
     * Id 14 scatters the four contents over f$1, f$4, f$2 and f$3. After the state, case 14 reads
     * f$1, f$4, f$2, f$3, so LetterPracticeScreenUIKt.ScreenLayout gets the first, second, third
     * and fourth content in parameter order.
     */
    public AppListItemKt$$ExternalSyntheticLambda1(State state, ComposableLambdaImpl firstContent, ComposableLambdaImpl secondContent, ComposableLambdaImpl thirdContent, ComposableLambdaImpl fourthContent, int changed) {
        this.$r8$classId = 14;
        this.f$0 = state;
        this.f$1 = firstContent;
        this.f$4 = secondContent;
        this.f$2 = thirdContent;
        this.f$3 = fourthContent;
        this.f$5 = changed;
    }

    /**
     * Id 9 stores the callback in f$1, but case 9 passes it last, after the two handlers.
     * ListContent thus receives screenState, containerState, handler, otherHandler, callback,
     * matching the order of these parameters.
     */
    public AppListItemKt$$ExternalSyntheticLambda1(SearchScreenContract.ScreenState screenState, DefaultCollapsibleContainerState containerState, Function1 handler, Function1 otherHandler, Function0 callback, int changed) {
        this.$r8$classId = 9;
        this.f$0 = screenState;
        this.f$2 = containerState;
        this.f$3 = handler;
        this.f$4 = otherHandler;
        this.f$1 = callback;
        this.f$5 = changed;
    }

    /**
     * Each branch casts the first argument to Composer, casts the second to Integer and discards
     * it, calls its composable with the captured slots, and returns Unit. The target's own changed
     * parameter always comes from f$5, never from invoke's argument.
     */
    @Override
    public final Object invoke(Object composerObject, Object changed) {
        // The class id picks which composable this shared lambda recomposes
        switch (this.$r8$classId) {
            case 0: {
                Composer composer = (Composer) composerObject;
                ((Integer) changed).getClass();
                // Case 0 calls a seven-parameter AppListItem (modifier, click callback, horizontal
                // arrangement, padding, Function3 content, composer, mask), not the longer form
                // with colors and a defaults mask.
                AppListItemKt.AppListItem((Modifier) this.f$0, (Function0) this.f$1, (Arrangement.Horizontal) this.f$2, (PaddingValues) this.f$3, (Function3) this.f$4, composer, AnchoredGroupPath.updateChangedFlags(this.f$5 | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerObject;
                ((Integer) changed).intValue();
                KanjiKt.ClickableInlineFurigana((String) this.f$0, (String) this.f$1, (TextStyle) this.f$2, (TextStyle) this.f$3, (Function1) this.f$4, composer, AnchoredGroupPath.updateChangedFlags(this.f$5 | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerObject;
                ((Integer) changed).intValue();
                VersionChangeDialogKt.LetterListItem((DeckDetailsListItem.Letter) this.f$0, (State) this.f$1, (DeckDetailsConfiguration.LetterDeckConfiguration) this.f$2, (Function1) this.f$3, (Function1) this.f$4, composer, AnchoredGroupPath.updateChangedFlags(this.f$5 | 1));
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerObject;
                ((Integer) changed).getClass();
                KanjiKt.DeckDetailsToolbar((MutableState) this.f$0, (Function0) this.f$1, (Function1) this.f$2, (Function0) this.f$3, (Function0) this.f$4, composer, AnchoredGroupPath.updateChangedFlags(this.f$5 | 1));
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerObject;
                ((Integer) changed).getClass();
                SaveLettersDialogKt.Toolbar((MutableState) this.f$0, (DeckEditScreenConfiguration) this.f$2, (Function0) this.f$1, (Function0) this.f$3, (Function0) this.f$4, composer, AnchoredGroupPath.updateChangedFlags(this.f$5 | 1));
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) composerObject;
                ((Integer) changed).intValue();
                VersionChangeDialogKt.LetterDeckEditingUI((MutableLetterDeckEditingState) this.f$0, (ExtraListSpacerState) this.f$1, (Function1) this.f$2, (Function1) this.f$3, (Function1) this.f$4, composer, AnchoredGroupPath.updateChangedFlags(this.f$5 | 1));
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) composerObject;
                ((Integer) changed).intValue();
                KanjiKt.VocabDeckEditingUI((MutableVocabDeckEditingState) this.f$0, (ExtraListSpacerState) this.f$1, (Function1) this.f$2, (Function1) this.f$3, (Function1) this.f$4, composer, AnchoredGroupPath.updateChangedFlags(this.f$5 | 1));
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) composerObject;
                ((Integer) changed).intValue();
                MainScreenKt.LoadedState((DeckPickerScreenContract.ScreenState.Loaded) this.f$0, (Function0) this.f$1, (Function2) this.f$2, (Function2) this.f$3, (Function1) this.f$4, composer, AnchoredGroupPath.updateChangedFlags(this.f$5 | 1));
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) composerObject;
                ((Integer) changed).getClass();
                // Case 8 is the only branch that passes a SharedFlow, taken from f$3.
                SaveWordDialogKt.FeedbackScreenUI((FeedbackTopic) this.f$0, (MutableState) this.f$2, (SharedFlow) this.f$3, (Function0) this.f$1, (Function1) this.f$4, composer, AnchoredGroupPath.updateChangedFlags(this.f$5 | 1));
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) composerObject;
                ((Integer) changed).intValue();
                SaveWordDialogKt.ListContent((SearchScreenContract.ScreenState) this.f$0, (DefaultCollapsibleContainerState) this.f$2, (Function1) this.f$3, (Function1) this.f$4, (Function0) this.f$1, composer, AnchoredGroupPath.updateChangedFlags(this.f$5 | 1));
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) composerObject;
                ((Integer) changed).getClass();
                MainNavigationAndroidKt.SettingsPreferencePickerDialog((Function0) this.f$1, (String) this.f$0, (EnumEntries) this.f$2, (Enum) this.f$3, (Function1) this.f$4, composer, AnchoredGroupPath.updateChangedFlags(this.f$5 | 1));
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer) composerObject;
                ((Integer) changed).getClass();
                // Cases 11 and 14 both call a ScreenLayout, but from different files and with
                // different slot orders: case 11 reads f$1 to f$4 straight through after the
                // MutableState.
                SaveWordDialogKt.ScreenLayout((MutableState) this.f$0, (Function2) this.f$1, (Function2) this.f$2, (Function2) this.f$3, (Function2) this.f$4, composer, AnchoredGroupPath.updateChangedFlags(this.f$5 | 1));
                return Unit.INSTANCE;
            }
            case 12: {
                Composer composer = (Composer) composerObject;
                ((Integer) changed).intValue();
                KanjiKt.LetterInfoUI((LetterInfoData) this.f$0, (LazyListState) this.f$1, (ExtraListSpacerState) this.f$2, (Function1) this.f$3, (Function1) this.f$4, composer, AnchoredGroupPath.updateChangedFlags(this.f$5 | 1));
                return Unit.INSTANCE;
            }
            case 13: {
                Composer composer = (Composer) composerObject;
                ((Integer) changed).getClass();
                VersionChangeDialogKt.PracticeConfigurationEnumSelector((String) this.f$0, (String) this.f$1, (EnumEntries) this.f$2, (Enum) this.f$3, (Function1) this.f$4, composer, AnchoredGroupPath.updateChangedFlags(this.f$5 | 1));
                return Unit.INSTANCE;
            }
            case 14: {
                Composer composer = (Composer) composerObject;
                ((Integer) changed).getClass();
                LetterPracticeScreenUIKt.ScreenLayout((State) this.f$0, (Function2) this.f$1, (Function2) this.f$4, (Function2) this.f$2, (Function2) this.f$3, composer, AnchoredGroupPath.updateChangedFlags(this.f$5 | 1));
                return Unit.INSTANCE;
            }
            case 15: {
                Composer composer = (Composer) composerObject;
                ((Integer) changed).intValue();
                SaveLettersDialogKt.LetterPracticeWritingUI((LetterPracticeLayoutConfiguration.WritingLayoutConfiguration) this.f$0, (LetterPracticeReviewState.Writing) this.f$1, (Function1) this.f$2, (Function1) this.f$3, (Function1) this.f$4, composer, AnchoredGroupPath.updateChangedFlags(this.f$5 | 1));
                return Unit.INSTANCE;
            }
            case 16: {
                Composer composer = (Composer) composerObject;
                ((Integer) changed).intValue();
                KanjiKt.VocabPracticeFlashcardUI((MutableVocabReviewState.Flashcard) this.f$0, (PracticeAnswers) this.f$2, (Function0) this.f$1, (Function1) this.f$3, (Function0) this.f$4, composer, AnchoredGroupPath.updateChangedFlags(this.f$5 | 1));
                return Unit.INSTANCE;
            }
            case 17: {
                Composer composer = (Composer) composerObject;
                ((Integer) changed).intValue();
                MainScreenKt.VocabPracticeWritingUI((MutableVocabReviewState.Writing) this.f$0, (PracticeAnswers) this.f$2, (Function1) this.f$3, (Function0) this.f$1, (Function1) this.f$4, composer, AnchoredGroupPath.updateChangedFlags(this.f$5 | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObject;
                ((Integer) changed).getClass();
                SaveLettersDialogKt.ScreenLayout((MutableState) this.f$0, (MutableState) this.f$2, (Function0) this.f$1, (Function2) this.f$4, (Function2) this.f$3, composer, AnchoredGroupPath.updateChangedFlags(this.f$5 | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
