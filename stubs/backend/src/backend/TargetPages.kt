/*
 * Part of the shop's web API stand-in (stubs/backend): the notification targets' paths (product, product lists,
 * order, topic, notification list, contact-point request) and the product pictures, computed from
 * data/products.json, orders.json, topics.json and notifications.json.
 */
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

object TargetPages {

    /** The devices that asked to be contacted, in order. */
    val contactRequests = mutableListOf<String>()

    private fun list(name: String) = BackendServer.data(name).asJsonArray.map { it.asJsonObject }

    private fun catalog() = BackendServer.data("products").asJsonObject

    private fun products() = catalog()["Products"].asJsonArray.map { it.asJsonObject }

    private fun money(value: Double) = "฿%,.2f".format(value)

    private fun picture(exchange: HttpExchange, file: String) = JsonObject().apply {
        val url = "http://${exchange.requestHeaders.getFirst("Host")}/images/$file"
        addProperty("ImageUrl", url)
        addProperty("FullSizeImageUrl", url)
        addProperty("Title", file)
    }

    private fun manufacturers(product: JsonObject) = JsonArray().apply {
        product["ManufacturerIds"].asJsonArray.forEach { id ->
            add(JsonObject().apply { add("Id", id); add("Name", catalog()["Lists"].asJsonObject["manufacturer"].asJsonObject[id.asString]) })
        }
    }

    private fun vendor(product: JsonObject) = JsonObject().apply {
        add("Id", product["VendorId"])
        add("Name", catalog()["Lists"].asJsonObject["vendor"].asJsonObject[product["VendorId"].asString])
    }

    /** An edition's price: its price, and the old price with the discount in percent when it had one. */
    private fun price(edition: JsonObject) = JsonObject().apply {
        val price = edition["Price"].asDouble
        addProperty("ProductId", edition["Id"].asInt)
        addProperty("Price", money(price))
        addProperty("PriceValue", price)
        edition["OldPrice"]?.asDouble?.let { old ->
            addProperty("OldPrice", money(old))
            addProperty("PercenDiscount", Math.round((old - price) * 100 / old).toFloat())
        }
    }

    /** api/product/productdetails/{id}: the product with each of its editions as an associated product. */
    fun productDetails(exchange: HttpExchange, id: String): JsonElement? {
        val product = products().firstOrNull { it["Id"].asString == id } ?: return null
        val pictures = product["Pictures"].asJsonArray.map { picture(exchange, it.asString) }
        return BackendServer.ok(JsonObject().apply {
            listOf("Id", "Name", "ShortDescription", "FullDescription").forEach { add(it, product[it]) }
            add("ProductManufacturers", manufacturers(product))
            add("VendorModel", vendor(product))
            pictures.firstOrNull()?.let { add("DefaultPictureModel", it) }
            add("PictureModels", JsonArray().apply { pictures.forEach { add(it) } })
            add("AssociatedProducts", JsonArray().apply {
                product["Editions"].asJsonArray.map { it.asJsonObject }.forEach { edition ->
                    add(JsonObject().apply {
                        add("Id", edition["Id"])
                        addProperty("Name", "${product["Name"].asString} (${edition["Type"].asString})")
                        add("TypeOfProduct", edition["Type"])
                        addProperty("IsEbook", edition["IsEbook"]?.asBoolean == true)
                        add("ProductPrice", price(edition))
                    })
                }
            })
        })
    }

