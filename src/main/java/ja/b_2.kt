package ja

import com.selvivia.catalog.common.ProductDetail

/** Called with the product whose price cell was selected. */
typealias b_2 = (ProductDetail) -> Unit
