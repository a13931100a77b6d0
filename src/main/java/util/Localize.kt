/*
 * Hands this string and args to localizedString.
 */
package util

import common.localizedString

fun String.localize(args: Array<out Any?>?): String = localizedString(this, args)
