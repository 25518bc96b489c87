/*
 * Stand-in for the online music catalogue that the app browses and searches: the real server can't be reached
 * here. A small HTTP server on this machine's loopback that serves its own data file, catalogue.json (artists,
 * albums, songs and browse pages, beside this file), and computes every answer from it.
 *
 * Start: mvn -q compile exec:java -Dexec.mainClass=servers.catalogue.CatalogueServerKt -Dexec.arguments=PORT
 * (PORT 0 takes any free port); in-process: CatalogueServer(0).url, then stop().
 *
 * Requests (GET, UTF-8, answers application/json):
 *   /browse?browseId=ID        a page: "FEmusic_home" and the other pages of the data, an album ("MP..."), an
 *                              artist ("UC..."), or a section's "more" page ("<page id>#<section index>")
 *   /browse?continuation=TOKEN the rest of a section that was longer than one answer
 *   /search?query=Q            the songs, albums and artists whose texts hold every word of Q
 *   /suggestions?input=P       up to 5 titles and names that start with P, or hold a word that does
 *   /thumbnail/ID              a small plain PNG, one colour per id
 * A page: {"title", "header"?: {"albumHeader": {id, name, subtitle, secondSubtitle, description, artists: [Run],
 * year, thumbnails}} | {"artistHeader": {id, name, description, bannerThumbnails, shuffleEndpoint,
 * radioEndpoint}}, "sections": [Section]}. A Section: {"title"?, "subtitle"?, "layout": "list" | "carousel" |
 * "navigation" | "tiles" | "description", "description"? (text), "moreEndpoint"?, "items": [Item], "continuations"?: [{"nextContinuationData":
 * {"continuation"}}]}. An Item has a "type": "song" {id, title, artists: [Run], album: Run, duration (s), year,
 * thumbnails}, "album" {id, playlistId, title, subtitle, year, thumbnails, navigationEndpoint}, "artist" {id,
 * title, subtitle, thumbnails, navigationEndpoint}, "navigation" {title, icon, navigationEndpoint} or "tile"
 * {title, color? (ARGB), navigationEndpoint}. A continuation answers {"items", "continuations"?}; suggestions
 * answer {"suggestions": [text]}. Run {text, navigationEndpoint?}, Thumbnail {url, width, height} and an endpoint
 * {"browseEndpoint": {"browseId"}} have the shapes of com.torsanix.innertube.models. An unknown id answers 404.
 */
package servers.catalogue

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.*
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import javax.imageio.ImageIO

/** Items per answer: a longer section ends with a continuation. */
const val PAGE = 5

class CatalogueServer(port: Int) {
    private class Section(val title: String?, val subtitle: String?, val layout: String, val more: String?, val items: List<JsonObject>, val description: String? = null)
    private class Page(val title: String, val header: JsonObject?, val sections: List<Section>)

    private val data = Json.parseToJsonElement(javaClass.getResource("catalogue.json")!!.readText()).jsonObject
    private fun table(name: String) = data[name]!!.jsonArray.map { it.jsonObject }.associateBy { it.text("id")!! }
    private val artists = table("artists")
    private val albums = table("albums")
    private val songs = table("songs")
    private val pages = table("pages")
    val server: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    val url get() = "http://${server.address.hostString}:${server.address.port}/"

    init {
        server.createContext("/") { exchange ->
            try { answer(exchange) } catch (e: Exception) { send(exchange, 500, error(e.toString())) }
        }
        server.start()
    }

