/*
 * Shows a settings dialog for the EPUB reader, with theme, text alignment, line height, reading
 * direction and screen brightness, plus restart and go-to-page actions. newInstance puts gravity
 * and the customizable flag in the arguments and sets the settings object and listener as plain
 * fields. onCreateDialog inflates the view, paints it with displayData and wires handlers with
 * bindEvents. Each handler tells the listener first, then updates the held settings, then calls
 * displayData to repaint. Brightness goes either to the system setting or only to the host
 * activity's window, depending on the write-settings permission, and the activity-scoped view
 * model remembers the choice.
 */
package com.selvivia.reader.epub.settings

import android.app.Dialog
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.provider.Settings
import android.view.WindowManager
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.selvivia.reader.R
import com.selvivia.reader.ReaderActivity
import com.selvivia.reader.ReaderViewModel
import com.selvivia.reader.databinding.FragmentEpubReaderSettingsBinding
import com.selvivia.reader.shared.EpubReaderSettings
import com.selvivia.reader.utils.viewLifecycle
import com.selvivia.reader.utils.extensions.dp
import com.selvivia.reader.utils.extensions.requestWriteSettingsPermissionIfNeeded
import com.selvivia.reader.utils.extensions.setSystemBrightness
import com.selvivia.reader.utils.extensions.systemBrightness
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class EpubReaderSettingsFragment : DialogFragment() {

    private var binding: FragmentEpubReaderSettingsBinding by viewLifecycle()

    /**
     * Scoped to the activity, so brightness and hasCheckedWriteSettings outlive this dialog and
     * carry over to later instances.
     */
    val model: ReaderViewModel by activityViewModels()

    private var listener: EpubReaderSettingsFragmentListener? = null

    /**
     * Null unless set through newInstance; every read uses ?., so a null value paints all options
     * unselected and a line height of 0.0.
     */
    private var settings: EpubReaderSettings? = null

    /**
     * Overwritten in onCreateDialog from the arguments; a missing argument makes it false, not
     * this default.
     */
    private var customizable = true

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Read only when the key exists, because getInt returns 0 for a missing key; null leaves
        // the window's default gravity.
        val gravity = arguments?.takeIf { it.containsKey(ARG_GRAVITY) }?.getInt(ARG_GRAVITY)
        customizable = arguments?.getBoolean(ARG_CUSTOMIZABLE) == true
        binding = FragmentEpubReaderSettingsBinding.inflate(layoutInflater)
        val builder = MaterialAlertDialogBuilder(requireContext()).setView(binding.root)

        // Progress values are set here and at the top of bindEvents before their listeners are
        // attached, so the first paint fires no handler.
        displayData()
        bindEvents()

        val dialog = builder.create()
        // The transparent background and zero dim keep the reader visible behind the dialog;
        // applyWindowInsets then replaces this background with an inset one.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        dialog.window?.setDimAmount(0f)
        applyWindowInsets(dialog)
        if (gravity != null) {
            dialog.window?.attributes?.gravity = gravity
        }

        return dialog
    }

    /**
     * Posted so it runs after the view has taken the new configuration, letting isLandscape and
     * the activity's insets match the new orientation; isAdded guards against the fragment being
     * detached by then.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        binding.root.post {
            if (!isAdded) return@post
            dialog?.let { applyWindowInsets(it) }
            binding.root.requestLayout()
        }
    }

    private fun isLandscape(): Boolean {
        return resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    private fun insetTop(): Int {
        return (activity as? ReaderActivity)?.insetTopDialog ?: 0
    }

    private fun insetBottom(): Int {
        // Landscape uses a fixed 12dp and ignores the activity's bottom inset; either inset falls
        // back to 0 when the host is not a ReaderActivity.
        return if (isLandscape()) 12.dp else (activity as? ReaderActivity)?.insetBottomDialog ?: 0
    }

    /**
     * The inset drawable pads the window content by insetTop and insetBottom, keeping the dialog
     * that far from the top and bottom edges.
     */
    private fun applyWindowInsets(dialog: Dialog) {
        dialog.window?.setBackgroundDrawable(
            InsetDrawable(
                ColorDrawable(Color.TRANSPARENT),
                0,
                insetTop(),
                0,
                insetBottom()
            )
        )
    }

    /**
     * Repaints every control from settings and is called again after each change, so it must stay
     * idempotent.
     */
    private fun displayData() {
        binding.apply {
            btnThemeNormal.setBackgroundResource(
                if (settings?.theme == EpubReaderSettings.Theme.NORMAL) {
                    R.drawable.button_white_with_black_border_8_selected
                } else {
                    R.drawable.button_white_with_black_border_8
                }
            )
            // The Normal theme button keeps its own drawables and stays enabled even when not
            // customizable.
            context?.resources?.getColor(
                if (settings?.theme == EpubReaderSettings.Theme.NORMAL) {
                    R.color.primary
                } else {
                    android.R.color.black
                }
            )?.let {
                btnThemeNormal.setTextColor(it)
            }

            if (customizable) {
                btnThemeSepia.setBackgroundResource(
                    if (settings?.theme == EpubReaderSettings.Theme.SEPIA) {
                        R.drawable.button_sepia_with_border_8_selected
                    } else {
                        R.drawable.button_sepia_with_border_8
                    }
                )
                context?.resources?.getColor(
                    if (settings?.theme == EpubReaderSettings.Theme.SEPIA) {
                        R.color.primary
                    } else {
                        android.R.color.black
                    }
                )?.let {
                    btnThemeSepia.setTextColor(it)
                }
            } else {
                // When not customizable, Sepia is always drawn disabled and unselected, whatever
                // the current theme is.
                btnThemeSepia.setButtonSelected(false, false)
            }

            btnThemeDark.setButtonSelected(
                settings?.theme == EpubReaderSettings.Theme.DARK,
                customizable
            )

            // Original alignment, and Left to Right direction below, stay enabled in every mode;
            // the other options are greyed when not customizable.
            btnAlignmentOriginal.setButtonSelected(settings?.alignment == EpubReaderSettings.Alignment.ORIGINAL, true)
            btnAlignmentLeft.setButtonSelected(settings?.alignment == EpubReaderSettings.Alignment.LEFT, customizable)
            btnAlignmentRight.setButtonSelected(settings?.alignment == EpubReaderSettings.Alignment.RIGHT, customizable)
            btnAlignmentJustify.setButtonSelected(settings?.alignment == EpubReaderSettings.Alignment.JUSTIFY, customizable)

            // Maps line height to a slider step of (h - 1) / 0.2, rounded half up. For 1.4 this
            // gives 1.9999999999999996, whose fraction is at least 0.5, so it rounds up to 2. For
            // 1.6 it gives 3.0000000000000004, which truncates to 3. A null height gives -5, and
            // the SeekBar clamps that to its minimum.
            var progress = ((settings?.lineHeight ?: 0.0) - 1) / 0.2
            if (progress % 1 >= 0.5) progress = Math.ceil(progress)
            progress.toInt().let {
                seekBarLineHeight.progress = it
            }
            // Only the tint mode changes here; bindEvents disables the bar itself when not
            // customizable.
            seekBarLineHeight.progressBackgroundTintMode = if (customizable) { PorterDuff.Mode.SRC_OVER } else { PorterDuff.Mode.SRC_IN }
            // String.format uses the default locale, so some locales show a comma, such as 1,6.
            tvLineHeightValue.text = "%.1f".format(settings?.lineHeight ?: 0.0)

            // Reading Direction
            btnReadingDirectionLeftToRight.setButtonSelected(
                settings?.readingDirection == EpubReaderSettings.ReadingDirection.LEFT_TO_RIGHT,
                true
            )
            btnReadingDirectionTopToBottom.setButtonSelected(
                settings?.readingDirection == EpubReaderSettings.ReadingDirection.TOP_TO_BOTTOM,
                customizable
            )
        }
    }

    /**
     * Wires the brightness bar in every mode; all other controls get listeners only when
     * customizable, so otherwise they ignore taps.
     */
    private fun bindEvents() {
        binding.apply {
            val systemBrightness = requireContext().systemBrightness
            // Without write permission, a stored window-only brightness that is above 0 and
            // differs from the system value takes priority; a 0 in model.brightness means no
            // override is stored.
            if (!Settings.System.canWrite(requireContext()) && model.brightness > 0 && model.brightness != systemBrightness) {
                seekBarBrightness.progress = model.brightness
            } else {
                seekBarBrightness.progress = systemBrightness
            }
            seekBarBrightness.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // Skips programmatic changes, including the initial progress set above.
                    if (!fromUser) return
                    val canWrite = Settings.System.canWrite(requireContext())
                    if (canWrite) {
                        // With permission, the system value becomes the only source, so the stored
                        // override is cleared to 0.
                        model.brightness = 0
                        val clampedBrightness: Int = (seekBar?.progress ?: 0).coerceIn(0, 255)
                        requireContext().setSystemBrightness(clampedBrightness)
                    } else {
                        model.brightness = seekBar?.progress ?: 0
                        // Window brightness is a 0 to 1 fraction; for example, progress 128 gives
                        // about 0.50.
                        val brightness: Float = model.brightness / (255.0f)
                        val window = requireActivity().window
                        val layoutParams = requireActivity().window.attributes
                        layoutParams.screenBrightness = brightness
                        window.attributes = layoutParams
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {}

                override fun onStopTrackingTouch(seekBar: SeekBar?) {}
            })

            // Keeps the line height bar enabled only when customizable.
            seekBarLineHeight.isEnabled = customizable

            if (customizable) {
                // Each option notifies the listener even when settings is null; the local copy is
                // updated only so displayData can repaint the selection.
                btnThemeNormal.setOnClickListener {
                    listener?.onEpubReaderSettingsChangeTheme(EpubReaderSettings.Theme.NORMAL)
                    settings?.theme = EpubReaderSettings.Theme.NORMAL
                    displayData()
                }

                btnThemeSepia.setOnClickListener {
                    listener?.onEpubReaderSettingsChangeTheme(EpubReaderSettings.Theme.SEPIA)
                    settings?.theme = EpubReaderSettings.Theme.SEPIA
                    displayData()
                }

                btnThemeDark.setOnClickListener {
                    listener?.onEpubReaderSettingsChangeTheme(EpubReaderSettings.Theme.DARK)
                    settings?.theme = EpubReaderSettings.Theme.DARK
                    displayData()
                }

                // Alignment
                btnAlignmentOriginal.setOnClickListener {
                    listener?.onEpubReaderSettingsChangeAlignment(EpubReaderSettings.Alignment.ORIGINAL)
                    settings?.alignment = EpubReaderSettings.Alignment.ORIGINAL
                    displayData()
                }

                btnAlignmentLeft.setOnClickListener {
                    listener?.onEpubReaderSettingsChangeAlignment(EpubReaderSettings.Alignment.LEFT)
                    settings?.alignment = EpubReaderSettings.Alignment.LEFT
                    displayData()
                }

                btnAlignmentRight.setOnClickListener {
                    listener?.onEpubReaderSettingsChangeAlignment(EpubReaderSettings.Alignment.RIGHT)
                    settings?.alignment = EpubReaderSettings.Alignment.RIGHT
                    displayData()
                }

                btnAlignmentJustify.setOnClickListener {
                    listener?.onEpubReaderSettingsChangeAlignment(EpubReaderSettings.Alignment.JUSTIFY)
                    settings?.alignment = EpubReaderSettings.Alignment.JUSTIFY
                    displayData()
                }

                // Line Height
                seekBarLineHeight.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                        // Updates only the label while dragging, for example progress 3 shows 1.6;
                        // the value is committed on release.
                        binding.tvLineHeightValue.text = "%.1f".format(1 + (seekBar?.progress ?: 0) * 0.2)
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

                    // Progress 3 gives 1.6000000000000001. displayData converts that back to step
                    // 3 and formats the label as 1.6, so the slider and label stay in step.
                    override fun onStopTrackingTouch(seekBar: SeekBar?) {
                        (1 + (seekBar?.progress ?: 0) * 0.2).let {
                            listener?.onEpubReaderSettingsChangeLineHeight(it)
                            settings?.lineHeight = it
                            displayData()
                        }
                    }
                })

                // Reading Direction
                btnReadingDirectionLeftToRight.setOnClickListener {
                    listener?.onEpubReaderSettingsChangeReadingDirection(EpubReaderSettings.ReadingDirection.LEFT_TO_RIGHT)
                    settings?.readingDirection = EpubReaderSettings.ReadingDirection.LEFT_TO_RIGHT
                    displayData()
                }

                btnReadingDirectionTopToBottom.setOnClickListener {
                    listener?.onEpubReaderSettingsChangeReadingDirection(EpubReaderSettings.ReadingDirection.TOP_TO_BOTTOM)
                    settings?.readingDirection = EpubReaderSettings.ReadingDirection.TOP_TO_BOTTOM
                    displayData()
                }

                // Both actions hand control to the listener and close the dialog.
                btnRestartReading.setOnClickListener {
                    listener?.onEpubReaderSettingsRestartReading()
                    this@EpubReaderSettingsFragment.dismiss()
                }
                btnGoToPage.setOnClickListener {
                    listener?.onEpubReaderSettingsGoToPage()
                    this@EpubReaderSettingsFragment.dismiss()
                }
            }
        }
    }

    /**
     * When enabled, a selected button gets the selected drawable and primary text, and an
     * unselected one gets white text. When disabled, the button always gets the disabled drawable
     * and gray text, whatever selected is.
     */
    private fun AppCompatTextView.setButtonSelected(selected: Boolean, enable: Boolean) {
        if (enable) {
            setBackgroundResource(
                if (selected) {
                    R.drawable.button_with_white_border_8_selected
                } else {
                    R.drawable.button_with_white_border_8
                }
            )
            // Uses the fragment's context, which is null once detached, so the colour is skipped.
            this@EpubReaderSettingsFragment.context?.resources?.getColor(
                if (selected) {
                    R.color.primary
                } else {
                    android.R.color.white
                }
            )?.let {
                setTextColor(it)
            }
        } else {
            setBackgroundResource(R.drawable.button_disable_with_border_8)
            this@EpubReaderSettingsFragment.context?.resources?.getColor(R.color.gray_700)?.let {
                setTextColor(it)
            }
        }
    }

    /**
     * Only the first resume per view model checks permission. Without it, touch on the brightness
     * bar is off and a thumb click asks for the permission. Every later resume, such as returning
     * from the permission screen, turns touch on and removes the thumb handler, whether or not
     * permission was granted.
     */
    override fun onResume() {
        super.onResume()
        if (!model.hasCheckedWriteSettings) {
            model.hasCheckedWriteSettings = true
            val canWrite = Settings.System.canWrite(requireContext())
            binding.seekBarBrightness.apply {
                enableTouch = canWrite
                if (canWrite) {
                    setOnThumbClickListener(null)
                } else {
                    setOnThumbClickListener {
                        requireContext().requestWriteSettingsPermissionIfNeeded()
                    }
                }
            }
        } else {
            binding.seekBarBrightness.apply {
                enableTouch = true
                setOnThumbClickListener(null)
            }
        }
    }

    companion object {
        private const val ARG_GRAVITY = "ARG_GRAVITY"
        private const val ARG_CUSTOMIZABLE = "ARG_CUSTOMIZABLE"

        @JvmStatic
        fun newInstance(gravity: Int?, customizable: Boolean, settings: EpubReaderSettings, listener: EpubReaderSettingsFragmentListener): EpubReaderSettingsFragment {
            val fragment = EpubReaderSettingsFragment()
            val args = Bundle()
            // Gravity is left out of the arguments when null, so onCreateDialog keeps the default
            // window gravity.
            if (gravity != null) {
                args.putInt(ARG_GRAVITY, gravity)
            }
            args.putBoolean(ARG_CUSTOMIZABLE, customizable)
            fragment.arguments = args
            fragment.settings = settings
            fragment.listener = listener
            return fragment
        }
    }
}
