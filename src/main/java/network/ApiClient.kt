package network

import config.ServerConfig
import device.DeviceIdProvider
import com.selvivia.SelviViaApplication
import landing.LandingDataResponse
import com.selvivia.networking.common.BaseResponse
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import session.SessionHolder

/** The shop's web API, as the screens call it. */
interface ApiService {
    @GET("api/landing")
    suspend fun getLandingData(): LandingDataResponse

    @POST("api/checkout/savepaymentinfo")
    suspend fun savePaymentInfo(@Body paymentInfo: Map<String, String>): BaseResponse
}

object ApiClient {
    val api: ApiService by lazy {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            if (SessionHolder.deviceId.isEmpty()) {
                SessionHolder.deviceId = DeviceIdProvider.getDeviceId(SelviViaApplication.instance)
            }
            chain.proceed(
                chain.request().newBuilder()
                    .header("Token", SessionHolder.token)
                    .header("DeviceId", SessionHolder.deviceId)
                    .build()
            )
        }.build()
        Retrofit.Builder()
            .baseUrl(ServerConfig.baseUrl.trimEnd('/') + "/")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }
}
