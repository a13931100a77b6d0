/*
 * Import failures, either from the publication or from the database; each reports its cause's
 * message.
 */
package com.selvivia.reader.domain

import org.readium.r2.shared.util.Error

sealed class ImportError(override val cause: Error) : Error {
    override val message: String get() = cause.message

    class Publication(val publicationError: PublicationError) : ImportError(publicationError)

    class Database(cause: Error) : ImportError(cause)
}
