/*
 * Lays out one ProductPriceView per product in horizontal LinearLayout rows of itemsPerRow cells,
 * each row stacked under the previous one with a RelativeLayout BELOW rule. Assigning products
 * rebuilds every row at once, then after the next layout pass stretches shorter cells to their
 * row's tallest height. Gaps are placed only between cells, never on the outer edges. Construction
 * reads itemsPerRow, isCompact and isTablet from XML attributes.
 */
package com.selvivia.catalog.product.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.selvivia.catalog.R
import com.selvivia.catalog.common.ProductDetail
import device.DeviceInfo
import prices.ProductPriceView
import views.ViewUtils

class ProductPricesLayout : RelativeLayout {
    companion object {
        const val defaultGap = 0
    }

    var onProductPriceSelected: ((ProductDetail) -> Unit)? = null

    /**
     * Assigns the same field as onProductPriceSelected and replaces any earlier callback.
     */
    fun setOnProductPriceSelectedJava(block: (ProductDetail) -> Unit) {
        this.onProductPriceSelected = block
    }

    var productIdSelected = 0

    var products: List<ProductDetail>? = null
        set(value) {
            field = value
            // Rebuilding happens synchronously, and a null list just removes every row.
            rebuildRows()
            // Posted because the new cells have zero height until they are measured and laid out.
            post { equalizeRowHeights() }
        }

    /**
     * Must be above zero, since rebuildRows divides by it; changing it does not rebuild on its
     * own.
     */
    var itemsPerRow: Int = 2

    var isTablet: Boolean = false

    var isCompact: Boolean = false

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        itemsPerRow = 2
        isTablet = DeviceInfo.isTablet(context)

        // Each attribute overrides the default only when the XML sets it.
        attrs?.let {
            val styled = context.obtainStyledAttributes(it, R.styleable.ProductPricesLayoutStyle)
            if (styled.hasValue(R.styleable.ProductPricesLayoutStyle_itemsPerRow)) {
                itemsPerRow = styled.getInt(R.styleable.ProductPricesLayoutStyle_itemsPerRow, 2)
            }
            if (styled.hasValue(R.styleable.ProductPricesLayoutStyle_isCompact)) {
                isCompact = styled.getBoolean(R.styleable.ProductPricesLayoutStyle_isCompact, this.isCompact)
            }
            if (styled.hasValue(R.styleable.ProductPricesLayoutStyle_isTablet)) {
                isTablet = styled.getBoolean(R.styleable.ProductPricesLayoutStyle_isTablet, isTablet)
            }
            // The TypedArray must be recycled once it has been read.
            styled.recycle()
        }

        // products is still null here, so this only leaves the layout empty.
        rebuildRows()
    }

    /**
     * Before the first layout pass every height is zero, so no cell changes.
     */
    fun equalizeRowHeights() {
        for (rowIndex in 0 until childCount) {
            val row = getChildAt(rowIndex) as? LinearLayout ?: continue
            var maxHeight = 0
            for (i in 0 until row.childCount) {
                val child = row.getChildAt(i)
                if (child.height > maxHeight) {
                    maxHeight = child.height
                }
            }
            for (i in 0 until row.childCount) {
                val child = row.getChildAt(i)
                if (child.height < maxHeight) {
                    // Copying the old params keeps the cell's margins and weight while raising
                    // only its height.
                    child.layoutParams = LinearLayout.LayoutParams(child.layoutParams as LinearLayout.LayoutParams).apply { height = maxHeight }
                }
            }
        }
    }

    fun rebuildRows() {
        removeAllViews()

        val items = products.orEmpty()
        val amount = items.size
        // Ceiling division, e.g. 5 items at 2 per row gives 2 + 1 = 3 rows.
        val rows = amount / itemsPerRow + if (amount % itemsPerRow > 0) 1 else 0
        val gap = ViewUtils.getDimensionPixelSize(this, R.dimen.base_margin_nf)
        var hasDiscount = false


        // The shelf state of a book-and-e-book item, or else of the first premium e-book, is passed to e-book prices.
        for (item in items) {
            // Every book-and-e-book item overwrites the flag, so the last one wins even over an
            // earlier premium e-book.
            if (item.isBookAndEBook) {
                hasDiscount = item.isAlreadyInShelf()
            } else if (item.isEBookPremium) {
                if (hasDiscount) continue
                hasDiscount = item.isAlreadyInShelf()
            }
        }

        items.forEachIndexed { index, it ->
            val leftGap = when {
                // Only the first column gets no left gap.
                index % itemsPerRow > 0 -> gap
                else -> defaultGap
            }
            val rightGap = when {
                // With 2 per row and 3 items, index 0 gets a right gap, but index 2 is the last
                // item and gets none.
                index % itemsPerRow < (itemsPerRow - 1) && index < (amount - 1) -> gap
                else -> defaultGap
            }
            // Top gaps skip the first row and bottom gaps skip the last, so rows are spaced only
            // between each other.
            val topGap = when {
                (index / itemsPerRow) > 0 -> gap
                else -> defaultGap
            }
            val bottomGap = when {
                (index / itemsPerRow) < (rows - 1) -> gap
                else -> defaultGap
            }

            // E-books receive the shared shelf flag; every other item receives null.
            val inShelf = it.isEBook().takeIf { it }?.let { hasDiscount }
            val view = ProductPriceView(this, context, it, inShelf)
            // Zero width with weight 1 splits a row evenly, so a lone cell in a short last row
            // spans the full width.
            view.layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f).also { params ->
                params.setMargins(leftGap, topGap, rightGap, bottomGap)
            }

            // Items after the first of a row go into the last row layout.
            val row = with(index % itemsPerRow){ when (this) {
                in 1..itemsPerRow -> getChildAt(childCount - 1)
                else -> null
            } }

            // A column-0 item, or a last child that is not a LinearLayout, starts a new row.
            val vgRow = when (row) {
                is LinearLayout -> row
                else -> {
                    LinearLayout(getContext()).apply {
                        // A generated id is needed so the next row can reference this one in its
                        // BELOW rule.
                        id = View.generateViewId()
                        orientation = LinearLayout.HORIZONTAL
                        layoutParams = RelativeLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            // The first row has no rule and sits at the top.
                            if (this@ProductPricesLayout.childCount > 0) {
                                addRule(
                                        RelativeLayout.BELOW,
                                        this@ProductPricesLayout.getChildAt(this@ProductPricesLayout.childCount - 1).id
                                )
                            }
                        }
                    }.also {
                        addView(it)
                    }
                }
            }

            vgRow.addView(view)
        }
    }
}
