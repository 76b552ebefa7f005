/*
 * Defines an asynchronous value source that can be wrapped in caching, mapping and fallback
 * layers, each built through the helpers in AsyncSourceDefaults. A receive call passes inward
 * through the layers: a deferred layer shares one pending read, a mapped layer transforms a
 * non-null result, and a combined layer falls back to a second source and stores what it gets into
 * the first. Each layer takes its coroutine context from what it wraps. Stores pass through to the
 * wrapped sources, except at a mapped layer, which drops them.
 */
package sdk.pendo.io.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

interface AsyncSource<Value> : CoroutineScope {
    suspend fun receive(): Value?
    fun cache(): AsyncSource<Value>
    fun <MappedValue> map(transform: (value: Value) -> MappedValue): AsyncSource<MappedValue>
    fun orElse(other: AsyncSource<Value>): AsyncSource<Value>
    suspend fun store(value: Value?)
    suspend fun hasValue(value: Value?): Boolean

    object AsyncSourceDefaults {
        /**
         * The default rule counts any non-null value as present, so a combined source falls back
         * only on null unless its first source defines a stricter hasValue.
         */
        suspend fun <Value> hasValue(source: AsyncSource<Value>, value: Value?): Boolean = value != null

        fun <Value> cache(source: AsyncSource<Value>): AsyncSource<Value> =
            DeferredSource(source)

        fun <Value, MappedValue> map(
            source: AsyncSource<Value>,
            transform: (value: Value) -> MappedValue
        ): AsyncSource<MappedValue> =
            MappedSource(source, transform)

        fun <Value> orElse(
            source: AsyncSource<Value>,
            other: AsyncSource<Value>
        ): AsyncSource<Value> =
            CombinedSource(source, other)

        internal class DeferredSource<Value>(
            private val source: AsyncSource<Value>
        ) : AsyncSource<Value> {
            // Holds the pending read, and null means none is pending, so the next receive starts a
            // new read of the source.
            private var deferred: Deferred<Value?>? = null
            override val coroutineContext = source.coroutineContext
            override suspend fun hasValue(value: Value?): Boolean {
                return source.hasValue(value)
            }

            // Concurrent callers share one pending receive until it completes.
            override suspend fun receive(): Value? {
                val thisTurn = deferred ?: async {
                    source.receive()
                }.also {
                    deferred = it
                    // A separate coroutine clears the slot once the read ends, whether it succeeds
                    // or fails, so a receive after that reads the source again instead of reusing
                    // the old result.
                    launch {
                        it.join()
                        deferred = null
                    }
                }
                // If the read fails, every caller waiting on this Deferred gets the same
                // exception.
                return thisTurn.await()
            }

            override fun cache(): AsyncSource<Value> {
                return cache(this)
            }

            override fun <MappedValue> map(
                transform: (value: Value) -> MappedValue
            ): AsyncSource<MappedValue> {
                return map(this, transform)
            }

            override fun orElse(
                other: AsyncSource<Value>
            ): AsyncSource<Value> {
                return orElse(this, other)
            }

            override suspend fun store(value: Value?) {
                source.store(value)
            }
        }

        internal class MappedSource<Value, MappedValue>(
            private val source: AsyncSource<Value>,
            private val transform: (value: Value) -> MappedValue
        ) : AsyncSource<MappedValue> {
            override val coroutineContext = source.coroutineContext
            override suspend fun hasValue(value: MappedValue?): Boolean {
                // Uses the non-null rule rather than delegating, because source.hasValue takes the
                // unmapped type.
                return AsyncSourceDefaults.hasValue(this, value)
            }

            override suspend fun receive(): MappedValue? =
                source.receive()?.let(transform)

            override fun cache(): AsyncSource<MappedValue> {
                return cache(this)
            }

            override fun <NewValue> map(
                transform: (value: MappedValue) -> NewValue
            ): AsyncSource<NewValue> {
                return map(this, transform)
            }

            override fun orElse(
                other: AsyncSource<MappedValue>
            ): AsyncSource<MappedValue> {
                return orElse(this, other)
            }

            override suspend fun store(value: MappedValue?) {
                // Mapped values are not written back to the source.
            }
        }

        internal class CombinedSource<Value>(
            private val source: AsyncSource<Value>,
            private val other: AsyncSource<Value>
        ) : AsyncSource<Value> {
            /**
             * Merges both contexts, and where the two contexts share a key, the element from other
             * wins because plus lets the right side override.
             */
            override val coroutineContext = source.coroutineContext +
                    other.coroutineContext

            override suspend fun hasValue(value: Value?): Boolean {
                return source.hasValue(value)
            }

            override suspend fun receive(): Value? =
                source.receive().let { value ->
                    if (hasValue(value)) {
                        value
                    } else {
                        other.receive()?.also {
                            source.store(it)
                        }
                    }
                }

            override fun cache(): AsyncSource<Value> {
                return cache(this)
            }

            override fun <MappedValue> map(
                transform: (value: Value) -> MappedValue
            ): AsyncSource<MappedValue> {
                return map(this, transform)
            }

            override fun orElse(
                other: AsyncSource<Value>
            ): AsyncSource<Value> {
                return orElse(this, other)
            }

            override suspend fun store(value: Value?) {
                // Both writes run at once in this scope, and awaitAll waits for both, rethrowing
                // if either one fails.
                awaitAll(
                    async {
                        source.store(value)
                    },
                    async {
                        other.store(value)
                    }
                )
            }
        }
    }
}
