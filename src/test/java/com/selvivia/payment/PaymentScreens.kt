package com.selvivia.payment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.selvivia.payment.model.PaymentInput
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** Starts [cls] with the extras its caller gives: the PaymentInput under "input" in the Bundle "bundle". */
fun <T : Activity> startPayment(cls: Class<T>, url: String, step: Int = 7, amount: Double = 1250.5): T {
    val input = PaymentInput(url, amount, "Solvilix", step, 1001)
    val intent = Intent(RuntimeEnvironment.getApplication(), cls)
        .putExtra("bundle", Bundle().apply { putParcelable("input", input) })
    return Robolectric.buildActivity(cls, intent).setup().get()
}
