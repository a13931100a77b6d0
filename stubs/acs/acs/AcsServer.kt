/*
 * Stand-in for the 3-D Secure authorize server and the card issuer's ACS (access control server),
 * used by the tests. A JDK HTTP server on 127.0.0.1 and a free port:
 *   POST /authorize[?uiType=01..05]  the AReq (AuthenticationParameters); answers an ARes, frictionless
 *                                    ("Y") without uiType, else "C" with a challenge of that UI type.
 *   POST /challenge                  each CReq (ChallengeParameters); answers a CRes, or an Erro for an
 *                                    unknown transaction.
 * Per transaction it keeps the UI type, the one-time code (sent to the cardholder: see [sentCodes]),
 * whether the first screen was shown and the failed attempts; a resend makes a new code, a cancel
 * ends the transaction. The cardholder's answers to the select questions come from [CITY] and
 * [PURCHASES].
 */
package acs

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ObjectNode
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.SecureRandom
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class AcsServer : AutoCloseable {
    private class Transaction(val uiType: String, val sdkTransID: String, val serverTransID: String) {
        var code = ""
        var shown = false
        var failures = 0
    }

    private val mapper = ObjectMapper()
    private val random = SecureRandom()
    private val transactions = ConcurrentHashMap<String, Transaction>()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** The one-time codes sent to the cardholder, newest last. */
    val sentCodes = CopyOnWriteArrayList<String>()

    val url: String get() = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/authorize") { exchange -> answer(exchange) { authorize(it, exchange.requestURI.query) } }
        server.createContext("/challenge") { exchange -> answer(exchange) { challenge(it) } }
        server.start()
    }

    override fun close() = server.stop(0)

    /**
     * Malformed JSON, or a missing sdkTransID, gets a bare HTTP 400 with no body here. Under EMV
     * 3-D Secure, a message that cannot be processed is answered with an Erro message carrying an
     * error code.
     */
    private fun answer(exchange: HttpExchange, handle: (JsonNode) -> JsonNode) {
        val body = try {
            mapper.writeValueAsBytes(handle(mapper.readTree(exchange.requestBody)))
        } catch (e: Exception) {
            exchange.sendResponseHeaders(400, -1)
            exchange.close()
            return
        }
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(200, body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }

    private fun authorize(areq: JsonNode, query: String?): JsonNode {
        val sdkTransID = areq.path("areq").path("sdkTransID").textValue() ?: error("sdkTransID missing")
        val uiType = query?.split("&")?.firstOrNull { it.startsWith("uiType=") }?.substringAfter("=")
        val ares = message("ARes", UUID.randomUUID().toString(), sdkTransID)
        if (uiType == null) return ares.put("transStatus", "Y")
        val acsTransID = UUID.randomUUID().toString()
        transactions[acsTransID] = Transaction(uiType, sdkTransID, ares["threeDSServerTransID"].textValue())
        // Here the ARes gives acsURL as plain JSON, and the CReq and CRes at /challenge are plain
        // JSON too. In the EMV 3-D Secure app flow, the ARes carries signed ACS content instead,
        // and SDK–ACS messages travel encrypted.
        return ares.put("acsTransID", acsTransID).put("transStatus", "C").put("acsURL", "$url/challenge")
    }

    private fun challenge(creq: JsonNode): JsonNode {
        val acsTransID = creq.path("acsTransID").asText()
        val tx = transactions[acsTransID]
            ?: return mapper.createObjectNode().put("messageType", "Erro").put("messageVersion", VERSION)
                .put("errorCode", "301").put("errorDescription", "Transaction ID not recognised.")
        val cres = message("CRes", tx.serverTransID, tx.sdkTransID).put("acsTransID", acsTransID)
        return when {
            creq.has("challengeCancel") -> {
                transactions.remove(acsTransID)
                cres.put("challengeCompletionInd", "Y").put("transStatus", "N")
            }
            !tx.shown -> {
                tx.shown = true
                screen(send(tx), cres, null)
            }
            creq.path("resendChallenge").asText() == "Y" -> screen(send(tx), cres, "A new code has been sent.")
            correct(tx, creq) -> end(acsTransID, cres, "Y")
            ++tx.failures >= MAX_FAILURES -> end(acsTransID, cres, "N")
            else -> screen(tx, cres, "That was not right, please try again.")
        }
    }

    private fun correct(tx: Transaction, creq: JsonNode): Boolean {
        val entry = creq.path("challengeDataEntry").asText()
        return when (tx.uiType) {
            "01" -> entry == tx.code
            "02" -> entry == CITY
            "03" -> entry.split(",").toSet() == PURCHASES
            "04" -> creq.path("oobContinue").asBoolean()
            else -> creq.path("htmlDataEntry").asText() == "code=${tx.code}"
        }
    }

    private fun end(acsTransID: String, cres: ObjectNode, transStatus: String): JsonNode {
        transactions.remove(acsTransID)
        return cres.put("challengeCompletionInd", "Y").put("transStatus", transStatus)
    }

    /** Sends the cardholder a new one-time code, for the challenges that ask for one. */
    private fun send(tx: Transaction): Transaction {
        if (tx.uiType == "01" || tx.uiType == "05") {
            tx.code = (100000 + random.nextInt(900000)).toString()
            sentCodes += tx.code
        }
        return tx
    }

    private fun screen(tx: Transaction, cres: ObjectNode, notice: String?): JsonNode {
        cres.put("challengeCompletionInd", "N").put("acsUiType", tx.uiType)
            .put("challengeInfoHeader", "Confirm your purchase")
        val text = when (tx.uiType) {
            "02" -> "In which city was your card issued?"
            "03" -> "Which of these have you bought with this card?"
            "04" -> "Approve the purchase in your banking app, then continue."
            else -> {
                cres.put("resendInformationLabel", "Send a new code")
                "We have sent a code to your phone."
            }
        }
        cres.put("challengeInfoText", listOfNotNull(notice, text).joinToString(" "))
        when (tx.uiType) {
            "01" -> cres.put("challengeInfoLabel", "Code").put("submitAuthenticationLabel", "Submit")
            "02" -> options(cres, mapOf("bkk" to "Bangkok", CITY to "Chiang Mai", "hkt" to "Phuket"))
            "03" -> options(cres, mapOf("books" to "Books", "travel" to "Travel", "music" to "Music"))
            "04" -> cres.put("oobContinueLabel", "Continue")
            else -> cres.put("acsHTML", """<form action="https://emv3ds/challenge" method="get">""" +
                """<input name="code"/><input type="submit" value="Submit"/></form>""")
        }
        return cres
    }

    private fun options(cres: ObjectNode, options: Map<String, String>) {
        cres.put("submitAuthenticationLabel", "Submit")
        val list = cres.putArray("challengeSelectInfo")
        options.forEach { (value, label) -> list.addObject().put(value, label) }
    }

    private fun message(type: String, serverTransID: String, sdkTransID: String): ObjectNode =
        mapper.createObjectNode().put("messageType", type).put("messageVersion", VERSION)
            .put("threeDSServerTransID", serverTransID).put("sdkTransID", sdkTransID)

    companion object {
        const val VERSION = "2.2.0"
        const val CITY = "cnx"
        val PURCHASES = setOf("books", "music")
        const val MAX_FAILURES = 3
    }
}
