/*
 * An empty class with no members; @Keep stops code shrinking from removing it.
 */
package com.selvivia.account.review.model.data

import androidx.annotation.Keep

@Keep
class AddProductReview
