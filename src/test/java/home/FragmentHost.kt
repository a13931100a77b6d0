package home

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import backend.BackendServer
import base.BaseViewModel
import base.addFragment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** A screen of the program's own kind (a BaseActivity with the main view model) to host one fragment in tests. */
class FragmentHost : BaseActivity() {
    override fun createViewModel(): BaseViewModel = ViewModelProvider(this)[MainViewModel::class.java]
}

/** Starts the backend stand-in and a host showing [fragment]. */
fun host(fragment: Fragment): FragmentHost {
    BackendServer.start()
    val activity = Robolectric.buildActivity(FragmentHost::class.java).setup().get()
    activity.addFragment(fragment)
    shadowOf(Looper.getMainLooper()).idle()
    return activity
}

/** Runs the main looper until [done] holds (the API's answer has been shown), at most 10 s. */
fun waitFor(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    check(done()) { "timed out" }
}

fun View.text(id: Int): String = requireViewById<TextView>(id).text.toString()
