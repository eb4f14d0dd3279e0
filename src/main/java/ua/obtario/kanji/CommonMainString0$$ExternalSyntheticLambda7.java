/*
 * Turns one integer, fixed at construction, into one of thirty values: cases 0 to 22 build
 * StringResource entries for UI strings, and the rest build kotlinx.serialization serializers for
 * lists, kana singletons and per-practice-type limit maps. Being a Function0, an instance is kept
 * by a caller and its invoke is called with no arguments whenever the value is needed. Each invoke
 * builds a new object, so two calls never return the same instance. Every string entry points into
 * a compiled .cvr file under composeResources by byte offset and size, some with a Japanese
 * variant and some with only the default.
 */
package ua.obtario.kanji;

import java.lang.annotation.Annotation;

import kotlin.collections.SetsKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.EmptySet;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlinx.serialization.internal.StringSerializer;

import org.jetbrains.compose.resources.ResourceItem;
import org.jetbrains.compose.resources.StringResource;
import org.slf4j.event.Level$EnumUnboxingLocalUtility;

import ua.obtario.kanji.core.app_data.data.FuriganaStringCompound;
import ua.obtario.kanji.core.japanese.CharacterClassification;
import ua.obtario.kanji.core.srs.LetterPracticeType;
import ua.obtario.kanji.core.srs.PracticeLimit;
import ua.obtario.kanji.core.srs.VocabPracticeType;

/* Lazily builds a string resource or serializer, chosen by classId. */
public final class CommonMainString0$$ExternalSyntheticLambda7 implements Function0 {
    /**
     * Picks the branch of invoke and never changes after construction; 0 to 28 each have their own
     * case, and any other value, negative ones included, falls to the default branch.
     */
    public final int classId;

    /**
     * Takes any int without a range check, so a wrong id is not an error here; it silently yields
     * the vocab map serializer.
     */
    public CommonMainString0$$ExternalSyntheticLambda7(int classId) {
        this.classId = classId;
    }

