package offline

import androidx.fragment.app.Fragment

/** Smallest compiling form; issue 5 fills this screen. */
class NetworkErrorFragment : Fragment()
