/*
 * Pairs a display title with the action that applies the preset.
 */
package com.selvivia.reader.preferences

class Preset(
    val title: String,
    val apply: () -> Unit
)
