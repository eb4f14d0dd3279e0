@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
package ua.obtario.kanji

import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * String resources of the `commonMain` source set, each created lazily on first use.
 */
private fun commonMainString(file: String, key: String): StringResource = StringResource(
    "string:$key",
    key,
    setOf(ResourceItem(setOf(), "composeResources/values/$file.commonMain.cvr", -1, -1)),
)

/**
 * Reading account_delete the first time calls commonMainString with "strings" and
 * "account_delete". That yields id "string:account_delete", key "account_delete" and path
 * composeResources/values/strings.commonMain.cvr, and later reads return that same object.
 */
val account_delete: StringResource by lazy { commonMainString(file = "strings", key = "account_delete") }

/**
 * Each lazy delegate is independent, so reading account_visit_website builds only this resource
 * and leaves every other declaration in the file unbuilt.
 */
val account_visit_website: StringResource by lazy { commonMainString(file = "strings", key = "account_visit_website") }

val common_dashboard_deck_details: StringResource by lazy {
    // Kotlin's lazy uses synchronized initialization by default, so even if several threads read
    // common_dashboard_deck_details at once, commonMainString runs once and they all get one
    // instance.
    commonMainString(
        file = "strings",
        key = "common_dashboard_deck_details",
    )
}

val common_dashboard_deck_edit: StringResource by lazy {
    // Named arguments make the order of file and key irrelevant; the wrapped layout behaves
    // exactly like the one-line declarations elsewhere.
    commonMainString(
        file = "strings",
        key = "common_dashboard_deck_edit",
    )
}

/**
 * The key string, not the property name, decides which entry the resource refers to. Renaming
 * dialog_apply leaves the resource unchanged, while editing the key text points it at a different
 * entry.
 */
val dialog_apply: StringResource by lazy { commonMainString(file = "strings", key = "dialog_apply") }

/**
 * Two declarations given the same key would build separate objects carrying identical id, key and
 * path, so each key here appears only once.
 */
val dialog_cancel: StringResource by lazy { commonMainString(file = "strings", key = "dialog_cancel") }

/**
 * If building this resource ever threw, lazy would leave the value unset and rethrow, and the next
 * read of error_unknown would run the initializer again.
 */
val error_unknown: StringResource by lazy { commonMainString(file = "strings", key = "error_unknown") }

val general_dashboard_downloads: StringResource by lazy {
    // Declarations are sorted alphabetically by name. The order is a convention only, since no
    // declaration depends on another and none is built until read.
    commonMainString(
        file = "strings",
        key = "general_dashboard_downloads",
    )
}

val general_dashboard_header_reviews: StringResource by lazy {
    commonMainString(
        file = "strings",
        key = "general_dashboard_header_reviews",
    )
}

val general_dashboard_header_streak_current: StringResource by lazy {
    commonMainString(
        file = "strings",
        key = "general_dashboard_header_streak_current",
    )
}

val general_dashboard_header_streak_longest: StringResource by lazy {
    commonMainString(
        file = "strings",
        key = "general_dashboard_header_streak_longest",
    )
}

val general_dashboard_social: StringResource by lazy {
    commonMainString(
        file = "strings",
        key = "general_dashboard_social",
    )
}

val general_dashboard_study_target_daily_limit: StringResource by lazy {
    // The file argument is the only varying part of the path. Passing "strings" gives
    // composeResources/values/strings.commonMain.cvr, and any other value would point at a
    // different values file.
    commonMainString(
        file = "strings",
        key = "general_dashboard_study_target_daily_limit",
    )
}

val general_dashboard_study_target_edit: StringResource by lazy {
    commonMainString(
        file = "strings",
        key = "general_dashboard_study_target_edit",
    )
}

val general_dashboard_study_target_empty: StringResource by lazy {
    commonMainString(
        file = "strings",
        key = "general_dashboard_study_target_empty",
    )
}

val general_dashboard_study_target_no_decks: StringResource by lazy {
    commonMainString(
        file = "strings",
        key = "general_dashboard_study_target_no_decks",
    )
}

val general_dashboard_study_target_nothing_left: StringResource by lazy {
    commonMainString(
        file = "strings",
        key = "general_dashboard_study_target_nothing_left",
    )
}

val general_dashboard_study_target_title: StringResource by lazy {
    commonMainString(
        file = "strings",
        key = "general_dashboard_study_target_title",
    )
}

