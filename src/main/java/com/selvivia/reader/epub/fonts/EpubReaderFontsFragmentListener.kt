/*
 * Receives the font name picked in the fonts dialog, possibly null.
 */
package com.selvivia.reader.epub.fonts

interface EpubReaderFontsFragmentListener {
    fun onSelectFont(font: String?)
}
