/*
 * Pairs each home tab that can be chosen as the default with the label shown for it.
 */
package ua.obtario.kanji.presentation.screen.main.screen.home.screen.settings.items

import ua.obtario.kanji.core.preferences.HomeTab

enum class DisplayableDefaultHomeTab(val tab: HomeTab, val title: String) {
    GeneralDashboard(HomeTab.GeneralDashboard, "Dashboard"),
    Letters(HomeTab.Letters, "Letters"),
    Vocab(HomeTab.Vocab, "Vocab");

    /**
     * Returns the label, so anything that renders an entry with toString shows the label and not
     * the constant name.
     */
    override fun toString(): String = title
}
