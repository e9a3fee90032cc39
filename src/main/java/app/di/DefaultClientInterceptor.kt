/*
 * Rewrites each outgoing request with Accept set to application/json, replacing any earlier Accept
 * value, then passes it down the chain.
 */
package app.di

import okhttp3.Interceptor
import okhttp3.Response

/** Added to the OkHttp client that talks to the app's own backend: every call asks for JSON. */
class DefaultClientInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(
            chain.request().newBuilder()
                .header("Accept", "application/json")
                .build()
        )
}