    /** api/catalog/{category|manufacturer|vendor}/{id}: the list's name and its products as boxes with their prices. */
    fun productList(exchange: HttpExchange, rest: String): JsonElement? {
        val (by, id) = rest.split("/").takeIf { it.size == 2 } ?: return null
        val name = catalog()["Lists"].asJsonObject[by]?.asJsonObject?.get(id) ?: return null
        val matching = products().filter {
            when (by) {
                "category" -> it["CategoryIds"].asJsonArray.any { c -> c.asString == id }
                "manufacturer" -> it["ManufacturerIds"].asJsonArray.any { m -> m.asString == id }
                else -> it["VendorId"].asString == id
            }
        }
        return BackendServer.ok(JsonObject().apply {
            addProperty("Id", id.toInt())
            add("Name", name)
            add("Products", JsonArray().apply {
                matching.forEach { product ->
                    add(JsonObject().apply {
                        add("Id", product["Id"])
                        add("Name", product["Name"])
                        add("ProductManufacturers", manufacturers(product))
                        add("VendorModel", vendor(product))
                        add("AssociatedProducts", JsonArray().apply {
                            product["Editions"].asJsonArray.map { it.asJsonObject }.forEach { edition ->
                                add(JsonObject().apply {
                                    add("Id", edition["Id"])
                                    addProperty("IsEbook", edition["IsEbook"]?.asBoolean == true)
                                    addProperty("IsPremium", edition["IsPremium"]?.asBoolean == true)
                                    addProperty("IsBookAndEBook", edition["Type"].asString == "Book + eBook")
                                    addProperty("IsHasEpub", edition["HasEpub"]?.asBoolean == true)
                                    addProperty("IsFreeShipping", edition["FreeShipping"]?.asBoolean == true)
                                    add("ProductPrice", price(edition))
                                })
                            }
                        })
                    })
                }
            })
        })
    }

    /** api/order/orderdetails/{id}: the order with its items' subtotal, shipping fee and total worked out. */
    fun orderDetails(exchange: HttpExchange, id: String): JsonElement? {
        val order = list("orders").firstOrNull { it["Id"].asString == id } ?: return null
        val names = products().flatMap { p -> p["Editions"].asJsonArray.map { it.asJsonObject["Id"].asInt to p["Name"].asString } }.toMap()
        val items = order["Items"].asJsonArray.map { it.asJsonObject }
        val subtotal = items.sumOf { it["Quantity"].asInt * it["UnitPrice"].asDouble }
        return BackendServer.ok(order.deepCopy().apply {
            add("Items", JsonArray().apply {
                items.forEach { add(JsonObject().apply { addProperty("ProductName", names[it["ProductId"].asInt]) }) }
            })
            addProperty("OrderSubtotal", money(subtotal))
            addProperty("OrderShipping", money(order["ShippingFee"].asDouble))
            addProperty("OrderTotal", money(subtotal + order["ShippingFee"].asDouble))
        })
    }

    /** api/topic/details/{id}: the topic's title and body. */
    fun topic(exchange: HttpExchange, id: String): JsonElement? =
        list("topics").firstOrNull { it["Id"].asString == id }?.let { BackendServer.ok(it) }

    /** api/notifications: the campaigns, newest first. */
    fun notifications(exchange: HttpExchange, rest: String): JsonElement =
        BackendServer.ok(JsonObject().apply {
            add("NotificationCampaigns", JsonArray().apply {
                list("notifications").sortedByDescending { it["SendingWillStartOn"].asString }.forEach { add(it) }
            })
        })

    /** POST api/contactpoint: records the request (the device that sent it) and answers with its number. */
    fun contactPoint(exchange: HttpExchange, rest: String): JsonElement {
        contactRequests.add(exchange.requestHeaders.getFirst("DeviceId").orEmpty())
        return JsonObject().apply { addProperty("Message", "Request #${contactRequests.size} received. We will contact you soon.") }
    }

    /** images/{file}: a plain picture in a colour of its own, 300 by 400. */
    fun image(exchange: HttpExchange, file: String): JsonElement? {
        val image = BufferedImage(300, 400, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply { color = Color(file.hashCode() and 0xFFFFFF); fillRect(0, 0, 300, 400) }
        val png = ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
        exchange.responseHeaders.add("Content-Type", "image/png")
        exchange.sendResponseHeaders(200, png.size.toLong())
        exchange.responseBody.write(png)
        return null
    }
}
