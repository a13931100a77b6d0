/*
 * Shows a list of font families in a dialog, reports the one the user taps to a listener, and then
 * closes. newInstance puts the optional gravity into the arguments bundle but hands the fonts and
 * listener over as plain fields, so those two are not kept in the bundle. onCreateDialog inflates
 * the layout, binds the list through the adapter and fits the window inside the reader activity's
 * dialog insets. Taps come back through onEpubReaderFontSelected.
 */
package com.selvivia.reader.epub.fonts

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.app.Dialog
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvivia.reader.ReaderActivity
import com.selvivia.reader.databinding.FragmentEpubReaderFontsBinding
import com.selvivia.reader.utils.viewLifecycle
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.readium.r2.navigator.preferences.FontFamily

class EpubReaderFontsFragment : DialogFragment(), EpubReaderFontsAdapter.EpubReaderFontsAdapterListener {
    private var binding: FragmentEpubReaderFontsBinding by viewLifecycle()

    private var adapter: EpubReaderFontsAdapter? = null
    private var listener: EpubReaderFontsFragmentListener? = null
    /**
     * Empty until newInstance sets it; the adapter is built from this list.
     */
    private var fonts = listOf<FontFamily>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Null when no gravity was given, so the window keeps its default placement.
        val gravity = arguments?.takeIf { it.containsKey(ARG_GRAVITY) }?.getInt(ARG_GRAVITY)

        // Must be assigned before bindViews, which reads binding.recyclerViewFonts.
        binding = FragmentEpubReaderFontsBinding.inflate(layoutInflater)

        val builder = MaterialAlertDialogBuilder(requireContext())
        builder.setView(binding.root)

        bindViews()
        bindEvents()

        val dialog = builder.create()

        // Insets come from ReaderActivity when that is the host; any other host gets 0, meaning no
        // inset.
        val topPadding: Int = (requireActivity() as? ReaderActivity)?.insetTopDialog ?: 0
        val bottomPadding: Int = (requireActivity() as? ReaderActivity)?.insetBottomDialog ?: 0

        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        dialog.window?.setDimAmount(0f)
        // This transparent InsetDrawable replaces the background set above and pads the window,
        // e.g. insets of 48 and 24 keep the content 48 below the window top and 24 above its
        // bottom.
        dialog.window?.setBackgroundDrawable(
            InsetDrawable(
                ColorDrawable(Color.TRANSPARENT),
                0,
                topPadding,
                0,
                bottomPadding
            )
        )

        // Runs only when a gravity argument was present.
        gravity?.run {
            dialog.window?.attributes?.apply { this.gravity = gravity }
        }

        return dialog
    }

    private fun bindViews() {
        // An existing adapter is reused, and setData below still pushes the current fonts to it.
        if (adapter == null) {
            adapter = EpubReaderFontsAdapter(fonts, this)
        }

        binding.recyclerViewFonts.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.recyclerViewFonts.adapter = adapter

        adapter?.setData(fonts)
    }

    /**
     * Forwards the chosen name, which may be null, then closes the dialog at once with dismissNow.
     */
    override fun onEpubReaderFontSelected(font: String?) {
        listener?.onSelectFont(font)
        dismissNow()
    }

    private fun bindEvents() {
    }

    companion object {
        private const val ARG_GRAVITY = "gravity"

        @JvmStatic
        fun newInstance(
            gravity: Int?,
            fonts: List<FontFamily>,
            listener: EpubReaderFontsFragmentListener
        ): EpubReaderFontsFragment {
            val fragment = EpubReaderFontsFragment()

            fragment.arguments = Bundle().apply {
                // A null gravity leaves the key out, which is how onCreateDialog tells an absent
                // gravity from a given one.
                gravity?.let { putInt(ARG_GRAVITY, it) }
            }
            fragment.fonts = fonts
            fragment.listener = listener

            return fragment
        }
    }
}
