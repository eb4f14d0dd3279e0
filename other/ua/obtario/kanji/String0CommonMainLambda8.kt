/*
 * Maps an integer id to a value built on demand. Ids 0 to 23 each yield a Compose Multiplatform
 * StringResource for one string key, and 24 to 28 yield kotlinx.serialization serializers for
 * lists and Kana objects. Any other id yields a map serializer keyed by LetterPracticeType. An
 * instance acts as a zero-argument function: invoke returns Any?, so the caller must cast the
 * result to the type its id produces. Only the id is stored, so every call constructs a new
 * object.
 */
package ua.obtario.kanji

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer

import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

import ua.obtario.kanji.core.app_data.data.FuriganaStringCompound
import ua.obtario.kanji.core.japanese.CharacterClassification
import ua.obtario.kanji.core.srs.LetterPracticeType
import ua.obtario.kanji.core.srs.PracticeLimit

// Each class id builds one string resource or serializer
class String0CommonMainLambda8(private val classId: Int) : () -> Any? {

    /**
     * There is no caching, so two calls with the same id return equal but separate objects; code
     * that relies on identity must keep the first result.
     */
    override fun invoke(): Any? {
        // An id outside 0 to 28, whether negative or too large, does not fail but falls through to
        // the else branch.
        return when (classId) {
            0 -> {
                // Each ResourceItem pairs a qualifier set with a .cvr file path, a byte offset and
                // a byte length. Here a Japanese locale reads 83 bytes from offset 718 of the
                // values-ja file. Any other locale gets the item with the empty qualifier set,
                // which is the fallback: 83 bytes from offset 2249 of the default file.
                StringResource(
                    id = "string:general_dashboard_study_target_no_decks",
                    key = "general_dashboard_study_target_no_decks",
                    items = setOf(
                        ResourceItem(
                            setOf(LanguageQualifier("ja")),
                            "composeResources/ua.obtario.kanji/values-ja/strings.commonMain.cvr",
                            718,
                            83
                        ),
                        ResourceItem(
                            emptySet(),
                            "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr",
                            2249,
                            83
                        )
                    )
                )
            }
            // This resource has only an unqualified item, so every locale, Japanese included,
            // resolves to the default entry at offset 6677 with length 71.
            1 -> {
                StringResource(
                    id = "string:text_analysis_save_letters_select_kanji",
                    key = "text_analysis_save_letters_select_kanji",
                    items = setOf(
                        ResourceItem(
                            emptySet(),
                            "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr",
                            6677,
                            71
                        )
                    )
                )
            }
            // The text analysis entries sit back to back in the default file: this one starts at
            // 6749, one position past the end of the previous entry (6677 + 71 = 6748).
            2 -> {
                StringResource(
                    id = "string:text_analysis_save_words_apply",
                    key = "text_analysis_save_words_apply",
                    items = setOf(
                        ResourceItem(
                            emptySet(),
                            "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr",
                            6749,
                            54
                        )
                    )
                )
            }
            // The same spacing holds: 6749 + 54 = 6803, so this entry begins at 6804.
            3 -> {
                StringResource(
                    id = "string:text_analysis_save_words_cancel",
                    key = "text_analysis_save_words_cancel",
                    items = setOf(
                        ResourceItem(
                            emptySet(),
                            "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr",
                            6804,
                            47
                        )
                    )
                )
            }
            // The previous entry ends at 6804 + 47 = 6851, so this one starts at 6852 and runs for
            // 68 bytes.
            4 -> {
                StringResource(
                    id = "string:text_analysis_save_words_counter",
                    key = "text_analysis_save_words_counter",
                    items = setOf(
                        ResourceItem(
                            emptySet(),
                            "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr",
                            6852,
                            68
                        )
                    )
                )
            }
            // Continuing the chain, 6852 + 68 = 6920, so the title entry starts at 6921.
            5 -> {
                StringResource(
                    id = "string:text_analysis_title",
                    key = "text_analysis_title",
                    items = setOf(
                        ResourceItem(
                            emptySet(),
                            "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr",
                            6921,
                            47
                        )
                    )
                )
            }
            // This entry starts at 6969, right after the title's 47 bytes (6921 + 47 = 6968), and
            // is 61 long.
            6 -> {
                StringResource(
                    id = "string:text_analysis_translation_placeholder",
                    key = "text_analysis_translation_placeholder",
                    items = setOf(
                        ResourceItem(
                            emptySet(),
                            "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr",
                            6969,
                            61
                        )
                    )
                )
            }
            // The last entry of the text analysis run ends at 7031 + 46 = 7076, so the next
            // default entry can begin at 7078.
            7 -> {
                StringResource(
                    id = "string:text_analysis_word_parse_error",
                    key = "text_analysis_word_parse_error",
                    items = setOf(
                        ResourceItem(
                            emptySet(),
                            "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr",
                            7031,
                            46
                        )
                    )
                )
            }
            // Cases are not arranged in file order. This dashboard key's offsets, 216 and 1791,
            // lie far from those of its neighbours, so each case carries its own offsets rather
            // than deriving them from the case before.
            8 -> {
                StringResource(
                    id = "string:general_dashboard_downloads",
                    key = "general_dashboard_downloads",
                    items = setOf(
                        ResourceItem(
                            setOf(LanguageQualifier("ja")),
                            "composeResources/ua.obtario.kanji/values-ja/strings.commonMain.cvr",
                            216,
                            59
                        ),
                        ResourceItem(
                            emptySet(),
                            "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr",
                            1791,
                            47
                        )
                    )
                )
            }
            // Both lengths are 42 here, but matching lengths are not required: each length covers
            // that file's own entry.
            9 -> {
                StringResource(
                    id = "string:update_snackbar_action",
                    key = "update_snackbar_action",
                    items = setOf(
                        ResourceItem(
                            setOf(LanguageQualifier("ja")),
                            "composeResources/ua.obtario.kanji/values-ja/strings.commonMain.cvr",
                            3004,
                            42
                        ),
                        ResourceItem(
                            emptySet(),
                            "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr",
                            7078,
                            42
                        )
                    )
                )
            }
            // Here the Japanese entry is 73 long and the default is 57. The two items of one
            // resource can never share a length blindly.
            10 -> {
                StringResource(
                    id = "string:update_snackbar_title",
                    key = "update_snackbar_title",
                    items = setOf(
                        ResourceItem(
                            setOf(LanguageQualifier("ja")),
                            "composeResources/ua.obtario.kanji/values-ja/strings.commonMain.cvr",
                            3047,
                            73
                        ),
                        ResourceItem(
                            emptySet(),
                            "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr",
                            7121,
                            57
                        )
                    )
                )
            }
            // The vocab card keys form a block in both files, starting at 3121 in the Japanese
            // file and 7179 in the default file. In the Japanese file, 3047 + 73 = 3120 leads into
            // this entry.
            11 -> {
                StringResource(
                    id = "string:vocab_card_action_add",
                    key = "vocab_card_action_add",
                    items = setOf(
                        ResourceItem(
                            setOf(LanguageQualifier("ja")),
                            "composeResources/ua.obtario.kanji/values-ja/strings.commonMain.cvr",
                            3121,
                            37
                        ),
                        ResourceItem(
                            emptySet(),
                            "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr",
                            7179,
                            33
                        )
                    )
                )
            }
            // Changing any entry's text in a .cvr file shifts the offsets of every later entry in
            // that file. All of these numbers must change together with the files.
            12 -> {
                StringResource(
                    id = "string:vocab_card_action_edit",
                    key = "vocab_card_action_edit",
                    items = setOf(
                        ResourceItem(
                            setOf(LanguageQualifier("ja")),
                            "composeResources/ua.obtario.kanji/values-ja/strings.commonMain.cvr",
                            3159,
                            38
                        ),
                        ResourceItem(
                            emptySet(),
                            "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr",
                            7213,
                            38
                        )
                    )
                )
            }
            // An offset or length that disagrees with the file makes the reader take a different
            // slice of bytes than the intended entry.
            13 -> {
                StringResource(
                    id = "string:vocab_card_action_save",
                    key = "vocab_card_action_save",
                    items = setOf(
                        ResourceItem(
                            setOf(LanguageQualifier("ja")),
                            "composeResources/ua.obtario.kanji/values-ja/strings.commonMain.cvr",
                            3198,
                            38
                        ),
                        ResourceItem(
                            emptySet(),
                            "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr",
                            7252,
                            38
                        )
                    )
                )
            }
            // Both items are 69 long, yet their offsets differ (3237 and 7291) because each file
            // lays out its entries independently.
            14 -> {
                StringResource(
                    id = "string:vocab_card_dictionary_meaning",
                    key = "vocab_card_dictionary_meaning",
                    items = setOf(
                        ResourceItem(
                            setOf(LanguageQualifier("ja")),
                            "composeResources/ua.obtario.kanji/values-ja/strings.commonMain.cvr",
                            3237,
                            69
                        ),
                        ResourceItem(
                            emptySet(),
                            "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr",
                            7291,
                            69
                        )
                    )
                )
            }
            // Ids 15 to 17 cover the kana, kanji and meaning validation messages, and each follows
            // the two-locale pattern. This entry starts at 3307, which is 3237 + 69 + 1.
            15 -> {
                StringResource(
                    id = "string:vocab_card_invalid_kana",
                    key = "vocab_card_invalid_kana",
                    items = setOf(
                        ResourceItem(
                            setOf(LanguageQualifier("ja")),
                            "composeResources/ua.obtario.kanji/values-ja/strings.commonMain.cvr",
                            3307,
                            67
                        ),
                        ResourceItem(
                            emptySet(),
                            "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr",
                            7361,
                            59
                        )
                    )
                )
            }
            // The Japanese entry starts at 3375, which is 3307 + 67 + 1. At 88 bytes it is longer
            // than the 76-byte default.
            16 -> {
                StringResource(
                    id = "string:vocab_card_invalid_kanji",
                    key = "vocab_card_invalid_kanji",
                    items = setOf(
                        ResourceItem(
                            setOf(LanguageQualifier("ja")),
                            "composeResources/ua.obtario.kanji/values-ja/strings.commonMain.cvr",
                            3375,
                            88
                        ),
                        ResourceItem(
                            emptySet(),
                            "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr",
                            7421,
                            76
                        )
                    )
                )
            }
            // The default entry begins at 7498, which is 7421 + 76 + 1. Both locales use 58 bytes.
            17 -> {
                StringResource(
                    id = "string:vocab_card_invalid_meaning",
                    key = "vocab_card_invalid_meaning",
                    items = setOf(
                        ResourceItem(
                            setOf(LanguageQualifier("ja")),
                            "composeResources/ua.obtario.kanji/values-ja/strings.commonMain.cvr",
                            3464,
                            58
                        ),
                        ResourceItem(
                            emptySet(),
                            "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr",
                            7498,
                            58
                        )
                    )
                )
            }
            // The Japanese kana label is 47 long against the default's 39.
            18 -> {
                StringResource(
                    id = "string:vocab_card_kana",
                    key = "vocab_card_kana",
                    items = setOf(
                        ResourceItem(
                            setOf(LanguageQualifier("ja")),
                            "composeResources/ua.obtario.kanji/values-ja/strings.commonMain.cvr",
                            3523,
                            47
                        ),
                        ResourceItem(
                            emptySet(),
                            "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr",
                            7557,
                            39
                        )
                    )
                )
            }
            // This dashboard key directly follows id 0's entries in both files: 718 + 83 + 1 = 802
            // in the Japanese file, and 2249 + 83 + 1 = 2333 in the default file.
            19 -> {
                StringResource(
                    id = "string:general_dashboard_study_target_nothing_left",
                    key = "general_dashboard_study_target_nothing_left",
                    items = setOf(
                        ResourceItem(
                            setOf(LanguageQualifier("ja")),
                            "composeResources/ua.obtario.kanji/values-ja/strings.commonMain.cvr",
                            802,
                            107
                        ),
                        ResourceItem(
                            emptySet(),
                            "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr",
                            2333,
                            87
                        )
                    )
                )
            }
            // The Japanese entry starts at 3571, which is 3523 + 47 + 1, following the kana label
            // of id 18.
            20 -> {
                StringResource(
                    id = "string:vocab_card_kanji",
                    key = "vocab_card_kanji",
                    items = setOf(
                        ResourceItem(
                            setOf(LanguageQualifier("ja")),
                            "composeResources/ua.obtario.kanji/values-ja/strings.commonMain.cvr",
                            3571,
                            48
                        ),
                        ResourceItem(
                            emptySet(),
                            "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr",
                            7597,
                            44
                        )
                    )
                )
            }
            // Here the default entry (38) is longer than the Japanese one (34).
            21 -> {
                StringResource(
                    id = "string:vocab_card_meaning",
                    key = "vocab_card_meaning",
                    items = setOf(
                        ResourceItem(
                            setOf(LanguageQualifier("ja")),
                            "composeResources/ua.obtario.kanji/values-ja/strings.commonMain.cvr",
                            3620,
                            34
                        ),
                        ResourceItem(
                            emptySet(),
                            "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr",
                            7642,
                            38
                        )
                    )
                )
            }
            // The Japanese entry starts at 3655, which is 3620 + 34 + 1, after the meaning label.
            22 -> {
                StringResource(
                    id = "string:vocab_card_missing_meaning",
                    key = "vocab_card_missing_meaning",
                    items = setOf(
                        ResourceItem(
                            setOf(LanguageQualifier("ja")),
                            "composeResources/ua.obtario.kanji/values-ja/strings.commonMain.cvr",
                            3655,
                            54
                        ),
                        ResourceItem(
                            emptySet(),
                            "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr",
                            7681,
                            50
                        )
                    )
                )
            }
            // The final vocab card entry starts at 3710 in the Japanese file and at 7732 in the
            // default file. Each is one position past the previous entry's end.
            23 -> {
                StringResource(
                    id = "string:vocab_card_title",
                    key = "vocab_card_title",
                    items = setOf(
                        ResourceItem(
                            setOf(LanguageQualifier("ja")),
                            "composeResources/ua.obtario.kanji/values-ja/strings.commonMain.cvr",
                            3710,
                            36
                        ),
                        ResourceItem(
                            emptySet(),
                            "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr",
                            7732,
                            40
                        )
                    )
                )
            }
            // Encodes and decodes a list by applying FuriganaStringCompound's serializer to each
            // element in order. An empty list becomes an empty collection.
            24 -> {
                ListSerializer(FuriganaStringCompound.serializer())
            }
            // Ids 25 and 26 both return a list-of-strings serializer. Each call still builds a
            // separate instance.
            25 -> {
                ListSerializer(String.serializer())
            }
            26 -> {
                ListSerializer(String.serializer())
            }
            // ObjectSerializer encodes the Hiragana object as an empty structure under this serial
            // name. Decoding returns that same object instance, so identity checks against
            // CharacterClassification.Kana.Hiragana still hold after a round trip.
            27 -> {
                ObjectSerializer("ua.obtario.kanji.core.japanese.CharacterClassification.Kana.Hiragana", CharacterClassification.Kana.Hiragana, emptyArray<Annotation>())
            }
            // Same pattern for the Katakana object, with its own serial name and no annotations.
            28 -> {
                ObjectSerializer("ua.obtario.kanji.core.japanese.CharacterClassification.Kana.Katakana", CharacterClassification.Kana.Katakana, emptyArray<Annotation>())
            }
            else -> {
                // This is the result for every unmatched id. Keys use an enum serializer built
                // over LetterPracticeType.values() in declaration order, and values use
                // PracticeLimit's generated serializer.
                MapSerializer(
                    createSimpleEnumSerializer<LetterPracticeType>("ua.obtario.kanji.core.srs.LetterPracticeType", LetterPracticeType.values()),
                    PracticeLimit.serializer()
                )
            }
        }
    }

}
