/*
 * Nests an AddressModel under the ShippingNewAddress key for Gson.
 */
package com.selvivia.checkout.model.data

import androidx.annotation.Keep

import com.selvivia.account.addresses.model.data.AddressModel

import com.google.gson.annotations.SerializedName

/**
 * The default leaves an empty AddressModel when the key is missing.
 */
@Keep
data class ShippingAddress(
        @field:SerializedName("ShippingNewAddress")
        var shippingNewAddress: AddressModel = AddressModel()
)
