/*
 * newInstance puts an optional gravity into the arguments and keeps the listener in a field.
 * onCreateDialog builds a Material dialog around a list of font sizes. The window gets no dim and
 * a transparent background inset by the host activity's dialog insets, and it uses the gravity
 * when one was given. Choosing a size calls the listener first and then dismisses the dialog at
 * once.
 */
package com.selvivia.reader.epub.fontsize

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvivia.reader.ReaderActivity
import com.selvivia.reader.databinding.FragmentEpubReaderFontSizeBinding
import com.selvivia.reader.shared.EpubReaderSettings
import com.selvivia.reader.utils.viewLifecycle
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Dialog listing the font sizes; choosing one forwards it to the listener and closes the dialog.
 */
class EpubReaderFontSizeFragment : DialogFragment() {
    /**
     * Through viewLifecycle, reading the binding with no value set throws.
     */
    private var binding: FragmentEpubReaderFontSizeBinding by viewLifecycle()

    /** Set only by newInstance, like the other reader dialogs: a recreated fragment has none. */
    private var listener: EpubReaderFontSizeFragmentListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Read only when the key is present, since getInt would otherwise return 0. A missing
        // gravity stays null and the window keeps its default.
        val gravity = arguments?.takeIf { it.containsKey(ARG_GRAVITY) }?.getInt(ARG_GRAVITY)
        binding = FragmentEpubReaderFontSizeBinding.inflate(layoutInflater)
        binding.recyclerViewFontSizes.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerViewFontSizes.adapter = EpubReaderFontSizeAdapter { fontSize ->
            listener?.onSelectFontSize(fontSize)
            // Removes the fragment right away rather than on a later frame.
            dismissNow()
        }

        val dialog = MaterialAlertDialogBuilder(requireContext()).setView(binding.root).create()
        // A host that is not a ReaderActivity gives insets of 0.
        val activity = requireActivity() as? ReaderActivity
        // A dim of 0 leaves the reader behind the dialog unshaded.
        dialog.window?.setDimAmount(0f)
        dialog.window?.setBackgroundDrawable(
            InsetDrawable(
                ColorDrawable(Color.TRANSPARENT),
                0,
                activity?.insetTopDialog ?: 0,
                0,
                activity?.insetBottomDialog ?: 0
            )
        )
        gravity?.let { dialog.window?.attributes?.gravity = it }
        return dialog
    }

    companion object {
        private const val ARG_GRAVITY = "gravity"

        @JvmStatic
        fun newInstance(gravity: Int?, listener: EpubReaderFontSizeFragmentListener) =
            EpubReaderFontSizeFragment().apply {
                // A null gravity leaves the bundle empty, which onCreateDialog reads as no
                // gravity.
                arguments = Bundle().apply { gravity?.let { putInt(ARG_GRAVITY, it) } }
                this.listener = listener
            }
    }
}

/** Receives the font size chosen in the dialog. */
interface EpubReaderFontSizeFragmentListener {
    fun onSelectFontSize(fontSize: EpubReaderSettings.FontSize)
}
