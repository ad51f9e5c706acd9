/*
 * The factory inspects the declared return type and hands Retrofit the inner body type for its
 * converters. The adapter then wraps each raw call in ApiResponseCall, which forwards every
 * control method unchanged and rewrites only results.
 */
package com.torvavex.busurbano.util

import com.torvavex.busurbano.api.ApiResponse
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Lets service methods return [ApiResponse]. For a suspend function Retrofit asks for an adapter
 * of `Call<ApiResponse<T>>`; the adapted call always delivers an [ApiResponse], turning HTTP
 * errors and network failures into [com.torvavex.busurbano.api.ApiErrorResponse].
 */
class ApiResponseCallAdapterFactory : CallAdapter.Factory() {

    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        // Returning null lets Retrofit ask the next factory, so any return type other than a
        // parameterized Call is left to others.
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val apiResponseType = getParameterUpperBound(0, returnType)
        if (getRawType(apiResponseType) != ApiResponse::class.java) return null
        // A raw ApiResponse has no body type to convert, so such a declaration fails with
        // IllegalArgumentException rather than being skipped.
        require(apiResponseType is ParameterizedType) { "ApiResponse must be parameterized" }
        // For Call<ApiResponse<Document>> the body type is Document, and that is what the
        // converter factories are asked to parse.
        return ApiResponseCallAdapter<Any>(getParameterUpperBound(0, apiResponseType))
    }

    private class ApiResponseCallAdapter<T>(
        private val bodyType: Type
    ) : CallAdapter<T, Call<ApiResponse<T>>> {

        /**
         * Retrofit converts the response body to this type, not to ApiResponse.
         */
        override fun responseType(): Type = bodyType

        override fun adapt(call: Call<T>): Call<ApiResponse<T>> = ApiResponseCall(call)
    }

    private class ApiResponseCall<T>(private val delegate: Call<T>) : Call<ApiResponse<T>> {

        override fun enqueue(callback: Callback<ApiResponse<T>>) {
            delegate.enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    // Wrapped in Response.success, so every result arrives through onResponse: a
                    // 404 becomes an ApiErrorResponse inside a success Response.
                    callback.onResponse(this@ApiResponseCall, Response.success(ApiResponse.create(response)))
                }

                override fun onFailure(call: Call<T>, t: Throwable) {
                    callback.onResponse(this@ApiResponseCall, Response.success(ApiResponse.create(t)))
                }
            })
        }

        override fun execute(): Response<ApiResponse<T>> {
            val result = try {
                ApiResponse.create(delegate.execute())
            } catch (e: IOException) {
                // Only I/O failures become an ApiErrorResponse here; any other exception from
                // execute reaches the caller.
                ApiResponse.create(e)
            }
            return Response.success(result)
        }

        /**
         * Clones the raw call as well, since a Call can be executed only once.
         */
        override fun clone(): Call<ApiResponse<T>> = ApiResponseCall(delegate.clone())

        override fun isExecuted(): Boolean = delegate.isExecuted

        override fun cancel() = delegate.cancel()

        override fun isCanceled(): Boolean = delegate.isCanceled

        override fun request(): Request = delegate.request()

        override fun timeout(): Timeout = delegate.timeout()
    }
}
