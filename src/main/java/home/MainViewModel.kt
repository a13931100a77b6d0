/*
 * Holds the main screen's shared LiveData: landing data, cart count and search query.
 */
package home

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import data.Event
import landing.AppLandingData

class MainViewModel : BaseViewModel() {
    val landingData = MutableLiveData<Event<AppLandingData>>()
    val cartCount = MutableLiveData<Int>()
    val searchQuery = MutableLiveData<String?>()
}