    @Override
    public final Object invoke() {
        // A new entry needs a case number not yet listed; taking 29 would move 29 away from the
        // default branch that it reaches now.
        switch (this.classId) {
            case 0:
                // The first two StringResource arguments are the id with its "string:" prefix and
                // the bare key; in each ResourceItem the last two numbers are the byte offset and
                // size in the .cvr file, so the Japanese text is 52 bytes from offset 489 and the
                // default is 40 bytes from 2036. The Japanese item's qualifiers come from the
                // Level$EnumUnboxingLocalUtility.m call, where the default item passes EmptySet.
                return new StringResource("string:general_dashboard_social", "general_dashboard_social", ArraysKt.toSet(new ResourceItem[]{new ResourceItem(Level$EnumUnboxingLocalUtility.m("ja"), "composeResources/ua.obtario.kanji/values-ja/strings.commonMain.cvr", 489L, 52L), new ResourceItem(EmptySet.INSTANCE, "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr", 2036L, 40L)}));
            case 1:
                // Built with setOf over one item, so this key has only the default entry in values
                // and has no values-ja entry.
                return new StringResource("string:text_analysis_save_letters_apply", "text_analysis_save_letters_apply", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr", 6389L, 56L)));
            case 2:
                return new StringResource("string:error_unknown", "error_unknown", ArraysKt.toSet(new ResourceItem[]{new ResourceItem(Level$EnumUnboxingLocalUtility.m("ja"), "composeResources/ua.obtario.kanji/values-ja/strings.commonMain.cvr", 170L, 45L), new ResourceItem(EmptySet.INSTANCE, "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr", 1749L, 41L)}));
            case 3:
                return new StringResource("string:text_analysis_save_letters_cancel", "text_analysis_save_letters_cancel", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr", 6446L, 49L)));
            case 4:
                // Entries that sit next to each other in the default file are one byte apart: case
                // 3 ends at 6446 + 49 = 6495, and this entry starts at 6496, so changing one
                // length means moving every later offset.
                return new StringResource("string:text_analysis_save_letters_counter", "text_analysis_save_letters_counter", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr", 6496L, 74L)));
            case 5:
                return new StringResource("string:text_analysis_save_letters_select_kanji", "text_analysis_save_letters_select_kanji", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr", 6571L, 71L)));
            case 6:
                return new StringResource("string:text_analysis_save_words_apply", "text_analysis_save_words_apply", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr", 6643L, 54L)));
            case 7:
                return new StringResource("string:text_analysis_save_words_cancel", "text_analysis_save_words_cancel", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr", 6698L, 47L)));
            case 8:
                return new StringResource("string:text_analysis_save_words_counter", "text_analysis_save_words_counter", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr", 6746L, 68L)));
            case 9:
                // Like cases 1 to 12 apart from 11, it has no Japanese item.
                return new StringResource("string:text_analysis_title", "text_analysis_title", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr", 6815L, 47L)));
            case 10:
                return new StringResource("string:text_analysis_translation_placeholder", "text_analysis_translation_placeholder", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr", 6863L, 61L)));
            case 11:
                // The Japanese item follows case 0's item in the same way: 489 + 52 = 541, and
                // this one starts at 542.
                return new StringResource("string:general_dashboard_study_target_daily_limit", "general_dashboard_study_target_daily_limit", ArraysKt.toSet(new ResourceItem[]{new ResourceItem(Level$EnumUnboxingLocalUtility.m("ja"), "composeResources/ua.obtario.kanji/values-ja/strings.commonMain.cvr", 542L, 70L), new ResourceItem(EmptySet.INSTANCE, "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr", 2077L, 66L)}));
            case 12:
                return new StringResource("string:text_analysis_word_parse_error", "text_analysis_word_parse_error", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr", 6925L, 46L)));
            case 13:
                // Worked case: classId 13 gives a two-item set, with 42 bytes from offset 3004 in
                // values-ja and 42 bytes from offset 6972 in values.
                return new StringResource("string:update_snackbar_action", "update_snackbar_action", ArraysKt.toSet(new ResourceItem[]{new ResourceItem(Level$EnumUnboxingLocalUtility.m("ja"), "composeResources/ua.obtario.kanji/values-ja/strings.commonMain.cvr", 3004L, 42L), new ResourceItem(EmptySet.INSTANCE, "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr", 6972L, 42L)}));
            case 14:
                return new StringResource("string:general_dashboard_downloads", "general_dashboard_downloads", ArraysKt.toSet(new ResourceItem[]{new ResourceItem(Level$EnumUnboxingLocalUtility.m("ja"), "composeResources/ua.obtario.kanji/values-ja/strings.commonMain.cvr", 216L, 59L), new ResourceItem(EmptySet.INSTANCE, "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr", 1791L, 47L)}));
            case 15:
                return new StringResource("string:update_snackbar_title", "update_snackbar_title", ArraysKt.toSet(new ResourceItem[]{new ResourceItem(Level$EnumUnboxingLocalUtility.m("ja"), "composeResources/ua.obtario.kanji/values-ja/strings.commonMain.cvr", 3047L, 73L), new ResourceItem(EmptySet.INSTANCE, "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr", 7015L, 57L)}));
            case 16:
                return new StringResource("string:vocab_card_action_add", "vocab_card_action_add", ArraysKt.toSet(new ResourceItem[]{new ResourceItem(Level$EnumUnboxingLocalUtility.m("ja"), "composeResources/ua.obtario.kanji/values-ja/strings.commonMain.cvr", 3121L, 37L), new ResourceItem(EmptySet.INSTANCE, "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr", 7073L, 33L)}));
            case 17:
                return new StringResource("string:vocab_card_action_edit", "vocab_card_action_edit", ArraysKt.toSet(new ResourceItem[]{new ResourceItem(Level$EnumUnboxingLocalUtility.m("ja"), "composeResources/ua.obtario.kanji/values-ja/strings.commonMain.cvr", 3159L, 38L), new ResourceItem(EmptySet.INSTANCE, "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr", 7107L, 38L)}));
            case 18:
                return new StringResource("string:vocab_card_action_save", "vocab_card_action_save", ArraysKt.toSet(new ResourceItem[]{new ResourceItem(Level$EnumUnboxingLocalUtility.m("ja"), "composeResources/ua.obtario.kanji/values-ja/strings.commonMain.cvr", 3198L, 38L), new ResourceItem(EmptySet.INSTANCE, "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr", 7146L, 38L)}));
            case 19:
                return new StringResource("string:vocab_card_dictionary_meaning", "vocab_card_dictionary_meaning", ArraysKt.toSet(new ResourceItem[]{new ResourceItem(Level$EnumUnboxingLocalUtility.m("ja"), "composeResources/ua.obtario.kanji/values-ja/strings.commonMain.cvr", 3237L, 69L), new ResourceItem(EmptySet.INSTANCE, "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr", 7185L, 69L)}));
            case 20:
                return new StringResource("string:vocab_card_invalid_kana", "vocab_card_invalid_kana", ArraysKt.toSet(new ResourceItem[]{new ResourceItem(Level$EnumUnboxingLocalUtility.m("ja"), "composeResources/ua.obtario.kanji/values-ja/strings.commonMain.cvr", 3307L, 67L), new ResourceItem(EmptySet.INSTANCE, "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr", 7255L, 59L)}));
            case 21:
                return new StringResource("string:vocab_card_invalid_kanji", "vocab_card_invalid_kanji", ArraysKt.toSet(new ResourceItem[]{new ResourceItem(Level$EnumUnboxingLocalUtility.m("ja"), "composeResources/ua.obtario.kanji/values-ja/strings.commonMain.cvr", 3375L, 88L), new ResourceItem(EmptySet.INSTANCE, "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr", 7315L, 76L)}));
            case 22:
                // Last string case; every case from 23 on returns a serializer instead.
                return new StringResource("string:general_dashboard_study_target_edit", "general_dashboard_study_target_edit", ArraysKt.toSet(new ResourceItem[]{new ResourceItem(Level$EnumUnboxingLocalUtility.m("ja"), "composeResources/ua.obtario.kanji/values-ja/strings.commonMain.cvr", 613L, 51L), new ResourceItem(EmptySet.INSTANCE, "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr", 2144L, 51L)}));
            case 23:
                // Serializes a list of FuriganaStringCompound, each element encoded by the class's
                // generated serializer with text and an annotation that may be null.
                return new ArrayListSerializer(FuriganaStringCompound.Companion.serializer());
            case 24:
                // Case 24 and case 25 build the same kind of serializer, a list of plain strings,
                // each time as a new instance.
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 25:
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 26:
                // ObjectSerializer carries no fields: encoding writes an empty structure under the
                // qualified serial name, and decoding returns the Hiragana INSTANCE. The
                // annotation array is empty.
                return new ObjectSerializer("ua.obtario.kanji.core.japanese.CharacterClassification.Kana.Hiragana", CharacterClassification.Kana.Hiragana.INSTANCE, new Annotation[0]);
            case 27:
                // Same as case 26, but for the Katakana singleton.
                return new ObjectSerializer("ua.obtario.kanji.core.japanese.CharacterClassification.Kana.Katakana", CharacterClassification.Kana.Katakana.INSTANCE, new Annotation[0]);
            case 28:
                // Builds a map serializer whose keys are LetterPracticeType constants (Writing,
                // Reading) and whose values are PracticeLimit(new, due); the enum serializer is
                // built from values(), so its constants follow declaration order, and decoding
                // gives a LinkedHashMap that keeps the encoded key order.
                return new LinkedHashMapSerializer(EnumsKt.createSimpleEnumSerializer("ua.obtario.kanji.core.srs.LetterPracticeType", LetterPracticeType.values()), PracticeLimit.Companion.serializer());
            default:
                // Reached by classId 29 and every id with no case of its own; keys here are
                // VocabPracticeType constants, in the order Flashcard, ReadingPicker, Writing.
                return new LinkedHashMapSerializer(EnumsKt.createSimpleEnumSerializer("ua.obtario.kanji.core.srs.VocabPracticeType", VocabPracticeType.values()), PracticeLimit.Companion.serializer());
        }
    }
}
