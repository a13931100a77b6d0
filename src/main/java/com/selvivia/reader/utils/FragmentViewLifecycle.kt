/*
 * Property delegate for values tied to the fragment's view. When the fragment is created, it
 * watches viewLifecycleOwnerLiveData and adds itself to each new view lifecycle. When that view is
 * destroyed, the value is cleared. Reading with no value throws an IllegalStateException that
 * names the property. Each new view has to set the value again.
 */
package com.selvivia.reader.utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A value that lives as long as the fragment's view: it is cleared when the view is destroyed. */
fun <T : Any> Fragment.viewLifecycle(): ReadWriteProperty<Fragment, T> =
    object : ReadWriteProperty<Fragment, T>, DefaultLifecycleObserver {
        private var value: T? = null

        init {
            // Kept because, inside the nested observer, this refers to that observer and not to
            // the delegate.
            val self = this
            lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onCreate(owner: LifecycleOwner) {
                    // A null owner, posted when the view goes away, is skipped.
                    viewLifecycleOwnerLiveData.observe(this@viewLifecycle) { viewOwner ->
                        viewOwner?.lifecycle?.addObserver(self)
                    }
                }
            })
        }

        override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
            checkNotNull(value) { "${property.name} is used outside the view lifecycle" }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
            this.value = value
        }

        override fun onDestroy(owner: LifecycleOwner) {
            value = null
        }
    }
