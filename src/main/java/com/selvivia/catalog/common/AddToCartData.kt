package com.selvivia.catalog.common

import androidx.annotation.Keep

import x8.b_2

/**
 * Every property has a default, so AddToCartData() gives all counts zero and all redirects false.
 */
@Keep
data class AddToCartData(
    @b_2("TotalShoppingCartProducts")
    var totalShoppingCartProducts: Int = 0,
    @b_2("TotalWishListProducts")
    var totalWishListProducts: Int = 0,
    @b_2("RedirectToDetailsPage")
    var redirectToDetailsPage: Boolean = false,
    @b_2("RedirectToWishListPage")
    var redirectToWishListPage: Boolean = false,
    @b_2("RedirectToShoppingCartPage")
    var redirectToShoppingCartPage: Boolean = false,
    @b_2("RedirectToBookShelfPage")
    var redirectToBookShelfPage : Boolean = false
)
