/*
 * Derives every base URL from one optional system property and builds the HTTP client and Retrofit
 * instance. The URL getters reread the property on every access, so a change at run time affects
 * later reads but not a Retrofit already built. provideNetworkProvider takes any client, such as
 * createNetworkClient's 60-second client with the JSON interceptor, and roots Retrofit at baseUrl
 * with RxJava 3 call adapting and Gson conversion.
 */
package app.di

import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The backend addresses and the network pieces built outside the component (the reminder
 * receiver and worker). One setting decides every base URL: the system property
 * `daali.backend` (e.g. `http://127.0.0.1:8080`); unset, the real addresses are used.
 */
object NetworkModule {
    const val BACKEND_PROPERTY = "daali.backend"
    const val TIMEOUT_SECONDS = 60L

    /**
     * trimEnd strips every trailing slash, so a value of 'host/' or 'host//' still yields
     * 'host/volt/' with one slash; each URL ends in '/', as Retrofit's baseUrl requires.
     */
    private val backend: String?
        get() = System.getProperty(BACKEND_PROPERTY)?.trimEnd('/')

    val baseUrl: String
        get() = backend?.let { "$it/admin/index.php/api/v-3/user/" }
            ?: "https://app.example/admin/index.php/api/v-3/user/"

    val saltEdgeBaseUrl: String
        get() = backend?.let { "$it/saltedge/api/partners/v1/" }
            ?: "https://www.saltedge.com/api/partners/v1/"

    val voltBaseUrl: String
        get() = backend?.let { "$it/volt/" } ?: "https://api.volt.io/"

    val voltCheckoutUrl: String
        get() = backend?.let { "$it/volt/checkout/" } ?: "https://checkout.volt.io/"

    fun createNetworkClient(): OkHttpClient {
        val unit = TimeUnit.SECONDS
        return OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_SECONDS, unit)
            .readTimeout(TIMEOUT_SECONDS, unit)
            .writeTimeout(TIMEOUT_SECONDS, unit)
            .addInterceptor(DefaultClientInterceptor())
            .build()
    }

    fun provideNetworkProvider(client: OkHttpClient): Retrofit =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
}
