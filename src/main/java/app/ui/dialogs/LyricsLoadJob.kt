/*
 * Runs the lyrics lookup as a coroutine body. invoke starts load in the given continuation, and
 * load builds the request URL and runs fetch on Dispatchers.IO. It then resumes in the caller's
 * context to update the adapter and the progress indicator.
 */
package app.ui.dialogs

import adapters.LyricsCandidate
import android.view.View
import app.flow.SharedUtils
import com.libre.music.tube.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Asks the lyrics server (the base URL that the lyrics_server preference holds; its API is at the top of
 * stubs/servers/lyrics/LyricsServer.kt) for the lyrics candidates of ChooseLyricsDialog's title, artists and
 * duration, submits them to its adapter and hides its progress indicator. A failed request gives no candidate.
 */
class LyricsLoadJob(private val owner: ChooseLyricsDialog, completion: Continuation<*>?) : (CoroutineScope, Continuation<Unit>) -> Any? {
    /**
     * startCoroutineUninterceptedOrReturn returns either load's result or a suspension marker,
     * which is what a coroutine body must return.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { load() }.startCoroutineUninterceptedOrReturn(completion)

    private suspend fun load() {
        val context = owner.requireContext()
        // With no stored value, default_lyrics_server is used; a value that toHttpUrl cannot parse
        // throws IllegalArgumentException before any request is made.
        val server = SharedUtils.getAppPreferences(context).getString(context.getString(R.string.pref_lyrics_server), null)
            ?: context.getString(R.string.default_lyrics_server)
        // HttpUrl appends the lyrics path segment to the server's path and encodes the title,
        // artist and duration as query parameters.
        val url = server.toHttpUrl().newBuilder().addPathSegment("lyrics").addQueryParameter("title", owner.songTitle)
            .addQueryParameter("artist", owner.artists).addQueryParameter("duration", owner.duration.toString()).build()
        val candidates = withContext(Dispatchers.IO) {
            // Only IOException becomes an empty list, including the one fetch throws for a
            // non-success status.
            try { fetch(url) } catch (e: IOException) { emptyList() }
        }
        owner.adapter.submitList(candidates)
        owner.binding.progressIndicator.visibility = View.GONE
    }

    private fun fetch(url: HttpUrl): List<LyricsCandidate> =
        OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("${response.code} ${response.message}: $url")
            // The body must be an object whose candidates array holds objects with text, provider
            // and synced; a missing key fails its !! with NullPointerException.
            Json.parseToJsonElement(response.body!!.string()).jsonObject["candidates"]!!.jsonArray.map {
                val candidate = it.jsonObject
                LyricsCandidate(candidate["text"]!!.jsonPrimitive.content, candidate["provider"]!!.jsonPrimitive.content,
                    candidate["synced"]!!.jsonPrimitive.boolean)
            }
        }
}
