/*
 * Runs a collector action and rethrows any failure, keeping the incoming cause attached as
 * suppressed.
 */
package app.flow

import kotlinx.coroutines.flow.FlowCollector

import core.Platform

object CoroutineBridge : ValueProvider {

    suspend fun <T> invokeSafely(collector: FlowCollector<T>, action: suspend FlowCollector<T>.(Throwable?) -> Unit, cause: Throwable?) {
        try {
            action(collector, cause)
        } catch (e: Throwable) {
            // Skipped when the same exception is thrown, since self-suppression is rejected.
            if (cause != null && cause !== e) {
                e.addSuppressed(cause)
            }
            throw e
        }
    }

    override fun createValue() = Platform.provide().prInfoProvider
}
