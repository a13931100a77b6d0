/*
 * Describes what a reader needs for each kind of book. Every kind carries the book id and the
 * opened Publication, the visual kinds add a start Locator and optional TTS data, and the EPUB
 * kind adds its preferences manager and navigator factory. ReaderRepository builds these, and
 * ReaderViewModel chooses its settings by kind.
 */
package com.selvivia.reader

import com.selvivia.reader.preferences.PreferencesManager
import org.readium.r2.navigator.epub.EpubNavigatorFactory
import org.readium.r2.navigator.epub.EpubPreferences
import org.readium.r2.shared.publication.Locator
import org.readium.r2.shared.publication.Publication

/**
 * ReaderRepository leaves initialLocation null when the book has no saved progression, and it
 * passes null ttsInitData for both kinds it builds.
 */
sealed class VisualReaderInitData(
    override val bookId: Long,
    override val publication: Publication,
    val initialLocation: Locator?,
    val ttsInitData: TtsInitData?,
) : ReaderInitData()

class EpubReaderInitData(
    bookId: Long,
    publication: Publication,
    initialLocation: Locator?,
    val preferencesManager: PreferencesManager<EpubPreferences>,
    val navigatorFactory: EpubNavigatorFactory,
    ttsInitData: TtsInitData?,
) : VisualReaderInitData(bookId, publication, initialLocation, ttsInitData)

class ImageReaderInitData(
    bookId: Long,
    publication: Publication,
    initialLocation: Locator?,
    ttsInitData: TtsInitData?,
) : VisualReaderInitData(bookId, publication, initialLocation, ttsInitData)

class MediaReaderInitData(
    override val bookId: Long,
    override val publication: Publication,
) : ReaderInitData()

class DummyReaderInitData(
    override val bookId: Long,
    override val publication: Publication,
) : ReaderInitData()

/** Text-to-speech is not offered by this reader, so no init data is ever built. */
class TtsInitData
