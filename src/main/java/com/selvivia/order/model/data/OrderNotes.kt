/*
 * Declares an empty class; @Keep keeps code shrinking from removing or renaming it.
 */
package com.selvivia.order.model.data

import androidx.annotation.Keep

@Keep
class OrderNotes
