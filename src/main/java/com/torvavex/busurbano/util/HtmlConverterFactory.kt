/*
 * Converters are asked in turn; this one answers only for Document and reads the body whole before
 * parsing it.
 */
package com.torvavex.busurbano.util

import java.lang.reflect.Type
import okhttp3.ResponseBody
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Parses response bodies into jsoup [Document]s for calls declared to return one. An empty body
 * converts to null, which [com.torvavex.busurbano.api.ApiResponse] reports as empty.
 */
class HtmlConverterFactory : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        if (type != Document::class.java) return null
        // use closes the body even if reading fails, and isNotBlank also treats a page of only
        // spaces or newlines as empty.
        return Converter<ResponseBody, Document?> { body ->
            body.use { it.string() }.takeIf { it.isNotBlank() }?.let { Jsoup.parse(it) }
        }
    }
}
