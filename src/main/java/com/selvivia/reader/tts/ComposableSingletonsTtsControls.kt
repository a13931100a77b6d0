/*
 * Holds three composable lambdas that each draw one filled Material icon with a localized content
 * description for screen readers.
 */
package com.selvivia.reader.tts

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material.icons.filled.SkipPrevious
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.selvivia.reader.R

// Shared icon content for the TTS control buttons.
object ComposableSingletonsTtsControls {
    /**
     * As properties of a singleton object, these lambdas are created once and shared by every
     * caller; stringResource resolves the description at each composition.
     */
    internal val skipPreviousIcon: @Composable () -> Unit = @Composable {
        Icon(
            imageVector = Icons.Filled.SkipPrevious,
            contentDescription = stringResource(id = R.string.tts_previous)
        )
    }

    /**
     * Pairs with skipPreviousIcon, drawing the forward arrow.
     */
    internal val skipNextIcon: @Composable () -> Unit = @Composable {
        Icon(
            imageVector = Icons.Filled.SkipNext,
            contentDescription = stringResource(id = R.string.tts_next)
        )
    }

    /**
     * Uses the gear icon.
     */
    internal val settingsIcon: @Composable () -> Unit = @Composable {
        Icon(
            imageVector = Icons.Filled.Settings,
            contentDescription = stringResource(id = R.string.tts_settings)
        )
    }
}
