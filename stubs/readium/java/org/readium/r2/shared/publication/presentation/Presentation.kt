// Stand-in for the Readium toolkit (not served): presentation hints of a publication's metadata.
package org.readium.r2.shared.publication.presentation

import org.readium.r2.shared.publication.Metadata
import org.readium.r2.shared.publication.epub.EpubLayout

class Presentation(val layout: EpubLayout?)

val Metadata.presentation: Presentation get() = Presentation(layout)
