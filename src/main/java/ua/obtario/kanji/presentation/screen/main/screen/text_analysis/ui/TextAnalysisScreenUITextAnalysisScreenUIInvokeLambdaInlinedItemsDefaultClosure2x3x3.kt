/*
 * Maps every index to null, whatever id and list it was built with.
 */
package ua.obtario.kanji.presentation.screen.main.screen.text_analysis.ui

class TextAnalysisScreenUITextAnalysisScreenUIInvokeLambdaInlinedItemsDefaultClosure2x3x3(
    private val classId: Int,
    private val items: List<*>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}
