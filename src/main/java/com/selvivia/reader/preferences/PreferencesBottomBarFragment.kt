/*
 * Shows a bottom bar with a page seek bar and summaries of the current font and font size, all
 * driven by the activity-scoped ReaderViewModel. setupViews loads the publication's positions in a
 * coroutine to size the seek bar, reads the EPUB preferences editor for the starting font state,
 * and wires row clicks to send setting events. setupObservers collects the model's setting events
 * to refresh the page label and the font sample. Releasing the seek bar turns its progress into a
 * Locator from the loaded positions and sends a Go event.
 */
package com.selvivia.reader.preferences

import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.selvivia.reader.R
import com.selvivia.reader.EpubReaderInitData
import com.selvivia.reader.ReaderViewModel
import com.selvivia.reader.databinding.FragmentPreferencesBottomBarBinding
import com.selvivia.reader.shared.EpubReaderSettings
import com.selvivia.reader.shared.displaySizeSp
import com.selvivia.reader.shared.readerFontTypeface
import com.selvivia.reader.utils.extensions.setVisible
import com.selvivia.reader.utils.viewLifecycle
import kotlinx.coroutines.launch
import org.readium.r2.navigator.epub.EpubPreferencesEditor
import org.readium.r2.shared.publication.Locator
import org.readium.r2.shared.publication.epub.EpubLayout
import org.readium.r2.shared.publication.presentation.presentation
import org.readium.r2.shared.publication.services.positions

class PreferencesBottomBarFragment : Fragment(), SeekBar.OnSeekBarChangeListener {

  companion object {
    @JvmStatic
    fun newInstance(): PreferencesBottomBarFragment {
      return PreferencesBottomBarFragment()

    }
  }

