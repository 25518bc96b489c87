/*
 * Collects helpers for coroutine and serialization code: waiting for a producer channel to close,
 * resuming a continuation through its dispatcher or inline on this thread's event loop, listing
 * descriptor element names, resolving a KType to its KClass, converting LocalDateTime to and from
 * UTC epoch milliseconds, and raising serialization errors. The object also serves as an OkHttp
 * CookieJar and supplies a value from Platform. The file-level suppression allows access to
 * internal kotlinx members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package app.flow

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.util.HashSet
import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter

import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.CompletedWithCancellation
import kotlinx.coroutines.Job
import kotlinx.coroutines.MODE_CANCELLABLE
import kotlinx.coroutines.ThreadLocalEventLoop
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.NO_THREAD_ELEMENTS
import kotlinx.coroutines.internal.Symbol
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.updateUndispatchedCompletion
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.CachedNames

import core.Platform

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

object ChannelUtils : ValueProvider, CookieJar {

    override fun createValue() = Platform.provide().prProvider
    /**
     * Suspends current coroutine until the channel is either [closed][SendChannel.close] or
     * [cancelled][ReceiveChannel.cancel], and then invokes the given [block].
     */
    suspend fun awaitClose(channel: ProducerScope<*>, block: () -> Unit) {
        val context = coroutineContext
        // The producer coroutine is itself the channel, so identity with the current Job shows the
        // call runs directly in the producer block and not in another coroutine.
        if (context[Job] !== channel) {
            throw IllegalStateException("awaitClose() can only be invoked from the producer context".toString())
        }
        // block sits in finally, so it runs both when the channel closes and when the waiting
        // coroutine is cancelled.
        try {
            suspendCancellableCoroutine<Unit> { continuation ->
                channel.invokeOnClose { continuation.resume(Unit) }
            }
        } finally { block()}
    }


    /**
     * Descriptors that cache their names return that set; otherwise each element name is added to
     * a new set, so duplicate names collapse into one entry.
     */
    fun SerialDescriptor.cachedSerialNames(): Set<String> = when (this) {
        is CachedNames -> serialNames
        else -> HashSet<String>(elementsCount).also { result ->
            for (i in 0 until elementsCount) result.add(getElementName(i))
        }
    }

    @JvmField
    val EMPTY_ARRAY: Array<SerialDescriptor> = arrayOf()
    @JvmField
    val UNDEFINED_MARKER: Symbol = Symbol("UNDEFINED")
    @JvmField
    val REUSABLE_CLAIMED: Symbol = Symbol("REUSABLE_CLAIMED")
    /**
     * Null and empty lists share EMPTY_ARRAY instead of allocating a new array.
     */
    fun List<SerialDescriptor>?.toDescriptorArray(): Array<SerialDescriptor> = if (isNullOrEmpty()) EMPTY_ARRAY else toTypedArray()

    /**
     * The local time is read as UTC, so values round-trip through fromEpochMillis, except that any
     * part below one millisecond is dropped.
     */
    fun LocalDateTime.toEpochMillis(): Long = atZone(ZoneOffset.UTC).toInstant().toEpochMilli()
    fun fromEpochMillis(value: Long): LocalDateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(value), ZoneOffset.UTC)

    /**
     * A type parameter captured by a non-reified call fails with a hint; any other non-class
     * classifier also fails.
     */
    @Suppress("UNCHECKED_CAST")
    fun requireKClass(type: KType): KClass<Any> {
        val classifier = type.classifier
        if (classifier is KClass<*>) return classifier as KClass<Any>
        if (classifier is KTypeParameter) error("Captured type paramerer $classifier from generic non-reified function. " +
                "Such functionality cannot be supported as $classifier is erased, either specify serializer explicitly or make " +
                "calling function inline with reified $classifier")
        error("Only KClass supported as classifier, got $classifier")
    }

    /**
     * Mirrors a cancellable dispatched resume: through the dispatcher when needed, queued on an
     * active unconfined loop, or run at once on this thread, where an inactive job turns the
     * resume into a failure with its cancellation cause. Other continuation types are resumed
     * directly and block is not used.
     */
    fun resumeWithValue(continuation: Continuation<Any?>, value: Result<Any?>, block: ((Throwable) -> Unit)?) {
        when (continuation) {
            is DispatchedContinuation -> {
                // A failure becomes CompletedExceptionally; a success with block becomes
                // CompletedWithCancellation so block can run if the resume is cancelled; otherwise
                // the plain value is stored.
                val result: Any? = value.exceptionOrNull()?.let { CompletedExceptionally(it, false) }
                    ?: (block?.let { CompletedWithCancellation(value.getOrNull(), it) } ?: value.getOrNull())
                with(continuation) {
                    if (dispatcher.isDispatchNeeded(context)) {
                        _state = result
                        resumeMode = MODE_CANCELLABLE
                        dispatcher.dispatch(context, this)
                    } else {
                        val eventLoop = ThreadLocalEventLoop.eventLoop
                        if (eventLoop.isUnconfinedLoopActive) {
                            _state = result
                            resumeMode = MODE_CANCELLABLE
                            eventLoop.dispatchUnconfined(this)
                        } else {
                            // Counting this use keeps the loop marked active, so resumes nested
                            // inside it are queued instead of recursing; the finally block
                            // releases the count.
                            eventLoop.incrementUseCount(true)
                            try {
                                // A cancelled job resumes with its cancellation cause instead of the value
                                var cancelled = false
                                val job = context[Job]
                                if (job != null && !job.isActive) {
                                    val cause = job.getCancellationException()
                                    cancelCompletedResult(result, cause)
                                    resumeWith(Result.failure(cause))
                                    cancelled = true
                                }
                                if (!cancelled) {
                                    val delegate = this.continuation
                                    val delegateContext = delegate.context
                                    // The delegate's thread-context elements are installed for the
                                    // resume and restored afterwards, unless the undispatched
                                    // completion's clearThreadContext returns false.
                                    val oldValue = updateThreadContext(delegateContext, countOrElement)
                                    val undispatched = if (oldValue !== NO_THREAD_ELEMENTS) {
                                        delegate.updateUndispatchedCompletion(delegateContext, oldValue)
                                    } else {
                                        null
                                    }
                                    try {
                                        this.continuation.resumeWith(value)
                                    } finally {
                                        if (undispatched == null || undispatched.clearThreadContext()) {
                                            restoreThreadContext(delegateContext, oldValue)
                                        }
                                    }
                                }
                                // Drains any unconfined tasks queued during the resume before the
                                // use count is released.
                                while (eventLoop.processUnconfinedEvent()) {}
                            } catch (e: Throwable) {
                                handleFatalException(e, null)
                            } finally {
                                eventLoop.decrementUseCount(true)
                            }
                        }
                    } // else
                } // with
            } else -> continuation.resumeWith(value)
        }
    }

    /**
     * Throws an exception when serializer is not found for a class.
     */
    @JvmStatic
    fun throwSerializerNotFound(kClass: KClass<*>) {
        val message = "Serializer for class '${kClass.simpleName}' is not found." +
            "\nMark the class as @Serializable or provide the serializer explicitly."
        throw SerializationException(message)
    }

    /**
     * Returns no cookies for any request and ignores cookies from responses, so none persist
     * between calls.
     */
    override fun loadForRequest(url: HttpUrl): List<Cookie> = emptyList()
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {}
}
