// Stand-in for the Readium toolkit (not served): the positions service of a publication.
package org.readium.r2.shared.publication.services

import org.readium.r2.shared.publication.Locator
import org.readium.r2.shared.publication.PublicationServicesHolder

suspend fun PublicationServicesHolder.positions(): List<Locator> = computePositions()
