/*
 * Stand-in for the lyrics server that the app asks for a song's lyrics: the real server can't be reached here.
 * A small HTTP server on this machine's loopback that searches its own data file, lyrics.json (songs with their
 * artists, duration and lyrics from one or more providers, some timed), beside this file.
 *
 * Start: mvn -q compile exec:java -Dexec.mainClass=servers.lyrics.LyricsServerKt -Dexec.arguments=PORT
 * (PORT 0 takes any free port); in-process: LyricsServer(0).url, then stop().
 *
 * Request: GET /lyrics?title=T&artist=A&duration=D (URL-encoded, UTF-8)
 *   title     required; a song matches when its title holds T, case and outer spaces ignored
 *   artist    optional; names joined with ", ": a song matches when one of them is one of its artists
 *   duration  optional, in seconds; a song matches when its duration is within DURATION_TOLERANCE of D
 *             (absent or negative: any duration)
 * Answer: 200 {"candidates": [{"title", "artist" (the song's artists joined with ", "), "duration",
 *   "provider", "synced" (true for timed lyrics, whose lines start with "[mm:ss.xx]"), "text"}]}, one per
 *   lyrics of each matching song, in the data file's order; no match gives an empty list.
 *   A request without a title, or to another path, answers 404 {"error"}.
 */
package servers.lyrics

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.*
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import kotlin.math.abs

/** Seconds that a song's duration may differ from the asked one. */
const val DURATION_TOLERANCE = 3

class LyricsServer(port: Int) {
    private val songs = Json.parseToJsonElement(javaClass.getResource("lyrics.json")!!.readText())
        .jsonObject["songs"]!!.jsonArray.map { it.jsonObject }
    val server: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    val url get() = "http://${server.address.hostString}:${server.address.port}/"

    init {
        server.createContext("/") { exchange ->
            try { answer(exchange) } catch (e: Exception) { send(exchange, 500, buildJsonObject { put("error", e.toString()) }) }
        }
        server.start()
    }

    fun stop() = server.stop(0)

    private fun answer(exchange: HttpExchange) {
        val query = (exchange.requestURI.rawQuery ?: "").split('&').filter { '=' in it }.associate {
            it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8")
        }
        val title = query["title"]?.trim()?.lowercase()
        if (exchange.requestURI.path != "/lyrics" || title.isNullOrEmpty()) {
            send(exchange, 404, buildJsonObject { put("error", "not found: ${exchange.requestURI}") })
            return
        }
        val asked = query["artist"]?.split(',')?.map { it.trim().lowercase() }?.filter { it.isNotEmpty() }.orEmpty()
        val duration = query["duration"]?.toIntOrNull() ?: -1
        val found = songs.filter { song ->
            val artists = song["artists"]!!.jsonArray.map { it.jsonPrimitive.content }
            song["title"]!!.jsonPrimitive.content.lowercase().contains(title) &&
                (asked.isEmpty() || artists.any { it.lowercase() in asked }) &&
                (duration < 0 || abs(song["duration"]!!.jsonPrimitive.int - duration) <= DURATION_TOLERANCE)
        }
        send(exchange, 200, buildJsonObject {
            putJsonArray("candidates") {
                for (song in found) for (lyrics in song["lyrics"]!!.jsonArray) addJsonObject {
                    put("title", song["title"]!!)
                    put("artist", song["artists"]!!.jsonArray.joinToString(", ") { it.jsonPrimitive.content })
                    put("duration", song["duration"]!!)
                    lyrics.jsonObject.forEach { (key, value) -> put(key, value) }
                }
            }
        })
    }

    private fun send(exchange: HttpExchange, status: Int, body: JsonObject) {
        val bytes = body.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}

fun main(args: Array<String>) {
    println("Lyrics server at " + LyricsServer(args.firstOrNull()?.toInt() ?: 0).url)
}
