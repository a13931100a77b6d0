/*
 * Shortcuts to the activity's fragment manager: list fragments, find one by container, or rebuild
 * a fragment's view.
 */
package fragments

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

fun FragmentActivity.allFragments(): List<Fragment> = supportFragmentManager.fragments

fun FragmentActivity.findFragment(containerId: Int): Fragment? = supportFragmentManager.findFragmentById(containerId)

/** Rebuilds the fragment's view. */
fun FragmentActivity.refreshFragment(fragment: Fragment) {
    // Detaching destroys the fragment's view and attaching recreates it. Each step is committed
    // immediately, even after state has been saved.
    supportFragmentManager.beginTransaction().detach(fragment).commitNowAllowingStateLoss()
    supportFragmentManager.beginTransaction().attach(fragment).commitNowAllowingStateLoss()
}
