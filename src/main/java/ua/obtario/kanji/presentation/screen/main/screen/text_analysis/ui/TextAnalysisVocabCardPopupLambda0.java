package ua.obtario.kanji.presentation.screen.main.screen.text_analysis.ui;

import ua.obtario.kanji.presentation.common.AnchoredGroupPath;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ua.obtario.kanji.presentation.dialog.SaveWordDialogKt;
import ua.obtario.kanji.presentation.screen.main.screen.text_analysis.TextAnalysisNode;

public final class TextAnalysisVocabCardPopupLambda0 implements Function2 {
    public final int classId;
    public final Function1 function;
    public final int changed;
    public final TextAnalysisNode.Word word;
    public final MutableState state;

    public TextAnalysisVocabCardPopupLambda0(MutableState mutableState, TextAnalysisNode.Word word, Function1 function1, int i, int i2) {
        this.classId = i2;
        this.state = mutableState;
        this.word = word;
        this.function = function1;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                ((Integer) obj2).intValue();
                SaveWordDialogKt.TextAnalysisVocabCardPopup(this.state, this.word, this.function, (Composer) obj, AnchoredGroupPath.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).intValue();
                SaveWordDialogKt.TextAnalysisVocabCardPopup(this.state, this.word, this.function, (Composer) obj, AnchoredGroupPath.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
