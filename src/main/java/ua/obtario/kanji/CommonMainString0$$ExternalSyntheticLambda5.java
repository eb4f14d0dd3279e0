/*
 * Turns an integer key into one Compose StringResource description, built only when invoke() runs,
 * not when the instance is created. The constructor stores the integer. Each invoke() call
 * switches on it to pick a resource key and the ResourceItems that point at byte ranges in the
 * strings.commonMain.cvr files. Keys with a Japanese entry get two items, one per file, gathered
 * with ArraysKt.toSet. Default-only keys get a single item wrapped by SetsKt.setOf. Instances hold
 * no mutable state, so invoke() may be called any number of times and in any order.
 */
package ua.obtario.kanji;

import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.EmptySet;
import kotlin.jvm.functions.Function0;

import org.jetbrains.compose.resources.ResourceItem;
import org.jetbrains.compose.resources.StringResource;
import org.slf4j.event.Level$EnumUnboxingLocalUtility;

// Builds the StringResource selected by classId, with its Japanese and default entries.
public final class CommonMainString0$$ExternalSyntheticLambda5 implements Function0 {
    /**
     * Fixed at construction; it is the only input invoke() uses to choose the key.
     */
    public final int classId;

    /**
     * No range check is made here; any int is accepted, and its meaning is settled only by the
     * switch in invoke().
     */
    public CommonMainString0$$ExternalSyntheticLambda5(int classId) {
        this.classId = classId;
    }

