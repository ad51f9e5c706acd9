/*
 * Folds every Retrofit result into exactly one subclass, so callers branch on its type instead of
 * checking status codes or catching exceptions.
 */
package com.torvavex.busurbano.api

import retrofit2.Response

/**
 * Outcome of a web service call: a body, nothing (204 or an empty body), or an error message.
 */
sealed class ApiResponse<T> {

    companion object {
        fun <T> create(error: Throwable): ApiErrorResponse<T> =
            ApiErrorResponse(error.message ?: error.javaClass.simpleName)

        fun <T> create(response: Response<T>): ApiResponse<T> {
            if (!response.isSuccessful) {
                val errorBody = response.errorBody()?.string()
                // The server's error body wins. If that body is blank, the status text is used,
                // and if both are blank, a 500 reads "HTTP 500".
                val message = if (errorBody.isNullOrBlank()) response.message() else errorBody
                return ApiErrorResponse(message.ifBlank { "HTTP ${response.code()}" })
            }
            val body = response.body()
            return if (body == null || response.code() == 204) ApiEmptyResponse() else ApiSuccessResponse(body)
        }
    }
}

class ApiSuccessResponse<T>(val body: T) : ApiResponse<T>()

class ApiEmptyResponse<T> : ApiResponse<T>()

class ApiErrorResponse<T>(val errorMessage: String) : ApiResponse<T>()
