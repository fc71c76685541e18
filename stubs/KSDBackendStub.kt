/*
 * Stand-in for the app's backend, which can't be had here: a JDK HTTP server that keeps configs by
 * key and stores feedback. Code 200 brings the data; 404 an unknown key, 400 empty feedback.
 */
package com.kc.savingbattery.k.stub

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress

class KSDBackendStub : AutoCloseable {
    private val gson = Gson()
    private val configs = HashMap<String, Map<String, Any>>()
    private val feedback = ArrayList<JsonObject>()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    val url get() = "http://localhost:${server.address.port}/"

    init {
        server.createContext("/app/") { exchange ->
            val request = gson.fromJson(exchange.requestBody.reader().readText(), JsonObject::class.java)
            val reply = if (exchange.requestURI.path == "/app/config") {
                val key = request["configKey"].asString
                configs[key]?.let { mapOf("code" to 200, "data" to it) } ?: mapOf("code" to 404, "message" to "unknown config key $key")
            } else if (request["content"]?.asString.isNullOrBlank()) {
                mapOf("code" to 400, "message" to "feedback content is empty")
            } else {
                feedback.add(request)
                mapOf("code" to 200, "data" to "feedback ${feedback.size} received")
            }
            val body = gson.toJson(reply).toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
    }

    fun putConfig(key: String, status: Int, value: Any) {
        configs[key] = mapOf("status" to status, "configValue" to gson.toJson(value))
    }

    override fun close() = server.stop(0)
}
