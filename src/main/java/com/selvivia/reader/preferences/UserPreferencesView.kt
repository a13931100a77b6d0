/*
 * UserPreferences reads the current editor as Compose state. Each control sets a value on that
 * editor and then calls commit, which stores editor.value.preferences. The stored preferences then
 * produce a new editor, which recomposes the screen. An EPUB editor gets controls for font, font
 * size, theme, line height and scroll, plus two presets. A Pdfium editor gets only a scroll-axis
 * control. Any other editor shows just the title and the Reset button. ChoicePreference draws one
 * chip per value, and StepperPreference moves through a sorted list of steps.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.selvivia.reader.preferences

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selvivia.reader.EpubReaderFragment
import com.selvivia.reader.shared.EpubReaderSettings
import com.selvivia.reader.shared.views.ComposableSingletonsPreferencesKt
import com.selvivia.reader.shared.views.Group
import org.readium.adapter.pdfium.navigator.PdfiumPreferencesEditor
import org.readium.r2.navigator.epub.EpubPreferencesEditor
import org.readium.r2.navigator.preferences.Axis
import org.readium.r2.navigator.preferences.Preference
import org.readium.r2.navigator.preferences.Theme

/**
 * The preferences of the current book's navigator: each change is stored at once; Reset unsets
 * them all and Presets applies a named group of them.
 */
@Composable
fun UserPreferences(viewModel: UserPreferencesViewModel<*, *>, title: String) {
    // Recomposes whenever the view model emits a new editor.
    val editor by viewModel.editor.collectAsState()
    val commit = viewModel::commit
    // Only an EPUB editor has presets. Otherwise the list is empty and the Presets button is not
    // shown.
    val presets = (editor as? EpubPreferencesEditor)?.let { epub ->
        listOf(Preset("Ebook") { epub.scroll.set(false) }, Preset("Document") { epub.scroll.set(true) })
    }.orEmpty()

    Column(Modifier.padding(16.dp).verticalScroll(rememberScrollState())) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(title, Modifier.weight(1f), style = MaterialTheme.typography.titleLarge)
            if (presets.isNotEmpty()) PresetsButton(presets, commit)
            // Unsets every preference on the current editor, then stores the result.
            Button(onClick = { editor.clear(); commit() }, content = ComposableSingletonsUserPreferences.resetButtonContent)
        }
        when (val current = editor) {
            is EpubPreferencesEditor -> {
                ChoicePreference("Font", current.fontFamily, EpubReaderFragment.FONTS, FontFamilyLabel, commit)
                // The steps are the keys of fontSizes in its iteration order. When the size is
                // unset, steps start from 1.0.
                StepperPreference("Font size", current.fontSize, EpubReaderSettings.fontSizes.keys.toList(), 1.0, commit)
                ChoicePreference("Theme", current.theme, Theme.values().toList(), { it?.name.orEmpty() }, commit)
                // Steps 1.0, 1.2, up to 3.0. Some are not exact, for example 1 + 3 * 0.2 is
                // 1.6000000000000001, which is why the stepper compares with a tolerance.
                StepperPreference("Line height", current.lineHeight, (0..10).map { 1 + it * 0.2 }, 1.2, commit)
                // Only false and true are listed, so only the labels "Off" and "On" are shown.
                ChoicePreference("Scroll", current.scroll, listOf(false, true), { if (it == true) "On" else "Off" }, commit)
            }
            is PdfiumPreferencesEditor ->
                ChoicePreference("Scroll axis", current.scrollAxis, Axis.values().toList(), { it?.value.orEmpty() }, commit)
        }
    }
}

@Composable
private fun PresetsButton(presets: List<Preset>, commit: () -> Unit) {
    // Remembered across recompositions. The menu closes before the preset is applied.
    var expanded by remember { mutableStateOf(false) }
    Box {
        Button(onClick = { expanded = true }, content = ComposableSingletonsUserPreferences.presetsButtonContent)
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            presets.forEach { preset ->
                DropdownMenuItem(text = { Text(preset.title) }, onClick = {
                    expanded = false
                    preset.apply()
                    commit()
                })
            }
        }
    }
}

/** One chip per value, the set one selected; Clear unsets the preference. */
@Composable
private fun <T> ChoicePreference(
    label: String,
    preference: Preference<T>,
    values: List<T>,
    name: (T?) -> String,
    commit: () -> Unit,
) = Group {
    Column(Modifier.padding(vertical = 4.dp)) {
        Text(label)
        Row(Modifier.horizontalScroll(rememberScrollState()), verticalAlignment = Alignment.CenterVertically) {
            // A chip is selected when its value equals the set value, so an unset preference
            // selects no chip.
            values.forEach { value ->
                FilterChip(
                    selected = preference.value == value,
                    onClick = { preference.set(value); commit() },
                    label = { Text(name(value)) },
                    modifier = Modifier.padding(end = 4.dp),
                )
            }
            TextButton(onClick = { preference.set(null); commit() }, content = ComposableSingletonsPreferencesKt.clearButtonContent)
        }
    }
}

/** Less and more move to the neighbouring step of the value (or of [default] when unset). */
@Composable
private fun StepperPreference(
    label: String,
    preference: Preference<Double>,
    steps: List<Double>,
    default: Double,
    commit: () -> Unit,
) = Group {
    // The stepper needs steps in ascending order. Less picks the largest step below current by
    // more than 1e-9, or the first step. More picks the smallest step above it, or the last step.
    // For line height at 1.6, less gives 1.4 and more gives 1.8. At 1.0, less stays at 1.0. A
    // value of 1.5 that is not a step goes to 1.4 or 1.6.
    val current = preference.value ?: default
    Row(Modifier.padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(label, Modifier.weight(1f))
        IconButton(
            onClick = { preference.set(steps.lastOrNull { it < current - 1e-9 } ?: steps.first()); commit() },
            content = ComposableSingletonsPreferencesKt.lessIcon,
        )
        // Shows two decimals, so 1.6000000000000001 appears as 1.60.
        Text("%.2f".format(current))
        IconButton(
            onClick = { preference.set(steps.firstOrNull { it > current + 1e-9 } ?: steps.last()); commit() },
            content = ComposableSingletonsPreferencesKt.moreIcon,
        )
        // Unsets the value, so the stepper falls back to default.
        IconButton(onClick = { preference.set(null); commit() }, content = ComposableSingletonsPreferencesKt.clearIcon)
    }
}
