/*
 * Maps the shop API's landing answer with Gson. LandingDataResponse wraps AppLandingData under
 * "Data", which nests the language selector, the currency selector and the key–value string
 * resources. Every field has a default, so a field missing from the JSON leaves an empty list, a
 * zero id or null. @Keep stops shrinking from renaming these classes, which would break the
 * mapping. LandingDataHolder keeps one loaded copy in process memory for a later screen to take.
 */
package landing

import androidx.annotation.Keep
import com.selvivia.main.model.data.AvailableLanguage
import com.selvivia.networking.common.BaseResponse
import com.google.gson.annotations.SerializedName

/** The shop's start data: languages, currencies and the string resources of the current language. */
@Keep
data class AppLandingData(
    @SerializedName("LanguageNavSelector") val languageNavSelector: LanguageNavSelector = LanguageNavSelector(),
    @SerializedName("CurrencyNavSelector") val currencyNavSelector: CurrencyNavSelector = CurrencyNavSelector(),
    @SerializedName("StringResources") val stringResources: List<StringResource> = emptyList()
)

/**
 * The current language is picked by id from availableLanguages.
 */
@Keep
data class LanguageNavSelector(
    @SerializedName("AvailableLanguages") val availableLanguages: List<AvailableLanguage> = emptyList(),
    @SerializedName("CurrentLanguageId") val currentLanguageId: Int = 0
)

/**
 * The current currency is picked by id from availableCurrencies.
 */
@Keep
data class CurrencyNavSelector(
    @SerializedName("AvailableCurrencies") val availableCurrencies: List<AvailableCurrency> = emptyList(),
    @SerializedName("CurrentCurrencyId") val currentCurrencyId: Int = 0
)

@Keep
data class AvailableCurrency(@SerializedName("Id") val id: Int = 0, @SerializedName("Name") val name: String? = null)

@Keep
data class StringResource(@SerializedName("Key") val key: String = "", @SerializedName("Value") val value: String = "")

@Keep
data class LandingDataResponse(@SerializedName("Data") val data: AppLandingData? = null) : BaseResponse()

/** The landing data the splash screen loaded, until MainActivity takes it. */
object LandingDataHolder {
    /**
     * Process-wide and shared; null while nothing has been stored.
     */
    var appLandingData: AppLandingData? = null
}
