@file:JvmName("Level\$EnumUnboxingLocalUtility")
@file:OptIn(InternalResourceApi::class)

package org.slf4j.event

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier

// R8 placed this helper of the app's resource factories in a library package; the factories call it here.
@JvmName("m")
fun createLanguageQualifierSet(language: String): Set<LanguageQualifier> {
    return setOf(LanguageQualifier(language))
}
