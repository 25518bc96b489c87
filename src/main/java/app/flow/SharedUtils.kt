/*
 * Collects stateless static helpers, plus two shared instances that act as a value provider and a
 * heap ByteBuffer allocator. Images flow from loadThumbnail into loadImage, which rewrites sized
 * URLs through resizeImageUrl before queueing a Coil request. The Parcel writers pair writeHeader
 * with finishLengthPrefix, so each variable-length field is written behind a placeholder length
 * that is filled in once its bytes are known. writeText feeds text through repeated encodeUTF8
 * calls, one chunk buffer at a time. takeFrom wraps takeFromUnsafe, which splits a URL string into
 * a URLBuilder's parts with findPortSeparator and toLowerCaseFast.
 */
package app.flow

import android.content.ContentValues
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.session.PlaybackStateCompat
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.ImageView

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import coil.request.ImageRequest
import coil.size.Scale
import coil.target.ImageViewTarget
import coil.transform.CircleCropTransformation
import coil.transform.RoundedCornersTransformation
import coil.transform.Transformation
import coil.transition.CrossfadeTransition

import com.google.protobuf.ByteString
import com.torsanix.innertube.models.BrowseEndpoint
import com.torsanix.innertube.models.Thumbnail
import com.torsanix.music.ui.widgets.PlayPauseButton
import com.torsanix.music.ui.widgets.SkipNextButton

import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMessage
import io.ktor.http.URLBuilder
import io.ktor.http.URLParserException
import io.ktor.http.URLProtocol
import io.ktor.http.decodeURLPart
import io.ktor.http.encodeURLParameter
import io.ktor.http.encodeURLQueryComponent
import io.ktor.http.parseQueryString
import ktor.util.CaseInsensitiveString

import java.io.EOFException
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.util.Collections

import kotlin.math.roundToInt

import model.SongWithAlbum
import items.VideoItem
import models.SongItem
import repository.LocalRepository

/**
 * Holds no fields, so INSTANCE and ALLOCATOR behave alike, and the companion members need neither.
 */
class SharedUtils : ValueProvider, ktor.io.Allocator {

    /**
     * The value of ProviderRegistry.PROVIDERS is discarded. Only the access happens, and it comes
     * before the flag is read.
     */
    override fun createValue(): Any? {
        ProviderRegistry.PROVIDERS
        return flags.MeasurementFlags.INSTANCE.get().disabledFlag()
    }

    override fun free(instance: ByteBuffer) {
        // Heap buffers need no explicit release
    }

    /**
     * Each call returns a new heap buffer with position 0 and limit equal to size, and buffers are
     * never reused.
     */
    override fun alloc(size: Int): ByteBuffer {
        return ByteBuffer.allocate(size)
    }

