/*
 * Feeds a RecyclerView with chapter Links. It inflates one row binding per holder and gives each
 * holder its Link plus the one shared listener. setData swaps the whole list and redraws every
 * row.
 */
package com.selvivia.reader.epub.chapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvivia.reader.databinding.ViewHolderEpubReaderChapterBinding
import org.readium.r2.shared.publication.Link

class EpubReaderChaptersAdapter(
    private var chapters: List<Link>,
    private var listener: EpubReaderChaptersAdapterListener
) : RecyclerView.Adapter<EpubReaderChapterViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): EpubReaderChapterViewHolder {
        return EpubReaderChapterViewHolder(
            ViewHolderEpubReaderChapterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * The row count follows the current list, so an empty list shows no rows.
     */
    override fun getItemCount() = chapters.count()

    override fun onBindViewHolder(holder: EpubReaderChapterViewHolder, position: Int) {
        holder.bind(chapters[position], listener)
    }

    interface EpubReaderChaptersAdapterListener {
        fun onEpubReaderChapterSelected(chapter: Link)
    }

    /**
     * Replaces the list reference and refreshes all rows at once, with no per-item diffing.
     */
    fun setData(chapters: List<Link>) {
        this.chapters = chapters
        notifyDataSetChanged()
    }
}
