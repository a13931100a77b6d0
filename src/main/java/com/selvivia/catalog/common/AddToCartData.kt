/*
 * Holds the cart and wish list counts and redirect flags that Gson reads from the add-to-cart
 * reply, keyed by the capitalised JSON names.
 */
package com.selvivia.catalog.common

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so a field missing from the JSON stays zero or false.
 */
@Keep
data class AddToCartData(
    @SerializedName("TotalShoppingCartProducts")
    var totalShoppingCartProducts: Int = 0,
    @SerializedName("TotalWishListProducts")
    var totalWishListProducts: Int = 0,
    @SerializedName("RedirectToDetailsPage")
    var redirectToDetailsPage: Boolean = false,
    @SerializedName("RedirectToWishListPage")
    var redirectToWishListPage: Boolean = false,
    @SerializedName("RedirectToShoppingCartPage")
    var redirectToShoppingCartPage: Boolean = false,
    @SerializedName("RedirectToBookShelfPage")
    var redirectToBookShelfPage : Boolean = false
)
