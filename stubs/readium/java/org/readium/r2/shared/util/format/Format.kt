// Stand-in for the Readium toolkit (not served): media types and the format of an asset.
package org.readium.r2.shared.util.format

import org.readium.r2.shared.util.mediatype.MediaType

class Format(val mediaType: MediaType)