    /**
     * A new StringResource is built on every call; nothing is cached here, so two calls with the
     * same classId give distinct but equal-content objects.
     */
    @Override
    public final Object invoke() {
        // All cases share one switch block scope in Java, so a local declared in one case is
        // visible to the others. That is why every case uses a new name such as jaSet2 or
        // emptySet2 instead of redeclaring the same one.
        switch (classId) {
            case 0:
                // The Japanese item carries jaSet as its qualifiers while the default item carries
                // the empty set, which the resource lookup uses as the fallback for any other
                // locale.
                Set jaSet = Level$EnumUnboxingLocalUtility.m("ja");
                // EmptySet.INSTANCE is the Kotlin standard library's single shared empty set, so
                // each emptySetN local refers to the same object. Only the names differ from case
                // to case.
                EmptySet emptySet = EmptySet.INSTANCE;
                // Each ResourceItem's two numbers are a byte offset and a length into its own .cvr
                // file. The Japanese and default ranges are independent, for example 341/75 in
                // values-ja against 1900/67 in values.
                return new StringResource("string:general_dashboard_header_streak_current", "general_dashboard_header_streak_current", ArraysKt.toSet(new ResourceItem[]{new ResourceItem(jaSet, "composeResources/ua.obtario.kanji/values-ja/strings.commonMain.cvr", 341L, 75L), new ResourceItem(emptySet, "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr", 1900L, 67L)}));
            // Default-file entries for cases 1 to 6 follow one another by the same rule: 4477 + 47
            // = 4524, so case 2 starts at 4525.
            case 1:
                EmptySet emptySet2 = EmptySet.INSTANCE;
                // Keys built from a single item have no values-ja entry, so every locale, Japanese
                // included, reads them from the default strings file.
                return new StringResource("string:snackbar_sub_expired_action", "snackbar_sub_expired_action", SetsKt.setOf(new ResourceItem(emptySet2, "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr", 4477L, 47L)));
            case 2:
                EmptySet emptySet3 = EmptySet.INSTANCE;
                return new StringResource("string:snackbar_sub_expired_message", "snackbar_sub_expired_message", SetsKt.setOf(new ResourceItem(emptySet3, "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr", 4525L, 76L)));
            case 3:
                EmptySet emptySet4 = EmptySet.INSTANCE;
                return new StringResource("string:social_discord", "social_discord", SetsKt.setOf(new ResourceItem(emptySet4, "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr", 4602L, 34L)));
            case 4:
                EmptySet emptySet5 = EmptySet.INSTANCE;
                return new StringResource("string:social_youtube", "social_youtube", SetsKt.setOf(new ResourceItem(emptySet5, "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr", 4637L, 34L)));
            case 5:
                EmptySet emptySet6 = EmptySet.INSTANCE;
                return new StringResource("string:sponsor_recent_donations_error", "sponsor_recent_donations_error", SetsKt.setOf(new ResourceItem(emptySet6, "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr", 4672L, 54L)));
            case 6:
                EmptySet emptySet7 = EmptySet.INSTANCE;
                // This range gives 4727 + 62 = 4789, and case 7's default item begins at 4790, so
                // cases 1 to 7 form one run in the default file.
                return new StringResource("string:sponsor_recent_donations_title", "sponsor_recent_donations_title", SetsKt.setOf(new ResourceItem(emptySet7, "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr", 4727L, 62L)));
            case 7:
                // The value comes from the same call as jaSet in case 0. It gets a fresh name only
                // because of the shared switch scope.
                Set jaSet2 = Level$EnumUnboxingLocalUtility.m("ja");
                EmptySet emptySet8 = EmptySet.INSTANCE;
                // Default-file ranges sit back to back with one byte between them: 4790 + 31 =
                // 4821, and srs_status_due starts at 4822. Growing one string in that file shifts
                // every later offset, so these numbers must be kept in step with the .cvr
                // contents.
                return new StringResource("string:srs_status_done", "srs_status_done", ArraysKt.toSet(new ResourceItem[]{new ResourceItem(jaSet2, "composeResources/ua.obtario.kanji/values-ja/strings.commonMain.cvr", 2835L, 31L), new ResourceItem(emptySet8, "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr", 4790L, 31L)}));
            // The values-ja range here, 99 + 28 = 127, is followed by dialog_cancel at 128 in case
            // 20. Ranges in the Japanese file are laid out by the same offset-plus-length-plus-one
            // rule as the default file.
            case 8:
                Set jaSet3 = Level$EnumUnboxingLocalUtility.m("ja");
                EmptySet emptySet9 = EmptySet.INSTANCE;
                // The id is always the key with a "string:" prefix; the two arguments must name
                // the same entry.
                return new StringResource("string:dialog_apply", "dialog_apply", ArraysKt.toSet(new ResourceItem[]{new ResourceItem(jaSet3, "composeResources/ua.obtario.kanji/values-ja/strings.commonMain.cvr", 99L, 28L), new ResourceItem(emptySet9, "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr", 1690L, 28L)}));
            case 9:
                Set jaSet4 = Level$EnumUnboxingLocalUtility.m("ja");
                EmptySet emptySet10 = EmptySet.INSTANCE;
                // The values-ja run continues across the srs and study keys: 2835 + 31 = 2866
                // leads to 2867 here, then 2898 in case 10, 2929 in case 11 and 2967 in case 12.
                return new StringResource("string:srs_status_due", "srs_status_due", ArraysKt.toSet(new ResourceItem[]{new ResourceItem(jaSet4, "composeResources/ua.obtario.kanji/values-ja/strings.commonMain.cvr", 2867L, 30L), new ResourceItem(emptySet10, "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr", 4822L, 26L)}));
            case 10:
                Set jaSet5 = Level$EnumUnboxingLocalUtility.m("ja");
                EmptySet emptySet11 = EmptySet.INSTANCE;
                return new StringResource("string:srs_status_new", "srs_status_new", ArraysKt.toSet(new ResourceItem[]{new ResourceItem(jaSet5, "composeResources/ua.obtario.kanji/values-ja/strings.commonMain.cvr", 2898L, 30L), new ResourceItem(emptySet11, "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr", 4849L, 26L)}));
            case 11:
                Set jaSet6 = Level$EnumUnboxingLocalUtility.m("ja");
                EmptySet emptySet12 = EmptySet.INSTANCE;
                return new StringResource("string:study_category_letter", "study_category_letter", ArraysKt.toSet(new ResourceItem[]{new ResourceItem(jaSet6, "composeResources/ua.obtario.kanji/values-ja/strings.commonMain.cvr", 2929L, 37L), new ResourceItem(emptySet12, "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr", 4876L, 37L)}));
            case 12:
                Set jaSet7 = Level$EnumUnboxingLocalUtility.m("ja");
                EmptySet emptySet13 = EmptySet.INSTANCE;
                // In the default file this entry ends at 4914 + 36 = 4950, and case 13's
                // default-only key starts at 4951. Keys with and without a Japanese entry are
                // therefore interleaved in that file, and both kinds shift together when one
                // grows.
                return new StringResource("string:study_category_vocab", "study_category_vocab", ArraysKt.toSet(new ResourceItem[]{new ResourceItem(jaSet7, "composeResources/ua.obtario.kanji/values-ja/strings.commonMain.cvr", 2967L, 36L), new ResourceItem(emptySet13, "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr", 4914L, 36L)}));
            case 13:
                EmptySet emptySet14 = EmptySet.INSTANCE;
                return new StringResource("string:text_analysis_action_furigana", "text_analysis_action_furigana", SetsKt.setOf(new ResourceItem(emptySet14, "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr", 4951L, 49L)));
            case 14:
                EmptySet emptySet15 = EmptySet.INSTANCE;
                return new StringResource("string:text_analysis_action_highlight", "text_analysis_action_highlight", SetsKt.setOf(new ResourceItem(emptySet15, "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr", 5001L, 70L)));
            case 15:
                EmptySet emptySet16 = EmptySet.INSTANCE;
                return new StringResource("string:text_analysis_action_save_letters", "text_analysis_action_save_letters", SetsKt.setOf(new ResourceItem(emptySet16, "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr", 5072L, 57L)));
            case 16:
                EmptySet emptySet17 = EmptySet.INSTANCE;
                return new StringResource("string:text_analysis_alternative_words", "text_analysis_alternative_words", SetsKt.setOf(new ResourceItem(emptySet17, "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr", 5130L, 67L)));
            case 17:
                EmptySet emptySet18 = EmptySet.INSTANCE;
                return new StringResource("string:text_analysis_configuration_analysis_provider", "text_analysis_configuration_analysis_provider", SetsKt.setOf(new ResourceItem(emptySet18, "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr", 5198L, 77L)));
            case 18:
                EmptySet emptySet19 = EmptySet.INSTANCE;
                return new StringResource("string:text_analysis_configuration_title", "text_analysis_configuration_title", SetsKt.setOf(new ResourceItem(emptySet19, "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr", 5276L, 61L)));
            case 19:
                Set jaSet8 = Level$EnumUnboxingLocalUtility.m("ja");
                EmptySet emptySet20 = EmptySet.INSTANCE;
                // The values-ja offset 417 follows case 0's range, 341 + 75 = 416, and the default
                // offset 1968 follows 1900 + 67 = 1967. These two keys are neighbours in both
                // files even though their ids are 0 and 19.
                return new StringResource("string:general_dashboard_header_streak_longest", "general_dashboard_header_streak_longest", ArraysKt.toSet(new ResourceItem[]{new ResourceItem(jaSet8, "composeResources/ua.obtario.kanji/values-ja/strings.commonMain.cvr", 417L, 71L), new ResourceItem(emptySet20, "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr", 1968L, 67L)}));
            case 20:
                Set jaSet9 = Level$EnumUnboxingLocalUtility.m("ja");
                EmptySet emptySet21 = EmptySet.INSTANCE;
                // Lengths differ per language, so a size from one file's item never carries over
                // to the other: this key is 41 bytes in values-ja but 29 in values.
                return new StringResource("string:dialog_cancel", "dialog_cancel", ArraysKt.toSet(new ResourceItem[]{new ResourceItem(jaSet9, "composeResources/ua.obtario.kanji/values-ja/strings.commonMain.cvr", 128L, 41L), new ResourceItem(emptySet21, "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr", 1719L, 29L)}));
            // Offset 5338 comes right after case 18's range, 5276 + 61 = 5337. Cases 19 and 20 sit
            // between them in id order but point at much lower offsets, so id order and file order
            // cannot be assumed to match.
            case 21:
                EmptySet emptySet22 = EmptySet.INSTANCE;
                return new StringResource("string:text_analysis_configuration_translation_provider", "text_analysis_configuration_translation_provider", SetsKt.setOf(new ResourceItem(emptySet22, "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr", 5338L, 84L)));
            case 22:
                EmptySet emptySet23 = EmptySet.INSTANCE;
                return new StringResource("string:text_analysis_history_empty", "text_analysis_history_empty", SetsKt.setOf(new ResourceItem(emptySet23, "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr", 5423L, 51L)));
            case 23:
                EmptySet emptySet24 = EmptySet.INSTANCE;
                return new StringResource("string:text_analysis_history_title", "text_analysis_history_title", SetsKt.setOf(new ResourceItem(emptySet24, "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr", 5475L, 47L)));
            case 24:
                EmptySet emptySet25 = EmptySet.INSTANCE;
                return new StringResource("string:text_analysis_ichiran_description", "text_analysis_ichiran_description", SetsKt.setOf(new ResourceItem(emptySet25, "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr", 5523L, 77L)));
            case 25:
                EmptySet emptySet26 = EmptySet.INSTANCE;
                return new StringResource("string:text_analysis_input_placeholder", "text_analysis_input_placeholder", SetsKt.setOf(new ResourceItem(emptySet26, "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr", 5601L, 59L)));
            case 26:
                EmptySet emptySet27 = EmptySet.INSTANCE;
                // Offset plus length, 5661 + 144 = 5805, places case 27's entry at 5806.
                return new StringResource("string:text_analysis_offer_subtitle", "text_analysis_offer_subtitle", SetsKt.setOf(new ResourceItem(emptySet27, "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr", 5661L, 144L)));
            case 27:
                EmptySet emptySet28 = EmptySet.INSTANCE;
                return new StringResource("string:text_analysis_offer_title", "text_analysis_offer_title", SetsKt.setOf(new ResourceItem(emptySet28, "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr", 5806L, 93L)));
            case 28:
                EmptySet emptySet29 = EmptySet.INSTANCE;
                // At 250 bytes this is the largest length in the switch; it ends at 5900 + 250 =
                // 6150, so the default branch's entry begins at 6151.
                return new StringResource("string:text_analysis_preview_text", "text_analysis_preview_text", SetsKt.setOf(new ResourceItem(emptySet29, "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr", 5900L, 250L)));
            // Catches every classId outside 0 to 28, negative values included, so an unknown id
            // returns this string rather than failing. A new key needs its own case above this
            // branch, or it would be served this text.
            default:
                EmptySet emptySet30 = EmptySet.INSTANCE;
                // Its range, 6151 + 237 = 6388, leaves the next default-file entry at 6389. That
                // is the offset used for text_analysis_save_letters_apply in
                // CommonMainString0$$ExternalSyntheticLambda7, so changing this length moves that
                // class's offsets as well.
                return new StringResource("string:text_analysis_preview_translation", "text_analysis_preview_translation", SetsKt.setOf(new ResourceItem(emptySet30, "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr", 6151L, 237L)));
        }
    }
}