  val model: ReaderViewModel by activityViewModels()
  private var binding: FragmentPreferencesBottomBarBinding by viewLifecycle()
  /**
   * Set to positions.size once the coroutine in setupViews finishes, so it stays 0 until then.
   */
  private var totalPages = 0
  /**
   * Stays empty until positions load, and while it is empty onStopTrackingTouch sends nothing.
   */
  private var positions = emptyList<Locator>()
  private var currentFontFamily: String? = null
  /**
   * Used when there is no EPUB editor, or when the editor's size matches no FontSize.
   */
  private var currentFontSize: EpubReaderSettings.FontSize =
    EpubReaderSettings.FontSize.MEDIUM

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = FragmentPreferencesBottomBarBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    setupViews()
    setupObservers()
  }

  private fun setupViews() {
    // positions() suspends, so the seek bar range is set only after it returns. A min of 1 when
    // pages exist makes progress 1-based, and onStopTrackingTouch maps it to index progress - 1.
    viewLifecycleOwner.lifecycleScope.launch {
      val publication = model.publication

      positions = publication.positions()
      totalPages = positions.size

      binding.seekBarPaging.max = totalPages
      binding.seekBarPaging.min = if (totalPages <= 0) 0 else 1
    }

    binding.fontSettingLayout.setVisible(
      model.readerInitData is EpubReaderInitData
    )

    (model.settings?.editor?.value as? EpubPreferencesEditor)?.let { editor ->
      binding.fontValue.text = editor.fontFamily.value?.name
        ?: getString(R.string.epub_reader_settings_font_original)
      currentFontFamily = editor.fontFamily.value?.name
      // A null editor size is read as 1.0, and a double that matches no FontSize falls back to
      // MEDIUM.
      currentFontSize = EpubReaderSettings.fontSizeFromDouble(
        editor.fontSize.value ?: 1.0
      ) ?: EpubReaderSettings.FontSize.MEDIUM
      updateFontSizeSample()
    }

    // Keep the sample's baseline aligned with the font label's baseline.
    binding.fontSizeValue.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
      alignFontSizeSampleBaseline()
    }

    // Font rows are enabled and their nav icons shown only for reflowable layouts, since the font
    // rows are disabled for any other layout.
    val reflowable =
      model.publication.metadata.presentation.layout == EpubLayout.REFLOWABLE
    binding.fontLayout.isEnabled = reflowable
    binding.fontSizeLayout.isEnabled = reflowable
    binding.fontNavIcon.isVisible = reflowable
    binding.fontSizeNavIcon.isVisible = reflowable

    binding.settingBtn.setOnClickListener {
      model.sendSettingEvent(
        ReaderViewModel.SettingEvent.OpenSetting(Gravity.BOTTOM)
      )
    }

    binding.fontLayout.setOnClickListener {
      model.sendSettingEvent(
        ReaderViewModel.SettingEvent.OpenFontSetting(Gravity.BOTTOM)
      )
    }

    binding.fontSizeLayout.setOnClickListener {
      model.sendSettingEvent(
        ReaderViewModel.SettingEvent.OpenFontSizeSetting(Gravity.BOTTOM)
      )
    }
  }

  private fun setupObservers() {
    viewLifecycleOwner.lifecycleScope.launch {
      // The CREATED state keeps collection running for the whole view lifecycle and cancels it
      // when the view is destroyed. Events that are not handled below are ignored.
      viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
        model.settingEvents.collect {
          when (it) {

            is ReaderViewModel.SettingEvent.UpdateReadingPaging -> {
              updateReadingProgression(it)
            }

            is ReaderViewModel.SettingEvent.SetFont -> {
              binding.fontValue.text = it.font?.name
                ?: getString(R.string.epub_reader_settings_font_original)
              currentFontFamily = it.font?.name
              updateFontSizeSample()
            }

            is ReaderViewModel.SettingEvent.SetFontSize -> {
              currentFontSize = it.fontSize
              updateFontSizeSample()
            }

            else -> {}
          }
        }
      }
    }
  }

  private fun updateFontSizeSample() {
    binding.fontSizeValue.text =
      getString(R.string.epub_reader_settings_font_size_sample)
    binding.fontSizeValue.typeface =
      readerFontTypeface(requireContext(), currentFontFamily)
        ?: Typeface.DEFAULT
    // Dropping the extra font padding keeps the measured baseline close to the glyphs for the
    // alignment in alignFontSizeSampleBaseline.
    binding.fontSizeValue.includeFontPadding = false
    binding.fontSizeValue.setTextSize(
      TypedValue.COMPLEX_UNIT_SP,
      currentFontSize.displaySizeSp()
    )
  }

  /**
   * The label baseline is the container's inner bottom minus the label's descent. The sample is
   * shifted by the difference between the two baselines. Example: height 100, paddingBottom 10 and
   * descent 6 give 84. A sample with top 20 and baseline 50 sits at 70, so translationY becomes
   * 14. A zero-height container has not been laid out yet and is skipped.
   */
  private fun alignFontSizeSampleBaseline() {
    val fontSizeValue = binding.fontSizeValue
    val container = fontSizeValue.parent as View
    if (container.height == 0) return

    val labelBaseline =
      container.height -
        container.paddingBottom -
        binding.fontValue.paint.fontMetrics.descent
    val sampleBaseline = fontSizeValue.top + fontSizeValue.baseline
    fontSizeValue.translationY = labelBaseline - sampleBaseline
  }

  private fun updateReadingProgression(event: ReaderViewModel.SettingEvent.UpdateReadingPaging) {
    // The listener is removed so the programmatic progress change does not fire onProgressChanged,
    // and the label is then set directly.
    binding.seekBarPaging.setOnSeekBarChangeListener(null)
    binding.seekBarPaging.progress = event.currentPage
    binding.paging.text = "${event.currentPage}/$totalPages"
    binding.seekBarPaging.setOnSeekBarChangeListener(this)
  }

  /**
   * Only the label changes while dragging, and navigation waits for onStopTrackingTouch.
   */
  override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
    binding.paging.text = "$progress/$totalPages"
  }

  override fun onStartTrackingTouch(seekBar: SeekBar?) {
  }


  override fun onStopTrackingTouch(seekBar: SeekBar?) {
    if (seekBar == null) return
    if (positions.isNotEmpty()) {
      // Progress is 1-based, so 3 selects positions[2]. Progress 0 reads positions[0].
      val position = if (seekBar.progress > 0) {
        positions[seekBar.progress - 1]
      } else {
        positions[seekBar.progress]
      }
      model.sendSettingEvent(ReaderViewModel.SettingEvent.Go(position))
    }
  }
}
