/*
 * Declares an empty class; @Keep keeps code shrinking from removing or renaming it.
 */
package com.selvivia.checkout.model.data

import androidx.annotation.Keep

@Keep
class AvailableCity
