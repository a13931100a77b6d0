/*
 * Declares an address-specific CustomAttribute subtype that adds no members.
 */
package com.selvivia.catalog.common

import androidx.annotation.Keep

@Keep
class AddressAttribute : CustomAttribute()
