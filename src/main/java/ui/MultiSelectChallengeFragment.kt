package ui

import android.widget.CheckBox
import android.widget.LinearLayout

/**
 * A challenge answered by choosing any of the options; the chosen values are sent comma-separated.
 */
class MultiSelectChallengeFragment : ChallengeFragment() {
    private val options = mutableListOf<CheckBox>()

    override fun bindEntry(entry: LinearLayout) {
        options.clear()
        challenge.challengeSelectInfo.orEmpty().forEach { info ->
            options += CheckBox(entry.context).apply { text = info.label; tag = info.value }
            entry.addView(options.last())
        }
    }

    override fun submit() {
        challengeEvent?.onDataEntrySubmitted(options.filter { it.isChecked }.joinToString(",") { it.tag as String }, null)
    }
}
