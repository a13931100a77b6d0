package co.solvilix.android.threeds.errors

/**
 * DataParameterUnavailability describes parameters which can be missing or
 * unavailable due to device-specific conditions and behaviors.
 *
 * @property code The error code for each data parameter unavailability's condition.
 */
sealed class DataParameterUnavailability(val code: String) {

    /**
     * MarketOrRegionalRestriction about prohibitions/restrictions on the systems/apps.
     */
    object MarketOrRegionalRestriction : DataParameterUnavailability("RE01")

    /**
     * PlatformVersionNotSupportedOrDeprecated about newer APIs are not supported on the platform
     * OS or are deprecated.
     */
    object PlatformVersionNotSupportedOrDeprecated : DataParameterUnavailability("RE02")

    /**
     * PermissionRequired about permission required (e.g. runtime permissions) for system
     * resources neither been requested nor granted.
     */
    object PermissionRequired : DataParameterUnavailability("RE03")

    /**
     * NullOrBlankValue about NULL/empty string value cannot be retrieved legitimately.
     */
    object NullOrBlankValue : DataParameterUnavailability("RE04")
}
