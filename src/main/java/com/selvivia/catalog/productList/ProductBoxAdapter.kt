/*
 * ListAdapter diffs each submitted list of ProductBox against the shown one using DIFF and rebinds
 * only the rows that changed. onCreateViewHolder inflates item_product_box, ViewHolder looks up
 * its two text views once, and onBindViewHolder fills them for each row.
 */
package com.selvivia.catalog.productList

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.selvivia.catalog.R
import com.selvivia.catalog.common.ProductBox

/** Product boxes (name, authors and publisher) in [recyclerView]; a tap reports the product. */
class ProductBoxAdapter(
    private val recyclerView: RecyclerView,
    var onItemClick: ((ProductBox) -> Unit)?
) : ListAdapter<ProductBox, ProductBoxAdapter.ViewHolder>(DIFF) {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = ViewCompat.requireViewById(view, R.id.product_name)
        val authors: TextView = ViewCompat.requireViewById(view, R.id.product_authors)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(recyclerView.context).inflate(R.layout.item_product_box, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val product = getItem(position)
        holder.name.text = product.name()
        holder.authors.text = product.getAuthorsAndPublisher()
        // The lambda reads onItemClick at each tap, so a callback set or cleared after binding
        // applies at once; a null callback makes taps do nothing.
        holder.itemView.setOnClickListener { onItemClick?.invoke(product) }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<ProductBox>() {
            // The same id means the same row, even if it moved or was updated; equals then decides
            // whether the row needs rebinding.
            override fun areItemsTheSame(oldItem: ProductBox, newItem: ProductBox) = oldItem.id() == newItem.id()
            override fun areContentsTheSame(oldItem: ProductBox, newItem: ProductBox) = oldItem == newItem
        }
    }
}
