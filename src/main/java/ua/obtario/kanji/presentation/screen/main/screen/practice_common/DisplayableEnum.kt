/*
 * Lets enums give a string resource for their displayed title.
 */
package ua.obtario.kanji.presentation.screen.main.screen.practice_common

import org.jetbrains.compose.resources.StringResource

interface DisplayableEnum {
    val titleResource: StringResource
}
