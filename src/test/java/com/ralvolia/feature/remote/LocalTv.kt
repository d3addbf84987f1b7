/*
 * Serves one request per connection on loopback from a daemon thread. GET returns the page for its
 * path, or 404 if none; ByteArray pages are sent raw and anything else through toString. Any other
 * method records its path in posts and gets an empty 200. close() makes accept fail, which ends
 * the loop.
 */
package com.ralvolia.feature.remote

import java.net.InetAddress
import java.net.ServerSocket
import kotlin.concurrent.thread

/** A small HTTP server on this machine that answers like a TV or a catalogue: GET returns [pages], POST is recorded. */
class LocalTv(port: Int = 0, private val pages: Map<String, Any> = emptyMap()) : AutoCloseable {
    private val server = ServerSocket(port, 50, InetAddress.getLoopbackAddress())
    val port: Int get() = server.localPort
    /**
     * Synchronized because the server thread adds to it while the test thread reads it.
     */
    val posts: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    init {
        thread(isDaemon = true) {
            while (!server.isClosed) {
                val socket = runCatching { server.accept() }.getOrNull() ?: break
                socket.use {
                    val reader = it.getInputStream().bufferedReader()
                    val (method, path) = reader.readLine().split(" ")
                    // At end of stream readLine's null counts as the blank line, so the loop
                    // stops.
                    while (reader.readLine().orEmpty().isNotEmpty()) Unit
                    val body = if (method == "GET") pages[path] else "".also { posts.add(path) }
                    val status = if (body == null) "404 Not Found" else "200 OK"
                    val bytes = body as? ByteArray ?: (body ?: "").toString().toByteArray()
                    it.getOutputStream().write("HTTP/1.1 $status\r\nContent-Length: ${bytes.size}\r\nConnection: close\r\n\r\n".toByteArray() + bytes)
                }
            }
        }
    }

    override fun close() = server.close()
}
