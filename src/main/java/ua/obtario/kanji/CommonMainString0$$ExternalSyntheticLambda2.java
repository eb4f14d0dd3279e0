/*
 * Builds, on each call, one StringResource chosen by the int given at construction, covering
 * practice, save-dialog, dashboard and vocab card strings. Each descriptor records where its text
 * lies in the strings.commonMain.cvr files as a byte offset and length. When a Japanese text
 * exists, the descriptor holds an item tagged with the ja qualifier from
 * Level$EnumUnboxingLocalUtility.m; it always holds one untagged item for every other locale. The
 * offsets continue runs begun in CommonMainArray0$$ExternalSyntheticLambda0, so the two classes
 * together index stretches of the same files. Any value outside 0 to 28 resolves to
 * save_word_dialog_title.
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

/**
 * Lazily builds one of the common-main string resources, selected by {@code classId}.
 * Each resource points at its byte offset and length inside the default and,
 * where available, the Japanese strings file.
 */
public final class CommonMainString0$$ExternalSyntheticLambda2 implements Function0 {
    /**
     * A fixed selector that is never checked, so any value other than 0 to 28, negative ones
     * included, lands in the default branch.
     */
    public final int classId;

    /**
     * Stores the selector only; neither the constructor nor invoke validates it.
     */
    public CommonMainString0$$ExternalSyntheticLambda2(int classId) {
        this.classId = classId;
    }

