package utils

import session.SessionHolder

object Utils {
    /** The headers the shop's API takes with each request: the user's token and this device's id. */
    fun getHeaders(): Map<String, String> =
        mapOf("Token" to SessionHolder.token, "DeviceId" to SessionHolder.deviceId)
}
