/*
 * Fetches catalogue JSON over HTTP with OkHttp and maps it into the app's model objects. Every
 * public call goes through get, which adds one path segment and one query parameter to the base
 * URL, runs the request synchronously and parses the body as a JSON object. BrowseResult and
 * Section read that object eagerly in their constructors with the companion's helpers, so a
 * missing required key fails while they are built.
 */
package com.torsanix.innertube

import android.content.Context
import app.flow.SharedUtils
import com.libre.music.tube.R
import com.torsanix.innertube.models.BrowseEndpoint
import com.torsanix.innertube.models.Continuation
import com.torsanix.innertube.models.NavigationEndpoint
import com.torsanix.innertube.models.Run
import com.torsanix.innertube.models.Thumbnail
import items.AlbumItem
import items.AlbumOrPlaylistHeader
import items.ArtistHeader
import items.ArtistItem
import items.ItemMenu
import items.NavigationButton
import items.VideoItem
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

/**
 * The app's client of the online catalogue: browse, search, suggestions and continuations, over HTTP with JSON
 * answers (their format is at the top of stubs/servers/catalogue/CatalogueServer.kt), mapped into the innertube
 * and items models. Its calls block: run them off the main thread. A failed request throws IOException.
 */
class InnerTube(baseUrl: String, private val client: OkHttpClient = OkHttpClient()) {
    /**
     * toHttpUrl throws IllegalArgumentException for a malformed base URL, so a bad preference
     * value fails here, at construction.
     */
    private val base = baseUrl.toHttpUrl()

    /** A page: the home page, a page of the catalogue, an album, an artist, or a section's "more" page. */
    fun browse(browseId: String) = BrowseResult(get("browse", "browseId", browseId))

    /** The next items of a section, after the token of its continuation. */
    fun continuation(token: String) = get("browse", "continuation", token).let { SectionItems(items(it), continuations(it)) }

    fun search(query: String) = BrowseResult(get("search", "query", query))

    /**
     * A missing "suggestions" key throws NullPointerException; each element's content is taken as
     * is.
     */
    fun suggestions(input: String) = get("suggestions", "input", input)["suggestions"]!!.jsonArray.map { it.jsonPrimitive.content }

