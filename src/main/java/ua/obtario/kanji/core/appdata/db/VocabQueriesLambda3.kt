package ua.obtario.kanji.core.appdata.db

import ua.obtario.kanji.core.userdata.db.GetReviewStreaks

/** Row constructors of three columns: 0 a sentence, 3 a review streak. */
class VocabQueriesLambda3(private val classId: Int) : (Any?, Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any = when (classId) {
        0 -> Sentence(p1 as Long, p2 as String, p3 as String)
        else -> GetReviewStreaks(p1 as String?, p2 as String?, p3 as Long)
    }
}
