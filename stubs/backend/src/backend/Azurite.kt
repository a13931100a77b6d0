/*
 * Starter for the local Azure blob endpoint that stands in for the shop's e-book blob storage: Azurite from npm,
 * installed in stubs/azurite (npm ci). Uses the Azurite that the environment variable AZURITE_BLOB_ENDPOINT names
 * when it answers (.ci/run starts one), else starts stubs/azurite's own on a free port for this JVM; then points the
 * app's settings (selvivia.azureAccountName, selvivia.azureAccountKey, selvivia.azureBlobEndpoint) at it.
 */
package backend

import java.io.File
import java.net.HttpURLConnection
import java.net.URL

object Azurite {

    private const val ACCOUNT = "devstoreaccount1"

    /** Azurite's built-in development account key (its EMULATOR_ACCOUNT_KEY_STR). */
    private const val KEY = "Eby8vdM02xNOcqFlqUwJPLlmEtlCDXJ1OUzFT50uSRZ6IFsuFq2UVErCz4I6tq/K1SZFPTOtr/KBHBeksoGMGw=="

    @Synchronized
    fun start(): String {
        System.getProperty("selvivia.azureBlobEndpoint")?.let { return it }
        val endpoint = System.getenv("AZURITE_BLOB_ENDPOINT")?.takeIf { answers(it) } ?: launch()
        System.setProperty("selvivia.azureAccountName", ACCOUNT)
        System.setProperty("selvivia.azureAccountKey", KEY)
        System.setProperty("selvivia.azureBlobEndpoint", endpoint)
        return endpoint
    }

    fun connectionString(): String =
        "DefaultEndpointsProtocol=http;AccountName=$ACCOUNT;AccountKey=$KEY;BlobEndpoint=${start()}"

    private fun answers(endpoint: String): Boolean = runCatching {
        (URL(endpoint).openConnection() as HttpURLConnection).run { connectTimeout = 2000; responseCode; disconnect() }
    }.isSuccess

    private fun launch(): String {
        val main = File("stubs/azurite/node_modules/azurite/dist/src/blob/main.js")
        check(main.isFile) { "Azurite is not installed: run npm ci in stubs/azurite" }
        val dir = File("target/azurite").apply { mkdirs() }
        val log = File(dir, "azurite.log").apply { delete() }
        val process = ProcessBuilder("node", main.absolutePath, "--blobHost", "127.0.0.1", "--blobPort", "0",
            "--inMemoryPersistence", "--skipApiVersionCheck", "--loose", "--silent")
            .directory(dir).redirectErrorStream(true).redirectOutput(log).start()
        Runtime.getRuntime().addShutdownHook(Thread { process.destroyForcibly() })
        repeat(600) {
            val line = log.takeIf { it.exists() }?.readLines()?.firstOrNull { "listens on " in it }
            if (line != null) return line.substringAfter("listens on ").trim() + "/" + ACCOUNT
            check(process.isAlive) { "Azurite did not start: ${log.readText()}" }
            Thread.sleep(100)
        }
        error("Azurite did not start within 60 s")
    }
}