    /**
     * Every call allocates new ResourceItem objects and a new StringResource. A holder that wants
     * one instance per key must cache the result itself.
     */
    @Override
    public final Object invoke() {
        // Case numbers follow neither key order nor file order. Case 0 is vocab_card_meaning at
        // 7536 in the default file, while case 13 is common_dashboard_deck_details at 1597.
        switch (this.classId) {
            case 0:
                // vocab_card_meaning covers Japanese bytes 3620 to 3653 and default bytes 7536 to
                // 7573. It directly follows vocab_card_kanji from kind 12 of
                // CommonMainArray0$$ExternalSyntheticLambda0.
                ResourceItem r0 = new ResourceItem(Level$EnumUnboxingLocalUtility.m("ja"), "composeResources/ua.obtario.kanji/values-ja/strings.commonMain.cvr", 3620L, 34L);
                ResourceItem[] elements = {r0, new ResourceItem(EmptySet.INSTANCE, "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr", 7536L, 38L)};
                return new StringResource("string:vocab_card_meaning", "vocab_card_meaning", ArraysKt.toSet(elements));
            case 1:
                // practice_new_cards_config_first picks up where migration_dialog_title left off:
                // Japanese 1406 after 1404, default 3081 after 3079.
                ResourceItem r02 = new ResourceItem(Level$EnumUnboxingLocalUtility.m("ja"), "composeResources/ua.obtario.kanji/values-ja/strings.commonMain.cvr", 1406L, 47L);
                ResourceItem[] elements2 = {r02, new ResourceItem(EmptySet.INSTANCE, "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr", 3081L, 47L)};
                return new StringResource("string:practice_new_cards_config_first", "practice_new_cards_config_first", ArraysKt.toSet(elements2));
            case 2:
                // account_visit_website has only the unqualified item, so Japanese locales get the
                // default text too. Its slice, 1551 to 1595, lies between
                // account_subscription_duration_unknown and common_dashboard_deck_details (case
                // 13, at 1597).
                Set of = SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr", 1551L, 45L));
                return new StringResource("string:account_visit_website", "account_visit_website", of);
            case 3:
                // Cases 1 and 3 to 6 are back to back in both files. For example, Japanese 1454 +
                // 46 = 1500, one byte before case 4 at 1501.
                ResourceItem r03 = new ResourceItem(Level$EnumUnboxingLocalUtility.m("ja"), "composeResources/ua.obtario.kanji/values-ja/strings.commonMain.cvr", 1454L, 46L);
                ResourceItem[] elements3 = {r03, new ResourceItem(EmptySet.INSTANCE, "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr", 3129L, 46L)};
                return new StringResource("string:practice_new_cards_config_last", "practice_new_cards_config_last", ArraysKt.toSet(elements3));
            case 4:
                ResourceItem r04 = new ResourceItem(Level$EnumUnboxingLocalUtility.m("ja"), "composeResources/ua.obtario.kanji/values-ja/strings.commonMain.cvr", 1501L, 55L);
                ResourceItem[] elements4 = {r04, new ResourceItem(EmptySet.INSTANCE, "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr", 3176L, 47L)};
                return new StringResource("string:practice_new_cards_config_mixed", "practice_new_cards_config_mixed", ArraysKt.toSet(elements4));
            case 5:
                // Matching sizes in both files, 102 bytes here, are not the rule: case 6 has 71
                // bytes in Japanese against 59 in the default file.
                ResourceItem r05 = new ResourceItem(Level$EnumUnboxingLocalUtility.m("ja"), "composeResources/ua.obtario.kanji/values-ja/strings.commonMain.cvr", 1557L, 102L);
                ResourceItem[] elements5 = {r05, new ResourceItem(EmptySet.INSTANCE, "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr", 3224L, 102L)};
                return new StringResource("string:practice_new_cards_config_subtitle", "practice_new_cards_config_subtitle", ArraysKt.toSet(elements5));
            case 6:
                ResourceItem r06 = new ResourceItem(Level$EnumUnboxingLocalUtility.m("ja"), "composeResources/ua.obtario.kanji/values-ja/strings.commonMain.cvr", 1660L, 71L);
                ResourceItem[] elements6 = {r06, new ResourceItem(EmptySet.INSTANCE, "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr", 3327L, 59L)};
                return new StringResource("string:practice_new_cards_config_title", "practice_new_cards_config_title", ArraysKt.toSet(elements6));
            case 7:
                // The practice_summary entries, cases 7 to 12, continue the run, with default
                // offsets 3387, 3427, 3474, 3527, 3587 and 3640.
                ResourceItem r07 = new ResourceItem(Level$EnumUnboxingLocalUtility.m("ja"), "composeResources/ua.obtario.kanji/values-ja/strings.commonMain.cvr", 1732L, 39L);
                ResourceItem[] elements7 = {r07, new ResourceItem(EmptySet.INSTANCE, "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr", 3387L, 39L)};
                return new StringResource("string:practice_summary_button", "practice_summary_button", ArraysKt.toSet(elements7));
            case 8:
                ResourceItem r08 = new ResourceItem(Level$EnumUnboxingLocalUtility.m("ja"), "composeResources/ua.obtario.kanji/values-ja/strings.commonMain.cvr", 1772L, 54L);
                ResourceItem[] elements8 = {r08, new ResourceItem(EmptySet.INSTANCE, "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr", 3427L, 46L)};
                return new StringResource("string:practice_summary_empty", "practice_summary_empty", ArraysKt.toSet(elements8));
            case 9:
                ResourceItem r09 = new ResourceItem(Level$EnumUnboxingLocalUtility.m("ja"), "composeResources/ua.obtario.kanji/values-ja/strings.commonMain.cvr", 1827L, 52L);
                ResourceItem[] elements9 = {r09, new ResourceItem(EmptySet.INSTANCE, "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr", 3474L, 52L)};
                return new StringResource("string:practice_summary_header_accuracy", "practice_summary_header_accuracy", ArraysKt.toSet(elements9));
            case 10:
                ResourceItem r010 = new ResourceItem(Level$EnumUnboxingLocalUtility.m("ja"), "composeResources/ua.obtario.kanji/values-ja/strings.commonMain.cvr", 1880L, 75L);
                ResourceItem[] elements10 = {r010, new ResourceItem(EmptySet.INSTANCE, "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr", 3527L, 59L)};
                return new StringResource("string:practice_summary_header_reviews", "practice_summary_header_reviews", ArraysKt.toSet(elements10));
            case 11:
                ResourceItem r011 = new ResourceItem(Level$EnumUnboxingLocalUtility.m("ja"), "composeResources/ua.obtario.kanji/values-ja/strings.commonMain.cvr", 1956L, 44L);
                ResourceItem[] elements11 = {r011, new ResourceItem(EmptySet.INSTANCE, "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr", 3587L, 52L)};
                return new StringResource("string:practice_summary_header_time", "practice_summary_header_time", ArraysKt.toSet(elements11));
            case 12:
                // Ends at 2090 in the Japanese file and 3729 in the default one, just before
                // practice_type_flashcard (case 14).
                ResourceItem r012 = new ResourceItem(Level$EnumUnboxingLocalUtility.m("ja"), "composeResources/ua.obtario.kanji/values-ja/strings.commonMain.cvr", 2001L, 90L);
                ResourceItem[] elements12 = {r012, new ResourceItem(EmptySet.INSTANCE, "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr", 3640L, 90L)};
                return new StringResource("string:practice_summary_item_insights", "practice_summary_item_insights", ArraysKt.toSet(elements12));
            case 13:
                // This has the lowest Japanese offset in either class: bytes 10 to 54, with
                // common_dashboard_deck_edit (case 25) right after at 56. In the default file the
                // two sit at 1597 and 1647.
                ResourceItem r013 = new ResourceItem(Level$EnumUnboxingLocalUtility.m("ja"), "composeResources/ua.obtario.kanji/values-ja/strings.commonMain.cvr", 10L, 45L);
                ResourceItem[] elements13 = {r013, new ResourceItem(EmptySet.INSTANCE, "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr", 1597L, 49L)};
                return new StringResource("string:common_dashboard_deck_details", "common_dashboard_deck_details", ArraysKt.toSet(elements13));
            case 14:
                // The practice_type entries, cases 14, 15 and 17, are contiguous in both files.
                // Case 16 sits between them in the switch but far away in the files.
                ResourceItem r014 = new ResourceItem(Level$EnumUnboxingLocalUtility.m("ja"), "composeResources/ua.obtario.kanji/values-ja/strings.commonMain.cvr", 2092L, 63L);
                ResourceItem[] elements14 = {r014, new ResourceItem(EmptySet.INSTANCE, "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr", 3731L, 47L)};
                return new StringResource("string:practice_type_flashcard", "practice_type_flashcard", ArraysKt.toSet(elements14));
            case 15:
                ResourceItem r015 = new ResourceItem(Level$EnumUnboxingLocalUtility.m("ja"), "composeResources/ua.obtario.kanji/values-ja/strings.commonMain.cvr", 2156L, 68L);
                ResourceItem[] elements15 = {r015, new ResourceItem(EmptySet.INSTANCE, "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr", 3779L, 56L)};
                return new StringResource("string:practice_type_reading_picker", "practice_type_reading_picker", ArraysKt.toSet(elements15));
            case 16:
                // vocab_card_meaning, _missing_meaning and _title end both files: 3620 to 3745 in the Japanese
                // file and 7536 to 7665 in the default one. They lie after the save_word_dialog_*
                // and save_letters_dialog_* entries.
                ResourceItem r016 = new ResourceItem(Level$EnumUnboxingLocalUtility.m("ja"), "composeResources/ua.obtario.kanji/values-ja/strings.commonMain.cvr", 3655L, 54L);
                // The default slice, 7575 to 7624, is 4 bytes shorter than the Japanese one, 3655
                // to 3708.
                ResourceItem[] elements16 = {r016, new ResourceItem(EmptySet.INSTANCE, "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr", 7575L, 50L)};
                return new StringResource("string:vocab_card_missing_meaning", "vocab_card_missing_meaning", ArraysKt.toSet(elements16));
            case 17:
                // practice_type_writing ends at 2269 in Japanese and 3876 in the default file. The
                // next Japanese entry is save_word_dialog_button_add at 2271, while the default
                // file first holds the two save_letters_dialog entries from 3878.
                ResourceItem r017 = new ResourceItem(Level$EnumUnboxingLocalUtility.m("ja"), "composeResources/ua.obtario.kanji/values-ja/strings.commonMain.cvr", 2225L, 45L);
                ResourceItem[] elements17 = {r017, new ResourceItem(EmptySet.INSTANCE, "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr", 3836L, 41L)};
                return new StringResource("string:practice_type_writing", "practice_type_writing", ArraysKt.toSet(elements17));
            case 18:
                // save_letters_dialog_contains and save_letters_dialog_title (cases 18 and 19)
                // exist only in the default file, hence a single-item setOf. In Japanese locales
                // these two also show the default text.
                Set of2 = SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr", 3878L, 68L));
                return new StringResource("string:save_letters_dialog_contains", "save_letters_dialog_contains", of2);
            case 19:
                Set of3 = SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr", 3947L, 61L));
                return new StringResource("string:save_letters_dialog_title", "save_letters_dialog_title", of3);
            case 20:
                ResourceItem r018 = new ResourceItem(Level$EnumUnboxingLocalUtility.m("ja"), "composeResources/ua.obtario.kanji/values-ja/strings.commonMain.cvr", 2271L, 43L);
                // button_add covers Japanese bytes 2271 to 2313 and default bytes 4009 to 4047.
                // The other save_word_dialog entries follow without gaps in both files.
                ResourceItem[] elements18 = {r018, new ResourceItem(EmptySet.INSTANCE, "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr", 4009L, 39L)};
                return new StringResource("string:save_word_dialog_button_add", "save_word_dialog_button_add", ArraysKt.toSet(elements18));
            case 21:
                ResourceItem r019 = new ResourceItem(Level$EnumUnboxingLocalUtility.m("ja"), "composeResources/ua.obtario.kanji/values-ja/strings.commonMain.cvr", 2315L, 58L);
                ResourceItem[] elements19 = {r019, new ResourceItem(EmptySet.INSTANCE, "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr", 4049L, 46L)};
                return new StringResource("string:save_word_dialog_button_cancel", "save_word_dialog_button_cancel", ArraysKt.toSet(elements19));
            case 22:
                ResourceItem r020 = new ResourceItem(Level$EnumUnboxingLocalUtility.m("ja"), "composeResources/ua.obtario.kanji/values-ja/strings.commonMain.cvr", 2374L, 64L);
                ResourceItem[] elements20 = {r020, new ResourceItem(EmptySet.INSTANCE, "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr", 4096L, 56L)};
                return new StringResource("string:save_word_dialog_completed_state_message", "save_word_dialog_completed_state_message", ArraysKt.toSet(elements20));
            case 23:
                ResourceItem r021 = new ResourceItem(Level$EnumUnboxingLocalUtility.m("ja"), "composeResources/ua.obtario.kanji/values-ja/strings.commonMain.cvr", 2439L, 66L);
                // For example, contains_hint ends at 2504 in Japanese and 4214 in the default
                // file; create_deck_button starts at 2506 and 4216.
                ResourceItem[] elements21 = {r021, new ResourceItem(EmptySet.INSTANCE, "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr", 4153L, 62L)};
                return new StringResource("string:save_word_dialog_contains_hint", "save_word_dialog_contains_hint", ArraysKt.toSet(elements21));
            case 24:
                ResourceItem r022 = new ResourceItem(Level$EnumUnboxingLocalUtility.m("ja"), "composeResources/ua.obtario.kanji/values-ja/strings.commonMain.cvr", 2506L, 79L);
                ResourceItem[] elements22 = {r022, new ResourceItem(EmptySet.INSTANCE, "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr", 4216L, 63L)};
                return new StringResource("string:save_word_dialog_create_deck_button", "save_word_dialog_create_deck_button", ArraysKt.toSet(elements22));
            case 25:
                ResourceItem r023 = new ResourceItem(Level$EnumUnboxingLocalUtility.m("ja"), "composeResources/ua.obtario.kanji/values-ja/strings.commonMain.cvr", 56L, 42L);
                ResourceItem[] elements23 = {r023, new ResourceItem(EmptySet.INSTANCE, "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr", 1647L, 42L)};
                // common_dashboard_deck_edit ends at 97 in Japanese and 1688 in the default file.
                // Its case number sits among the save_word_dialog cases but has no link to them in
                // the files.
                return new StringResource("string:common_dashboard_deck_edit", "common_dashboard_deck_edit", ArraysKt.toSet(elements23));
            case 26:
                ResourceItem r024 = new ResourceItem(Level$EnumUnboxingLocalUtility.m("ja"), "composeResources/ua.obtario.kanji/values-ja/strings.commonMain.cvr", 2586L, 107L);
                // Here the Japanese text takes 107 bytes against 79 in the default file. The
                // entries after it therefore drift further apart: 2694 and 2752 in Japanese
                // against 4360 and 4414 in the default file.
                ResourceItem[] elements24 = {r024, new ResourceItem(EmptySet.INSTANCE, "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr", 4280L, 79L)};
                return new StringResource("string:save_word_dialog_create_deck_title_hint", "save_word_dialog_create_deck_title_hint", ArraysKt.toSet(elements24));
            case 27:
                ResourceItem r025 = new ResourceItem(Level$EnumUnboxingLocalUtility.m("ja"), "composeResources/ua.obtario.kanji/values-ja/strings.commonMain.cvr", 3710L, 36L);
                // vocab_card_title is 36 bytes in Japanese and 40 in the default file, the reverse
                // of missing_meaning, where Japanese is the longer one.
                ResourceItem[] elements25 = {r025, new ResourceItem(EmptySet.INSTANCE, "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr", 7626L, 40L)};
                return new StringResource("string:vocab_card_title", "vocab_card_title", ArraysKt.toSet(elements25));
            case 28:
                ResourceItem r026 = new ResourceItem(Level$EnumUnboxingLocalUtility.m("ja"), "composeResources/ua.obtario.kanji/values-ja/strings.commonMain.cvr", 2694L, 57L);
                // saving_state_message covers Japanese 2694 to 2750 and default 4360 to 4412.
                ResourceItem[] elements26 = {r026, new ResourceItem(EmptySet.INSTANCE, "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr", 4360L, 53L)};
                return new StringResource("string:save_word_dialog_saving_state_message", "save_word_dialog_saving_state_message", ArraysKt.toSet(elements26));
            // Every selector not matched above lands here, so an out-of-range classId silently
            // becomes save_word_dialog_title rather than an error.
            default:
                // save_word_dialog_title covers Japanese 2752 to 2833 and default 4414 to 4475,
                // the highest offsets among the save_word_dialog entries here.
                ResourceItem r027 = new ResourceItem(Level$EnumUnboxingLocalUtility.m("ja"), "composeResources/ua.obtario.kanji/values-ja/strings.commonMain.cvr", 2752L, 82L);
                // As in the other two-item cases, the untagged default item comes second in the
                // array, and toSet keeps both items because their paths differ.
                ResourceItem[] elements27 = {r027, new ResourceItem(EmptySet.INSTANCE, "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr", 4414L, 62L)};
                return new StringResource("string:save_word_dialog_title", "save_word_dialog_title", ArraysKt.toSet(elements27));
        }
    }
}
