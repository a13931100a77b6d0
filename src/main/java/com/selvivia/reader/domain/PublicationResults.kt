/*
 * Results of importing or opening a publication: a success flag with an optional error.
 */
package com.selvivia.reader.domain

import org.readium.r2.shared.util.Error

data class ImportPublicationResult(val isSuccess: Boolean, val error: ImportError? = null)

data class OpenPublicationResult(val isSuccess: Boolean, val error: Error? = null)
