/*
 * Adapter for the font list. Row positions are shifted by one so that row 0 is the original font.
 * Each row shows its name in its own typeface, and a tap passes that name, or null for the
 * original, to the listener. setData swaps in a new list and redraws every row.
 */
package com.selvivia.reader.epub.fonts

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvivia.reader.R
import com.selvivia.reader.databinding.ViewHolderEpubReaderFontBinding
import com.selvivia.reader.shared.readerFontTypeface
import org.readium.r2.navigator.preferences.FontFamily

/**
 * Lists the original font (row 0, a null font) and then each font, each shown in its own typeface.
 */
class EpubReaderFontsAdapter(
    private var fonts: List<FontFamily>,
    private val listener: EpubReaderFontsAdapterListener
) : RecyclerView.Adapter<EpubReaderFontsAdapter.FontViewHolder>() {

    interface EpubReaderFontsAdapterListener {
        fun onEpubReaderFontSelected(font: String?)
    }

    class FontViewHolder(val binding: ViewHolderEpubReaderFontBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = FontViewHolder(
        ViewHolderEpubReaderFontBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    /**
     * One extra row for the original font.
     */
    override fun getItemCount() = fonts.size + 1

    override fun onBindViewHolder(holder: FontViewHolder, position: Int) {
        // Row 0 asks for index -1 and gets null, which means the original font. Row 3 reads
        // fonts[2].
        val font = fonts.getOrNull(position - 1)?.name
        val context = holder.itemView.context
        holder.binding.tvTitle.text = font ?: context.getString(R.string.epub_reader_settings_font_original)
        // When readerFontTypeface has no typeface for the name, the row falls back to the default
        // typeface.
        holder.binding.tvTitle.typeface = readerFontTypeface(context, font) ?: Typeface.DEFAULT
        holder.itemView.setOnClickListener { listener.onEpubReaderFontSelected(font) }
    }

    fun setData(fonts: List<FontFamily>) {
        this.fonts = fonts
        notifyDataSetChanged()
    }
}
