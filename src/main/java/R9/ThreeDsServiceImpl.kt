package R9

import android.content.Context

/**
 * Holds whether the service is initialised and the application context it was initialised with.
 */
class ThreeDsServiceImpl : ThreeDsService {
    var isInitialized: Boolean = false
    var applicationContext: Context? = null
}
