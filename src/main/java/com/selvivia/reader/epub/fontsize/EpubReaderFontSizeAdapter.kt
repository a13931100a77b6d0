/*
 * Lists the FontSize constants in declaration order. Each row's label is drawn at that size's own
 * display size, and a tap passes the constant to onSelect. The row count is fixed by the enum, so
 * the list never changes.
 */
package com.selvivia.reader.epub.fontsize

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvivia.reader.databinding.ViewHolderEpubReaderFontSizeBinding
import com.selvivia.reader.shared.EpubReaderSettings
import com.selvivia.reader.shared.displaySizeSp
import com.selvivia.reader.shared.displayText

/** Lists every font size, each label shown at its own size; a tap hands the size on. */
class EpubReaderFontSizeAdapter(
    private val onSelect: (EpubReaderSettings.FontSize) -> Unit
) : RecyclerView.Adapter<EpubReaderFontSizeAdapter.FontSizeViewHolder>() {

    class FontSizeViewHolder(val binding: ViewHolderEpubReaderFontSizeBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = FontSizeViewHolder(
        ViewHolderEpubReaderFontSizeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    /**
     * One row per FontSize constant: row n is the nth constant.
     */
    override fun getItemCount() = EpubReaderSettings.FontSize.values().size

    override fun onBindViewHolder(holder: FontSizeViewHolder, position: Int) {
        val fontSize = EpubReaderSettings.FontSize.values()[position]
        holder.binding.tvTitle.text = fontSize.displayText(holder.itemView.context)
        // Set in sp, so the label also scales with the system text size.
        holder.binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize.displaySizeSp())
        holder.itemView.setOnClickListener { onSelect(fontSize) }
    }
}
