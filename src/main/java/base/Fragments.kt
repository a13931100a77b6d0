package base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** Stacks the fragment over the screen's container; back pops it. */
fun BaseActivity.addFragment(fragment: Fragment) {
    supportFragmentManager.beginTransaction()
        .add(getFragmentContainerId(), fragment)
        .addToBackStack(null)
        .commitAllowingStateLoss()
}

/** Puts the fragment in the screen's container, dropping the stacked fragments first when [clearBackStack]. */
fun BaseActivity.replaceFragment(fragment: Fragment, clearBackStack: Boolean) {
    if (clearBackStack) {
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }
    supportFragmentManager.beginTransaction()
        .replace(getFragmentContainerId(), fragment)
        .commitAllowingStateLoss()
}
