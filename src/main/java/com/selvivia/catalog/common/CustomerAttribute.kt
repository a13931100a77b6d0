/*
 * Customer attribute that inherits every field and id-only equality from CustomAttribute.
 */
package com.selvivia.catalog.common

import androidx.annotation.Keep

@Keep
class CustomerAttribute : CustomAttribute()
