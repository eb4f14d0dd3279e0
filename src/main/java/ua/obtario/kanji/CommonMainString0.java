/*
 * Holds a set of public static kotlin.Lazy values, one per named entry, built when the class is
 * initialized. Each Lazy is made by LazyKt.lazy from a lambda object. The lambda's class and the
 * integer passed to its constructor decide what value it computes. That computation runs only on
 * the first getValue() call for that field, and the result is cached for later reads. Fields are
 * created in source order during static initialization. The static blocks also build Lazy
 * instances that are not kept in any field. Within this class, no two Lazy instances share the
 * same lambda class and integer pair.
 */
package ua.obtario.kanji;

import kotlin.LazyKt;

import kotlin.Lazy;

/**
 * Declared abstract with only static members, so it is never instantiated directly. Callers reach
 * each entry through the class name. Because every field is static final and assigned during class
 * initialization, the JVM's class-initialization rules make the Lazy references visible to all
 * threads without further locking.
 */
public abstract class CommonMainString0 {
    /**
     * LazyKt.lazy with no mode argument gives a synchronized Lazy. The first getValue() runs the
     * lambda under a lock, stores the result, and returns that same object on every later call. If
     * the lambda throws, the exception reaches the caller and nothing is cached, so the next
     * getValue() runs the lambda again.
     */
    public static final Lazy account_delete$delegate = LazyKt.lazy(new CommonMainArray0$$ExternalSyntheticLambda0(24));

    static {
        LazyKt.lazy(new CommonMainArray0$$ExternalSyntheticLambda0(19));
    }