    fun stop() = server.stop(0)

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val query = (exchange.requestURI.rawQuery ?: "").split('&').filter { '=' in it }.associate {
            it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8")
        }
        val base = "http://" + exchange.requestHeaders.getFirst("Host") + "/"
        if (path.startsWith("/thumbnail/")) {
            val image = BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB)
            image.createGraphics().apply { color = java.awt.Color(path.hashCode() or 0x404040); fillRect(0, 0, 8, 8) }
            val png = ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
            exchange.responseHeaders.add("Content-Type", "image/png")
            exchange.sendResponseHeaders(200, png.size.toLong())
            exchange.responseBody.use { it.write(png) }
            return
        }
        val page = when (path) {
            "/browse" -> query["continuation"]?.let { continuation(it, base) } ?: query["browseId"]?.let { page(it, base) }
            "/search" -> query["query"]?.let { page("search:$it", base) }
            "/suggestions" -> query["input"]?.let { input -> buildJsonObject { putJsonArray("suggestions") { suggestions(input).forEach { add(it) } } } }
            else -> null
        }
        if (page == null) send(exchange, 404, error("not found: ${exchange.requestURI}")) else send(exchange, 200, page)
    }

    private fun send(exchange: HttpExchange, status: Int, body: JsonObject) {
        val bytes = body.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun error(message: String) = buildJsonObject { put("error", message) }

    /** The page of a browse id (or of "search:" + a query), with every item of each section. */
    private fun sections(key: String, base: String): Page? {
        if (key.startsWith("search:")) {
            val words = key.removePrefix("search:").lowercase().split(' ').filter { it.isNotBlank() }
            fun matches(vararg texts: String?) = words.isNotEmpty() && words.all { w -> texts.any { it?.lowercase()?.contains(w) == true } }
            val found = artists.values.filter { matches(it.text("name")) }.map { artist(it, base) } +
                albums.values.filter { matches(it.text("title"), name(it.text("artist"))) }.map { album(it, base) } +
                songs.values.filter { s -> matches(s.text("title"), albumOf(s)?.text("title"), *s.ids("artists").map(::name).toTypedArray()) }.map { song(it, base) }
            return Page(key.removePrefix("search:"), null, listOf(Section(null, null, "list", null, found)))
        }
        if ('#' in key) {
            val section = sections(key.substringBefore('#'), base)?.sections?.getOrNull(key.substringAfter('#').toIntOrNull() ?: -1) ?: return null
            return Page(section.title ?: "", null, listOf(Section(null, null, if (section.layout == "carousel") "list" else section.layout, null, section.items)))
        }
        pages[key]?.let { page ->
            val sections = page["sections"]!!.jsonArray.mapIndexed { i, element ->
                val s = element.jsonObject
                val layout = s.text("layout")!!
                Section(s.text("title"), s.text("subtitle"), layout, if (s["more"] != null) "$key#$i" else null, s.ids("items").map { item(it, layout, base) })
            }
            // A page's description comes after its sections, so that a section index stays its place in the data.
            val description = page.text("description")?.let { Section(null, null, "description", null, emptyList(), it) }
            return Page(page.text("title")!!, null, sections + listOfNotNull(description))
        }
        albums[key]?.let { album ->
            val tracks = album.ids("songs").map { songs[it]!! }
            val minutes = tracks.sumOf { it["duration"]!!.jsonPrimitive.int } / 60
            val header = buildJsonObject {
                putJsonObject("albumHeader") {
                    put("id", key); put("name", album.text("title")); put("subtitle", "Album • ${album.text("year")}")
                    put("secondSubtitle", "${tracks.size} songs • $minutes minutes"); put("description", album.text("description"))
                    putJsonArray("artists") { add(run(album.text("artist")!!)) }
                    put("year", album["year"]!!); put("thumbnails", thumbnails(key, base))
                }
            }
            return Page(album.text("title")!!, header, listOf(Section(null, null, "list", null, tracks.map { song(it, base) })))
        }
        artists[key]?.let { artist ->
            val header = buildJsonObject {
                putJsonObject("artistHeader") {
                    put("id", key); put("name", artist.text("name")); put("description", artist.text("description"))
                    put("bannerThumbnails", thumbnails(key, base))
                    put("shuffleEndpoint", endpoint("$key#0")); put("radioEndpoint", endpoint("$key#0"))
                }
            }
            return Page(artist.text("name")!!, header, listOf(
                Section("Songs", null, "list", "$key#0", songs.values.filter { key in it.ids("artists") }.map { song(it, base) }),
                Section("Albums", null, "carousel", null, albums.values.filter { it.text("artist") == key }.map { album(it, base) }),
            ))
        }
        return null
    }

    private fun page(key: String, base: String): JsonObject? {
        val page = sections(key, base) ?: return null
        return buildJsonObject {
            put("title", page.title)
            page.header?.let { put("header", it) }
            putJsonArray("sections") {
                page.sections.forEachIndexed { i, s ->
                    addJsonObject {
                        put("title", s.title); put("subtitle", s.subtitle); put("layout", s.layout)
                        s.description?.let { put("description", it) }
                        s.more?.let { put("moreEndpoint", endpoint(it)) }
                        items(this, s.items, 0, i, key)
                    }
                }
            }
        }
    }

    /** A token is "section index:offset:page key". */
    private fun continuation(token: String, base: String): JsonObject? {
        val (index, offset, key) = token.split(':', limit = 3).takeIf { it.size == 3 } ?: return null
        val section = sections(key, base)?.sections?.getOrNull(index.toIntOrNull() ?: -1) ?: return null
        return buildJsonObject { items(this, section.items, offset.toIntOrNull() ?: return null, index.toInt(), key) }
    }

    private fun items(json: JsonObjectBuilder, items: List<JsonObject>, offset: Int, index: Int, key: String) {
        json.putJsonArray("items") { items.drop(offset).take(PAGE).forEach { add(it) } }
        if (offset + PAGE < items.size) json.putJsonArray("continuations") {
            addJsonObject { putJsonObject("nextContinuationData") { put("continuation", "$index:${offset + PAGE}:$key") } }
        }
    }

    private fun suggestions(input: String): List<String> {
        val prefix = input.trim().lowercase()
        if (prefix.isEmpty()) return emptyList()
        val texts = songs.values.map { it.text("title")!! } + albums.values.map { it.text("title")!! } + artists.values.map { it.text("name")!! }
        return texts.filter { t -> t.lowercase().startsWith(prefix) || t.lowercase().split(' ').any { it.startsWith(prefix) } }
            .distinct().sorted().take(5)
    }

    private fun item(id: String, layout: String, base: String): JsonObject =
        songs[id]?.let { song(it, base) } ?: albums[id]?.let { album(it, base) } ?: artists[id]?.let { artist(it, base) }
            ?: pages[id]!!.let { page ->
                buildJsonObject {
                    put("type", if (layout == "tiles") "tile" else "navigation"); put("title", page.text("title"))
                    if (layout == "tiles") page["color"]?.let { put("color", it) } else put("icon", page.text("icon"))
                    put("navigationEndpoint", endpoint(id))
                }
            }

    private fun song(song: JsonObject, base: String) = buildJsonObject {
        val id = song.text("id")!!
        val album = albumOf(song)
        put("type", "song"); put("id", id); put("title", song.text("title"))
        putJsonArray("artists") { song.ids("artists").forEach { add(run(it)) } }
        album?.let { put("album", buildJsonObject { put("text", it.text("title")); put("navigationEndpoint", endpoint(it.text("id")!!)) }) }
        put("duration", song["duration"]!!); put("year", album?.get("year") ?: JsonNull)
        put("thumbnails", thumbnails(album?.text("id") ?: id, base))
    }

    private fun album(album: JsonObject, base: String) = buildJsonObject {
        val id = album.text("id")!!
        put("type", "album"); put("id", id); put("playlistId", album.text("playlistId")); put("title", album.text("title"))
        put("subtitle", "${name(album.text("artist"))} • ${album.text("year")}"); put("year", album["year"]!!)
        put("thumbnails", thumbnails(id, base)); put("navigationEndpoint", endpoint(id))
    }

    private fun artist(artist: JsonObject, base: String) = buildJsonObject {
        val id = artist.text("id")!!
        put("type", "artist"); put("id", id); put("title", artist.text("name"))
        put("subtitle", "${songs.values.count { id in it.ids("artists") }} songs")
        put("thumbnails", thumbnails(id, base)); put("navigationEndpoint", endpoint(id))
    }

    private fun albumOf(song: JsonObject) = albums.values.firstOrNull { song.text("id") in it.ids("songs") }
    private fun name(artistId: String?) = artists[artistId]?.text("name")
    private fun run(artistId: String) = buildJsonObject { put("text", name(artistId)); put("navigationEndpoint", endpoint(artistId)) }
    private fun endpoint(browseId: String) = buildJsonObject { putJsonObject("browseEndpoint") { put("browseId", browseId) } }
    private fun thumbnails(id: String, base: String) = buildJsonArray {
        addJsonObject { put("url", "${base}thumbnail/$id"); put("width", 226); put("height", 226) }
    }
}

private fun JsonObject.text(key: String) = (this[key] as? JsonPrimitive)?.contentOrNull
private fun JsonObject.ids(key: String) = this[key]!!.jsonArray.map { it.jsonPrimitive.content }

fun main(args: Array<String>) {
    println("Catalogue server at " + CatalogueServer(args.firstOrNull()?.toInt() ?: 0).url)
}
