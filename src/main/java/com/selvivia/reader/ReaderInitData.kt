/*
 * Sealed base for reader start data: each kind supplies an id and a publication.
 */
package com.selvivia.reader

import org.readium.r2.shared.publication.Publication

sealed class ReaderInitData {
    abstract val bookId: Long
    abstract val publication: Publication
}
