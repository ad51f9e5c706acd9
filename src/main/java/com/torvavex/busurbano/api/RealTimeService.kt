/*
 * Returns the page as ApiResponse<Document>, which needs a call adapter for ApiResponse and a
 * converter for Document.
 */
package com.torvavex.busurbano.api

import org.jsoup.nodes.Document
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The operator's real-time web service: one HTML page per stop, whose path segment is the stop's
 * real-time code.
 */
interface RealTimeService {

    @GET("{code}")
    suspend fun getRealTime(@Path("code") code: String): ApiResponse<Document>
}
