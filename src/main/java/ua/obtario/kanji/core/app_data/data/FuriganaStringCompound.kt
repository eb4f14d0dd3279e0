package ua.obtario.kanji.core.app_data.data

import kotlinx.serialization.Serializable

/** A piece of text with its reading above it, if it has one. */
@Serializable
data class FuriganaStringCompound(val text: String, val annotation: String? = null)
