/*
 * Hosts a visual navigator and wires it to the reader's view model. onCreateView inflates the
 * layout into a binding that lives only as long as the view. onViewCreated then registers a tap
 * listener and, each time the view reaches STARTED, starts two collections: the navigator's
 * current location in a child coroutine and the model's setting events in the outer one. Both
 * collections stop when the view drops below STARTED and start again when it returns. The
 * navigator and the model come from the base class.
 */
package com.selvivia.reader

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.selvivia.reader.databinding.DialogGoToPageBinding
import com.selvivia.reader.databinding.FragmentReaderBinding
import com.selvivia.reader.utils.toggleSystemUi
import com.selvivia.reader.utils.viewLifecycle
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.launch
import org.readium.r2.navigator.VisualNavigator
import org.readium.r2.shared.publication.services.positions

/**
 * Hosts a visual navigator in fragment_reader: a tap toggles the bars, each new location is saved
 * and shown on the bottom bar, and the bar's Go, Restart reading and Go to page events move the
 * navigator.
 */
abstract class VisualReaderFragment : BaseReaderFragment() {

    /**
     * Subclasses must have the navigator ready by onViewCreated, because the input listener and
     * the location collection attach to it there.
     */
    abstract override val navigator: VisualNavigator

    /**
     * Held through viewLifecycle, so reading it before onCreateView or after the view is destroyed
     * throws instead of returning a stale layout.
     */
    protected var binding: FragmentReaderBinding by viewLifecycle()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentReaderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hides or shows the bars on this activity first, then tells the activity through the
        // model. Returning true marks the input as handled.
        navigator.addInputListener {
            toggleSystemUi(requireActivity())
            model.activityChannel.send(ReaderViewModel.ActivityCommand.ToggleSystemUi)
            true
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The location collection needs its own launch because collect never returns.
                // Without it, the setting-event collection below would never start.
                launch {
                    navigator.currentLocator.collect { locator ->
                        model.saveProgression(locator)
                        // Locators without a position number leave the bottom bar as it is.
                        locator.locations.position?.let {
                            model.sendSettingEvent(ReaderViewModel.SettingEvent.UpdateReadingPaging(it))
                        }
                    }
                }
                // RestartReading goes to the first position and does nothing when the publication
                // has no positions. Any other event is ignored here.
                model.settingEvents.collect { event ->
                    when (event) {
                        is ReaderViewModel.SettingEvent.Go -> navigator.go(event.locator)
                        is ReaderViewModel.SettingEvent.RestartReading ->
                            model.publication.positions().firstOrNull()?.let { navigator.go(it) }
                        is ReaderViewModel.SettingEvent.OpenGoToPage -> showGoToPageDialog()
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * The entered page is 1-based: page 5 reads positions()[4]. Text that is not a number, 0, or a
     * page past the last position moves nothing.
     */
    private fun showGoToPageDialog() {
        val dialogBinding = DialogGoToPageBinding.inflate(layoutInflater)
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.epub_reader_settings_go_to_page)
            .setMessage(R.string.epub_reader_settings_go_to_page_message)
            .setView(dialogBinding.root)
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.ok) { _, _ ->
                val page = dialogBinding.pageNumber.text.toString().toIntOrNull() ?: return@setPositiveButton
                // positions() suspends, so the lookup runs in the view's scope and is cancelled if
                // the view goes away before it finishes.
                viewLifecycleOwner.lifecycleScope.launch {
                    model.publication.positions().getOrNull(page - 1)?.let { navigator.go(it) }
                }
            }
            .show()
    }
}
