/*
 * Packs the arguments of one of six composable calls into two value slots and four function slots,
 * plus a kind code and changed flags, so that a single (Composer, Int) -> Unit object can call
 * that composable again. A constructor fixes the kind and fills the slots. Then invoke switches on
 * the kind, casts each slot back and calls the matching composable. The Int given to invoke is
 * never read.
 */
package ua.obtario.kanji.presentation.common.ui

import ua.obtario.kanji.presentation.common.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import ua.obtario.kanji.presentation.common.ExtraListSpacerState
import ua.obtario.kanji.presentation.screen.main.DeckPickerScreenUI
import ua.obtario.kanji.presentation.screen.main.ScreenLoadedState
import ua.obtario.kanji.presentation.screen.main.VocabPracticeReadingPickerUI
import ua.obtario.kanji.presentation.screen.main.screen.deck_details.DeckDetailsScreenContract
import ua.obtario.kanji.presentation.screen.main.screen.practice_common.PracticeAnswers
import ua.obtario.kanji.presentation.screen.main.screen.practice_vocab.VocabPracticeScreenContract
import ua.obtario.kanji.presentation.screen.main.screen.practice_vocab.data.MutableVocabReviewState

// Restores the concrete argument type expected by the composable being restarted.
@Suppress("UNCHECKED_CAST")
private fun <T> Any?.cast(): T = this as T

/**
 * Restart lambda shared by several composables; [kind] selects which one is recomposed.
 */
internal class FilledTextFieldLambda2 : Function2<Composer, Int, Unit> {
    /**
     * Branch selector for invoke: 0 to 4 pick the explicit cases, and any other value, including
     * the 5 set by the first constructor, falls to ScreenContainer.
     */
    private val kind: Int
    private val first: Any?
    private val second: Any?
    private val firstFunction: Function<*>?
    private val fourthFunction: Function<*>?
    private val thirdFunction: Function<*>?
    private val secondFunction: Function<*>?
    private val changed: Int

    /**
     * Builds a kind 5 instance. The contents are stored crosswise (secondContent in
     * fourthFunction, fourthContent in secondFunction) because the else branch reads
     * firstFunction, fourthFunction, thirdFunction, secondFunction, which restores the order
     * firstContent, secondContent, thirdContent, fourthContent.
     */
    constructor(
        state: MutableState<*>,
        action: Function0<*>,
        firstContent: ComposableLambda,
        secondContent: ComposableLambda,
        thirdContent: ComposableLambda,
        fourthContent: ComposableLambda,
        changed: Int,
    ) {
        this.kind = 5
        this.first = state
        this.second = action
        this.firstFunction = firstContent
        this.fourthFunction = secondContent
        this.thirdFunction = thirdContent
        this.secondFunction = fourthContent
        this.changed = changed
    }

    /**
     * Builds a kind 2 instance. secondAction goes in thirdFunction because branch 2 passes
     * thirdFunction third, giving state, firstAction, secondAction, firstContent, secondContent,
     * callback in constructor order.
     */
    constructor(
        state: MutableState<*>,
        firstAction: Function0<*>,
        secondAction: Function0<*>,
        firstContent: Function2<*, *, *>,
        secondContent: Function2<*, *, *>,
        callback: Function1<*, *>,
        changed: Int,
    ) {
        this.kind = 2
        this.first = state
        this.second = firstAction
        this.thirdFunction = secondAction
        this.firstFunction = firstContent
        this.secondFunction = secondContent
        this.fourthFunction = callback
        this.changed = changed
    }

    /**
     * General form in which the slots are stored exactly as given. For kinds 0, 1, 3 and 4 the
     * branches read them in parameter order; for kind 2 or any other value, the caller must
     * pre-permute them the way the two typed constructors do.
     */
    constructor(
        first: Any?,
        second: Any?,
        firstFunction: Function<*>?,
        secondFunction: Function<*>?,
        thirdFunction: Function<*>?,
        fourthFunction: Function<*>?,
        changed: Int,
        kind: Int,
    ) {
        this.kind = kind
        this.first = first
        this.second = second
        this.firstFunction = firstFunction
        this.secondFunction = secondFunction
        this.thirdFunction = thirdFunction
        this.fourthFunction = fourthFunction
        this.changed = changed
    }

    override fun invoke(composer: Composer, force: Int) {
        when (kind) {
            0 -> {
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changed or 1)
                FilledTextFieldDecorations(
                    first.cast(),
                    second as Modifier,
                    firstFunction.cast(),
                    secondFunction.cast(),
                    thirdFunction.cast(),
                    fourthFunction.cast(),
                    composer,
                    updateChangedFlags,
                )
            }
            1 -> {
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changed or 1)
                // The explicit as casts on first and second fail with an exception as soon as the
                // slot holds another type, for example if kind 1 is built with the state meant for
                // kind 3.
                ScreenLoadedState(
                    first as DeckDetailsScreenContract.ScreenState.Loaded,
                    second as ExtraListSpacerState,
                    firstFunction.cast(),
                    secondFunction.cast(),
                    thirdFunction.cast(),
                    fourthFunction.cast(),
                    composer,
                    updateChangedFlags,
                )
            }
            2 -> {
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changed or 1)
                DeckPickerScreenUI(
                    first.cast(),
                    second.cast(),
                    thirdFunction.cast(),
                    firstFunction.cast(),
                    secondFunction.cast(),
                    fourthFunction.cast(),
                    composer,
                    updateChangedFlags,
                )
            }
            3 -> {
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changed or 1)
                ScreenReview(
                    first as VocabPracticeScreenContract.ScreenState.Review,
                    second.cast(),
                    firstFunction.cast(),
                    secondFunction.cast(),
                    thirdFunction.cast(),
                    fourthFunction.cast(),
                    composer,
                    updateChangedFlags,
                )
            }
            4 -> {
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changed or 1)
                VocabPracticeReadingPickerUI(
                    first as MutableVocabReviewState.Reading,
                    second as PracticeAnswers,
                    firstFunction.cast(),
                    secondFunction.cast(),
                    thirdFunction.cast(),
                    fourthFunction.cast(),
                    composer,
                    updateChangedFlags,
                )
            }
            else -> {
                // Handles kind 5 and every value outside 0 to 4, reading the function slots in
                // first, fourth, third, second order.
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changed or 1)
                ScreenContainer(
                    first.cast(),
                    second.cast(),
                    firstFunction.cast(),
                    fourthFunction.cast(),
                    thirdFunction.cast(),
                    secondFunction.cast(),
                    composer,
                    updateChangedFlags,
                )
            }
        }
    }
}
