/*
 * Part of the shop's web API stand-in (stubs/backend): the payment pages the payment screens show and the
 * payment info the checkout saves. Pages and barcodes are computed from data/payments.json.
 */
package backend

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

object PaymentPages {

    /** The payment info saved by the checkout, key to value. */
    val paymentInfo = mutableMapOf<String, String>()

    private fun payment(orderId: String): JsonObject? =
        BackendServer.data("payments").asJsonArray.map { it.asJsonObject }.firstOrNull { it["OrderId"].asString == orderId }

    private fun send(exchange: HttpExchange, status: Int, contentType: String, bytes: ByteArray) {
        exchange.responseHeaders.add("Content-Type", contentType)
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    /** POST api/checkout/savepaymentinfo with {key: value}: keeps each non-blank value. */
    fun savePaymentInfo(exchange: HttpExchange): JsonElement {
        val posted = exchange.requestBody.reader().use { JsonParser.parseReader(it) }.asJsonObject
        val blank = posted.entrySet().filter { it.value.asString.isBlank() }.map { it.key }
        if (blank.isNotEmpty()) return JsonObject().apply { addProperty("ErrorMessage", "Missing: ${blank.joinToString()}") }
        posted.entrySet().forEach { paymentInfo[it.key] = it.value.asString }
        return BackendServer.ok(posted)
    }

    /**
     * payment/{orderId}: the payment page, whose Pay link ends the payment at step 8 (order placed) and Cancel
     * link goes back to the payment info step (7). The app sends its Token header with the first request.
     */
    fun page(exchange: HttpExchange, orderId: String): JsonElement? {
        val payment = payment(orderId) ?: return null
        val signedIn = !exchange.requestHeaders.getFirst("Token").isNullOrEmpty()
        val html = """<html><body><h1>Order #$orderId</h1><p>Amount: ${"%,.2f".format(payment["Amount"].asDouble)} THB</p>""" +
            (if (signedIn) """<a href="/payment/complete/$orderId?checkoutStep=8">Pay</a> """ else "<p>Please sign in.</p>") +
            """<a href="/payment/complete/$orderId?checkoutStep=7">Cancel</a></body></html>"""
        send(exchange, 200, "text/html; charset=utf-8", html.toByteArray())
        return null
    }

    /** barcode/{orderId}.png: the order's payment reference as a barcode, one bar per digit (wider for larger digits). */
    fun barcode(exchange: HttpExchange, name: String): JsonElement? {
        val payment = payment(name.removeSuffix(".png")) ?: return null
        val digits = payment["Reference"].asString.map { it.digitToInt() }
        val image = BufferedImage(digits.sumOf { it % 4 + 2 } * 2 + 20, 60, BufferedImage.TYPE_INT_RGB)
        val g = image.createGraphics()
        g.color = Color.WHITE
        g.fillRect(0, 0, image.width, image.height)
        g.color = Color.BLACK
        var x = 10
        digits.forEach { d -> g.fillRect(x, 5, (d % 4 + 1) * 2, 50); x += (d % 4 + 2) * 2 }
        val png = ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
        send(exchange, 200, "image/png", png)
        return null
    }
}
