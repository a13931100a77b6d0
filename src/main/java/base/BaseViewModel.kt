/*
 * Gives the screens' view models two LiveData channels, one for message text and one for error
 * text.
 */
package base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel() {
    val messageEvent = MutableLiveData<String>()
    val errorEvent = MutableLiveData<String>()
}