    /**
     * Fields using CommonMainString0$$ExternalSyntheticLambda2 are spread through the class;
     * together they use each index from 0 through 29 exactly once. Index 2 here, 13 and 25 below,
     * and the run starting at practice_new_cards_config_first are all the same lambda class.
     */
    public static final Lazy account_visit_website$delegate = LazyKt.lazy(new CommonMainString0$$ExternalSyntheticLambda2(2));
    public static final Lazy common_dashboard_deck_details$delegate = LazyKt.lazy(new CommonMainString0$$ExternalSyntheticLambda2(13));
    public static final Lazy common_dashboard_deck_edit$delegate = LazyKt.lazy(new CommonMainString0$$ExternalSyntheticLambda2(25));
    /**
     * For example, the first dialog_apply$delegate.getValue() runs the ExternalSyntheticLambda5
     * instance built with 8 and caches its result. A second call returns the cached object without
     * running the lambda again. Reading dialog_cancel$delegate runs a separate instance built with
     * 20 and does not affect this cache.
     */
    public static final Lazy dialog_apply$delegate = LazyKt.lazy(new CommonMainString0$$ExternalSyntheticLambda5(8));
    public static final Lazy dialog_cancel$delegate = LazyKt.lazy(new CommonMainString0$$ExternalSyntheticLambda5(20));
    /**
     * ExternalSyntheticLambda7 instances in this class use indices 0 through 22, each once.
     * Indices 6, 7 and 8 are the ones built in the static block before
     * text_analysis_title$delegate.
     */
    public static final Lazy error_unknown$delegate = LazyKt.lazy(new CommonMainString0$$ExternalSyntheticLambda7(2));
    public static final Lazy general_dashboard_downloads$delegate = LazyKt.lazy(new CommonMainString0$$ExternalSyntheticLambda7(14));
    /**
     * Several fields named general_dashboard_* and info_no_data_* are built from
     * CommonMainArray0$$ExternalSyntheticLambda0 rather than a CommonMainString0 lambda. Across
     * this class, that lambda class takes indices 10 through 29, each once.
     */
    public static final Lazy general_dashboard_header_reviews$delegate = LazyKt.lazy(new CommonMainArray0$$ExternalSyntheticLambda0(13));
    /**
     * Streak entries come from ExternalSyntheticLambda5 with indices 0 and 19. The neighbouring
     * reviews entry uses a different lambda class. Adjacent fields therefore do not imply adjacent
     * or shared lambda arguments.
     */
    public static final Lazy general_dashboard_header_streak_current$delegate = LazyKt.lazy(new CommonMainString0$$ExternalSyntheticLambda5(0));
    public static final Lazy general_dashboard_header_streak_longest$delegate = LazyKt.lazy(new CommonMainString0$$ExternalSyntheticLambda5(19));
    public static final Lazy general_dashboard_social$delegate = LazyKt.lazy(new CommonMainString0$$ExternalSyntheticLambda7(0));
    public static final Lazy general_dashboard_study_target_daily_limit$delegate = LazyKt.lazy(new CommonMainString0$$ExternalSyntheticLambda7(11));
    public static final Lazy general_dashboard_study_target_edit$delegate = LazyKt.lazy(new CommonMainString0$$ExternalSyntheticLambda7(22));
    /**
     * From here to migration_dialog_title$delegate, the CommonMainArray0 lambda indices mostly
     * rise by one per field: 14 to 18, then 20 to 23, then 25 to 29. Indices 19 and 24 are used in
     * the static block and the first field.
     */
    public static final Lazy general_dashboard_study_target_empty$delegate = LazyKt.lazy(new CommonMainArray0$$ExternalSyntheticLambda0(14));
    public static final Lazy general_dashboard_study_target_no_decks$delegate = LazyKt.lazy(new CommonMainArray0$$ExternalSyntheticLambda0(15));
    public static final Lazy general_dashboard_study_target_nothing_left$delegate = LazyKt.lazy(new CommonMainArray0$$ExternalSyntheticLambda0(16));
    public static final Lazy general_dashboard_study_target_title$delegate = LazyKt.lazy(new CommonMainArray0$$ExternalSyntheticLambda0(17));
    public static final Lazy general_dashboard_text_analysis$delegate = LazyKt.lazy(new CommonMainArray0$$ExternalSyntheticLambda0(18));
    public static final Lazy general_dashboard_tutorial$delegate = LazyKt.lazy(new CommonMainArray0$$ExternalSyntheticLambda0(20));
    public static final Lazy info_no_data_copy$delegate = LazyKt.lazy(new CommonMainArray0$$ExternalSyntheticLambda0(21));
    public static final Lazy info_no_data_jisho$delegate = LazyKt.lazy(new CommonMainArray0$$ExternalSyntheticLambda0(22));
    public static final Lazy info_no_data_letter$delegate = LazyKt.lazy(new CommonMainArray0$$ExternalSyntheticLambda0(23));
    public static final Lazy info_no_data_vocab$delegate = LazyKt.lazy(new CommonMainArray0$$ExternalSyntheticLambda0(25));
    public static final Lazy migration_dialog_loading_data$delegate = LazyKt.lazy(new CommonMainArray0$$ExternalSyntheticLambda0(26));
    public static final Lazy migration_dialog_migrating_vocab_cards$delegate = LazyKt.lazy(new CommonMainArray0$$ExternalSyntheticLambda0(27));
    public static final Lazy migration_dialog_saving_changes$delegate = LazyKt.lazy(new CommonMainArray0$$ExternalSyntheticLambda0(28));
    public static final Lazy migration_dialog_title$delegate = LazyKt.lazy(new CommonMainArray0$$ExternalSyntheticLambda0(29));
    /**
     * This run of CommonMainString0$$ExternalSyntheticLambda2 fields counts upward from 1. It
     * skips 2, 13 and 25, which earlier fields already use, and skips 0, 16 and 27, which are used
     * by the vocab_card fields at the end of the class.
     */
    public static final Lazy practice_new_cards_config_first$delegate = LazyKt.lazy(new CommonMainString0$$ExternalSyntheticLambda2(1));
    public static final Lazy practice_new_cards_config_last$delegate = LazyKt.lazy(new CommonMainString0$$ExternalSyntheticLambda2(3));
    public static final Lazy practice_new_cards_config_mixed$delegate = LazyKt.lazy(new CommonMainString0$$ExternalSyntheticLambda2(4));
    public static final Lazy practice_new_cards_config_subtitle$delegate = LazyKt.lazy(new CommonMainString0$$ExternalSyntheticLambda2(5));
    public static final Lazy practice_new_cards_config_title$delegate = LazyKt.lazy(new CommonMainString0$$ExternalSyntheticLambda2(6));
    public static final Lazy practice_summary_button$delegate = LazyKt.lazy(new CommonMainString0$$ExternalSyntheticLambda2(7));
    public static final Lazy practice_summary_empty$delegate = LazyKt.lazy(new CommonMainString0$$ExternalSyntheticLambda2(8));
    public static final Lazy practice_summary_header_accuracy$delegate = LazyKt.lazy(new CommonMainString0$$ExternalSyntheticLambda2(9));
    public static final Lazy practice_summary_header_reviews$delegate = LazyKt.lazy(new CommonMainString0$$ExternalSyntheticLambda2(10));
    public static final Lazy practice_summary_header_time$delegate = LazyKt.lazy(new CommonMainString0$$ExternalSyntheticLambda2(11));
    public static final Lazy practice_summary_item_insights$delegate = LazyKt.lazy(new CommonMainString0$$ExternalSyntheticLambda2(12));
    /**
     * Index 16 of this lambda class is skipped between reading_picker and writing because
     * vocab_card_missing_meaning$delegate uses it.
     */
    public static final Lazy practice_type_flashcard$delegate = LazyKt.lazy(new CommonMainString0$$ExternalSyntheticLambda2(14));
    public static final Lazy practice_type_reading_picker$delegate = LazyKt.lazy(new CommonMainString0$$ExternalSyntheticLambda2(15));
    public static final Lazy practice_type_writing$delegate = LazyKt.lazy(new CommonMainString0$$ExternalSyntheticLambda2(17));
    public static final Lazy save_letters_dialog_contains$delegate = LazyKt.lazy(new CommonMainString0$$ExternalSyntheticLambda2(18));
    public static final Lazy save_letters_dialog_title$delegate = LazyKt.lazy(new CommonMainString0$$ExternalSyntheticLambda2(19));
    public static final Lazy save_word_dialog_button_add$delegate = LazyKt.lazy(new CommonMainString0$$ExternalSyntheticLambda2(20));
    public static final Lazy save_word_dialog_button_cancel$delegate = LazyKt.lazy(new CommonMainString0$$ExternalSyntheticLambda2(21));
    public static final Lazy save_word_dialog_completed_state_message$delegate = LazyKt.lazy(new CommonMainString0$$ExternalSyntheticLambda2(22));
    public static final Lazy save_word_dialog_contains_hint$delegate = LazyKt.lazy(new CommonMainString0$$ExternalSyntheticLambda2(23));
    public static final Lazy save_word_dialog_create_deck_button$delegate = LazyKt.lazy(new CommonMainString0$$ExternalSyntheticLambda2(24));
    /**
     * Index 25 is skipped between these two entries because common_dashboard_deck_edit$delegate
     * near the top uses it. Index 27 is likewise held by vocab_card_title$delegate.
     */
    public static final Lazy save_word_dialog_create_deck_title_hint$delegate = LazyKt.lazy(new CommonMainString0$$ExternalSyntheticLambda2(26));
    public static final Lazy save_word_dialog_saving_state_message$delegate = LazyKt.lazy(new CommonMainString0$$ExternalSyntheticLambda2(28));
    public static final Lazy save_word_dialog_title$delegate = LazyKt.lazy(new CommonMainString0$$ExternalSyntheticLambda2(29));
    /**
     * ExternalSyntheticLambda5 resumes here at index 1, since 0 belongs to the current-streak
     * field above. The indices rise by one through sponsor_recent_donations_title$delegate.
     */
    public static final Lazy snackbar_sub_expired_action$delegate = LazyKt.lazy(new CommonMainString0$$ExternalSyntheticLambda5(1));
    public static final Lazy snackbar_sub_expired_message$delegate = LazyKt.lazy(new CommonMainString0$$ExternalSyntheticLambda5(2));
    public static final Lazy social_discord$delegate = LazyKt.lazy(new CommonMainString0$$ExternalSyntheticLambda5(3));
    public static final Lazy social_youtube$delegate = LazyKt.lazy(new CommonMainString0$$ExternalSyntheticLambda5(4));
    public static final Lazy sponsor_recent_donations_error$delegate = LazyKt.lazy(new CommonMainString0$$ExternalSyntheticLambda5(5));
    public static final Lazy sponsor_recent_donations_title$delegate = LazyKt.lazy(new CommonMainString0$$ExternalSyntheticLambda5(6));

