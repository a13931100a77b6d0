package co.solvilix.android.threeds.data.serialization

import android.os.Parcel
import android.os.Parcelable
import co.solvilix.android.threeds.errors.SDKProtocolException
import co.solvilix.android.threeds.errors.SDKRuntimeException
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import java.net.HttpURLConnection
import java.net.URL

/**
 * The protocol's JSON: Jackson with the Kotlin module, the HTTP exchange with the servers, and
 * parcels that carry a message as its JSON.
 */
internal object ThreeDSJson {
    val mapper: ObjectMapper = jacksonObjectMapper()
        .setSerializationInclusion(JsonInclude.Include.NON_NULL)
        .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)

    /**
     * Posts [body] as JSON to [url] and returns the answer.
     */
    fun post(url: String, body: Any): String {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(mapper.writeValueAsBytes(body)) }
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                throw SDKRuntimeException("HTTP ${connection.responseCode} from $url")
            }
            return connection.inputStream.bufferedReader().use { it.readText() }
        } finally {
            connection.disconnect()
        }
    }

    /**
     * Reads a message; a deserializer's [SDKProtocolException] comes out as itself, any other
     * fault as an invalid message.
     */
    fun <T> read(json: String, type: Class<T>): T = try {
        mapper.readValue(json, type)
    } catch (e: JsonProcessingException) {
        throw generateSequence<Throwable>(e) { it.cause }.filterIsInstance<SDKProtocolException>().firstOrNull()
            ?: SDKProtocolException.invalidMessage(type.simpleName).copy(cause = e)
    }

    fun write(value: Any, dest: Parcel) = dest.writeString(mapper.writeValueAsString(value))

    inline fun <reified T : Any> creator() = object : Parcelable.Creator<T> {
        override fun createFromParcel(source: Parcel): T = mapper.readValue(source.readString(), T::class.java)

        override fun newArray(size: Int) = arrayOfNulls<T>(size)
    }
}
