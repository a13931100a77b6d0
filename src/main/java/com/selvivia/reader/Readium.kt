package com.selvivia.reader

import android.content.Context
import org.readium.r2.lcp.LcpService
import org.readium.r2.shared.util.DebugError
import org.readium.r2.shared.util.Error
import org.readium.r2.shared.util.Try
import org.readium.r2.shared.util.asset.AssetRetriever
import org.readium.r2.shared.util.http.DefaultHttpClient
import org.readium.r2.streamer.PublicationOpener

/** The Readium components shared by the reader. */
class Readium(context: Context) {

    val httpClient = DefaultHttpClient()

    val assetRetriever = AssetRetriever()

    /** LCP is not part of this build, so the service is always absent. */
    val lcpService: Try<LcpService, Error> = Try.failure(DebugError("LCP is not available"))

    val publicationOpener = PublicationOpener()
}
