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
    public final /* synthetic */ int classId;
    public final /* synthetic */ State state1;
    public final /* synthetic */ int state2;

    public /* synthetic */ MigrationDialogLambda0(State state1, int i, int i2) {
        this.classId = i2;
        this.state1 = state1;
        this.state2 = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        Composer composerImpl = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (i) {
            case 0:
                num.getClass();
                MigrationDialogKt.MigrationDialog((MutableState) this.state1, composerImpl, AnchoredGroupPath.updateChangedFlags(this.state2 | 1));
                return Unit.INSTANCE;
            case 1:
                num.getClass();
                MigrationDialogKt.MigrationDialog((MutableState) this.state1, composerImpl, AnchoredGroupPath.updateChangedFlags(this.state2 | 1));
                return Unit.INSTANCE;
            case 2:
                num.getClass();
                SyncScreenUIKt.ToolbarTitle((MutableState) this.state1, composerImpl, AnchoredGroupPath.updateChangedFlags(this.state2 | 1));
                return Unit.INSTANCE;
            case 3:
                num.intValue();
                RadicalSearchKt.LoadingIndicator(this.state1, composerImpl, AnchoredGroupPath.updateChangedFlags(this.state2 | 1));
                return Unit.INSTANCE;
            case 4:
                num.getClass();
                InfoScreenKt.StatsScreenUI((MutableState) this.state1, composerImpl, AnchoredGroupPath.updateChangedFlags(this.state2 | 1));
                return Unit.INSTANCE;
            case 5:
                num.getClass();
                InfoScreenDataKt.SummaryButtons(this.state1, composerImpl, AnchoredGroupPath.updateChangedFlags(this.state2 | 1));
                return Unit.INSTANCE;
            case 6:
                num.getClass();
                InfoScreenDataKt.SingleStrokeInputButtons(this.state1, composerImpl, AnchoredGroupPath.updateChangedFlags(this.state2 | 1));
                return Unit.INSTANCE;
            case 7:
                num.getClass();
                InfoScreenDataKt.MultiStrokeInputButtons(this.state1, composerImpl, AnchoredGroupPath.updateChangedFlags(this.state2 | 1));
                return Unit.INSTANCE;
            default:
                num.getClass();
                InfoScreenKt.MultipleStrokeInputContent((MutableState) this.state1, composerImpl, AnchoredGroupPath.updateChangedFlags(this.state2 | 1));
                return Unit.INSTANCE;
        }
    }
}