    companion object {
        @JvmField
        val INSTANCE = SharedUtils()

        @JvmField
        val ALLOCATOR = SharedUtils()

        /**
         * Matches elements that have the class and everything nested in them. Example: "lyric"
         * gives ".lyric,.lyric *".
         */
        @JvmStatic
        fun buildSelector(className: String) = ".$className,.$className *"

        /**
         * Builds one Coil request per call on the loader for the view's context. A null url is
         * passed on as null data rather than skipping the request. width and height only shape the
         * URL; no size is set on the request.
         */
        @JvmStatic
        fun loadImage(
            view: ImageView,
            url: String?,
            cornerRadius: Float?,
            crop: Boolean?,
            placeholder: Drawable?,
            width: Float?,
            height: Float?,
        ) {
            val correctedUrl = if (url != null) {
                // Width and height are in pixels (the callers pass dimension resources).
                resizeImageUrl(url, width?.roundToInt(), height?.roundToInt())
            } else {
                null
            }
            val imageLoader = coil.Coil.imageLoader(view.context)
            val builder = ImageRequest.Builder(view.context)
            builder.data(correctedUrl)
            builder.target(ImageViewTarget(view))
            // The image fades in over 100 ms and is scaled to fit inside the view.
            builder.transitionFactory(CrossfadeTransition.Factory(100))
            builder.scale(Scale.FIT)
            if (cornerRadius != null) {
                // The same radius goes to all four corners.
                builder.transformations(toImmutableList(listOf<Transformation>(RoundedCornersTransformation(cornerRadius, cornerRadius, cornerRadius, cornerRadius))))
            }
            // A crop replaces any corner transformation set above
            if (crop == true) {
                builder.transformations(toImmutableList(listOf<Transformation>(CircleCropTransformation())))
            }
            if (placeholder != null) {
                builder.placeholder(placeholder)
                // The placeholder is reused as the error image, so a failed load keeps showing it.
                builder.error(placeholder)
            }
            imageLoader.enqueue(builder.build())
        }

        @JvmStatic
        fun loadThumbnail(
            view: ImageView,
            thumbnails: List<Thumbnail>?,
            cornerRadius: Float?,
            crop: Boolean?,
            width: Float?,
            height: Float?,
        ) {
            // The last thumbnail is used. A null or empty list loads a null URL.
            loadImage(view, thumbnails?.lastOrNull()?.url, cornerRadius, crop, null, width, height)
        }

        @JvmStatic
        fun getAppPreferences(context: Context): SharedPreferences {
            // This is the same file name that Android's default shared preferences use.
            return context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
        }

        @JvmStatic
        fun wrappers.Wrapped.toWrapper(): wrappers.Wrapper = wrappers.Wrapper(this)

        /**
         * layoutId must name a data-binding layout, or the call fails instead of returning a
         * binding.
         */
        @JvmStatic
        fun inflateWithBinding(parent: ViewGroup, layoutId: Int): ViewDataBinding {
            // The view is not attached to parent, so the caller must add it.
            return DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), layoutId, parent, false, null) as ViewDataBinding
        }

        /**
         * Example: an event source of 0x1002 tested against 0x2 is true, while tested against 0x4
         * or 0x1004 it is false.
         */
        @JvmStatic
        fun MotionEvent.isFromSource(source: Int): Boolean {
            // True only when every bit of source is set in the event's source.
            return (this.source and source) == source
        }

        @JvmStatic
        fun setEnabledWithAlpha(view: SkipNextButton, enabled: Boolean) {
            view.isEnabled = enabled
            // A disabled button is drawn at half opacity.
            view.alpha = if (enabled) 1.0f else 0.5f
        }

        @JvmStatic
        fun updatePlayPauseState(view: PlayPauseButton, playbackState: Int) {
            when (playbackState) {
                // Any other state leaves the button unchanged.
                PlaybackStateCompat.STATE_NONE, PlaybackStateCompat.STATE_ERROR, PlaybackStateCompat.STATE_PAUSED -> view.setPausedState()
                PlaybackStateCompat.STATE_PLAYING -> view.setPlayingState()
            }
        }

        /**
         * The id becomes media id, URI and custom cache key alike, so every media item built for
         * one id shares cached data. The tag carries the converted SongItem, which
         * MediaItem.toSongItem reads back.
         */
        @JvmStatic
        fun VideoItem.toMediaItem(): com.google.android.exoplayer2.MediaItem {
            val builder = com.google.android.exoplayer2.MediaItem.Builder()
            builder.setMediaId(id)
            builder.setUri(Uri.parse(id))
            builder.setCustomCacheKey(id)
            builder.setTag(toSongItem())
            return builder.build()
        }

        /**
         * Same layout as the VideoItem version, keyed by the song's id.
         */
        @JvmStatic
        fun SongWithAlbum.toMediaItem(): com.google.android.exoplayer2.MediaItem {
            val builder = com.google.android.exoplayer2.MediaItem.Builder()
            builder.setMediaId(song.id)
            builder.setUri(Uri.parse(song.id))
            builder.setCustomCacheKey(song.id)
            builder.setTag(toSongItem())
            return builder.build()
        }

        /**
         * The SongItem itself is the tag, with no conversion.
         */
        @JvmStatic
        fun SongItem.toMediaItem(): com.google.android.exoplayer2.MediaItem {
            val builder = com.google.android.exoplayer2.MediaItem.Builder()
            builder.setMediaId(id)
            builder.setUri(Uri.parse(id))
            builder.setCustomCacheKey(id)
            builder.setTag(this)
            return builder.build()
        }

        /**
         * A joined album wins. Without one, a bare albumId still gives an album named from the
         * stored albumName, or an empty name when that is null, with no year. With neither, the
         * album is null.
         */
        @JvmStatic
        fun SongWithAlbum.toSongItem(): SongItem {
            return SongItem(
                song.id,
                song.title,
                artists.map { SongItem.Artist(it.id, it.name) },
                song.duration,
                song.thumbnailUrl,
                album?.let { SongItem.Album(it.id, it.title, it.year) }
                    ?: song.albumId?.let { SongItem.Album(it, song.albumName ?: "", null) },
            )
        }

        @JvmStatic
        fun com.google.android.exoplayer2.MediaItem.toSongItem(): SongItem? {
            // Returns null when there is no tag or the tag is not a SongItem.
            return this.localConfiguration?.tag as? SongItem
        }

        /**
         * A missing duration becomes 0, and the last thumbnail's URL is used, which is null when
         * there are no thumbnails. Artists without a browse id get a generated id instead. An
         * album without a navigation or browse endpoint makes the !! calls throw
         * NullPointerException.
         */
        @JvmStatic
        fun VideoItem.toSongItem(): SongItem {
            return SongItem(
                this.id,
                this.title,
                this.artists.map {
                    SongItem.Artist(
                        it.navigationEndpoint?.browseEndpoint?.browseId ?: "LA" + ids.RandomIds.newId(),
                        it.text
                    )
                },
                duration ?: 0,
                thumbnail.lastOrNull()?.url,
                album?.let {
                    SongItem.Album(
                        it.navigationEndpoint!!.browseEndpoint!!.browseId,
                        it.text,
                        year,
                    )
                },
            )
        }

        @JvmStatic
        fun writeBoolean(parcel: Parcel, id: Int, value: Boolean) {
            // 0x40000 puts a size of 4 in the upper 16 bits, matching the single int that follows.
            // Example: id 3 gives the header 0x00040003.
            parcel.writeInt(id or 0x40000)
            parcel.writeInt(if (value) 1 else 0)
        }

        @JvmStatic
        fun writeBundle(parcel: Parcel, id: Int, bundle: Bundle?) {
            // A null value writes no header at all, so the field is simply absent from the parcel.
            if (bundle == null) {
                return
            }
            val start = writeHeader(parcel, id)
            parcel.writeBundle(bundle)
            finishLengthPrefix(parcel, start)
        }

        @JvmStatic
        fun writeIBinder(parcel: Parcel, id: Int, binder: IBinder?) {
            // As with writeBundle, a null binder leaves the field out entirely.
            if (binder == null) {
                return
            }
            val start = writeHeader(parcel, id)
            parcel.writeStrongBinder(binder)
            finishLengthPrefix(parcel, start)
        }

        /**
         * A fixed-size field like writeBoolean, with no length fix-up. Example: id 5 and value 7
         * write 0x00040005, then 7.
         */
        @JvmStatic
        fun writeInt(parcel: Parcel, id: Int, value: Int) {
            parcel.writeInt(id or 0x40000)
            parcel.writeInt(value)
        }

        /**
         * Example: id 5 writes 0x00080005, then the eight bytes of the value.
         */
        @JvmStatic
        fun writeLong(parcel: Parcel, id: Int, value: Long) {
            // 0x80000 puts a size of 8 in the upper 16 bits for the long that follows.
            parcel.writeInt(id or 0x80000)
            parcel.writeLong(value)
        }

        /**
         * Whatever the parcelable writes lies between the header and the fix-up, so all of it is
         * counted in the length. flags go to writeToParcel unchanged.
         */
        @JvmStatic
        fun writeParcelable(parcel: Parcel, id: Int, parcelable: Parcelable?, flags: Int) {
            if (parcelable == null) {
                return
            }
            val start = writeHeader(parcel, id)
            parcelable.writeToParcel(parcel, flags)
            finishLengthPrefix(parcel, start)
        }

        @JvmStatic
        fun writeString(parcel: Parcel, id: Int, value: String?) {
            if (value == null) {
                return
            }
            val start = writeHeader(parcel, id)
            parcel.writeString(value)
            finishLengthPrefix(parcel, start)
        }

        /**
         * The payload is the element count, then for each element a bare 0 for null or a
         * length-prefixed body from writeParcelableWithLength. Example: [a, null] gives 2, then
         * a's length and bytes, then 0.
         */
        @JvmStatic
        fun writeTypedArray(parcel: Parcel, id: Int, values: Array<out Parcelable?>?, flags: Int) {
            if (values == null) {
                return
            }
            val start = writeHeader(parcel, id)
            val length = values.size
            parcel.writeInt(length)
            for (i in 0 until length) {
                val parcelable = values[i]
                if (parcelable == null) {
                    parcel.writeInt(0)
                } else {
                    writeParcelableWithLength(parcel, parcelable, flags)
                }
            }
            finishLengthPrefix(parcel, start)
        }

        /**
         * Same layout as writeTypedArray.
         */
        @JvmStatic
        fun writeParcelableList(out: Parcel, id: Int, values: MutableList<Parcelable?>?) {
            if (values == null) {
                return
            }
            val start = writeHeader(out, id)
            val size = values.size
            out.writeInt(size)
            var i = 0
            while (i < size) {
                val parcelable = values[i]
                if (parcelable == null) {
                    out.writeInt(0)
                } else {
                    // List elements are always written with flags 0.
                    writeParcelableWithLength(out, parcelable, 0)
                }
                ++i
            }
            finishLengthPrefix(out, start)
        }

        // Writes the field header with a placeholder length and returns where the payload starts
        @JvmStatic
        fun writeHeader(parcel: Parcel, id: Int): Int {
            // The lower 16 bits hold the field id and the upper 16 bits the payload size. 0xFFFF
            // in the size half means the real length follows in the next int, which
            // finishLengthPrefix fills in later. The id must fit in 16 bits, or it corrupts the
            // size half.
            parcel.writeInt(id or 0xFFFF0000.toInt())
            parcel.writeInt(0)
            return parcel.dataPosition()
        }

        @JvmStatic
        fun finishLengthPrefix(parcel: Parcel, start: Int) {
            val end = parcel.dataPosition()
            // start - 4 is the placeholder int that writeHeader wrote, so start must come from
            // writeHeader. Example: start 8 and end 20 write 12 at position 4, then the position
            // returns to 20.
            parcel.setDataPosition(start - 4)
            parcel.writeInt(end - start)
            parcel.setDataPosition(end)
        }

        /**
         * Unlike finishLengthPrefix, the length goes into the int right before start. Example:
         * lengthPosition 40 and a 16-byte body give start 44 and end 60, so 16 is written at 40
         * and the position returns to 60.
         */
        @JvmStatic
        fun writeParcelableWithLength(parcel: Parcel, parcelable: Parcelable, flags: Int) {
            val lengthPosition = parcel.dataPosition()
            // The 1 is only a placeholder and is overwritten with the element's byte length. Null
            // elements are written as a bare 0 by the callers.
            parcel.writeInt(1)
            val start = parcel.dataPosition()
            parcelable.writeToParcel(parcel, flags)
            val end = parcel.dataPosition()
            parcel.setDataPosition(lengthPosition)
            parcel.writeInt(end - start)
            parcel.setDataPosition(end)
        }

        @JvmStatic
        fun newParametersBuilder(): app.http.params.ParametersBuilderImpl {
            return app.http.params.ParametersBuilderImpl(8)
        }

        @JvmStatic
        fun typeFromOrdinal(ordinal: Int): Int {
            // Maps 0, 1 and 2 to 1, 2 and 3. Any other ordinal gives 1.
            val types = intArrayOf(1, 2, 3)
            for (type in types) {
                if (type - 1 == ordinal) {
                    return type
                }
            }
            return 1
        }

        @JvmStatic
        fun String.caseInsensitive(): CaseInsensitiveString = CaseInsensitiveString(this)

        @JvmStatic
        fun checkEntryNotNull(key: Any?, value: Any?) {
            // The key is checked before the value, so an entry with both null reports the key.
            if (key == null) {
                throw NullPointerException("null key in entry: null=$value")
            }
            if (value == null) {
                throw NullPointerException("null value in entry: $key=null")
            }
        }

        /**
         * Gives a C-style escaped text, one piece per byte, with a builder sized for the case
         * where nothing needs escaping. Example: the bytes 'a', 10 and 0 give a\n\000.
         */
        @JvmStatic
        fun escapeBytes(bytes: ByteString): String {
            val builder = StringBuilder(bytes.size())
            for (i in 0 until bytes.size()) {
                val code = bytes.byteAt(i).toInt()
                // code is the signed byte value, so bytes 128..255 arrive negative and always
                // reach the octal branch.
                when (code) {
                    34 -> builder.append("\\\"")
                    39 -> builder.append("\\'")
                    92 -> builder.append("\\\\")
                    7 -> builder.append("\\a")
                    8 -> builder.append("\\b")
                    9 -> builder.append("\\t")
                    10 -> builder.append("\\n")
                    11 -> builder.append("\\v")
                    12 -> builder.append("\\f")
                    13 -> builder.append("\\r")
                    else -> {
                        // Printable ASCII other than the quote and backslash characters handled
                        // above is kept as it is.
                        if (code in 32..126) {
                            builder.append(code.toChar())
                        } else {
                            // Three-digit octal escape
                            builder.append('\\')
                            // Three octal digits, each offset by 48 ('0'). The masks keep every
                            // digit within 0..7 even for a negative code. Example: 200 becomes
                            // "\310".
                            builder.append((((code ushr 6) and 3) + 48).toChar())
                            builder.append((((code ushr 3) and 7) + 48).toChar())
                            builder.append(((code and 7) + 48).toChar())
                        }
                    }
                }
            }
            return builder.toString()
        }

        @JvmStatic
        fun checkNonnegative(value: Int, name: String) {
            // Zero is accepted.
            if (value < 0) {
                throw IllegalArgumentException("$name cannot be negative but was: $value")
            }
        }

        @JvmStatic
        fun closeQuietly(dataSource: com.google.android.exoplayer2.upstream.DataSource?) {
            if (dataSource != null) {
                try {
                    // Only IOException is swallowed. Other exceptions from close still propagate.
                    dataSource.close()
                } catch (e: IOException) {
                    // Ignored
                }
            }
        }

        @JvmStatic
        fun contentLength(response: HttpMessage): Long? {
            val headers = response.headers
            // A missing header gives null. A non-numeric value throws NumberFormatException.
            return headers[HttpHeaders.ContentLength]?.toLong()
        }

        /**
         * Each pair becomes one typed put in argument order, so a repeated key keeps its last
         * value. null is stored as an explicit SQL NULL.
         */
        @JvmStatic
        fun toContentValues(vararg pairs: Pair<String, Any?>): ContentValues {
            val result = ContentValues(pairs.size)
            for ((key, value) in pairs) {
                when (value) {
                    null -> result.putNull(key)
                    is String -> result.put(key, value)
                    is Int -> result.put(key, value)
                    is Long -> result.put(key, value)
                    is Boolean -> result.put(key, value)
                    is Float -> result.put(key, value)
                    is Double -> result.put(key, value)
                    is ByteArray -> result.put(key, value)
                    is Byte -> result.put(key, value)
                    is Short -> result.put(key, value)
                    else -> {
                        // Types not listed above, Char included, throw instead of being stored.
                        val typeName = value.javaClass.canonicalName
                        throw IllegalArgumentException("Illegal value type $typeName for key \"$key\"")
                    }
                }
            }
            return result
        }

        @JvmStatic
        fun ByteBuffer.copyTo(destination: ByteBuffer, offset: Int) {
            // Copies exactly destination.remaining() bytes, starting at absolute index offset of
            // this buffer, regardless of this buffer's position. Example: offset 10 with 5 bytes
            // remaining copies indexes 10..14.
            val size = destination.remaining()
            // The array path needs both buffers backed by writable arrays. Direct or read-only
            // buffers take the put path.
            if (hasArray() && !isReadOnly && destination.hasArray() && !destination.isReadOnly) {
                val position = destination.position()
                System.arraycopy(array(), arrayOffset() + offset, destination.array(), destination.arrayOffset() + position, size)
                destination.position(position + size)
                return
            }
            // The fallback works on a duplicate so this buffer's position and limit stay
            // unchanged. Only the destination's position advances.
            val source = duplicate()
            // The limit is set before the position, so position(offset) stays within it. An offset
            // plus size beyond the capacity throws IllegalArgumentException.
            source.limit(size + offset)
            source.position(offset)
            destination.put(source)
        }

        // Returns the number of consumed chars in the upper 16 bits and the number of written bytes in the lower 16 bits
        @JvmStatic
        fun ByteBuffer.encodeUTF8(text: CharSequence, fromIndex: Int, toIndex: Int, dstOffset: Int, dstLimit: Int): Int {
            // Both counts share one Int: consumed chars go in the upper 16 bits and written bytes
            // in the lower 16 bits. Each is capped at 65535 so neither spills into the other.
            // Example: 3 chars consumed and 5 bytes written gives (3 shl 16) or 5 = 196613.
            val lastCharIndex = minOf(toIndex, fromIndex + 65535)
            // The caps apply to absolute indexes, not counts, since resultPosition starts at
            // dstOffset. Example: dstOffset 100 with dstLimit 70000 stops below index 65535, so at
            // most 65435 bytes are written.
            val resultLimit = if (dstLimit > 65535) 65535 else dstLimit
            var index = fromIndex
            var resultPosition = dstOffset
            while (resultPosition < resultLimit && index < lastCharIndex) {
                // A mask of 0xff80 leaves zero only for values 0..127, so this branch writes
                // single-byte ASCII without the surrogate and range checks below.
                val character = text[index].code and 0xffff
                // Only this fast path returns to the outer loop. The first non-ASCII char leads
                // into the loops below, after which the call returns even if the outer loop could
                // go on, and writeText calls again with the rest.
                if ((character and 0xff80) == 0) {
                    // put with an index writes at an absolute place, so the buffer's own position
                    // never moves. The caller commits the written count instead.
                    put(resultPosition, character.toByte())
                    index++
                    resultPosition++
                    continue
                }

                // Room for a full 4-byte sequence is left while encoding this way
                val safeLimit = resultLimit - 3
                // The loop runs only while at least four bytes lie before resultLimit, so any code
                // point can be written without a size check.
                while (safeLimit - resultPosition > 0 && index < lastCharIndex) {
                    var next = index + 1
                    var codePoint = text[index].code
                    // A lone low surrogate isn't replaced: it falls in 2048..65535 and is written
                    // as three bytes.
                    if (Character.isHighSurrogate(codePoint.toChar())) {
                        if (next != lastCharIndex && Character.isLowSurrogate(text[next])) {
                            // Combines a surrogate pair into one code point. 55232 is 0xD800 minus
                            // 0x40, which adds the 0x10000 offset. The low part is below 1024, so
                            // the or acts as an add. Example: 0xD83D, 0xDE00 gives (125 shl 10) or
                            // 512 = 128512, which is U+1F600.
                            codePoint = ((codePoint - 55232) shl 10) or (text[next].code - 56320)
                            next++
                        } else {
                            // A high surrogate with no low surrogate after it, or one at
                            // lastCharIndex, is written as '?' (63).
                            codePoint = 63
                        }
                    }
                    // The lead byte marks the length with 0xC0, 0xE0 or 0xF0, and each further
                    // byte carries six bits under 0x80. Example: 233 gives 0xC3, then 0xA9.
                    val written = when (codePoint) {
                        in 0..127 -> {
                            put(resultPosition, codePoint.toByte())
                            1
                        }
                        in 128..2047 -> {
                            put(resultPosition, (((codePoint shr 6) and 0x1f) or 0xc0).toByte())
                            put(resultPosition + 1, ((codePoint and 0x3f) or 0x80).toByte())
                            2
                        }
                        in 2048..65535 -> {
                            put(resultPosition, (((codePoint shr 12) and 0xf) or 0xe0).toByte())
                            put(resultPosition + 1, (((codePoint shr 6) and 0x3f) or 0x80).toByte())
                            put(resultPosition + 2, ((codePoint and 0x3f) or 0x80).toByte())
                            3
                        }
                        in 65536..1114111 -> {
                            put(resultPosition, (((codePoint shr 18) and 7) or 0xf0).toByte())
                            put(resultPosition + 1, (((codePoint shr 12) and 0x3f) or 0x80).toByte())
                            put(resultPosition + 2, (((codePoint shr 6) and 0x3f) or 0x80).toByte())
                            put(resultPosition + 3, ((codePoint and 0x3f) or 0x80).toByte())
                            4
                        }
                        else -> malformedCodePoint(codePoint)
                    }
                    resultPosition += written
                    index = next
                }

                // Near the end of the destination each character is encoded only if it fits completely
                if (resultPosition == safeLimit) {
                    // This tail loop runs only when the loop above stopped exactly at safeLimit.
                    // It then fills the last three bytes one whole character at a time.
                    while (true) {
                        // remaining starts at 3, since this loop begins exactly at safeLimit, and
                        // it only shrinks from there.
                        val remaining = resultLimit - resultPosition
                        if (remaining <= 0 || index >= lastCharIndex) {
                            break
                        }
                        var next = index + 1
                        var codePoint = text[index].code
                        if (Character.isHighSurrogate(codePoint.toChar())) {
                            if (next != lastCharIndex && Character.isLowSurrogate(text[next])) {
                                codePoint = ((codePoint - 55232) shl 10) or (text[next].code - 56320)
                                next++
                            } else {
                                codePoint = 63
                            }
                        }
                        // The byte count is worked out before anything is written, so a character
                        // that doesn't fit is left for the next call instead of being split.
                        val size = when (codePoint) {
                            in 0..127 -> 1
                            in 128..2047 -> 2
                            in 2048..65535 -> 3
                            in 65536..1114111 -> 4
                            else -> malformedCodePoint(codePoint)
                        }
                        if (size > remaining) {
                            break
                        }
                        val written = when (codePoint) {
                            in 0..127 -> {
                                put(resultPosition, codePoint.toByte())
                                1
                            }
                            in 128..2047 -> {
                                put(resultPosition, (((codePoint shr 6) and 0x1f) or 0xc0).toByte())
                                put(resultPosition + 1, ((codePoint and 0x3f) or 0x80).toByte())
                                2
                            }
                            in 2048..65535 -> {
                                put(resultPosition, (((codePoint shr 12) and 0xf) or 0xe0).toByte())
                                put(resultPosition + 1, (((codePoint shr 6) and 0x3f) or 0x80).toByte())
                                put(resultPosition + 2, ((codePoint and 0x3f) or 0x80).toByte())
                                3
                            }
                            in 65536..1114111 -> {
                                put(resultPosition, (((codePoint shr 18) and 7) or 0xf0).toByte())
                                put(resultPosition + 1, (((codePoint shr 12) and 0x3f) or 0x80).toByte())
                                put(resultPosition + 2, (((codePoint shr 6) and 0x3f) or 0x80).toByte())
                                put(resultPosition + 3, ((codePoint and 0x3f) or 0x80).toByte())
                                4
                            }
                            else -> malformedCodePoint(codePoint)
                        }
                        resultPosition += written
                        index = next
                    }
                }
                // Unpack with (result ushr 16) and 0xffff for chars and result and 0xffff for
                // bytes, as writeText does.
                return (((index - fromIndex) and 0xffff) shl 16) or ((resultPosition - dstOffset) and 0xffff)
            }
            // Reached only when the outer loop ends on ASCII alone, because the destination filled
            // up or lastCharIndex was hit.
            return (((index - fromIndex) and 0xffff) shl 16) or ((resultPosition - dstOffset) and 0xffff)
        }

        /**
         * Null when nothing is current, when the item has no local configuration, or when its tag
         * isn't a TagItem.
         */
        @JvmStatic
        fun getTagItem(controller: com.google.android.exoplayer2.Player): tags.TagItem? = controller.currentMediaItem?.localConfiguration?.tag as? tags.TagItem

        @JvmStatic
        fun Context.createLocalRepository(): LocalRepository = LocalRepository(this)

        /**
         * Brackets don't nest, since a flag rather than a depth is kept. Returns -1 when no colon
         * outside brackets lies in startIndex until endIndex.
         */
        @JvmStatic
        fun findPortSeparator(startIndex: Int, endIndex: Int, text: String): Int {
            var insideBrackets = false
            for (index in startIndex until endIndex) {
                // Colons between '[' and ']' are skipped. Example: "[::1]:8080" returns 5.
                when (text[index]) {
                    '[' -> insideBrackets = true
                    ']' -> insideBrackets = false
                    ':' -> if (!insideBrackets) return index
                }
            }
            return -1
        }

        @JvmStatic
        fun isSecure(protocol: URLProtocol): Boolean {
            // Only the scheme name is compared, and the protocol's port plays no part.
            return protocol.name == "https" || protocol.name == "wss"
        }

        @JvmStatic
        fun malformedCodePoint(value: Int): Nothing {
            throw IllegalArgumentException("Malformed code-point $value found")
        }

        @JvmStatic
        fun prematureEndOfStream(size: Int): Nothing {
            throw EOFException("Premature end of stream: expected $size bytes")
        }

        /**
         * Copies the packet's remaining bytes chunk by chunk into one array. If
         * prepareReadFirstHead gives null, the loop is skipped, size stays positive and
         * prematureEndOfStream throws.
         */
        @JvmStatic
        fun readBytes(packet: ktor.io.ByteReadPacket): ByteArray {
            val remaining = packet.remaining
            // remaining is a Long, while an array can hold at most Int.MAX_VALUE bytes.
            if (remaining > Int.MAX_VALUE) {
                throw IllegalArgumentException("Unable to convert to a ByteArray: packet is too big")
            }
            var size = remaining.toInt()
            // An empty packet returns the shared EmptyByteArray instead of allocating a new array.
            if (size == 0) {
                return ktor.io.ChunkHeads.EmptyByteArray
            }
            val bytes = ByteArray(size)
            var offset = 0
            val first = ktor.io.ChunkHeads.prepareReadFirstHead(packet, 1)
            if (first != null) {
                var current: ktor.io.ChunkBuffer = first
                var release = true
                try {
                    while (true) {
                        // Only the bytes still needed are taken from this chunk. Example: size 10
                        // over chunks with 6 and 8 readable bytes reads 6, then 4, leaving 4 in
                        // the second chunk.
                        val count = minOf(size, current.writePosition - current.readPosition)
                        readFully(current, bytes, offset, count)
                        size -= count
                        offset += count
                        if (size <= 0) {
                            break
                        }
                        // While the next chunk is fetched the flag is false. If
                        // prepareReadNextHead throws or returns null, finally leaves current
                        // unreleased.
                        release = false
                        current = ktor.io.ChunkHeads.prepareReadNextHead(packet, current) ?: break
                        release = true
                    }
                } finally {
                    if (release) {
                        ktor.io.ChunkHeads.completeReadHead(packet, current)
                    }
                }
            }
            // The chunks ran out before size bytes were read, so this throws EOFException.
            if (size > 0) {
                prematureEndOfStream(size)
            }
            return bytes
        }

        /**
         * Copies length bytes from the chunk's read index, then advances that index by length
         * through discardExact.
         */
        @JvmStatic
        fun readFully(buffer: ktor.io.ChunkBuffer, destination: ByteArray, offset: Int, length: Int) {
            val memory = buffer.memory
            val start = buffer.readPosition
            // The check covers only this chunk's readable bytes, from the read to the write position.
            if (buffer.writePosition - start < length) {
                throw EOFException("Not enough bytes to read a byte array of size $length.")
            }
            // The array path needs a writable heap array. Other buffers are read through a
            // duplicate.
            if (memory.hasArray() && !memory.isReadOnly) {
                System.arraycopy(memory.array(), memory.arrayOffset() + start, destination, offset, length)
            } else {
                // Reads through a duplicate set at the read index, so the memory buffer's own
                // position is left unchanged.
                memory.duplicate().apply { position(start) }.get(destination, offset, length)
            }
            buffer.discardExact(length)
        }

        @JvmStatic
        fun readText(packet: ktor.io.ByteReadPacket, charset: Charset): String {
            // A new decoder is made per call, since a CharsetDecoder keeps state between calls.
            // Int.MAX_VALUE leaves the decoded length effectively uncapped.
            return ktor.io.CharsetCoding.decode(charset.newDecoder(), packet, Int.MAX_VALUE)
        }

        /**
         * When both dimensions are given they are appended as they are, even if their ratio
         * differs from the original. Example for the second form: a URL ending "=s88" with width
         * 200 gets "-s200" appended.
         */
        @JvmStatic
        fun resizeImageUrl(url: String, width: Int?, height: Int?): String {
            if (width == null && height == null) {
                return url
            }
            // This applies only to whole URLs on lh3.googleusercontent.com that carry "=wN-hM". A
            // missing dimension is scaled from the original aspect ratio.
            // Example: width 400 with an original of 200x100 gives 400 * 100 / 200 = 200, so
            // "-w400-h200" is appended.
            Regex("https://lh3\\.googleusercontent\\.com/.*=w(\\d+)-h(\\d+).*").matchEntire(url)?.groupValues?.drop(1)?.map { it.toInt() }?.let { (originalWidth, originalHeight) ->
                var resultHeight = height
                if (width != null && height == null) {
                    resultHeight = width * originalHeight / originalWidth
                }
                // With only a height, the width is scaled the same way. Example: height 50 with an
                // original of 200x100 gives 50 * 200 / 100 = 100, so "-w100-h50" is appended.
                val resultWidth = if (width == null && resultHeight != null) resultHeight * originalWidth / originalHeight else width
                return "$url-w$resultWidth-h$resultHeight"
            }
            // yt3.ggpht.com URLs ending in "=sN" get a single size. Width is used when given,
            // otherwise height.
            return if (Regex("https://yt3\\.ggpht\\.com/.*=s(\\d+)").matches(url)) {
                "$url-s${width ?: height}"
            } else {
                url
            }
        }

        @JvmStatic
        fun resolveStyle(style: ttml.TtmlStyle?, styleIds: Array<String>?, globalStyles: Map<String, ttml.TtmlStyle>): ttml.TtmlStyle? {
            // With no style, a single id returns the shared global style itself. Several ids are
            // chained into a new style in array order. An empty array returns null.
            if (style == null) {
                if (styleIds == null) {
                    return null
                }
                if (styleIds.size == 1) {
                    return globalStyles[styleIds[0]]
                }
                if (styleIds.size > 1) {
                    // An id missing from globalStyles gives null, and that null is passed to chain
                    // as it is.
                    val chainedStyle = ttml.TtmlStyle()
                    for (styleId in styleIds) {
                        chainedStyle.chain(globalStyles[styleId])
                    }
                    return chainedStyle
                }
            } else {
                // A given style is modified in place with the global styles merged into it.
                if (styleIds != null && styleIds.size == 1) {
                    style.chain(globalStyles[styleIds[0]])
                    return style
                }
                // An empty array with a given style returns that style unchanged.
                if (styleIds != null && styleIds.size > 1) {
                    for (styleId in styleIds) {
                        style.chain(globalStyles[styleId])
                    }
                }
            }
            return style
        }

        @JvmStatic
        fun toCssRgba(color: Int): String {
            // Alpha 0..255 is scaled to 0..1 with three decimals. Example: 0x80FF0000 gives
            // "rgba(255,0,0,0.502)".
            return com.google.android.exoplayer2.util.Util.formatInvariant("rgba(%d,%d,%d,%.3f)", Color.red(color), Color.green(color), Color.blue(color), Color.alpha(color) / 255.0)
        }

        /**
         * Empty and one-element lists use the compact shared forms. Larger ones are copied first,
         * so later changes to the argument don't show through.
         */
        @JvmStatic
        fun <T> toImmutableList(list: List<T>): List<T> {
            return when (list.size) {
                0 -> emptyList()
                1 -> Collections.singletonList(list.first())
                else -> Collections.unmodifiableList(ArrayList(list))
            }
        }

        /**
         * The copy is a LinkedHashMap, so the argument's iteration order is kept.
         */
        @JvmStatic
        fun <K, V> toImmutableMap(map: Map<K, V>): Map<K, V> {
            return when (map.size) {
                0 -> emptyMap()
                1 -> {
                    val entry = map.entries.first()
                    Collections.singletonMap(entry.key, entry.value)
                }
                else -> Collections.unmodifiableMap(LinkedHashMap(map))
            }
        }

        // ASCII letters are lowered directly, other non-ASCII chars through Character.toLowerCase
        @JvmStatic
        fun toLowerCaseFast(ch: Char): Char {
            // Example: 'Q' (81) gives 'q' (113), '5' is returned as it is, and 'É' goes through
            // Character.toLowerCase.
            return when (ch) {
                in 'A'..'Z' -> ch + 32
                in '\u0000'..'\u007f' -> ch
                else -> Character.toLowerCase(ch)
            }
        }

        /**
         * The slice shares content with this buffer, so writes through either one show in both.
         */
        @JvmStatic
        fun ByteBuffer.sliceBuffer(offset: Int, length: Int): ByteBuffer {
            val duplicate = duplicate()
            // Offset is an absolute index. Index 0 of the result maps to offset here, and the
            // original buffer is left untouched.
            duplicate.position(offset)
            duplicate.limit(offset + length)
            return duplicate.slice()
        }

        @JvmStatic
        fun takeFrom(builder: URLBuilder, urlString: String) {
            try {
                takeFromUnsafe(builder, urlString)
            } catch (cause: Throwable) {
                // Any failure, including a runtime error, is rethrown as URLParserException carrying
                // the URL text.
                throw URLParserException(urlString, cause)
            }
        }

        /**
         * Fills the builder in order: scheme, then the file or mailto forms, then user info, host
         * and port, then path, query and fragment. Host, port, user info and fragment that are
         * absent from the text keep the builder's earlier values. Parameters are added to the
         * existing ones, and the path is always rewritten.
         */
        @JvmStatic
        fun takeFromUnsafe(builder: URLBuilder, urlString: String) {
            // Leading and trailing whitespace is skipped. A blank or empty string fails when
            // reading the first character, and takeFrom wraps that failure.
            var startIndex = urlString.indexOfFirst { !it.isWhitespace() }
            val endIndex = urlString.indexOfLast { !it.isWhitespace() } + 1

            // Scheme: a letter, then letters, digits, '.', '+' or '-', ended by ':'
            var schemeLength = -1
            var current = startIndex
            var incorrectSchemePosition = -1
            val firstChar = urlString[current]
            // The scheme must start with a letter. A bad character is remembered and reported only
            // if a ':' actually ends a scheme.
            if (firstChar !in 'a'..'z' && firstChar !in 'A'..'Z') {
                incorrectSchemePosition = current
            }
            while (current < endIndex) {
                val ch = urlString[current]
                if (ch == ':') {
                    // Example: "1ab:x" throws for position 0, while "1ab/x" reaches '/' first and
                    // parses as a relative path.
                    if (incorrectSchemePosition != -1) {
                        throw IllegalArgumentException("Illegal character in scheme at position $incorrectSchemePosition")
                    }
                    schemeLength = current - startIndex
                    break
                }
                // Reaching '/', '?' or '#' first means there is no scheme, and the text is parsed
                // as relative to the builder's current state.
                if (ch == '/' || ch == '?' || ch == '#') {
                    break
                }
                if (incorrectSchemePosition == -1 && ch !in 'a'..'z' && ch !in 'A'..'Z' && ch !in '0'..'9' &&
                    ch != '.' && ch != '+' && ch != '-'
                ) {
                    incorrectSchemePosition = current
                }
                current++
            }

            // A ':' right at startIndex gives 0. Like -1, that leaves the protocol unchanged and
            // keeps the ':' in the text parsed below.
            if (schemeLength > 0) {
                var scheme = urlString.substring(startIndex, startIndex + schemeLength)
                // Lowercasing starts at the first char that changes, so an already-lowercase
                // scheme is kept without building a new string.
                val firstChanged = scheme.indexOfFirst { toLowerCaseFast(it) != it }
                if (firstChanged != -1) {
                    val original = scheme
                    scheme = buildString(original.length) {
                        append(original, 0, firstChanged)
                        for (i in firstChanged..original.lastIndex) {
                            append(toLowerCaseFast(original[i]))
                        }
                    }
                }
                // A known scheme name reuses its entry in URLProtocol.byName. Any other name gets a
                // new URLProtocol with port 0.
                builder.protocol = URLProtocol.byName[scheme] ?: URLProtocol(scheme, 0)
                startIndex += schemeLength + 1
            }

            // The slashes after the scheme pick the form: two or more mean an authority follows,
            // one means an absolute path, and none means a path relative to the builder's.
            var slashCount = 0
            while (startIndex + slashCount < endIndex && urlString[startIndex + slashCount] == '/') {
                slashCount++
            }
            var position = startIndex + slashCount

            // The protocol checked is the builder's current one, so text without a scheme follows
            // whatever protocol the builder already had.
            if (builder.protocol.name == "file") {
                when (slashCount) {
                    2 -> {
                        val nextSlash = urlString.indexOf('/', position)
                        if (nextSlash == -1 || nextSlash == endIndex) {
                            builder.host = urlString.substring(position, endIndex)
                        } else {
                            builder.host = urlString.substring(position, nextSlash)
                            MiscUtils.setEncodedPath(builder, urlString.substring(nextSlash, endIndex))
                        }
                    }
                    3 -> {
                        builder.host = ""
                        MiscUtils.setEncodedPath(builder, "/" + urlString.substring(position, endIndex))
                    }
                    else -> throw IllegalArgumentException("Invalid file url: $urlString")
                }
                return
            }

            if (builder.protocol.name == "mailto") {
                // A mailto URL must have no slashes after the scheme. Text before the first '@'
                // goes to builder.encodedUser and text after it to builder.host.
                require(slashCount == 0)
                // Example: "mailto:box@x" puts "box" in encodedUser and "x" in host.
                val delimiter = urlString.indexOf("@", position)
                if (delimiter == -1) {
                    throw IllegalArgumentException("Invalid mailto url: $urlString, it should contain '@'.")
                }
                builder.encodedUser = urlString.substring(position, delimiter).decodeURLPart().encodeURLParameter()
                builder.host = urlString.substring(delimiter + 1, endIndex)
                return
            }

            if (slashCount >= 2) {
                // User info, host and port
                var hostEnd = endIndex
                while (true) {
                    // Each segment ending in '@' is parsed as user info, and a later one
                    // overwrites an earlier one. The loop ends at the first '/', '\\', '?', '#' or
                    // the end of the text.
                    hostEnd = urlString.indexOfAny("@/\\?#".toCharArray(), position).takeIf { it > 0 } ?: endIndex
                    if (hostEnd >= endIndex || urlString[hostEnd] != '@') {
                        break
                    }
                    // The first colon outside brackets separates user from password.
                    val passwordIndex = findPortSeparator(position, hostEnd, urlString)
                    if (passwordIndex != -1) {
                        builder.encodedUser = urlString.substring(position, passwordIndex).decodeURLPart().encodeURLParameter()
                        builder.encodedPassword = urlString.substring(passwordIndex + 1, hostEnd).decodeURLPart().encodeURLParameter()
                    } else {
                        builder.encodedUser = urlString.substring(position, hostEnd).decodeURLPart().encodeURLParameter()
                    }
                    position = hostEnd + 1
                }
                // The port colon is searched outside brackets, so the colons in an IPv6 literal
                // are skipped. No port gives 0, and a non-numeric port throws
                // NumberFormatException.
                val portSeparator = findPortSeparator(position, hostEnd, urlString).takeIf { it > 0 } ?: hostEnd
                builder.host = urlString.substring(position, portSeparator)
                builder.port = if (portSeparator + 1 < hostEnd) {
                    urlString.substring(portSeparator + 1, hostEnd).toInt()
                } else {
                    0
                }
                position = hostEnd
            }

            if (position >= endIndex) {
                // With no path left, a trailing '/' gives the segments ["", ""] and anything else
                // gives [""].
                builder.encodedPathSegments = if (urlString[endIndex - 1] == '/') listOf("", "") else listOf("")
                return
            }

            // With no leading slash the new path is relative. The last segment of
            // builder.encodedPathSegments is dropped and the new segments are appended after it.
            // Example: base [x, y] with "a/b" gives [x, a, b].
            builder.encodedPathSegments = if (slashCount == 0) builder.encodedPathSegments.dropLast(1) else emptyList()

            // The path runs to the first '?' or '#' and isn't decoded. Each '/' splits a segment,
            // so "a//b" gives ["a", "", "b"].
            val pathEnd = urlString.indexOfAny("?#".toCharArray(), position).takeIf { it > 0 } ?: endIndex
            if (pathEnd > position) {
                val rawPath = urlString.substring(position, pathEnd)
                // A base of just one empty segment counts as no path, so it adds no extra empty
                // segment.
                val basePath = if (builder.encodedPathSegments.size == 1 && builder.encodedPathSegments.first().isEmpty()) emptyList() else builder.encodedPathSegments
                // A single leading slash adds an empty first segment, which makes the path
                // absolute.
                val rawChunks = if (slashCount == 1) listOf("") else emptyList()
                // Example: "//h/a/b" and "/a/b" both end as ["", "a", "b"]. In the first, the
                // split of "/a/b" yields the empty segment; in the second, rawChunks adds it.
                builder.encodedPathSegments = basePath + rawChunks + rawPath.split('/')
                position = pathEnd
            }

            if (position < endIndex && urlString[position] == '?') {
                position++
                if (position == endIndex) {
                    // A bare trailing '?' sets builder.trailingQuery instead of parsing parameters.
                    builder.trailingQuery = true
                    position = endIndex
                } else {
                    // The query runs to the first '#', or to the end.
                    val fragmentStart = urlString.indexOf('#', position).takeIf { it > 0 } ?: endIndex
                    val rawParameters = urlString.substring(position, fragmentStart)
                    // Values are appended, not set, so a name already in the builder keeps its
                    // earlier values too. With decode = false they stay encoded.
                    parseQueryString(rawParameters, decode = false).forEach { name, values -> builder.encodedParameters.appendAll(name, values) }
                    position = fragmentStart
                }
            }

            if (position < endIndex && urlString[position] == '#') {
                // The fragment is decoded, then re-encoded with query-component rules.
                builder.encodedFragment = urlString.substring(position + 1, endIndex).decodeURLPart().encodeURLQueryComponent()
            }
        }

        @JvmStatic
        fun writeText(output: ktor.io.BytePacketBuilder, text: CharSequence, fromIndex: Int, toIndex: Int, charset: Charset) {
            // The charset is compared by identity, so only the Charsets.UTF_8 instance takes the
            // direct encoding path. Any other instance goes through charset.newEncoder().
            if (charset === Charsets.UTF_8) {
                var index = fromIndex
                // The first head only needs room for one byte.
                var buffer = ktor.io.ChunkHeads.prepareWriteHead(output, 1, null)
                try {
                    while (true) {
                        // Encoding starts at the head's write position and stops at its limit, so
                        // only the unused part of the head is filled.
                        val result = buffer.memory.encodeUTF8(text, index, toIndex, buffer.writePosition, buffer.limit)
                        val consumed = (result ushr 16) and 0xffff
                        index += consumed
                        // Only the low 16 bits, the bytes written, are passed on. The consumed
                        // chars were already added to index.
                        buffer.commitWritten(result and 0xffff)
                        val required = when {
                            // Nothing consumed while text remains means the current buffer has too
                            // little room for the next character, so a buffer with at least 8
                            // bytes free is requested. This leaves room for a 4-byte sequence.
                            consumed == 0 && index < toIndex -> 8
                            // Example: a head with 4 bytes free and text of 3-byte chars takes one
                            // char in the first call. If the same head then comes back with 1 byte
                            // free, nothing is consumed and 8 is asked for.
                            index < toIndex -> 1
                            else -> 0
                        }
                        if (required <= 0) {
                            return
                        }
                        // The loop exits only through return or an exception. The encoder fallback
                        // below is therefore reached only for other charsets.
                        buffer = ktor.io.ChunkHeads.prepareWriteHead(output, required, buffer)
                    }
                } finally {
                    // Runs on normal return and on exception alike.
                    output.afterHeadWrite()
                }
            }
            ktor.io.CharsetCoding.encodeToImpl(charset.newEncoder(), output, text, fromIndex, toIndex)
        }
    }
}
