// Stand-in for the Readium toolkit (not served): the HTTP client handed to the publication
// retriever; local imports never use it.
package org.readium.r2.shared.util.http

class DefaultHttpClient
