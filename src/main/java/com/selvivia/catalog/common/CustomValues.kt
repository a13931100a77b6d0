/*
 * An empty class with no fields or members.
 */
package com.selvivia.catalog.common

import androidx.annotation.Keep

@Keep
class CustomValues
