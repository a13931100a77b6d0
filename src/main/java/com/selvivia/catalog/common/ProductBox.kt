/*
 * Holds one product summary that Gson fills from the JSON keys named in the annotations, with
 * every field nullable, and turns it into display values for a product card. The getters replace
 * missing data with empty strings, zero or empty lists, so callers get no nulls back. The price
 * and review texts read strings and theme colors, so they need a themed Android Context.
 */
package com.selvivia.catalog.common

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.annotation.Keep
import com.selvivia.catalog.R
import com.google.android.material.color.MaterialColors
import com.google.gson.annotations.SerializedName

@Keep
data class ProductBox(
    @SerializedName("Name")
    var name: String? = null,
    @SerializedName("ProductType")
    var productType: Int? = null,
    @SerializedName("MarkAsNew")
    var markAsNew: Boolean? = null,
    @SerializedName("DefaultPictureModel")
    var defaultPictureModel: ImageModel? = null,
    @SerializedName("ReviewOverviewModel")
    var reviewOverviewModel: ReviewOverviewModel? = null,
    @SerializedName("ShowVendor")
    var showVendor: Boolean? = null,
    @SerializedName("VendorModel")
    var vendorModel: VendorDataModel? = null,
    @SerializedName("ProductManufacturers")
    var manufacturers: List<ProductManufacturers>? = null,
    @SerializedName("AssociatedProducts")
    var associatedProducts: List<ProductBoxAssociated>? = null,
    @SerializedName("IsFreeEbook")
    var isFreeEbook: Boolean? = null,
    @SerializedName("Id")
    var id: Int? = null,
) {

    // Sorted copy of the associated products, never null
    fun getAssociatedProductsJava(): List<ProductBoxAssociated> {
        // sortedBy is stable, so entries with equal ids keep their received order.
        return associatedProducts?.sortedBy { it.id } ?: emptyList()
    }

    /**
     * Joins manufacturer names with commas, then appends the vendor after a bar only if its name
     * is not blank, e.g. A, B and vendor V give "A, B | V"; with no manufacturers the result
     * starts with " | V".
     */
    fun getAuthorsAndPublisher(): String {
        val result = StringBuilder()
        manufacturers?.forEachIndexed { index, productManufacturers ->
            if (index > 0) result.append(", ")
            result.append(productManufacturers.name)
        }
        vendorModel?.name?.let {
            if (it.isNotBlank()) {
                result.append(" | ")
                result.append(vendorModel?.name ?: "")
            }
        }
        return result.toString()
    }

    fun getDefaultImageUrl(): String = defaultPictureModel?.imageUrl ?: ""

    /**
     * Returns text only when there are more than two associated products, showing how many exceed
     * two, e.g. five products give "+3".
     */
    fun getNumberOfOtherPrice(context: Context): SpannableStringBuilder {
        return if ((associatedProducts?.size
                ?: 0) > 2
        ) {
            val countOfMore = ((associatedProducts?.size ?: 0) - 2).toString()
            val text = "${context.getString(R.string.other_prices)} +$countOfMore"
            // The first space splits the spans, so if the label itself holds a space only its
            // first word gets colorPrimary; the space before "+" is always there.
            val firstSpacePos = text.indexOf(" ")
            val builder =
                SpannableStringBuilder(text)
            // Label and count are colored differently
            builder.setSpan(
                ForegroundColorSpan(
                    MaterialColors.getColor(
                        context,
                        R.attr.colorPrimary,
                        "ProductBox"
                    )
                ),
                0,
                firstSpacePos,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // With label "Other" and count 3, text "Other +3" gets colorPrimary on 0..5 and
            // colorOnSurface on 6..8, leaving the space unstyled.
            builder.setSpan(
                ForegroundColorSpan(
                    MaterialColors.getColor(
                        context,
                        R.attr.colorOnSurface,
                        "ProductBox"
                    )
                ),
                firstSpacePos + 1,
                text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            builder
        } else {
            // Zero, one or two associated products, or a null list, give an empty builder.
            SpannableStringBuilder("")
        }

    }

    fun getRating(): Float = reviewOverviewModel?.rating ?: 0.0f

    /**
     * A missing review model shows "0" followed by the ratings label.
     */
    fun getTotalReviews(context: Context): String =
        "${(reviewOverviewModel?.totalReviews ?: 0)} ${context.getString(R.string.ratings)}"

    fun id(): Int = id ?: 0

    fun name(): String = name ?: ""
}
