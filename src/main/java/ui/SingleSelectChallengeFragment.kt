/*
 * Offers the challenge's select options as radio buttons and submits the tag value of the checked
 * option.
 */
package ui

import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup

/**
 * A challenge answered by choosing one option; the option's value is sent.
 */
class SingleSelectChallengeFragment : ChallengeFragment() {
    private lateinit var options: RadioGroup

    override fun bindEntry(entry: LinearLayout) {
        options = RadioGroup(entry.context)
        // A null or empty option list leaves an empty group.
        challenge.challengeSelectInfo.orEmpty().forEach { info ->
            options.addView(RadioButton(entry.context).apply { text = info.label; tag = info.value })
        }
        entry.addView(options)
    }

    override fun submit() {
        // When nothing is checked, the id is -1 and no view is found, so null is sent.
        val checked = options.findViewById<RadioButton>(options.checkedRadioButtonId)
        challengeEvent?.onDataEntrySubmitted(checked?.tag as String?, null)
    }
}
