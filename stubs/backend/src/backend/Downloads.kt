/*
 * Stand-in for the shop's e-book downloads, part of backend.BackendServer (its routes call these handlers).
 * data/downloads.json names each order item's files by type and where the shop keeps them: "cloud" (the cloud
 * endpoint sends the file), "azure" (a blob in the local blob endpoint, see backend.Azurite: the cloud endpoint
 * answers a descriptor, a zip of the file when "Compress"), any other only on the server (getdownload2).
 * Samples likewise; a sample kept on the server is found through the sample API. The files are in data/ebooks:
 * a file as it is, an EPUB zipped at request time from the folder of its name.
 */
package backend

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.microsoft.azure.storage.CloudStorageAccount
import com.sun.net.httpserver.HttpExchange
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

object Downloads {

    private fun data() = BackendServer.data("downloads").asJsonObject

    /** getdownloadcloud/<guid>/<productId>[?<type>=true]: the file, a blob descriptor, or 404 when not in the cloud. */
    fun cloud(exchange: HttpExchange, rest: String): JsonElement? {
        val item = orderItem(rest) ?: return null
        val file = fileOf(item, exchange) ?: return null
        return when (item["Storage"].asString) {
            "cloud" -> send(exchange, file)
            "azure" -> blob("p${item["ProductId"].asInt}-$file", file, item["Compress"]?.asBoolean == true)
            else -> null
        }
    }

    /** getdownload2/<guid>/<productId>[?<type>=true]: every order item's file, from the server. */
    fun server(exchange: HttpExchange, rest: String): JsonElement? {
        val file = orderItem(rest)?.let { fileOf(it, exchange) } ?: return error(exchange, "No e-book for this order item.")
        return send(exchange, file)
    }

    /** sample/<productId>: the sample's file or blob descriptor; 404 when the shop keeps it on the server only. */
    fun sample(exchange: HttpExchange, rest: String): JsonElement? {
        val sample = sampleOf(rest) ?: return null
        val file = sample["File"].asString
        return when (sample["Storage"].asString) {
            "cloud" -> send(exchange, file)
            "azure" -> blob("s${sample["ProductId"].asInt}-$file", file, false)
            else -> null
        }
    }

    /** The sample API (getsample/<productId>): Data.FilePath, the sample file's address on this server. */
    fun sampleApi(exchange: HttpExchange, rest: String): JsonElement {
        val sample = sampleOf(rest) ?: return JsonObject().apply {
            add("ErrorList", com.google.gson.JsonArray().apply { add("This product has no sample.") })
        }
        val host = exchange.requestHeaders.getFirst("Host")
        return BackendServer.ok(JsonObject().apply {
            addProperty("FilePath", "http://$host/api/download/file/${sample["File"].asString}")
        })
    }

    /** file/<name>: an e-book file of data/ebooks. */
    fun file(exchange: HttpExchange, rest: String): JsonElement? =
        if (rest.contains("/") || bytes(rest) == null) null else send(exchange, rest)

    private fun orderItem(rest: String): JsonObject? {
        val (guid, productId) = rest.split("/").takeIf { it.size == 2 } ?: return null
        return data()["OrderItems"].asJsonArray.map { it.asJsonObject }
            .firstOrNull { it["Guid"].asString == guid && it["ProductId"].asString == productId }
    }

    private fun sampleOf(productId: String): JsonObject? =
        data()["Samples"].asJsonArray.map { it.asJsonObject }.firstOrNull { it["ProductId"].asString == productId }

    /** The file of the type the query asks for ("?epub=true"), else the item's first. */
    private fun fileOf(item: JsonObject, exchange: HttpExchange): String? {
        val files = item["Files"].asJsonObject
        val type = exchange.requestURI.query?.split("&")?.firstOrNull { it.endsWith("=true") }?.removeSuffix("=true")
        return (if (type == null) files.entrySet().firstOrNull()?.value else files[type])?.asString
    }

    private fun bytes(name: String): ByteArray? {
        val file = File(BackendServer.dataDir, "ebooks/$name")
        if (file.isFile) return file.readBytes()
        val folder = File(BackendServer.dataDir, "ebooks/${name.removeSuffix(".epub")}")
        if (!name.endsWith(".epub") || !folder.isDirectory) return null
        return zip(folder.walkTopDown().filter { it.isFile }.sortedBy { it.name != "mimetype" }
            .map { it.relativeTo(folder).invariantSeparatorsPath to it.readBytes() }.toList())
    }

    private fun zip(entries: List<Pair<String, ByteArray>>): ByteArray = ByteArrayOutputStream().also { out ->
        ZipOutputStream(out).use { zip -> entries.forEach { (name, bytes) -> zip.putNextEntry(ZipEntry(name)); zip.write(bytes) } }
    }.toByteArray()

    /** Sends the file as application/<extension> (the app names the file after the subtype). */
    private fun send(exchange: HttpExchange, name: String): JsonElement? {
        val bytes = bytes(name) ?: return null
        exchange.responseHeaders.add("Content-Type", "application/${name.substringAfterLast('.')}")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
        return JsonObject()
    }

    private fun error(exchange: HttpExchange, message: String): JsonElement? {
        val bytes = """{"ErrorList":["$message"]}""".toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(404, bytes.size.toLong())
        exchange.responseBody.write(bytes)
        return JsonObject()
    }

    /** Puts the file (zipped when [compress]) into the container as a blob and answers the descriptor leading to it. */
    private fun blob(name: String, file: String, compress: Boolean): JsonElement? {
        val bytes = bytes(file) ?: return null
        val blobName = if (compress) name.substringBeforeLast('.') + ".zip" else name
        val content = if (compress) zip(listOf(file to bytes)) else bytes
        val containerName = data()["Container"].asString
        val container = CloudStorageAccount.parse(Azurite.connectionString()).createCloudBlobClient().getContainerReference(containerName)
        container.createIfNotExists()
        container.getBlockBlobReference(blobName).uploadFromByteArray(content, 0, content.size)
        return BackendServer.ok(JsonObject().apply {
            addProperty("IsAzureStorage", true)
            addProperty("DownloadUrl", blobName)
            addProperty("AzureContainersName", containerName)
            addProperty("IsCompress", compress)
        })
    }
}
