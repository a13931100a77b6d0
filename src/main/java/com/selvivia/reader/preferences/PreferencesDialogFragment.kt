/*
 * Builds a transparent, undimmed preferences dialog over the reader whose buttons reach the shared
 * activity view model as setting events. The view is inflated and wired in onCreateDialog before
 * the window is styled. Brightness and scroll axis controls are only set up and shown when the
 * settings editor is a Pdfium one. Brightness either writes the system setting when WRITE_SETTINGS
 * is granted, or keeps the value in the model and applies it to the activity window alone. The
 * first onResume per view model decides whether the brightness seek bar accepts touches or asks
 * for the permission on a thumb tap.
 */
package com.selvivia.reader.preferences

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import android.widget.SeekBar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.selvivia.reader.R
import com.selvivia.reader.ReaderActivity
import com.selvivia.reader.ReaderViewModel
import com.selvivia.reader.databinding.FragmentPreferencesDialogBinding
import com.selvivia.reader.utils.viewLifecycle
import com.selvivia.reader.utils.extensions.systemBrightness
import com.selvivia.reader.utils.extensions.requestWriteSettingsPermissionIfNeeded
import com.selvivia.reader.utils.extensions.setSystemBrightness
import com.selvivia.reader.utils.extensions.visible
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.readium.adapter.pdfium.navigator.PdfiumPreferencesEditor
import org.readium.r2.navigator.preferences.Axis
import org.readium.r2.navigator.preferences.EnumPreference

class PreferencesDialogFragment : DialogFragment() {
    private var binding: FragmentPreferencesDialogBinding by viewLifecycle()
    val model: ReaderViewModel by activityViewModels()
    /**
     * Resolved on first use, inside setupViews; throws IllegalStateException if the view model has
     * no settings at that moment.
     */
    private val preferencesModel by lazy { checkNotNull(model.settings) }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Null when no gravity was given, so the window keeps its default placement.
        val gravity = arguments?.takeIf { it.containsKey(GRAVITY) }?.getInt(GRAVITY)

        // Must be assigned before setupViews runs, since every control it wires is read through
        // this binding.
        binding = FragmentPreferencesDialogBinding.inflate(layoutInflater)

        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setView(binding.root).also {
                // Runs after setView and before create, so the views are wired before the dialog
                // exists.
                setupViews()
            }.create()

