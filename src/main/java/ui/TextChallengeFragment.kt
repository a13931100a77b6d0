package ui

import android.widget.EditText
import android.widget.LinearLayout

/**
 * A challenge answered with entered text, such as a one-time code.
 */
class TextChallengeFragment : ChallengeFragment() {
    private lateinit var dataEntry: EditText

    override fun bindEntry(entry: LinearLayout) {
        dataEntry = EditText(entry.context)
        entry.addView(dataEntry)
    }

    override fun submit() {
        challengeEvent?.onDataEntrySubmitted(dataEntry.text.toString(), null)
    }
}
