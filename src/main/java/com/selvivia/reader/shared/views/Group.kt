/*
 * Provides LocalContentEmphasis as Medium when enabled and as Disabled otherwise, so every control
 * in content that reads that emphasis dims or brightens together.
 */
package com.selvivia.reader.shared.views

import androidx.compose.runtime.Composable
import com.selvivia.reader.utils.compose.Emphasis
import com.selvivia.reader.utils.compose.EmphasisProvider
import com.selvivia.reader.utils.compose.LocalContentEmphasis

@Composable
fun Group(
    enabled: Boolean = true,
    content: @Composable () -> Unit,
) {
    val emphasis = if (enabled) Emphasis.Medium else Emphasis.Disabled
    EmphasisProvider(LocalContentEmphasis provides emphasis) {
        content()
    }
}
