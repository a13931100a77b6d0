package com.selvivia.account.addresses.model.data

import androidx.annotation.Keep
import x8.b_2

@Keep
data class AddressModel(
    @b_2("FirstName")
    var firstName: String? = null,
    @b_2("LastName")
    var lastName: String? = null,
    @b_2("Address1")
    var address1: String? = null,
    @b_2("Address2")
    var address2: String? = null,
    @b_2("City")
    var city: String? = null,
    @b_2("StateProvinceName")
    var stateProvinceName: String? = null,
    @b_2("ZipPostalCode")
    var zipPostalCode: String? = null,
    @b_2("CountryName")
    var countryName: String? = null,
    @b_2("PhoneNumber")
    var phoneNumber: String? = null,
)
