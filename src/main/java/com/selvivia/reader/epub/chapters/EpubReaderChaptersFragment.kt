/*
 * Shows the chapter list in a floating Material dialog and passes a tapped chapter to a listener.
 * newInstance keeps the chapters and listener as plain fields and puts the optional gravity in the
 * arguments. onCreateDialog inflates the binding, fills the adapter and builds a transparent,
 * undimmed window. Height is set in onStart and again after configuration changes. A recreated
 * fragment gets back only the arguments, so it starts with an empty list and a null listener.
 */
package com.selvivia.reader.epub.chapters

import android.app.Dialog
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvivia.reader.ReaderActivity
import com.selvivia.reader.databinding.FragmentEpubReaderChaptersBinding
import com.selvivia.reader.utils.extensions.dp
import com.selvivia.reader.utils.viewLifecycle
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.readium.r2.shared.publication.Link

class EpubReaderChaptersFragment :
    DialogFragment(),
    EpubReaderChaptersAdapter.EpubReaderChaptersAdapterListener {

    private var binding by viewLifecycle<FragmentEpubReaderChaptersBinding>()
    private var adapter: EpubReaderChaptersAdapter? = null
    private var listener: EpubReaderChaptersFragmentListener? = null

    private var chapters: List<Link> = listOf()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Gravity is read only when newInstance stored it. A missing key leaves the window's
        // default gravity.
        val gravity = arguments?.takeIf { it.containsKey("gravity") }?.getInt("gravity")

        // bindings for ui
        binding = FragmentEpubReaderChaptersBinding.inflate(layoutInflater)
        val alertDialogBuilder =
            MaterialAlertDialogBuilder(requireContext())
                .setView(binding.root)
        // bindViews reads binding, so it must run after the inflate above.
        bindViews()
        bindEvents()

        return alertDialogBuilder.create().apply {
            this.window?.apply {
                setBackgroundDrawableResource(android.R.color.transparent)
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
                setDimAmount(0.0f)
            }
            // Top and bottom spacing comes from an inset background drawable rather than from view
            // margins.
            applyWindowInsets(this)
            gravity?.let { grav->
                this.window?.attributes?.gravity = grav
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // fitHeightToScreen skips the resize when the root has no layout params yet.
        fitHeightToScreen()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Posted so the work runs after the new configuration is applied. The isAdded check drops
        // it if the fragment has been removed meanwhile.
        binding.root.post {
            if (!isAdded) return@post
            dialog?.let { applyWindowInsets(it) }
            fitHeightToScreen()
        }
    }

    private val isLandscape: Boolean
        get() = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    private val insetTop: Int
        get() = (activity as? ReaderActivity)?.insetTopDialog ?: 0

    /**
     * Landscape uses a fixed 12dp instead of the activity value. Without a ReaderActivity host,
     * both insets fall back to 0.
     */
    private val insetBottom: Int
        get() = if (isLandscape) 12.dp else (activity as? ReaderActivity)?.insetBottomDialog ?: 0

    private fun applyWindowInsets(dialog: Dialog) {
        dialog.window?.setBackgroundDrawable(
            InsetDrawable(ColorDrawable(Color.TRANSPARENT), 0, insetTop, 0, insetBottom)
        )
    }

    private fun fitHeightToScreen() {
        val activity = requireActivity()
        // Example at density 2: a 2000px window with insets of 100 and 80, minus 48px for 24dp,
        // leaves 1772px available.
        val maxAvailableHeight = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.windowManager.currentWindowMetrics.bounds.height()
        } else {
            resources.displayMetrics.heightPixels
        }) - insetTop - insetBottom - 24.dp

        // With 1772px available, the height is min(840, 1772) = 840. The 200dp floor wins even
        // when less space is available.
        val targetHeight = minOf(420.dp, maxAvailableHeight).coerceAtLeast(200.dp)

        binding.root.layoutParams?.let {
            it.height = targetHeight
            binding.root.layoutParams = it
        }

        // Below the full 420dp, the title margins shrink to 4dp top and 8dp bottom.
        val chromeTopMargin = if (targetHeight < 420.dp) 4.dp else 16.dp
        (binding.tvTitle.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.topMargin = chromeTopMargin
            it.bottomMargin = if (targetHeight < 420.dp) 8.dp else 16.dp
            binding.tvTitle.layoutParams = it
        }
    }

    private fun bindViews() {
        // adapter for the list
        if (adapter == null) {
            adapter = EpubReaderChaptersAdapter(
                chapters,
                this@EpubReaderChaptersFragment
            )
        }

        binding.recyclerViewChapters.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.VERTICAL,
            false
        )
        binding.recyclerViewChapters.adapter = adapter

        adapter?.setData(chapters)
    }

    override fun onEpubReaderChapterSelected(chapter: Link) {
        listener?.onSelectChapter(chapter)
        // Closes the dialog synchronously right after the listener call.
        dismissNow()
    }

    private fun bindEvents() {}

    companion object {
        @JvmStatic
        fun newInstance(
            gravity: Int?,
            chapters: List<Link>,
            listener: EpubReaderChaptersFragmentListener
        ) = EpubReaderChaptersFragment().apply {
            // A bundle is always set, so arguments is non-null even without a gravity.
            val bundle = Bundle()

            gravity?.let {
                bundle.putInt("gravity", gravity)
            }

            this.arguments = bundle

            this.chapters = chapters
            this.listener = listener
        }
    }
}
