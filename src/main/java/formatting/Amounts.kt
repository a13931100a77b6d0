package formatting

import java.util.Locale

/** The amount with thousands separators, with two decimals when [withDecimals]. */
fun Double.format(withDecimals: Boolean): String =
    String.format(Locale.US, if (withDecimals) "%,.2f" else "%,.0f", this)
