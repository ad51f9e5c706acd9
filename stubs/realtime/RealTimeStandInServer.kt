// Stand-in for the transit operator's real-time web service (not reachable here): a local HTTP
// server that answers each stop's page with the arrivals a test gave it, in the HTML shape that
// RealTimeRepository parses. useAsProxy() routes the app's unchanged base URL to it.
package realtime

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

data class Arrival(val line: String, val itinerary: String, val time: String)

class RealTimeStandInServer {

    private var server: HttpServer? = null
    private val arrivals = ConcurrentHashMap<String, List<Arrival>>()
    private val requests = ConcurrentHashMap<String, AtomicInteger>()
    private val savedProperties = mutableMapOf<String, String?>()

    val port: Int
        get() = checkNotNull(server) { "server not started" }.address.port

    fun start(port: Int = 0) {
        check(server == null) { "server already started" }
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
            createContext("/") { exchange ->
                try {
                    respond(exchange)
                } finally {
                    exchange.close()
                }
            }
            start()
        }
    }

    /** Stops the server and restores the proxy properties that [useAsProxy] changed. */
    fun stop() {
        server?.stop(0)
        server = null
        savedProperties.forEach { (key, value) ->
            if (value == null) System.clearProperty(key) else System.setProperty(key, value)
        }
        savedProperties.clear()
    }

    fun setArrivals(code: String, arrivals: List<Arrival>) {
        this.arrivals[code] = arrivals
    }

    /** How many times the page of [code] has been requested. */
    fun requestCount(code: String): Int = requests[code]?.get() ?: 0

    /**
     * Makes this server the JVM's HTTP proxy, so plain http requests to any host (the operator's
     * included) reach it. The JVM's default http.nonProxyHosts only exempts local addresses.
     */
    fun useAsProxy() {
        setProperty("http.proxyHost", "127.0.0.1")
        setProperty("http.proxyPort", port.toString())
    }

    private fun setProperty(key: String, value: String) {
        if (key !in savedProperties) savedProperties[key] = System.getProperty(key)
        System.setProperty(key, value)
    }

    private fun respond(exchange: HttpExchange) {
        if (exchange.requestMethod != "GET") {
            exchange.sendResponseHeaders(405, -1)
            return
        }
        // Through a proxy the request line carries the absolute URI; its path ends in the code.
        val code = exchange.requestURI.path.trimEnd('/').substringAfterLast('/')
        requests.getOrPut(code) { AtomicInteger() }.incrementAndGet()
        val bytes = page(arrivals[code].orEmpty()).toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.set("Content-Type", "text/html; charset=utf-8")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun page(arrivals: List<Arrival>): String = buildString {
        append("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>Tiempo real</title></head><body>\n")
        append("<div class=\"sae-content\">\n")
        for (arrival in arrivals) {
            append("<div class=\"sae-content-info\">\n")
            append("<div class=\"sae-content-info-line\"><p>${escape(arrival.line)}</p></div>\n")
            append("<div class=\"sae-content-info-itinerary\"><p>${escape(arrival.itinerary)}</p></div>\n")
            append("<div class=\"sae-content-info-time\"><p>${escape(arrival.time)}</p></div>\n")
            append("</div>\n")
        }
        append("</div>\n</body></html>\n")
    }

    private fun escape(text: String): String =
        text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
}
