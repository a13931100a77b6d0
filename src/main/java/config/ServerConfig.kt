package config

import com.selvivia.SelviViaApplication
import java.util.Properties

/** Where the shop's web API is: the system property selvivia.baseUrl, else baseUrl in assets/server.properties. */
object ServerConfig {
    val baseUrl: String
        get() = System.getProperty("selvivia.baseUrl") ?: Properties().apply {
            SelviViaApplication.instance.assets.open("server.properties").use { load(it) }
        }.getProperty("baseUrl")

    /** The e-book blob storage's account, key and blob endpoint (blank: the account's default endpoint), set like baseUrl. */
    val azureAccountName: String get() = setting("azureAccountName")
    val azureAccountKey: String get() = setting("azureAccountKey")
    val azureBlobEndpoint: String get() = setting("azureBlobEndpoint")

    private fun setting(name: String): String = System.getProperty("selvivia.$name") ?: Properties().apply {
        SelviViaApplication.instance.assets.open("server.properties").use { load(it) }
    }.getProperty(name, "")
}
