package landing

import androidx.annotation.Keep
import com.selvivia.main.model.data.AvailableLanguage
import com.selvivia.networking.common.BaseResponse
import x8.b_2

/** The shop's start data: languages, currencies and the string resources of the current language. */
@Keep
data class AppLandingData(
    @b_2("LanguageNavSelector") val languageNavSelector: LanguageNavSelector = LanguageNavSelector(),
    @b_2("CurrencyNavSelector") val currencyNavSelector: CurrencyNavSelector = CurrencyNavSelector(),
    @b_2("StringResources") val stringResources: List<StringResource> = emptyList()
)

@Keep
data class LanguageNavSelector(
    @b_2("AvailableLanguages") val availableLanguages: List<AvailableLanguage> = emptyList(),
    @b_2("CurrentLanguageId") val currentLanguageId: Int = 0
)

@Keep
data class CurrencyNavSelector(
    @b_2("AvailableCurrencies") val availableCurrencies: List<AvailableCurrency> = emptyList(),
    @b_2("CurrentCurrencyId") val currentCurrencyId: Int = 0
)

@Keep
data class AvailableCurrency(@b_2("Id") val id: Int = 0, @b_2("Name") val name: String? = null)

@Keep
data class StringResource(@b_2("Key") val key: String = "", @b_2("Value") val value: String = "")

@Keep
data class LandingDataResponse(@b_2("Data") val data: AppLandingData? = null) : BaseResponse()

/** The landing data the splash screen loaded, until MainActivity takes it. */
object LandingDataHolder {
    var appLandingData: AppLandingData? = null
}
