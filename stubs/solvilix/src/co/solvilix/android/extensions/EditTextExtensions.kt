/*
 * Stand-in for the payment SDK's view extensions (stubs/solvilix): the members the app calls.
 */
package co.solvilix.android.extensions

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/** Calls [listener] after each change of the text. */
fun EditText.setOnAfterTextChangeListener(listener: () -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) = listener()
    })
}