    static {
        LazyKt.lazy(new CommonMainString0$$ExternalSyntheticLambda5(7));
    }

    /**
     * Lambda5 indices continue from 9 after the static block, which uses 7; dialog_apply$delegate
     * holds 8. From here through text_analysis_preview_translation$delegate, every index up to 29
     * is used except 19 and 20, which the longest-streak and dialog_cancel fields already hold.
     */
    public static final Lazy srs_status_due$delegate = LazyKt.lazy(new CommonMainString0$$ExternalSyntheticLambda5(9));
    public static final Lazy srs_status_new$delegate = LazyKt.lazy(new CommonMainString0$$ExternalSyntheticLambda5(10));
    public static final Lazy study_category_letter$delegate = LazyKt.lazy(new CommonMainString0$$ExternalSyntheticLambda5(11));
    public static final Lazy study_category_vocab$delegate = LazyKt.lazy(new CommonMainString0$$ExternalSyntheticLambda5(12));
    public static final Lazy text_analysis_action_furigana$delegate = LazyKt.lazy(new CommonMainString0$$ExternalSyntheticLambda5(13));
    public static final Lazy text_analysis_action_highlight$delegate = LazyKt.lazy(new CommonMainString0$$ExternalSyntheticLambda5(14));
    public static final Lazy text_analysis_action_save_letters$delegate = LazyKt.lazy(new CommonMainString0$$ExternalSyntheticLambda5(15));
    public static final Lazy text_analysis_alternative_words$delegate = LazyKt.lazy(new CommonMainString0$$ExternalSyntheticLambda5(16));
    public static final Lazy text_analysis_configuration_analysis_provider$delegate = LazyKt.lazy(new CommonMainString0$$ExternalSyntheticLambda5(17));
    public static final Lazy text_analysis_configuration_title$delegate = LazyKt.lazy(new CommonMainString0$$ExternalSyntheticLambda5(18));
    /**
     * Index 21 follows 18 here because 19 and 20 of this lambda class are used earlier in the
     * field list.
     */
    public static final Lazy text_analysis_configuration_translation_provider$delegate = LazyKt.lazy(new CommonMainString0$$ExternalSyntheticLambda5(21));
    public static final Lazy text_analysis_history_empty$delegate = LazyKt.lazy(new CommonMainString0$$ExternalSyntheticLambda5(22));
    public static final Lazy text_analysis_history_title$delegate = LazyKt.lazy(new CommonMainString0$$ExternalSyntheticLambda5(23));
    public static final Lazy text_analysis_ichiran_description$delegate = LazyKt.lazy(new CommonMainString0$$ExternalSyntheticLambda5(24));
    public static final Lazy text_analysis_input_placeholder$delegate = LazyKt.lazy(new CommonMainString0$$ExternalSyntheticLambda5(25));
    public static final Lazy text_analysis_offer_subtitle$delegate = LazyKt.lazy(new CommonMainString0$$ExternalSyntheticLambda5(26));
    public static final Lazy text_analysis_offer_title$delegate = LazyKt.lazy(new CommonMainString0$$ExternalSyntheticLambda5(27));
    public static final Lazy text_analysis_preview_text$delegate = LazyKt.lazy(new CommonMainString0$$ExternalSyntheticLambda5(28));
    public static final Lazy text_analysis_preview_translation$delegate = LazyKt.lazy(new CommonMainString0$$ExternalSyntheticLambda5(29));
    /**
     * Lambda7 indices 1, 3, 4 and 5 appear here. Index 2 belongs to error_unknown$delegate and 0
     * to general_dashboard_social$delegate.
     */
    public static final Lazy text_analysis_save_letters_apply$delegate = LazyKt.lazy(new CommonMainString0$$ExternalSyntheticLambda7(1));
    public static final Lazy text_analysis_save_letters_cancel$delegate = LazyKt.lazy(new CommonMainString0$$ExternalSyntheticLambda7(3));
    public static final Lazy text_analysis_save_letters_counter$delegate = LazyKt.lazy(new CommonMainString0$$ExternalSyntheticLambda7(4));
    public static final Lazy text_analysis_save_letters_select_kanji$delegate = LazyKt.lazy(new CommonMainString0$$ExternalSyntheticLambda7(5));

