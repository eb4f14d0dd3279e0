package androidx.compose.ui.layout

/** The content type (none) of lazy list items built from [items]. */
class RootMeasurePolicyMeasureClosure3(private val classId: Int, private val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}
