package com.selvivia.reader.utils.compose

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.compositionLocalOf

/** How strongly content stands out: the alpha its colour is drawn with. */
enum class Emphasis(val alpha: Float) {
    High(1f), Medium(0.74f), Disabled(0.38f)
}

val LocalContentEmphasis = compositionLocalOf { Emphasis.High }

/** Provides [emphasis] to [content] and draws its content colour with the emphasis alpha. */
@Composable
fun EmphasisProvider(emphasis: ProvidedValue<Emphasis>, content: @Composable () -> Unit) {
    CompositionLocalProvider(emphasis) {
        CompositionLocalProvider(
            LocalContentColor provides LocalContentColor.current.copy(alpha = LocalContentEmphasis.current.alpha),
            content = content
        )
    }
}
