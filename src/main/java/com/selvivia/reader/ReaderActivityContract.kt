/*
 * Starts ReaderActivity for a library book and reads back what it reports. createIntent writes the
 * four Input fields into extras under the companion keys. parseInput rebuilds them on the reader
 * side, and parseResult turns the returned extras into an Output. Missing values fall back to
 * defaults, so neither parser ever fails on absent data.
 */
package com.selvivia.reader

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.os.bundleOf

/**
 * Contract we use to read a book from the library.
 */
class ReaderActivityContract : ActivityResultContract<ReaderActivityContract.Input, ReaderActivityContract.Output>() {

    data class Input(
        val bookId: Long,
        val bookName: String,
        val path: String,
        val type: String
    )

    /**
     * Only type is required, and the other fields default to null when the result carries none.
     */
    data class Output(
        val type: String,
        val bookId: Long? = null,
        val message: String? = null,
        val progression: String? = null
    )

    override fun createIntent(context: Context, input: Input): Intent {
        return Intent(context, ReaderActivity::class.java).apply {
            putExtras(bundleOf(
                BOOK_ID to input.bookId,
                BOOK_NAME to input.bookName,
                PATH to input.path,
                TYPE to input.type,
            ))
        }
    }

    /**
     * The result code is not consulted. A null intent still yields Output("", 0, null, null).
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Output =
        parseOutput(intent?.extras)

    companion object {
        const val TYPE = "type"
        const val BOOK_ID = "bookId"
        const val BOOK_NAME = "bookName"
        const val PATH = "path"
        const val PROGRESSION = "progression"
        const val MESSAGE = "message"

        // Null extras give Input(0, "", "", ""). A missing key yields 0 for the id and an empty
        // string for the text fields.
        fun parseInput(extras: Bundle?) =
            Input(
                extras?.getLong(BOOK_ID) ?: 0,
                extras?.getString(BOOK_NAME) ?: "",
                extras?.getString(PATH) ?: "",
                extras?.getString(TYPE) ?: ""
            )

        // bookId is never null here: a missing key or a null bundle both give 0.
        fun parseOutput(extras: Bundle?) =
            Output(
                extras?.getString(TYPE) ?: "",
                extras?.getLong(BOOK_ID) ?: 0,
                extras?.getString(MESSAGE),
                extras?.getString(PROGRESSION)
            )
    }
}
