/*
 * Keeps composable lambdas as single shared values for the preference controls: minus and plus
 * icons for lowering and raising a value, and a text label and backspace icon for clearing it.
 * Each lambda is a property of an object, so every call site reuses one instance. The content
 * descriptions are fixed English strings, not resources.
 */
package com.selvivia.reader.shared.views

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Backspace
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Shared composable lambdas used by UserPreferencesView.kt
 */
object ComposableSingletonsPreferencesKt {
    val lessIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Remove,
            contentDescription = "Less"
        )
    }

    val moreIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Add,
            contentDescription = "More"
        )
    }

    /**
     * The RowScope receiver lets this be passed where a row-scoped slot is expected, such as
     * Material button content.
     */
    val clearButtonContent: @Composable RowScope.() -> Unit = {
        Text("Clear")
    }

    val clearIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.Backspace,
            contentDescription = "Clear"
        )
    }
}
