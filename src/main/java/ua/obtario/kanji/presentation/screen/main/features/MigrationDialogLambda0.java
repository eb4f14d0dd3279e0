/*
 * Re-runs one of several composable functions with a stored state and stored change flags, chosen
 * by an integer code fixed at construction. It is called as a two-argument function with a
 * Composer and an Integer. Each branch forwards the Composer, the stored state and the flags, with
 * the lowest bit forced on, to its composable and returns Unit.
 */
package ua.obtario.kanji.presentation.screen.main.features;

import ua.obtario.kanji.presentation.common.AnchoredGroupPath;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ua.obtario.kanji.presentation.screen.main.screen.home.screen.search.ui.RadicalSearchKt;
import ua.obtario.kanji.presentation.screen.main.screen.info.InfoScreenDataKt;
import ua.obtario.kanji.presentation.screen.main.screen.info.InfoScreenKt;
import ua.obtario.kanji.presentation.screen.main.screen.sync.SyncScreenUIKt;

public final class MigrationDialogLambda0 implements Function2 {

    // Selects which composable this shared lambda re-invokes
    public final int classId;
    public final State state;
    /**
     * Change flags given at construction; every branch ORs in 1 before passing them through
     * AnchoredGroupPath.updateChangedFlags, so a stored 6 becomes 7 first.
     */
    public final int changed;

    public MigrationDialogLambda0(State state, int changed, int classId) {
        this.classId = classId;
        this.state = state;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        // The incoming Integer is not passed on; each branch only dereferences it, so a null
        // argument throws NullPointerException before any composable runs.
        Integer num = (Integer) changed;
        switch (this.classId) {
            case 0:
                num.getClass();
                // Branches 0 and 1 make the same call; the cast to MutableState throws
                // ClassCastException if the stored state is only a read-only State.
                MigrationDialogKt.MigrationDialog((MutableState) this.state, composer, AnchoredGroupPath.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                num.getClass();
                MigrationDialogKt.MigrationDialog((MutableState) this.state, composer, AnchoredGroupPath.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                num.getClass();
                SyncScreenUIKt.ToolbarTitle((MutableState) this.state, composer, AnchoredGroupPath.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                num.intValue();
                // This branch and branches 5 and 6 pass the state without a cast, so any State
                // works here.
                RadicalSearchKt.LoadingIndicator(this.state, composer, AnchoredGroupPath.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 4:
                num.getClass();
                InfoScreenKt.StatsScreenUI((MutableState) this.state, composer, AnchoredGroupPath.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 5:
                num.getClass();
                InfoScreenDataKt.SummaryButtons(this.state, composer, AnchoredGroupPath.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 6:
                num.getClass();
                InfoScreenDataKt.SingleStrokeInputButtons(this.state, composer, AnchoredGroupPath.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 7:
                num.getClass();
                InfoScreenDataKt.MultiStrokeInputButtons(this.state, composer, AnchoredGroupPath.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Any code outside 0 to 7, negatives included, lands here, and the state must be a
            // MutableState.
            default:
                num.getClass();
                InfoScreenKt.MultipleStrokeInputContent((MutableState) this.state, composer, AnchoredGroupPath.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
