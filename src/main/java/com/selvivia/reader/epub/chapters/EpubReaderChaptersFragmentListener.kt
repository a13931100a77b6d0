/*
 * Lets the dialog's host receive the chapter Link the user tapped.
 */
package com.selvivia.reader.epub.chapters

import org.readium.r2.shared.publication.Link

interface EpubReaderChaptersFragmentListener {
    fun onSelectChapter(chapter: Link)
}
