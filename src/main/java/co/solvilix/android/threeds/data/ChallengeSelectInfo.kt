package co.solvilix.android.threeds.data

import co.solvilix.android.threeds.data.serialization.ChallengeSelectInfoDeserializer
import co.solvilix.android.threeds.data.serialization.ChallengeSelectInfoSerializer
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import com.fasterxml.jackson.databind.annotation.JsonSerialize

/**
 * One option of a select challenge: [label] is shown, [value] is sent back.
 */
@JsonDeserialize(using = ChallengeSelectInfoDeserializer::class)
@JsonSerialize(using = ChallengeSelectInfoSerializer::class)
data class ChallengeSelectInfo(val label: String, val value: String)
