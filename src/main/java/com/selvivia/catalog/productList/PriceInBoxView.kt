/*
 * Shows a book type, price, old price and discount for one ProductBoxAssociated, toggling its
 * badges from that item's flags.
 */
package com.selvivia.catalog.productList

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.selvivia.catalog.common.ProductBoxAssociated
import databinding.ViewPriceInBoxBinding

class PriceInBoxView : FrameLayout {
    private val binding by lazy {
            ViewPriceInBoxBinding.inflate(LayoutInflater.from(context))
    }

    constructor(
            context: Context,
            attrs: AttributeSet?
    ) : super(context, attrs, 0) {
        // The binding is inflated without a parent, then added as this frame's only child.
        addView(binding.root)

        // The strike-through is set once here, so later texts keep it.
        binding.oldPrice.paintFlags = binding.oldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    /**
     * A null item clears every text and hides every badge.
     */
    fun setData(data: ProductBoxAssociated?) = with(binding) {
        bookType.text = data?.getBookTypeDisplay()
        price.text = data?.getPriceDisplay()

        // INVISIBLE keeps the badge's space, so the layout does not shift.
        discountBadge.visibility = if (data?.isHaveDiscount() == true) View.VISIBLE else View.INVISIBLE
        oldPrice.text = data?.getOldPriceDisplay()
        discount.text = data?.getDiscountDisplay()

        premiumBadge.visibility = if (data?.isPremium == true) View.VISIBLE else View.INVISIBLE
        // Free shipping shows only for non-premium items, so it never appears alongside the
        // premium badge.
        freeShipping.visibility =
                if (data?.isFreeShipping == true && data?.isPremium != true) View.VISIBLE else View.INVISIBLE
    }

}
