/*
 * Turns reader settings into things the Android UI can use: a localized label for each FontSize
 * from string resources, a fixed display size in sp, and a Typeface loaded from the app's assets.
 * Both when expressions over FontSize list every constant and have no else branch, so adding a
 * constant stops the code compiling until both are updated. readerFontTypeface returns null for a
 * null name, an unlisted name or an asset that fails to load.
 */
@file:JvmName("EpubReaderSettingsKt")

package com.selvivia.reader.shared

import android.content.Context
import android.graphics.Typeface
import com.selvivia.reader.R

fun EpubReaderSettings.FontSize.displayText(context: Context): String {
    return when (this) {
        EpubReaderSettings.FontSize.SS_SMALL -> context.getString(R.string.epub_reader_settings_font_size_ss_small)
        EpubReaderSettings.FontSize.S_SMALL -> context.getString(R.string.epub_reader_settings_font_size_s_small)
        EpubReaderSettings.FontSize.SMALL -> context.getString(R.string.epub_reader_settings_font_size_small)
        EpubReaderSettings.FontSize.MEDIUM -> context.getString(R.string.epub_reader_settings_font_size_medium)
        EpubReaderSettings.FontSize.LARGE -> context.getString(R.string.epub_reader_settings_font_size_large)
        EpubReaderSettings.FontSize.X_LARGE -> context.getString(R.string.epub_reader_settings_font_size_x_large)
        EpubReaderSettings.FontSize.X2_LARGE -> context.getString(R.string.epub_reader_settings_font_size_2x_large)
        EpubReaderSettings.FontSize.X3_LARGE -> context.getString(R.string.epub_reader_settings_font_size_3x_large)
        EpubReaderSettings.FontSize.X4_LARGE -> context.getString(R.string.epub_reader_settings_font_size_4x_large)
    }
}

/**
 * Sizes rise by 2 sp per step, from 20 for SS_SMALL to 36 for X4_LARGE, following the same order
 * as the fontSizes keys.
 */
fun EpubReaderSettings.FontSize.displaySizeSp(): Float {
    return when (this) {
        EpubReaderSettings.FontSize.SS_SMALL -> 20f
        EpubReaderSettings.FontSize.S_SMALL -> 22f
        EpubReaderSettings.FontSize.SMALL -> 24f
        EpubReaderSettings.FontSize.MEDIUM -> 26f
        EpubReaderSettings.FontSize.LARGE -> 28f
        EpubReaderSettings.FontSize.X_LARGE -> 30f
        EpubReaderSettings.FontSize.X2_LARGE -> 32f
        EpubReaderSettings.FontSize.X3_LARGE -> 34f
        EpubReaderSettings.FontSize.X4_LARGE -> 36f
    }
}

/**
 * Helper function to create a Typeface from a font name in assets
 */
fun readerFontTypeface(context: Context, fontFamily: String?): Typeface? = fontFamily?.let {
    // Names must match exactly, including case and spaces. The else branch returns null from
    // readerFontTypeface itself, not only from the let block.
    val assetPath = when (it) {
        "Khand Medium" -> "fonts/KhandMedium.ttf"
        "Browallia New" -> "fonts/BrowalliaNew.ttf"
        "CordiaUPC" -> "fonts/CordiaUPC.ttf"
        "JS Jindara Normal" -> "fonts/JSJindara.ttf"
        "Garuda" -> "fonts/GarudaBook.ttf"
        else -> return null
    }
    // createFromAsset throws if the asset is missing or unreadable, and runCatching turns that
    // into null. On success, the inner return hands the Typeface straight back from the function.
    runCatching {
        return Typeface.createFromAsset(context.assets, assetPath)
    }.getOrNull()
}