val general_dashboard_text_analysis: StringResource by lazy {
    commonMainString(
        file = "strings",
        key = "general_dashboard_text_analysis",
    )
}

val general_dashboard_tutorial: StringResource by lazy {
    commonMainString(
        file = "strings",
        key = "general_dashboard_tutorial",
    )
}

/**
 * The id is the key with the prefix "string:" added, so info_no_data_copy gets id
 * "string:info_no_data_copy" while its key field stays unprefixed.
 */
val info_no_data_copy: StringResource by lazy { commonMainString(file = "strings", key = "info_no_data_copy") }

val info_no_data_jisho: StringResource by lazy { commonMainString(file = "strings", key = "info_no_data_jisho") }

val info_no_data_letter: StringResource by lazy { commonMainString(file = "strings", key = "info_no_data_letter") }

val info_no_data_vocab: StringResource by lazy { commonMainString(file = "strings", key = "info_no_data_vocab") }

val migration_dialog_loading_data: StringResource by lazy {
    // Each resource gets exactly one ResourceItem with an empty qualifier set, so no per-locale or
    // per-theme variant is declared for it here.
    commonMainString(
        file = "strings",
        key = "migration_dialog_loading_data",
    )
}

val migration_dialog_migrating_vocab_cards: StringResource by lazy {
    commonMainString(
        file = "strings",
        key = "migration_dialog_migrating_vocab_cards",
    )
}

val migration_dialog_saving_changes: StringResource by lazy {
    commonMainString(
        file = "strings",
        key = "migration_dialog_saving_changes",
    )
}

val migration_dialog_title: StringResource by lazy {
    commonMainString(
        file = "strings",
        key = "migration_dialog_title",
    )
}

/**
 * The offset and size given to ResourceItem are -1 in every declaration, because the helper fixes
 * them rather than taking them as parameters.
 */
val practice_new_cards_config_first: StringResource by lazy {
    commonMainString(
        file = "strings",
        key = "practice_new_cards_config_first",
    )
}

val practice_new_cards_config_last: StringResource by lazy {
    commonMainString(
        file = "strings",
        key = "practice_new_cards_config_last",
    )
}

val practice_new_cards_config_mixed: StringResource by lazy {
    // Since every declaration passes the same file, the item sets of all resources are equal in
    // content, and only the id and key tell one resource from another.
    commonMainString(
        file = "strings",
        key = "practice_new_cards_config_mixed",
    )
}

val practice_new_cards_config_subtitle: StringResource by lazy {
    commonMainString(
        file = "strings",
        key = "practice_new_cards_config_subtitle",
    )
}

val practice_new_cards_config_title: StringResource by lazy {
    commonMainString(
        file = "strings",
        key = "practice_new_cards_config_title",
    )
}

/**
 * The vals are public at the top level of ua.obtario.kanji, while commonMainString is private.
 * Other files can read these resources but cannot build new ones through the helper.
 */
val practice_summary_button: StringResource by lazy { commonMainString(file = "strings", key = "practice_summary_button") }

val practice_summary_empty: StringResource by lazy { commonMainString(file = "strings", key = "practice_summary_empty") }

val practice_summary_header_accuracy: StringResource by lazy {
    commonMainString(
        file = "strings",
        key = "practice_summary_header_accuracy",
    )
}

val practice_summary_header_reviews: StringResource by lazy {
    commonMainString(
        file = "strings",
        key = "practice_summary_header_reviews",
    )
}

val practice_summary_header_time: StringResource by lazy {
    commonMainString(
        file = "strings",
        key = "practice_summary_header_time",
    )
}

val practice_summary_item_insights: StringResource by lazy {
    commonMainString(
        file = "strings",
        key = "practice_summary_item_insights",
    )
}

val practice_type_flashcard: StringResource by lazy {
    commonMainString(
        file = "strings",
        key = "practice_type_flashcard",
    )
}

val practice_type_reading_picker: StringResource by lazy {
    commonMainString(
        file = "strings",
        key = "practice_type_reading_picker",
    )
}

/**
 * New entries follow the same form: a lazy val whose file is "strings" and whose key equals its
 * name. The one-line and wrapped layouts differ only in formatting.
 */
val practice_type_writing: StringResource by lazy { commonMainString(file = "strings", key = "practice_type_writing") }

val save_letters_dialog_contains: StringResource by lazy {
    commonMainString(
        file = "strings",
        key = "save_letters_dialog_contains",
    )
}

