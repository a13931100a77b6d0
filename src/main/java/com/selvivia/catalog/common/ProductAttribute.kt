package com.selvivia.catalog.common

import androidx.annotation.Keep

import x8.b_2

@Keep
class ProductAttribute : CustomAttribute() {
    /**
     * The id is nullable but starts at 0, so null and 0 are different states.
     */
    @b_2("ProductAttributeId")
    var productAttributeId: Long? = 0
}
