package com.selvivia.checkout.model.data

import androidx.annotation.Keep

import com.selvivia.account.addresses.model.data.AddressModel

import x8.JsonKey

@Keep
data class ShippingAddress(
        @field:JsonKey("ShippingNewAddress")
        var shippingNewAddress: AddressModel = AddressModel()
)
