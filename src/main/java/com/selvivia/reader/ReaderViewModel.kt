/*
 * Keeps one open book's reader state. It derives a settings view model from the init data kind and
 * turns navigator callbacks into activity commands on activityChannel. It also carries setting
 * events between the bottom bar, dialogs and fragments on a shared flow that replays the latest
 * page to new collectors. createFactory builds it from ReaderRepository's cache, so
 * ReaderRepository.open must first have succeeded for the id.
 */
package com.selvivia.reader

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.selvivia.reader.data.BookRepository
import com.selvivia.reader.domain.PublicationError
import com.selvivia.reader.preferences.UserPreferencesViewModel
import com.selvivia.reader.shared.EpubReaderSettings
import com.selvivia.reader.utils.EventChannel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.launch
import org.readium.adapter.pdfium.navigator.PdfiumPreferences
import org.readium.adapter.pdfium.navigator.PdfiumSettings
import org.readium.r2.navigator.VisualNavigator
import org.readium.r2.navigator.epub.EpubPreferences
import org.readium.r2.navigator.epub.EpubSettings
import org.readium.r2.navigator.preferences.FontFamily
import org.readium.r2.shared.publication.Locator
import org.readium.r2.shared.publication.Publication
import org.readium.r2.shared.util.AbsoluteUrl
import org.readium.r2.shared.util.Error

/**
 * State of one opened book, shared by the reader activity and its fragments. It listens to the
 * navigator and stores the reading progression.
 */
class ReaderViewModel(
    private val bookId: Long,
    val readerInitData: ReaderInitData,
    private val bookRepository: BookRepository,
) : ViewModel(), VisualNavigator.Listener {

    val publication: Publication = readerInitData.publication

    /**
     * EPUB and PDF data each get a preferences view model on viewModelScope, with an editor from
     * that format's navigator factory, so it lives as long as this view model; other kinds get
     * null.
     */
    val settings: UserPreferencesViewModel<*, *>? = when (readerInitData) {
        is EpubReaderInitData -> UserPreferencesViewModel<EpubSettings, EpubPreferences>(viewModelScope, readerInitData.preferencesManager) {
            readerInitData.navigatorFactory.createPreferencesEditor(it)
        }
        is PdfReaderInitData -> UserPreferencesViewModel<PdfiumSettings, PdfiumPreferences>(viewModelScope, readerInitData.preferencesManager) {
            readerInitData.navigatorFactory.createPreferencesEditor(it)
        }
        else -> null
    }

    /**
     * The channel is buffered, so commands sent while the activity is not receiving queue up to
     * its capacity.
     */
    val activityChannel: EventChannel<ActivityCommand> = EventChannel(Channel(Channel.BUFFERED), viewModelScope)

    /**
     * With no replay, an event emitted while nothing collects is lost; extraBufferCapacity 16 lets
     * tryEmit succeed while collectors lag by up to 16 events.
     */
    private val _settingEvents = MutableSharedFlow<SettingEvent>(extraBufferCapacity = 16)
    /** The latest page, which a collector that starts later (the bottom bar) gets first. */
    private var readingPaging: SettingEvent.UpdateReadingPaging? = null
    /**
     * Each new collector first gets the stored page and then live events; for example, a bar
     * subscribing after UpdateReadingPaging(12) was sent starts at page 12.
     */
    val settingEvents: SharedFlow<SettingEvent> = _settingEvents.onSubscription { readingPaging?.let { emit(it) } }

    /** Window brightness (0..255) chosen without the write-settings permission; 0 when none. */
    var brightness: Int = 0

    var hasCheckedWriteSettings: Boolean = false

    fun sendSettingEvent(event: SettingEvent) {
        // Only paging updates are remembered; every other event reaches only the collectors
        // present at that moment.
        if (event is SettingEvent.UpdateReadingPaging) readingPaging = event
        // The result of tryEmit is ignored, so with 16 events already buffered for a slow
        // collector this event is dropped.
        _settingEvents.tryEmit(event)
    }

    fun saveProgression(locator: Locator) {
        // Launched in viewModelScope, so a save still running is cancelled when the view model is
        // cleared.
        viewModelScope.launch { bookRepository.saveProgression(locator, bookId) }
    }

    override fun onExternalLinkActivated(url: AbsoluteUrl) {
        // Links to outside the book become commands for the activity to open.
        activityChannel.send(ActivityCommand.OpenExternalLink(url))
    }

    /**
     * A resource that fails to load becomes a toast command carrying the error wrapped as a
     * PublicationError.
     */
    override fun onResourceLoadFailed(href: String, error: Error) {
        activityChannel.send(ActivityCommand.ToastError(PublicationError(error)))
    }

    /**
     * Commands for the activity; this class itself sends only OpenExternalLink and ToastError.
     */
    sealed class ActivityCommand {
        object ToggleSystemUi : ActivityCommand()
        class OpenExternalLink(val url: AbsoluteUrl) : ActivityCommand()
        class ToastError(val error: PublicationError) : ActivityCommand()
    }

    /**
     * The class is not sealed, so a when over it needs no else branch and any unmatched event is
     * skipped.
     */
    abstract class SettingEvent {
        class OpenSetting(val gravity: Int) : SettingEvent()
        class OpenFontSetting(val gravity: Int) : SettingEvent()
        class OpenFontSizeSetting(val gravity: Int) : SettingEvent()
        class UpdateReadingPaging(val currentPage: Int) : SettingEvent()
        class SetFont(val font: FontFamily?) : SettingEvent()
        class SetFontSize(val fontSize: EpubReaderSettings.FontSize) : SettingEvent()
        class Go(val locator: Locator) : SettingEvent()
        object RestartReading : SettingEvent()
        object OpenGoToPage : SettingEvent()
    }

    companion object {
        /**
         * checkNotNull throws IllegalStateException when the repository holds no data for bookId,
         * that is, when open was not called or failed for it.
         */
        fun createFactory(bookId: Long, bookRepository: BookRepository, readerRepository: ReaderRepository) =
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    ReaderViewModel(bookId, checkNotNull(readerRepository[bookId]), bookRepository) as T
            }
    }
}
