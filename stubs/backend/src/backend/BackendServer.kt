/*
 * Stand-in for the shop's web API: a local HTTP server on 127.0.0.1 and a free port,
 * answering the paths the app calls from the data set in stubs/backend/data. Each path has one handler in
 * [routes]; a route ending in "/" takes the rest of the path as its argument.
 */
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress

object BackendServer {

    /** The data set: stubs/backend/data, or the folder the system property backend.data names. */
    val dataDir = File(System.getProperty("backend.data", "stubs/backend/data"))

    fun data(name: String): JsonElement = File(dataDir, "$name.json").reader().use { JsonParser.parseReader(it) }

    /** Path (or path prefix ending in "/") to handler: request, rest of the path -> JSON answer (null: 404). */
    val routes = linkedMapOf<String, (HttpExchange, String) -> JsonElement?>(
        "/api/landing" to { _, _ -> landing() },
        "/api/checkout/savepaymentinfo" to { exchange, _ -> PaymentPages.savePaymentInfo(exchange) },
        "/payment/" to PaymentPages::page,
        "/barcode/" to PaymentPages::barcode,
        "/api/product/productdetails/" to TargetPages::productDetails,
        "/api/catalog/" to TargetPages::productList,
        "/api/order/orderdetails/" to TargetPages::orderDetails,
        "/api/topic/details/" to TargetPages::topic,
        "/api/notifications" to TargetPages::notifications,
        "/api/contactpoint" to TargetPages::contactPoint,
        "/images/" to TargetPages::image,
        "/api/download/getdownloadcloud/" to Downloads::cloud,
        "/api/download/getdownload2/" to Downloads::server,
        "/api/download/sample/" to Downloads::sample,
        "/api/download/getsample/" to Downloads::sampleApi,
        "/api/download/file/" to Downloads::file,
        "/api/home/categories" to { _, _ -> ok(homeCategories()) },
        "/api/home/products" to { _, _ -> ok(JsonArray().apply { onHomePage("Products").forEach { add(productBox(it)) } }) },
        "/pictures/" to ::picture,
    )

    /** Starts the server once per JVM and points the app at it (system property selvivia.baseUrl). */
    @Synchronized
    fun start(): String {
        System.getProperty("selvivia.baseUrl")?.let { return it }
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange -> exchange.use { answer(it) } }
        server.start()
        val url = "http://127.0.0.1:${server.address.port}"
        System.setProperty("selvivia.baseUrl", url)
        return url
    }

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val route = routes.keys.firstOrNull { it == path }
            ?: routes.keys.filter { it.endsWith("/") && path.startsWith(it) }.maxByOrNull { it.length }
        val body = route?.let { routes.getValue(it)(exchange, path.removePrefix(it)) }
        if (exchange.responseCode != -1) return // the handler has sent its answer (a file or an error)
        val bytes = (body?.toString() ?: """{"ErrorMessage":"Not found: $path"}""").toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(if (body == null) 404 else 200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    /** pictures/{file}: a picture file of the data set (data/pictures), such as a push message's big picture. */
    private fun picture(exchange: HttpExchange, file: String): JsonElement? {
        val picture = File(dataDir, "pictures/$file").takeIf { it.isFile } ?: return null
        exchange.responseHeaders.add("Content-Type", "image/png")
        exchange.sendResponseHeaders(200, picture.length())
        picture.inputStream().use { it.copyTo(exchange.responseBody) }
        return null
    }

    fun ok(data: JsonElement): JsonObject = JsonObject().apply { add("Data", data) }

    fun catalog(): JsonObject = data("catalog").asJsonObject

    private fun onHomePage(list: String): List<JsonObject> =
        catalog()[list].asJsonArray.map { it.asJsonObject }.filter { it["ShowOnHomePage"].asBoolean }

    private fun homeCategories() = JsonArray().apply {
        onHomePage("Categories").forEach {
            add(JsonObject().apply { add("CategoryId", it["Id"]); add("Name", it["Name"]) })
        }
    }

    private fun byId(list: String, id: JsonElement): JsonObject =
        catalog()[list].asJsonArray.map { it.asJsonObject }.first { it["Id"] == id }

    /** A product as the shop lists it in a box: its name, manufacturers and vendor. */
    fun productBox(product: JsonObject) = JsonObject().apply {
        add("Id", product["Id"])
        add("Name", product["Name"])
        add("ProductManufacturers", JsonArray().apply {
            product["ManufacturerIds"].asJsonArray.forEach { add(JsonObject().apply { add("Name", byId("Manufacturers", it)["Name"]) }) }
        })
        add("VendorModel", JsonObject().apply { add("Name", byId("Vendors", product["VendorId"])["Name"]) })
    }

    /** Languages and currencies, the shop's defaults as current, and the string resources of that language. */
    private fun landing(): JsonElement {
        val landing = data("landing").asJsonObject
        val languageId = landing["DefaultLanguageId"].asInt
        val strings = JsonArray()
        landing["Strings"].asJsonObject.entrySet().forEach { (key, byLanguage) ->
            byLanguage.asJsonObject[languageId.toString()]?.let {
                strings.add(JsonObject().apply { addProperty("Key", key); add("Value", it) })
            }
        }
        return ok(JsonObject().apply {
            add("LanguageNavSelector", JsonObject().apply {
                add("AvailableLanguages", landing["Languages"])
                addProperty("CurrentLanguageId", languageId)
            })
            add("CurrencyNavSelector", JsonObject().apply {
                add("AvailableCurrencies", landing["Currencies"])
                addProperty("CurrentCurrencyId", landing["DefaultCurrencyId"].asInt)
            })
            add("StringResources", strings)
        })
    }
}