val save_letters_dialog_title: StringResource by lazy {
    commonMainString(
        file = "strings",
        key = "save_letters_dialog_title",
    )
}

val save_word_dialog_button_add: StringResource by lazy {
    commonMainString(
        file = "strings",
        key = "save_word_dialog_button_add",
    )
}

val save_word_dialog_button_cancel: StringResource by lazy {
    commonMainString(
        file = "strings",
        key = "save_word_dialog_button_cancel",
    )
}

val save_word_dialog_completed_state_message: StringResource by lazy {
    commonMainString(
        file = "strings",
        key = "save_word_dialog_completed_state_message",
    )
}

val save_word_dialog_contains_hint: StringResource by lazy {
    commonMainString(
        file = "strings",
        key = "save_word_dialog_contains_hint",
    )
}

val save_word_dialog_create_deck_button: StringResource by lazy {
    commonMainString(
        file = "strings",
        key = "save_word_dialog_create_deck_button",
    )
}

/**
 * Words such as hint or button inside a key mean nothing to the helper, which treats every key the
 * same way whatever its wording.
 */
val save_word_dialog_create_deck_title_hint: StringResource by lazy {
    commonMainString(
        file = "strings",
        key = "save_word_dialog_create_deck_title_hint",
    )
}

val save_word_dialog_saving_state_message: StringResource by lazy {
    commonMainString(
        file = "strings",
        key = "save_word_dialog_saving_state_message",
    )
}

val save_word_dialog_title: StringResource by lazy { commonMainString(file = "strings", key = "save_word_dialog_title") }

/**
 * Because each value is lazy, declaring more resources costs nothing until a caller reads them.
 * Only accessed entries allocate a StringResource and its ResourceItem set.
 */
val setting_daily_reset_time_item: StringResource by lazy {
    commonMainString(
        file = "strings",
        key = "setting_daily_reset_time_item",
    )
}

val snackbar_sub_expired_action: StringResource by lazy {
    commonMainString(
        file = "strings",
        key = "snackbar_sub_expired_action",
    )
}

val snackbar_sub_expired_message: StringResource by lazy {
    commonMainString(
        file = "strings",
        key = "snackbar_sub_expired_message",
    )
}

val social_discord: StringResource by lazy { commonMainString(file = "strings", key = "social_discord") }

val social_youtube: StringResource by lazy { commonMainString(file = "strings", key = "social_youtube") }

val sponsor_recent_donations_error: StringResource by lazy {
    commonMainString(
        file = "strings",
        key = "sponsor_recent_donations_error",
    )
}

val sponsor_recent_donations_title: StringResource by lazy {
    commonMainString(
        file = "strings",
        key = "sponsor_recent_donations_title",
    )
}

val srs_status_due: StringResource by lazy { commonMainString(file = "strings", key = "srs_status_due") }

val srs_status_new: StringResource by lazy { commonMainString(file = "strings", key = "srs_status_new") }

val study_category_letter: StringResource by lazy { commonMainString(file = "strings", key = "study_category_letter") }

val study_category_vocab: StringResource by lazy { commonMainString(file = "strings", key = "study_category_vocab") }

val text_analysis_action_furigana: StringResource by lazy {
    commonMainString(
        file = "strings",
        key = "text_analysis_action_furigana",
    )
}

val text_analysis_action_highlight: StringResource by lazy {
    commonMainString(
        file = "strings",
        key = "text_analysis_action_highlight",
    )
}

val text_analysis_action_save_letters: StringResource by lazy {
    commonMainString(
        file = "strings",
        key = "text_analysis_action_save_letters",
    )
}

val text_analysis_alternative_words: StringResource by lazy {
    commonMainString(
        file = "strings",
        key = "text_analysis_alternative_words",
    )
}

val text_analysis_configuration_analysis_provider: StringResource by lazy {
    commonMainString(
        file = "strings",
        key = "text_analysis_configuration_analysis_provider",
    )
}

val text_analysis_configuration_title: StringResource by lazy {
    commonMainString(
        file = "strings",
        key = "text_analysis_configuration_title",
    )
}

val text_analysis_configuration_translation_provider: StringResource by lazy {
    commonMainString(
        file = "strings",
        key = "text_analysis_configuration_translation_provider",
    )
}

