/*
 * Re-invokes the TextAnalysisVocabCardPopup composable with the captured state, word and onAdd
 * callback, taking the Composer from the call's first argument. The saved changed flags are passed
 * through AnchoredGroupPath.updateChangedFlags with bit 1 set. Both switch branches make the
 * identical call.
 */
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
    public final Function1 onAdd;
    public final int changed;
    public final TextAnalysisNode.Word word;
    public final MutableState state;

    public TextAnalysisVocabCardPopupLambda0(MutableState state, TextAnalysisNode.Word word, Function1 onAdd, int changed, int classId) {
        this.classId = classId;
        this.state = state;
        this.word = word;
        this.onAdd = onAdd;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Every classId value reaches the same call, so the id has no effect on the result.
        switch (this.classId) {
            case 0:
                ((Integer) changed).intValue();
                // The low bit is forced on before conversion, e.g. a captured changed of 6 becomes
                // 7.
                SaveWordDialogKt.TextAnalysisVocabCardPopup(this.state, this.word, this.onAdd, (Composer) composer, AnchoredGroupPath.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                ((Integer) changed).intValue();
                SaveWordDialogKt.TextAnalysisVocabCardPopup(this.state, this.word, this.onAdd, (Composer) composer, AnchoredGroupPath.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
