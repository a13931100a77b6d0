/*
 * Shows one chapter Link as a list row: bind writes its title into the row and makes a tap
 * anywhere on the row hand that same Link to the given listener.
 */
package com.selvivia.reader.epub.chapters

import androidx.recyclerview.widget.RecyclerView
import com.selvivia.reader.databinding.ViewHolderEpubReaderChapterBinding
import org.readium.r2.shared.publication.Link

class EpubReaderChapterViewHolder(
    private val binding: ViewHolderEpubReaderChapterBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(chapter: Link, listener: EpubReaderChaptersAdapter.EpubReaderChaptersAdapterListener) {
        binding.tvTitle.text = chapter.title

        itemView.setOnClickListener {
            listener.onEpubReaderChapterSelected(chapter)
        }
    }
}
