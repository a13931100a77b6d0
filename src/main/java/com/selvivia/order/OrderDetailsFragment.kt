package com.selvivia.order

import androidx.fragment.app.Fragment

/** Smallest compiling form; issue 5 fills this screen. */
class OrderDetailsFragment : Fragment()
