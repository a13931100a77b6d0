/*
 * Builds one selectable price cell for a ProductPricesLayout. The selection lives in the layout's
 * productIdSelected, not in the cells: a tap writes the cell's product id there, then every cell
 * found by cells re-reads it in refreshSelection, so only cells with that id show the selected
 * colour. Last, the layout's onProductPriceSelected callback gets the tapped product.
 */
package prices

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.selvivia.catalog.R
import com.selvivia.catalog.common.ProductDetail
import com.selvivia.catalog.product.components.ProductPricesLayout

/**
 * One cell of a [ProductPricesLayout]: the product's type, price and old price. A tap selects it in the
 * layout. [hasDiscount] is null for items that are not e-books; for e-books the old price shows only when true.
 */
@SuppressLint("ViewConstructor")
class ProductPriceView(
    private val pricesLayout: ProductPricesLayout,
    context: Context,
    val product: ProductDetail,
    hasDiscount: Boolean?
) : LinearLayout(context) {

    /**
     * Inflating with attachToRoot true puts the layout's views under this cell, which the lookups
     * below need.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.view_product_price, this, true)
        orientation = VERTICAL
        ViewCompat.requireViewById<TextView>(this, R.id.product_type).text = product.productTypeDisplay
        ViewCompat.requireViewById<TextView>(this, R.id.price).text = product.productPrice?.price.orEmpty()
        val oldPrice = ViewCompat.requireViewById<TextView>(this, R.id.old_price)
        oldPrice.text = product.oldPriceDisplay
        oldPrice.paintFlags = oldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        // Shown only for a non-blank old price with hasDiscount null or true; "9.99" with false
        // stays hidden.
        oldPrice.visibility =
            if (product.oldPriceDisplay.isNotBlank() && hasDiscount != false) View.VISIBLE else View.GONE
        setOnClickListener {
            pricesLayout.productIdSelected = product.id()
            // Every cell is refreshed so the one selected before loses its colour.
            cells(pricesLayout).forEach { it.refreshSelection() }
            pricesLayout.onProductPriceSelected?.invoke(product)
        }
        // Matches the first drawing to whatever id the layout already holds.
        refreshSelection()
    }

    fun refreshSelection() {
        isSelected = product.id() == pricesLayout.productIdSelected
        setBackgroundColor(
            ContextCompat.getColor(context, if (isSelected) R.color.price_selected_bg else R.color.price_bg)
        )
    }

    /**
     * Looks two levels deep: direct children that are ViewGroups count as rows, and only their
     * ProductPriceView children are returned; other children add nothing.
     */
    companion object {
        /** The price cells in the layout's rows. */
        fun cells(layout: ViewGroup): List<ProductPriceView> = (0 until layout.childCount).flatMap { i ->
            (layout.getChildAt(i) as? ViewGroup)?.let { row ->
                (0 until row.childCount).mapNotNull { row.getChildAt(it) as? ProductPriceView }
            }.orEmpty()
        }
    }
}
