/*
 * An empty class with no members; @Keep stops code shrinking from removing or renaming it.
 */
package com.selvivia.catalog.common

import androidx.annotation.Keep

@Keep
class PagerModel
