package config

import com.selvivia.SelviViaApplication
import java.util.Properties

/** Where the shop's web API is: the system property selvivia.baseUrl, else baseUrl in assets/server.properties. */
object ServerConfig {
    val baseUrl: String
        get() = System.getProperty("selvivia.baseUrl") ?: Properties().apply {
            SelviViaApplication.instance.assets.open("server.properties").use { load(it) }
        }.getProperty("baseUrl")
}
