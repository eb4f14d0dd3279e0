/*
 * Maps an integer to one of thirty Compose Multiplatform string resources, and builds that
 * resource whenever the object is invoked as a function. The constructor fixes classId. Each call
 * to invoke runs one when branch. The branch first collects ResourceItem entries and then wraps
 * them in a StringResource whose id is the key prefixed with "string:". Each entry points at a
 * byte range, given by offset and size, inside a strings.commonMain.cvr file. That file is either
 * the unqualified default or a Japanese-qualified copy. Nothing is cached, so every call allocates
 * new objects.
 */
package ua.obtario.kanji

import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * classId is the only state, and it never changes after construction, so one instance always
 * yields the same key. Implementing the zero-argument function type lets an instance go wherever a
 * () -> Any is expected.
 */
public class String0CommonMainLambda5(
    private val classId: Int,
) : () -> Any {
  /**
   * The declared return type is Any, but every branch, including else, ends in a StringResource,
   * so callers can cast the result. Values 0 through 28 each have a branch. Any other Int falls to
   * else, so both 29 and -1 give text_analysis_save_letters_counter.
   */
  public override fun invoke(): Any = when (this.classId) {
    // run turns each branch into a block whose last expression, the StringResource, becomes the
    // branch value. Because the block scopes the local resourceItems, every branch can reuse that
    // name.
    0 -> run {
      // The item built from createLanguageQualifierSet("ja") points into values-ja, and the item
      // with an empty qualifier set points into the default file. The resources library picks the
      // item whose qualifiers match the current environment, and the unqualified item serves as
      // the fallback. Here the sizes differ, 70 bytes against 66, so neither entry's numbers can
      // be copied from the other.
      val resourceItems: Set<ResourceItem> = setOf(ResourceItem(
                    qualifiers = createLanguageQualifierSet(
                        "ja"
                    ),
                    path = "composeResources/ua.obtario.kanji/values-ja/strings.commonMain.cvr",
                    offset = 542L,
                    size = 70L,
                ), ResourceItem(
                    qualifiers = emptySet(),
                    path = "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr",
                    offset = 2077L,
                    size = 66L,
                ))
      // The id is always "string:" followed by the key, so change the two together.
      StringResource(
                id = "string:general_dashboard_study_target_daily_limit",
                key = "general_dashboard_study_target_daily_limit",
                items = resourceItems,
      )
    }

    1 -> run {
      // With only a default item, every locale, Japanese included, reads the 62 bytes at 4789. The
      // next default entry, srs_status_done in branch 3, starts at 4789 + 62 + 1 = 4852.
      val resourceItems: Set<ResourceItem> = setOf(ResourceItem(
                    qualifiers = emptySet(),
                    path = "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr",
                    offset = 4789L,
                    size = 62L,
                ))
      StringResource(
                id = "string:sponsor_recent_donations_title",
                key = "sponsor_recent_donations_title",
                items = resourceItems,
      )
    }

    2 -> run {
      // In both files, each entry starts one byte after the previous one ends. The Japanese entry
      // runs from 99 for 28 bytes, and dialog_cancel's Japanese entry in branch 13 starts at 99 +
      // 28 + 1 = 128. Likewise, 1690 + 28 + 1 = 1719 is its default start. If an entry's length
      // changes in a .cvr file, every later offset in that file changes too.
      val resourceItems: Set<ResourceItem> = setOf(ResourceItem(
                    qualifiers = createLanguageQualifierSet(
                        "ja"
                    ),
                    path = "composeResources/ua.obtario.kanji/values-ja/strings.commonMain.cvr",
                    offset = 99L,
                    size = 28L,
                ), ResourceItem(
                    qualifiers = emptySet(),
                    path = "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr",
                    offset = 1690L,
                    size = 28L,
                ))
      StringResource(
                id = "string:dialog_apply",
                key = "dialog_apply",
                items = resourceItems,
      )
    }

    // Branches 3, 4 and 5 are consecutive in both files. In the default file, 4852 + 31 + 1 = 4884
    // and 4884 + 26 + 1 = 4911. In the Japanese file, 2835 + 31 + 1 = 2867 and 2867 + 30 + 1 =
    // 2898.
    3 -> run {
      val resourceItems: Set<ResourceItem> = setOf(ResourceItem(
                    qualifiers = createLanguageQualifierSet(
                        "ja"
                    ),
                    path = "composeResources/ua.obtario.kanji/values-ja/strings.commonMain.cvr",
                    offset = 2835L,
                    size = 31L,
                ), ResourceItem(
                    qualifiers = emptySet(),
                    path = "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr",
                    offset = 4852L,
                    size = 31L,
                ))
      StringResource(
                id = "string:srs_status_done",
                key = "srs_status_done",
                items = resourceItems,
      )
    }

    // The Japanese entry is 30 bytes and the default is 26, so each file's offsets must be kept in
    // step separately.
    4 -> run {
      val resourceItems: Set<ResourceItem> = setOf(ResourceItem(
                    qualifiers = createLanguageQualifierSet(
                        "ja"
                    ),
                    path = "composeResources/ua.obtario.kanji/values-ja/strings.commonMain.cvr",
                    offset = 2867L,
                    size = 30L,
                ), ResourceItem(
                    qualifiers = emptySet(),
                    path = "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr",
                    offset = 4884L,
                    size = 26L,
                ))
      StringResource(
                id = "string:srs_status_due",
                key = "srs_status_due",
                items = resourceItems,
      )
    }

    5 -> run {
      val resourceItems: Set<ResourceItem> = setOf(ResourceItem(
                    qualifiers = createLanguageQualifierSet(
                        "ja"
                    ),
                    path = "composeResources/ua.obtario.kanji/values-ja/strings.commonMain.cvr",
                    offset = 2898L,
                    size = 30L,
                ), ResourceItem(
                    qualifiers = emptySet(),
                    path = "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr",
                    offset = 4911L,
                    size = 26L,
                ))
      StringResource(
                id = "string:srs_status_new",
                key = "srs_status_new",
                items = resourceItems,
      )
    }

    // The run continues from branch 5: 2898 + 30 + 1 = 2929 in the Japanese file, and 4911 + 26 +
    // 1 = 4938 in the default file.
    6 -> run {
      val resourceItems: Set<ResourceItem> = setOf(ResourceItem(
                    qualifiers = createLanguageQualifierSet(
                        "ja"
                    ),
                    path = "composeResources/ua.obtario.kanji/values-ja/strings.commonMain.cvr",
                    offset = 2929L,
                    size = 37L,
                ), ResourceItem(
                    qualifiers = emptySet(),
                    path = "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr",
                    offset = 4938L,
                    size = 37L,
                ))
      StringResource(
                id = "string:study_category_letter",
                key = "study_category_letter",
                items = resourceItems,
      )
    }

    // Both entries are 36 bytes, and both offsets follow branch 6's 37-byte entries: 2929 + 37 + 1
    // = 2967 and 4938 + 37 + 1 = 4976.
    7 -> run {
      val resourceItems: Set<ResourceItem> = setOf(ResourceItem(
                    qualifiers = createLanguageQualifierSet(
                        "ja"
                    ),
                    path = "composeResources/ua.obtario.kanji/values-ja/strings.commonMain.cvr",
                    offset = 2967L,
                    size = 36L,
                ), ResourceItem(
                    qualifiers = emptySet(),
                    path = "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr",
                    offset = 4976L,
                    size = 36L,
                ))
      StringResource(
                id = "string:study_category_vocab",
                key = "study_category_vocab",
                items = resourceItems,
      )
    }

    // Branches 8 through 12 have no Japanese item, so these keys show the default text in every
    // locale. Their default offsets continue straight after branch 7, at 4976 + 36 + 1 = 5013.
    8 -> run {
      val resourceItems: Set<ResourceItem> = setOf(ResourceItem(
                    qualifiers = emptySet(),
                    path = "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr",
                    offset = 5013L,
                    size = 49L,
                ))
      StringResource(
                id = "string:text_analysis_action_furigana",
                key = "text_analysis_action_furigana",
                items = resourceItems,
      )
    }

    // 5013 + 49 + 1 = 5063, so this offset depends on branch 8's size.
    9 -> run {
      val resourceItems: Set<ResourceItem> = setOf(ResourceItem(
                    qualifiers = emptySet(),
                    path = "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr",
                    offset = 5063L,
                    size = 70L,
                ))
      StringResource(
                id = "string:text_analysis_action_highlight",
                key = "text_analysis_action_highlight",
                items = resourceItems,
      )
    }

    10 -> run {
      val resourceItems: Set<ResourceItem> = setOf(ResourceItem(
                    qualifiers = emptySet(),
                    path = "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr",
                    offset = 5134L,
                    size = 57L,
                ))
      StringResource(
                id = "string:text_analysis_action_save_letters",
                key = "text_analysis_action_save_letters",
                items = resourceItems,
      )
    }

    // 5134 + 57 + 1 = 5192 links this entry to branch 10, and 5192 + 67 + 1 = 5260 gives branch
    // 12's start.
    11 -> run {
      val resourceItems: Set<ResourceItem> = setOf(ResourceItem(
                    qualifiers = emptySet(),
                    path = "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr",
                    offset = 5192L,
                    size = 67L,
                ))
      StringResource(
                id = "string:text_analysis_alternative_words",
                key = "text_analysis_alternative_words",
                items = resourceItems,
      )
    }

    12 -> run {
      val resourceItems: Set<ResourceItem> = setOf(ResourceItem(
                    qualifiers = emptySet(),
                    path = "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr",
                    offset = 5260L,
                    size = 77L,
                ))
      StringResource(
                id = "string:text_analysis_configuration_analysis_provider",
                key = "text_analysis_configuration_analysis_provider",
                items = resourceItems,
      )
    }

    // Branch numbers do not follow file order. dialog_cancel's Japanese entry at 128 sits right
    // after dialog_apply from branch 2, while branches 3 through 12 lie much later. A classId
    // therefore says nothing about where an entry is stored.
    13 -> run {
      val resourceItems: Set<ResourceItem> = setOf(ResourceItem(
                    qualifiers = createLanguageQualifierSet(
                        "ja"
                    ),
                    path = "composeResources/ua.obtario.kanji/values-ja/strings.commonMain.cvr",
                    offset = 128L,
                    size = 41L,
                ), ResourceItem(
                    qualifiers = emptySet(),
                    path = "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr",
                    offset = 1719L,
                    size = 29L,
                ))
      StringResource(
                id = "string:dialog_cancel",
                key = "dialog_cancel",
                items = resourceItems,
      )
    }

    // 5338 = 5260 + 77 + 1 follows branch 12, and 5338 + 61 + 1 = 5400 is where branch 15 begins.
    14 -> run {
      val resourceItems: Set<ResourceItem> = setOf(ResourceItem(
                    qualifiers = emptySet(),
                    path = "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr",
                    offset = 5338L,
                    size = 61L,
                ))
      StringResource(
                id = "string:text_analysis_configuration_title",
                key = "text_analysis_configuration_title",
                items = resourceItems,
      )
    }

    15 -> run {
      val resourceItems: Set<ResourceItem> = setOf(ResourceItem(
                    qualifiers = emptySet(),
                    path = "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr",
                    offset = 5400L,
                    size = 84L,
                ))
      StringResource(
                id = "string:text_analysis_configuration_translation_provider",
                key = "text_analysis_configuration_translation_provider",
                items = resourceItems,
      )
    }

    // Both offsets follow branch 0's entries: 542 + 70 + 1 = 613 in the Japanese file and 2077 +
    // 66 + 1 = 2144 in the default file.
    16 -> run {
      val resourceItems: Set<ResourceItem> = setOf(ResourceItem(
                    qualifiers = createLanguageQualifierSet(
                        "ja"
                    ),
                    path = "composeResources/ua.obtario.kanji/values-ja/strings.commonMain.cvr",
                    offset = 613L,
                    size = 51L,
                ), ResourceItem(
                    qualifiers = emptySet(),
                    path = "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr",
                    offset = 2144L,
                    size = 51L,
                ))
      StringResource(
                id = "string:general_dashboard_study_target_edit",
                key = "general_dashboard_study_target_edit",
                items = resourceItems,
      )
    }

    // From branch 15's end to branch 24, the default offsets form one unbroken chain. It starts at
    // 5400 + 84 + 1 = 5485, and each later start is the previous start plus size plus one.
    17 -> run {
      val resourceItems: Set<ResourceItem> = setOf(ResourceItem(
                    qualifiers = emptySet(),
                    path = "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr",
                    offset = 5485L,
                    size = 51L,
                ))
      StringResource(
                id = "string:text_analysis_history_empty",
                key = "text_analysis_history_empty",
                items = resourceItems,
      )
    }

    18 -> run {
      val resourceItems: Set<ResourceItem> = setOf(ResourceItem(
                    qualifiers = emptySet(),
                    path = "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr",
                    offset = 5537L,
                    size = 47L,
                ))
      StringResource(
                id = "string:text_analysis_history_title",
                key = "text_analysis_history_title",
                items = resourceItems,
      )
    }

    19 -> run {
      val resourceItems: Set<ResourceItem> = setOf(ResourceItem(
                    qualifiers = emptySet(),
                    path = "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr",
                    offset = 5585L,
                    size = 77L,
                ))
      StringResource(
                id = "string:text_analysis_ichiran_description",
                key = "text_analysis_ichiran_description",
                items = resourceItems,
      )
    }

    20 -> run {
      val resourceItems: Set<ResourceItem> = setOf(ResourceItem(
                    qualifiers = emptySet(),
                    path = "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr",
                    offset = 5663L,
                    size = 59L,
                ))
      StringResource(
                id = "string:text_analysis_input_placeholder",
                key = "text_analysis_input_placeholder",
                items = resourceItems,
      )
    }

    // 5723 = 5663 + 59 + 1 follows branch 20. This 188-byte entry ends where 5723 + 188 + 1 = 5912
    // begins branch 22.
    21 -> run {
      val resourceItems: Set<ResourceItem> = setOf(ResourceItem(
                    qualifiers = emptySet(),
                    path = "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr",
                    offset = 5723L,
                    size = 188L,
                ))
      StringResource(
                id = "string:text_analysis_offer_subtitle",
                key = "text_analysis_offer_subtitle",
                items = resourceItems,
      )
    }

    22 -> run {
      val resourceItems: Set<ResourceItem> = setOf(ResourceItem(
                    qualifiers = emptySet(),
                    path = "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr",
                    offset = 5912L,
                    size = 93L,
                ))
      StringResource(
                id = "string:text_analysis_offer_title",
                key = "text_analysis_offer_title",
                items = resourceItems,
      )
    }

    // Branches 23 and 24 hold the two largest entries, 250 and 237 bytes, joined by 6006 + 250 + 1
    // = 6257.
    23 -> run {
      val resourceItems: Set<ResourceItem> = setOf(ResourceItem(
                    qualifiers = emptySet(),
                    path = "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr",
                    offset = 6006L,
                    size = 250L,
                ))
      StringResource(
                id = "string:text_analysis_preview_text",
                key = "text_analysis_preview_text",
                items = resourceItems,
      )
    }

    24 -> run {
      val resourceItems: Set<ResourceItem> = setOf(ResourceItem(
                    qualifiers = emptySet(),
                    path = "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr",
                    offset = 6257L,
                    size = 237L,
                ))
      StringResource(
                id = "string:text_analysis_preview_translation",
                key = "text_analysis_preview_translation",
                items = resourceItems,
      )
    }

    // The Japanese entry at 170 follows dialog_cancel's, at 128 + 41 + 1. It is 45 bytes here,
    // against 41 in the default file.
    25 -> run {
      val resourceItems: Set<ResourceItem> = setOf(ResourceItem(
                    qualifiers = createLanguageQualifierSet(
                        "ja"
                    ),
                    path = "composeResources/ua.obtario.kanji/values-ja/strings.commonMain.cvr",
                    offset = 170L,
                    size = 45L,
                ), ResourceItem(
                    qualifiers = emptySet(),
                    path = "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr",
                    offset = 1749L,
                    size = 41L,
                ))
      StringResource(
                id = "string:error_unknown",
                key = "error_unknown",
                items = resourceItems,
      )
    }

    // 6495 = 6257 + 237 + 1 continues the default chain after branch 24.
    26 -> run {
      val resourceItems: Set<ResourceItem> = setOf(ResourceItem(
                    qualifiers = emptySet(),
                    path = "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr",
                    offset = 6495L,
                    size = 56L,
                ))
      StringResource(
                id = "string:text_analysis_save_letters_apply",
                key = "text_analysis_save_letters_apply",
                items = resourceItems,
      )
    }

    // Japanese 665 = 613 + 51 + 1 and default 2196 = 2144 + 51 + 1. Branches 0, 16 and 27
    // therefore form one contiguous run in each file.
    27 -> run {
      val resourceItems: Set<ResourceItem> = setOf(ResourceItem(
                    qualifiers = createLanguageQualifierSet(
                        "ja"
                    ),
                    path = "composeResources/ua.obtario.kanji/values-ja/strings.commonMain.cvr",
                    offset = 665L,
                    size = 52L,
                ), ResourceItem(
                    qualifiers = emptySet(),
                    path = "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr",
                    offset = 2196L,
                    size = 52L,
                ))
      StringResource(
                id = "string:general_dashboard_study_target_empty",
                key = "general_dashboard_study_target_empty",
                items = resourceItems,
      )
    }

    // Default-only entry at 6552 = 6495 + 56 + 1, directly after branch 26.
    28 -> run {
      val resourceItems: Set<ResourceItem> = setOf(ResourceItem(
                    qualifiers = emptySet(),
                    path = "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr",
                    offset = 6552L,
                    size = 49L,
                ))
      StringResource(
                id = "string:text_analysis_save_letters_cancel",
                key = "text_analysis_save_letters_cancel",
                items = resourceItems,
      )
    }

    else -> run {
      // This branch handles every classId outside 0 to 28, not just 29, so an out-of-range value
      // returns this resource instead of failing. Its offset is 6552 + 49 + 1 = 6602, the highest
      // default offset here.
      val resourceItems: Set<ResourceItem> = setOf(ResourceItem(
                    qualifiers = emptySet(),
                    path = "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr",
                    offset = 6602L,
                    size = 74L,
                ))
      // As in every branch, a new StringResource is built on each call, so repeated invocations
      // return distinct objects unless the caller keeps one.
      StringResource(
                id = "string:text_analysis_save_letters_counter",
                key = "text_analysis_save_letters_counter",
                items = resourceItems,
      )
    }
  }
}