    /**
     * With a base path of /api, path browse and browseId home give /api/browse?browseId=home, with
     * the value encoded by addQueryParameter. use closes the response on every path, including the
     * throw.
     */
    private fun get(path: String, name: String, value: String): JsonObject {
        val url = base.newBuilder().addPathSegment(path).addQueryParameter(name, value).build()
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("${response.code} ${response.message}: $url")
            return Json.parseToJsonElement(response.body!!.string()).jsonObject
        }
    }

    class BrowseResult(json: JsonObject) {
        val title = json.text("title")
        val header = header(json["header"] as? JsonObject)
        val sections = json["sections"]!!.jsonArray.map { Section(it.jsonObject) }
    }

    /** layout is "list", "carousel", "navigation" or "tiles". */
    class Section(json: JsonObject) {
        val title = json.text("title")
        val subtitle = json.text("subtitle")
        /**
         * Only layout is required here; the other texts are null when absent or JSON null.
         * continuations stays null when its key is absent, which differs from an empty list.
         */
        val layout = json.text("layout")!!
        val moreEndpoint = endpoint(json["moreEndpoint"])
        val description = json.text("description")
        val items = items(json)
        val continuations = continuations(json)
    }

    class SectionItems(val items: List<Any>, val continuations: List<Continuation>?)

    companion object {
        /** The client of the server whose base URL the catalogue_server preference holds. */
        @JvmStatic
        fun of(context: Context): InnerTube {
            val url = SharedUtils.getAppPreferences(context).getString(context.getString(R.string.pref_catalogue_server), null)
            return InnerTube(url ?: context.getString(R.string.default_catalogue_server))
        }

        /**
         * Null when the key is missing, is JSON null, or holds an object or array; numbers and
         * booleans come back as their text.
         */
        private fun JsonObject.text(key: String) = (this[key] as? JsonPrimitive)?.contentOrNull

        private fun items(json: JsonObject): List<Any> = json["items"]!!.jsonArray.map { item(it.jsonObject) }

        /** A song is a VideoItem, an album an AlbumItem, an artist an ArtistItem, a navigation button or tile an NavigationButton. */
        private fun item(json: JsonObject): Any {
            val id = json.text("id")
            val title = json.text("title")!!
            val endpoint = endpoint(json["navigationEndpoint"])
            val year = json["year"]?.jsonPrimitive?.intOrNull
            // Any other type, including a missing one, becomes a NavigationButton. An album needs
            // id, playlistId, subtitle and a browse endpoint, or !! throws NullPointerException;
            // songs and artists accept a null id.
            return when (json.text("type")) {
                "song" -> VideoItem(id, title, runs(json["artists"]), json["duration"]?.jsonPrimitive?.intOrNull, thumbnails(json, "thumbnails"), run(json["album"]), year, null)
                "album" -> AlbumItem(id!!, json.text("playlistId")!!, title, json.text("subtitle")!!, year, thumbnails(json, "thumbnails"), ItemMenu(null, null, endpoint), endpoint!!)
                "artist" -> ArtistItem(id, title, json.text("subtitle"), thumbnails(json, "thumbnails"), ItemMenu(null, endpoint, null), endpoint)
                else -> NavigationButton(title, json.text("icon"), json["color"]?.jsonPrimitive?.longOrNull, endpoint)
            }
        }

        /**
         * albumHeader wins when both kinds are present; a header with neither kind, or no header
         * at all, gives null.
         */
        private fun header(json: JsonObject?): Any? {
            json?.get("albumHeader")?.jsonObject?.let {
                return AlbumOrPlaylistHeader(it.text("id")!!, it.text("name")!!, it.text("subtitle")!!, it.text("secondSubtitle")!!, it.text("description"),
                    ArrayList(runs(it["artists"])), it["year"]?.jsonPrimitive?.intOrNull, thumbnails(it, "thumbnails"), ItemMenu(null, runs(it["artists"]).firstOrNull()?.navigationEndpoint, null))
            }
            return json?.get("artistHeader")?.jsonObject?.let {
                ArtistHeader(it.text("id")!!, it.text("name")!!, it.text("description"), thumbnails(it, "bannerThumbnails"), endpoint(it["shuffleEndpoint"]), endpoint(it["radioEndpoint"]))
            }
        }

        /**
         * Anything but an array counts as empty, and mapNotNull drops entries that are not
         * objects, since run gives null for them.
         */
        private fun runs(json: JsonElement?) = (json as? kotlinx.serialization.json.JsonArray).orEmpty().mapNotNull { run(it) }

        /**
         * An entry without nextContinuationData still gives a Continuation, with a null token.
         */
        private fun continuations(json: JsonObject) = json["continuations"]?.jsonArray?.map {
            Continuation(Continuation.NextContinuationData(it.jsonObject["nextContinuationData"]?.jsonObject?.text("continuation")))
        }

        /**
         * Only browse endpoints are read; any other endpoint object gives null.
         */
        private fun endpoint(json: JsonElement?) = (json as? JsonObject)?.get("browseEndpoint")?.jsonObject?.let {
            NavigationEndpoint(BrowseEndpoint(it.text("browseId")))
        }

        private fun run(json: JsonElement?) = (json as? JsonObject)?.let { Run(it.text("text"), endpoint(it["navigationEndpoint"])) }

        /**
         * A missing key gives an empty list, but width and height are required: a missing one
         * throws NullPointerException, and a non-integer value throws.
         */
        private fun thumbnails(json: JsonObject, key: String) = json[key]?.jsonArray?.map {
            val t = it.jsonObject
            Thumbnail(t.text("url"), t["width"]!!.jsonPrimitive.int, t["height"]!!.jsonPrimitive.int)
        }.orEmpty()
    }
}
