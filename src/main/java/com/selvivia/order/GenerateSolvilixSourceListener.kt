/*
 * Relays the outcome of a Solvilix source request to the order screen. On success it logs the
 * source id when AppLog is enabled and passes the Source to the callback. On failure it shows the
 * error through Messages for the fragment.
 */
package com.selvivia.order

import android.util.Log

import co.solvilix.android.api.RequestListener
import co.solvilix.android.models.Source

import C7.AppLog
import t1.Messages

/**
 * A listener class for Solvilix source generation.
 */
class GenerateSolvilixSourceListener(
    private val onSourceGenerated: (Source) -> Unit,
    private val fragment: OrderDetailsFragment
) : RequestListener<Source> {

    override fun onRequestSucceed(model: Source) {

        val logMessage = "Solvilix generate source success, id: ${model.id}"
        if (AppLog.isEnabled) Log.d("OrderDetailsFragment", logMessage)
        onSourceGenerated(model)
    }

    override fun onRequestFailed(throwable: Throwable) {

        Messages.show(
            0,
            fragment,
            throwable.message ?: ""
        )
    }
}
