/*
 * Lets a lifecycle owner start observing LiveData, or stop by removing all of its observers on
 * that data at once.
 */
package extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

fun <T> LifecycleOwner.observe(liveData: LiveData<T>, onChanged: (T) -> Unit) {
    liveData.observe(this) { onChanged(it) }
}

fun <T> LifecycleOwner.unobserve(liveData: LiveData<T>) {
    liveData.removeObservers(this)
}
