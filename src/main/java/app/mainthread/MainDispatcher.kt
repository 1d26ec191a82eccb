/*
 * Provides a main coroutine dispatcher that forwards dispatching, yield checks and delays to a
 * target chosen on each call. That target is the dispatcher held in a ConcurrentCell, or, when the
 * cell is empty, one created lazily from the factory. Because resolveDelegate is called every
 * time, nothing is fixed at construction. Cell reads go through readValue, which counts readers
 * and records an error if a writer is marked at that moment. The file-level suppression lets the
 * code name internal kotlinx.coroutines declarations such as DefaultDelay.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.mainthread

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.DefaultDelay
import kotlinx.coroutines.Delay
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher

@OptIn(InternalCoroutinesApi::class)
internal class MainDispatcher(factory: () -> CoroutineDispatcher) : MainCoroutineDispatcher(), Delay {
    /**
     * Kotlin's default lazy runs the factory at most once, on the first call that needs the
     * fallback. Later calls reuse the same dispatcher.
     */
    private val mainLazy = lazy(factory)
    /**
     * Explicitly set dispatcher; when empty, the lazily created one is used.
     */
    private var delegate = ConcurrentCell<CoroutineDispatcher>(null, "Dispatchers.Main")

    /**
     * Uses the resolved dispatcher's immediate variant when that dispatcher is a
     * MainCoroutineDispatcher; otherwise this wrapper serves as its own immediate dispatcher.
     */
    override val immediate: MainCoroutineDispatcher
        get() = (resolveDelegate() as? MainCoroutineDispatcher)?.immediate ?: this

    @InternalCoroutinesApi
    private fun resolveDelegate(): CoroutineDispatcher = delegate.readValue() ?: getFallbackDispatcher()

    /**
     * Timers go to the resolved dispatcher when it implements Delay, else to the library's
     * DefaultDelay.
     */
    @InternalCoroutinesApi
    fun getDelayDelegate(): Delay = resolveDelegate() as? Delay ?: DefaultDelay

    /**
     * Resolves the target on every call, so whatever the cell holds at that moment receives the
     * block.
     */
    override fun dispatch(context: CoroutineContext, block: Runnable) = resolveDelegate().dispatch(context, block)
    override fun dispatchYield(context: CoroutineContext, block: Runnable) =
        resolveDelegate().dispatchYield(context, block)

    override fun isDispatchNeeded(context: CoroutineContext): Boolean = resolveDelegate().isDispatchNeeded(context)

    @InternalCoroutinesApi
    override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) =
        getDelayDelegate().scheduleResumeAfterDelay(timeMillis, continuation)

    @InternalCoroutinesApi
    override fun invokeOnTimeout(timeMillis: Long, block: Runnable, context: CoroutineContext): DisposableHandle =
        getDelayDelegate().invokeOnTimeout(timeMillis, block, context)
    fun getFallbackDispatcher(): CoroutineDispatcher = mainLazy.value

    companion object

    @Suppress("UNUSED_VARIABLE", "UNUSED_PARAMETER")
    class ConcurrentCell<T : Any>(value: T?, private val name: String) {
        @Volatile
        private var _value = value

        @Volatile
        private var reader: Any? = null

        @Volatile
        private var readers = 0

        @Volatile
        private var writer: Any? = null

        @Volatile
        private var exceptionWhenReading: Any? = null

        companion object {
            private val readerUpdater =
                AtomicReferenceFieldUpdater.newUpdater(ConcurrentCell::class.java, Any::class.java, "reader")

            private val readersUpdater =
                AtomicIntegerFieldUpdater.newUpdater(ConcurrentCell::class.java, "readers")

            private val writerUpdater =
                AtomicReferenceFieldUpdater.newUpdater(ConcurrentCell::class.java, Any::class.java, "writer")

            private val exceptionUpdater =
                AtomicReferenceFieldUpdater.newUpdater(ConcurrentCell::class.java, Any::class.java, "exceptionWhenReading")

            private val valueUpdater =
                AtomicReferenceFieldUpdater.newUpdater(ConcurrentCell::class.java, Any::class.java, "_value")
        }

        /**
         * The writer's recorded Throwable becomes the cause, and its stack trace shows where the
         * write happened.
         */
        fun concurrentAccessError(cause: Throwable?): IllegalStateException {
            return IllegalStateException("$name is used concurrently with setting it", cause)
        }

        fun readValue(): T? {
            // Stores a new Throwable whose stack trace marks where the latest read took place,
            // then counts this reader.
            readerUpdater.set(this, Throwable("reader location"))
            readersUpdater.incrementAndGet(this)

            // An overlapping writer is only recorded in exceptionWhenReading; the read itself does
            // not throw and still returns the value.
            val currentWriter = writerUpdater.get(this) as Throwable?
            if (currentWriter != null) {
                exceptionUpdater.set(this, concurrentAccessError(currentWriter))
            }
            // The reader count drops only after the value has been fetched, so it stays raised for
            // the whole read.
            return (valueUpdater.get(this) as T?).also {
                readersUpdater.decrementAndGet(this)
            }
        }
    }
}
