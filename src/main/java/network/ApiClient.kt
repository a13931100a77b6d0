/*
 * Declares the shop's REST endpoints as a Retrofit interface and builds one shared client for
 * them. Every request passes an OkHttp interceptor that adds the session's Token and DeviceId
 * headers from SessionHolder, fetching the device id when it is first needed. All endpoints but
 * getSampleDownload are suspend functions that return the parsed answer; that one returns a Call
 * for the caller to run. The error helpers turn a failed answer, HTTP response or exception into
 * one message string, preferring the body's own error text.
 */
package network

import config.ServerConfig
import device.DeviceIdProvider
import com.selvivia.SelviViaApplication
import com.selvivia.ebook.AzureDownloadResponse
import com.selvivia.networking.common.BaseResponse
import com.google.gson.Gson
import com.selvivia.home.model.data.HomePageCategoriesResponse
import com.selvivia.home.model.data.HomePageProductsResponse
import landing.LandingDataResponse
import com.selvivia.catalog.common.CategoryResponse
import com.selvivia.notification.model.data.NotificationResponse
import com.selvivia.order.OrderDetailsResponse
import contact.ContactPointResponse
import product.ProductDetailResponse
import topic.TopicResponse
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import session.SessionHolder

/** The shop's web API, as the screens call it. */
interface ApiService {
    @GET("api/landing")
    suspend fun getLandingData(): LandingDataResponse

    @POST("api/checkout/savepaymentinfo")
    suspend fun savePaymentInfo(@Body paymentInfo: Map<String, String>): BaseResponse

    @GET("api/product/productdetails/{productId}")
    suspend fun getProductDetails(@Path("productId") productId: Int): ProductDetailResponse

    /** [getProductBy]: category, manufacturer or vendor. */
    @GET("api/catalog/{getProductBy}/{id}")
    suspend fun getProductList(@Path("getProductBy") getProductBy: String, @Path("id") id: Int): CategoryResponse

    @GET("api/order/orderdetails/{orderId}")
    suspend fun getOrderDetails(@Path("orderId") orderId: Int): OrderDetailsResponse

    @GET("api/topic/details/{topicId}")
    suspend fun getTopic(@Path("topicId") topicId: Int): TopicResponse

    @GET("api/notifications")
    suspend fun getNotifications(): NotificationResponse

    @POST("api/contactpoint")
    suspend fun sendContactPointRequest(): ContactPointResponse
    @GET("api/home/categories")
    suspend fun getHomePageCategories(): HomePageCategoriesResponse

    @GET("api/home/products")
    suspend fun getHomePageProducts(): HomePageProductsResponse

    /** Where a product's sample e-book is: Data.FilePath, the file's address. */
    @GET("api/download/getsample/{productId}")
    fun getSampleDownload(@Path("productId") productId: Int): Call<AzureDownloadResponse>
}

object ApiClient {
    /**
     * Built on first access, so ServerConfig.baseUrl is read then, and every later call shares
     * this one instance.
     */
    val api: ApiService by lazy {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            if (SessionHolder.deviceId.isEmpty()) {
                // Filled from DeviceIdProvider only while empty; later requests reuse the stored
                // id.
                SessionHolder.deviceId = DeviceIdProvider.getDeviceId(SelviViaApplication.instance)
            }
            // Headers are set per request, so a token changed in SessionHolder applies from the
            // next call on.
            chain.proceed(
                chain.request().newBuilder()
                    .header("Token", SessionHolder.token)
                    .header("DeviceId", SessionHolder.deviceId)
                    .build()
            )
        }.build()
        // trimEnd plus one slash leaves exactly one trailing slash, which Retrofit needs for
        // relative paths: a base ending in "v2//" becomes "v2/".
        Retrofit.Builder()
            .baseUrl(ServerConfig.baseUrl.trimEnd('/') + "/")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }

    /** The ErrorList of a failed answer's body, else its HTTP status. */
    fun responseErrorMessage(response: okhttp3.Response): String =
        errorMessage(response.code, response.message, runCatching { response.body.string() }.getOrNull())

    /**
     * The same as responseErrorMessage for a Retrofit answer; a null error body falls back to the
     * status line.
     */
    fun callErrorMessage(response: retrofit2.Response<*>): String =
        errorMessage(response.code(), response.message(), runCatching { response.errorBody()?.string() }.getOrNull())

    /**
     * Falls back to the class name, such as "SocketTimeoutException", when the throwable has no
     * message.
     */
    fun throwableErrorMessage(error: Throwable): String = error.message ?: error.javaClass.simpleName

    /**
     * Parses the body as BaseResponse and takes its errorMessage; a null body, invalid JSON or no
     * message fall back to the status: code 404 with an empty message gives "HTTP 404" after trim.
     */
    private fun errorMessage(code: Int, message: String, body: String?): String =
        runCatching { Gson().fromJson(body, BaseResponse::class.java)?.errorMessage }.getOrNull()
            ?: "HTTP $code $message".trim()
}
