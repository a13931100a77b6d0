/*
 * Holds one postal address that Gson fills from JSON keys such as "FirstName" or "ZipPostalCode".
 * Every field is nullable with a null default, so an absent key leaves null, and @Keep stops code
 * shrinking from removing or renaming the class.
 */
package com.selvivia.account.addresses.model.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AddressModel(
    @SerializedName("FirstName")
    var firstName: String? = null,
    @SerializedName("LastName")
    var lastName: String? = null,
    @SerializedName("Address1")
    var address1: String? = null,
    @SerializedName("Address2")
    var address2: String? = null,
    @SerializedName("City")
    var city: String? = null,
    @SerializedName("StateProvinceName")
    var stateProvinceName: String? = null,
    @SerializedName("ZipPostalCode")
    var zipPostalCode: String? = null,
    @SerializedName("CountryName")
    var countryName: String? = null,
    @SerializedName("PhoneNumber")
    var phoneNumber: String? = null,
)