        // Falls back to 0 when the host activity is not a ReaderActivity.
        val insetTopDialog = (requireActivity() as? ReaderActivity)?.insetTopDialog ?: 0
        val insetBottomDialog = (requireActivity() as? ReaderActivity)?.insetBottomDialog ?: 0

        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        // No dimming, so the page behind stays fully visible while settings change.
        dialog.window?.setDimAmount(0.0f)
        // This inset drawable replaces the transparent resource set above and pads the dialog
        // content by the activity's top and bottom insets.
        dialog.window?.setBackgroundDrawable(
            InsetDrawable(
                ColorDrawable(Color.TRANSPARENT),
                0, insetTopDialog,
                0, insetBottomDialog
            )
        )
        gravity?.let {
            dialog.window?.attributes?.gravity = gravity
        }
        return dialog
    }

    override fun onResume() {
        super.onResume()

        // Only the first resume checks the permission; later resumes enable touch and clear the
        // thumb listener whatever the permission state.
        if (!model.hasCheckedWriteSettings) {
            model.hasCheckedWriteSettings = true

            val hasWriteSettingsPermissions = Settings.System.canWrite(requireContext())
            binding.brightness.seekBar.enableTouch = hasWriteSettingsPermissions
            if (hasWriteSettingsPermissions)
                binding.brightness.seekBar.setOnThumbClickListener(null)
            else {
                // Without the permission, tapping the thumb asks for it
                binding.brightness.seekBar.setOnThumbClickListener {
                    requireContext().requestWriteSettingsPermissionIfNeeded()
                }
            }
        } else {
            binding.brightness.seekBar.enableTouch = true
            binding.brightness.seekBar.setOnThumbClickListener(null)
        }
    }

    private fun setupViews() {
        // The editor is read once, so the controls reflect the editor present when the dialog is
        // built.
        val editor = preferencesModel.editor.value
        if (editor is PdfiumPreferencesEditor) {
            brightnessPreferences()
            // Passing commit makes each axis change persist at once, not when the dialog closes.
            scrollAxisPreferences(editor.scrollAxis, preferencesModel::commit)
            setVisibilitiesPdfPreferences()
        }

        // Both buttons hand the action to the activity through the view model and close the
        // dialog.
        binding.btnRestartReading.setOnClickListener {
            model.sendSettingEvent(ReaderViewModel.SettingEvent.RestartReading)
            dismiss()
        }

        binding.btnGoToPage.setOnClickListener {
            model.sendSettingEvent(ReaderViewModel.SettingEvent.OpenGoToPage)
            dismiss()
        }
    }

    private fun brightnessPreferences() {
        val systemBrightness = requireContext().systemBrightness

        // A stored window brightness wins only without the permission and when it is positive and
        // differs from the system value; for example model 120 and system 200 show 120, while
        // model 0 shows the system value.
        if (!Settings.System.canWrite(requireContext()) &&
            model.brightness > 0 && model.brightness != systemBrightness
        ) {
            binding.brightness.seekBar.progress = model.brightness
        } else {
            binding.brightness.seekBar.setProgress(systemBrightness)
        }

        binding.brightness.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (Settings.System.canWrite(requireContext())) {
                    // Reset to 0 so that the stored-window-brightness branch above is not taken
                    // the next time the dialog opens.
                    model.brightness = 0

                    val brightness = seekBar?.progress ?: 0

                    // Kept within the 0..255 range of the system brightness setting.
                    requireContext().setSystemBrightness(brightness.coerceIn(0, 255))
                } else {
                    // Without WRITE_SETTINGS only the activity window brightness is changed
                    model.brightness = seekBar?.progress ?: 0

                    // Window brightness is a 0..1 fraction, so progress 128 becomes about 0.502.
                    val brightness = model.brightness / 255f

                    val window = requireActivity().window
                    val layoutParams = requireActivity().window.attributes
                    layoutParams.screenBrightness = brightness
                    window.setAttributes(layoutParams)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }

    private fun scrollAxisPreferences(
        preference: EnumPreference<Axis>,
        commitPreferences: () -> Unit
    ) {
        // Matches on the axis string value; a null or unknown value leaves no button checked.
        val readingDirectionButton = when (preference.value?.value) {
            Axis.HORIZONTAL.value -> R.id.reading_direction_horizontal_button
            Axis.VERTICAL.value -> R.id.reading_direction_vertical_button
            else -> null
        }
        readingDirectionButton?.let {
            binding.readingDirection.radioGroup.check(it)
        }

        // Registered after the initial check above, so restoring the saved axis does not fire a
        // commit.
        binding.readingDirection.radioGroup.setOnCheckedChangeListener { _, buttonId ->
            val axis: Axis? = when (buttonId) {
                R.id.reading_direction_horizontal_button -> Axis.HORIZONTAL
                R.id.reading_direction_vertical_button -> Axis.VERTICAL
                else -> null
            }
            // Skips the set and commit when the chosen axis already equals the stored one.
            if (axis != null && axis != preference.value) {
                preference.set(axis)
                commitPreferences()
            }
        }
    }

    private fun setVisibilitiesPdfPreferences() {
        binding.brightness.root.visible()
        binding.lineBelowBrightness.visible()
        binding.readingDirection.root.visible()
    }

    /**
     * INVISIBLE moves the panel background from the whole dialog onto the brightness row, so only
     * that row stays framed; any other value moves it back. The Pdfium-only rows follow the given
     * visibility.
     */
    private fun setVisibilitiesOnBrightnessChanging(visibility: Int) {
        if (visibility == View.INVISIBLE) {
            binding.root.background = null

            binding.brightness.root.setBackgroundResource(R.drawable.background_reader_preferences_dialog)
        } else {
            binding.root.setBackgroundResource(R.drawable.background_reader_preferences_dialog)

            binding.brightness.root.background = null
        }

        if (preferencesModel.editor.value is PdfiumPreferencesEditor) {
            binding.lineBelowBrightness.visibility = visibility
            binding.readingDirection.root.visibility = visibility
        }
    }

    private fun setVisibilitiesEpubPreferences() {}

    companion object {
        private const val GRAVITY = "gravity"

        @JvmStatic
        fun newInstance(gravity: Int? = null): PreferencesDialogFragment {
            return PreferencesDialogFragment().apply {
                arguments = Bundle().apply {
                    if (gravity != null) {
                        putInt(GRAVITY, gravity)
                    }
                }
            }
        }
    }
}
