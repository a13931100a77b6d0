package com.selvivia.reader.preferences

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Button label lambdas, created once and shared by every caller rather than rebuilt on each use.
 */
object ComposableSingletonsUserPreferences {
    // Content of the reset button
    internal val resetButtonContent: @Composable RowScope.() -> Unit = {
        Text("Reset")
    }

    // Content of the presets dropdown button
    internal val presetsButtonContent: @Composable RowScope.() -> Unit = {
        Text("Presets")
    }
}