/**
 * The path the helper builds is relative, starting at composeResources/ with no leading slash, and
 * only the file name segment changes between calls.
 */
val text_analysis_history_empty: StringResource by lazy {
    commonMainString(
        file = "strings",
        key = "text_analysis_history_empty",
    )
}

val text_analysis_history_title: StringResource by lazy {
    commonMainString(
        file = "strings",
        key = "text_analysis_history_title",
    )
}

/**
 * The key goes into both the id and key fields verbatim, with no case change or trimming, so
 * text_analysis_ichiran_description keeps its full underscore-separated form.
 */
val text_analysis_ichiran_description: StringResource by lazy {
    commonMainString(
        file = "strings",
        key = "text_analysis_ichiran_description",
    )
}

val text_analysis_input_placeholder: StringResource by lazy {
    commonMainString(
        file = "strings",
        key = "text_analysis_input_placeholder",
    )
}

val text_analysis_offer_subtitle: StringResource by lazy {
    commonMainString(
        file = "strings",
        key = "text_analysis_offer_subtitle",
    )
}

val text_analysis_offer_title: StringResource by lazy {
    commonMainString(
        file = "strings",
        key = "text_analysis_offer_title",
    )
}

val text_analysis_preview_text: StringResource by lazy {
    commonMainString(
        file = "strings",
        key = "text_analysis_preview_text",
    )
}

val text_analysis_preview_translation: StringResource by lazy {
    commonMainString(
        file = "strings",
        key = "text_analysis_preview_translation",
    )
}

val text_analysis_save_letters_apply: StringResource by lazy {
    commonMainString(
        file = "strings",
        key = "text_analysis_save_letters_apply",
    )
}

/**
 * Cancel labels such as dialog_cancel, save_word_dialog_button_cancel and this one use separate
 * keys. Each therefore resolves to its own entry even though the names are alike.
 */
val text_analysis_save_letters_cancel: StringResource by lazy {
    commonMainString(
        file = "strings",
        key = "text_analysis_save_letters_cancel",
    )
}

val text_analysis_save_letters_counter: StringResource by lazy {
    commonMainString(
        file = "strings",
        key = "text_analysis_save_letters_counter",
    )
}

val text_analysis_save_letters_select_kanji: StringResource by lazy {
    commonMainString(
        file = "strings",
        key = "text_analysis_save_letters_select_kanji",
    )
}

val text_analysis_title: StringResource by lazy { commonMainString(file = "strings", key = "text_analysis_title") }

val text_analysis_translation_placeholder: StringResource by lazy {
    commonMainString(
        file = "strings",
        key = "text_analysis_translation_placeholder",
    )
}

/**
 * For text_analysis_word_parse_error the helper yields an id of 37 characters: the 7 of "string:"
 * plus the 30 of the key.
 */
val text_analysis_word_parse_error: StringResource by lazy {
    commonMainString(
        file = "strings",
        key = "text_analysis_word_parse_error",
    )
}

val update_snackbar_action: StringResource by lazy { commonMainString(file = "strings", key = "update_snackbar_action") }

val update_snackbar_title: StringResource by lazy { commonMainString(file = "strings", key = "update_snackbar_title") }

val vocab_card_action_add: StringResource by lazy { commonMainString(file = "strings", key = "vocab_card_action_add") }

val vocab_card_action_edit: StringResource by lazy { commonMainString(file = "strings", key = "vocab_card_action_edit") }

val vocab_card_action_save: StringResource by lazy { commonMainString(file = "strings", key = "vocab_card_action_save") }

val vocab_card_dictionary_meaning: StringResource by lazy {
    commonMainString(
        file = "strings",
        key = "vocab_card_dictionary_meaning",
    )
}

val vocab_card_invalid_kana: StringResource by lazy { commonMainString(file = "strings", key = "vocab_card_invalid_kana") }

val vocab_card_invalid_kanji: StringResource by lazy { commonMainString(file = "strings", key = "vocab_card_invalid_kanji") }

val vocab_card_invalid_meaning: StringResource by lazy {
    commonMainString(
        file = "strings",
        key = "vocab_card_invalid_meaning",
    )
}

/**
 * vocab_card_kana closes the list. After its first read it, like every other value here, keeps
 * returning the same StringResource for as long as the property lives, and this code offers no way
 * to reset it.
 */
val vocab_card_kana: StringResource by lazy { commonMainString(file = "strings", key = "vocab_card_kana") }
