// Stand-in for the Readium toolkit (not served): LCP DRM is not available in this build, so no
// LcpService is ever created.
package org.readium.r2.lcp

interface LcpService