    static {
        LazyKt.lazy(new CommonMainString0$$ExternalSyntheticLambda7(6));
        LazyKt.lazy(new CommonMainString0$$ExternalSyntheticLambda7(7));
        LazyKt.lazy(new CommonMainString0$$ExternalSyntheticLambda7(8));
    }

    /**
     * After the static block takes 6 to 8, Lambda7 continues at 9. Indices 11, 14 and 22 are
     * skipped in the next lines because three general_dashboard fields near the top hold them.
     */
    public static final Lazy text_analysis_title$delegate = LazyKt.lazy(new CommonMainString0$$ExternalSyntheticLambda7(9));
    public static final Lazy text_analysis_translation_placeholder$delegate = LazyKt.lazy(new CommonMainString0$$ExternalSyntheticLambda7(10));
    public static final Lazy text_analysis_word_parse_error$delegate = LazyKt.lazy(new CommonMainString0$$ExternalSyntheticLambda7(12));
    public static final Lazy update_snackbar_action$delegate = LazyKt.lazy(new CommonMainString0$$ExternalSyntheticLambda7(13));
    public static final Lazy update_snackbar_title$delegate = LazyKt.lazy(new CommonMainString0$$ExternalSyntheticLambda7(15));
    public static final Lazy vocab_card_action_add$delegate = LazyKt.lazy(new CommonMainString0$$ExternalSyntheticLambda7(16));
    public static final Lazy vocab_card_action_edit$delegate = LazyKt.lazy(new CommonMainString0$$ExternalSyntheticLambda7(17));
    public static final Lazy vocab_card_action_save$delegate = LazyKt.lazy(new CommonMainString0$$ExternalSyntheticLambda7(18));
    public static final Lazy vocab_card_dictionary_meaning$delegate = LazyKt.lazy(new CommonMainString0$$ExternalSyntheticLambda7(19));
    public static final Lazy vocab_card_invalid_kana$delegate = LazyKt.lazy(new CommonMainString0$$ExternalSyntheticLambda7(20));
    public static final Lazy vocab_card_invalid_kanji$delegate = LazyKt.lazy(new CommonMainString0$$ExternalSyntheticLambda7(21));
    /**
     * The last vocab_card fields switch back to CommonMainArray0$$ExternalSyntheticLambda0 with
     * indices 10 to 12, then to Lambda2. The lambda class chosen for a field does not follow its
     * name prefix.
     */
    public static final Lazy vocab_card_invalid_meaning$delegate = LazyKt.lazy(new CommonMainArray0$$ExternalSyntheticLambda0(10));
    public static final Lazy vocab_card_kana$delegate = LazyKt.lazy(new CommonMainArray0$$ExternalSyntheticLambda0(11));
    public static final Lazy vocab_card_kanji$delegate = LazyKt.lazy(new CommonMainArray0$$ExternalSyntheticLambda0(12));
    /**
     * These three fields complete the 0 to 29 set for ExternalSyntheticLambda2 with indices 0, 16
     * and 27. Each Lazy here is still only allocated during class initialization; its lambda runs
     * only when getValue() is first called.
     */
    public static final Lazy vocab_card_meaning$delegate = LazyKt.lazy(new CommonMainString0$$ExternalSyntheticLambda2(0));
    public static final Lazy vocab_card_missing_meaning$delegate = LazyKt.lazy(new CommonMainString0$$ExternalSyntheticLambda2(16));
    public static final Lazy vocab_card_title$delegate = LazyKt.lazy(new CommonMainString0$$ExternalSyntheticLambda2(27));
}
