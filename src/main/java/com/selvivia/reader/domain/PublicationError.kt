package com.selvivia.reader.domain

import android.content.Context
import android.widget.Toast
import org.readium.r2.shared.util.Error

/** A publication that could not be found, retrieved or opened; shown to the user as a toast. */
class PublicationError(override val cause: Error) : Error {
    override val message: String get() = cause.message

    fun show(context: Context) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    override fun toString() = message
}
