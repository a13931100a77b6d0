package product

import androidx.fragment.app.Fragment

/** Smallest compiling form; issue 5 fills this screen. */
class ProductDetailsFragment : Fragment()
