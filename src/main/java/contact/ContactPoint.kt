package contact

import home.MainViewModel

/** Smallest compiling form; issue 5 sends the contact-point request to the API. */
fun MainViewModel.sendContactPointRequest() {}
