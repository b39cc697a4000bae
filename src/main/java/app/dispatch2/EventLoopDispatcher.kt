package app.dispatch2

import kotlinx.coroutines.CoroutineDispatcher

abstract class EventLoopDispatcher: CoroutineDispatcher() {

    /**
     * Runs the next queued task, if any. Returns 0 when a task was run and
     * [Long.MAX_VALUE] when the queue was empty.
     */
    open val nextEventTime: Long
        get() {
            if (!processNextTask()) return Long.MAX_VALUE
            return 0L
        }

    /**
     * Called from [decrementUseCount] when the use count drops to zero and [shutdownPending] is set.
     */
    open fun shutdown() {}


    // Set by a non-unconfined use; makes the last decrement call shutdown
    var shutdownPending: Boolean = false
    var useCount = 0L

    var queue: ArrayQueue<QueuedTask<*>>? = null

    fun incrementUseCount(unconfined: Boolean = false) {
        useCount += useCountDelta(unconfined)
        if (!unconfined) shutdownPending = true
    }

    fun decrementUseCount(unconfined: Boolean = false) {
        useCount -= useCountDelta(unconfined)
        // shutdown runs only when the count drops to zero or below and a confined use has set
        // shutdownPending.
        if (useCount > 0) return
        if (shutdownPending) shutdown()
    }

    val isUnconfined: Boolean get() = useCount >= useCountDelta(unconfined = true)

    // Unconfined uses are counted in the upper 32 bits
    fun useCountDelta(unconfined: Boolean) = if (unconfined) {
        // Unconfined uses add 2^32 (4294967296) and confined uses add 1. isUnconfined tests for at
        // least one unconfined use.
        1L shl 32
    } else {
        1L
    }

    /**
     * Takes the first task from the queue and runs it. Returns false when there was nothing to run.
     */
    fun processNextTask(): Boolean {
        val queue = queue ?: return false
        val head = queue.head
        if (head == queue.tail) return false
        val elements = queue.elements
        val element = elements[head]
        elements[head] = null
        // Masking wraps the index only if the array size is a power of two, and doubling keeps it
        // so. For example, size 16 and head 15 gives 0.
        queue.head = (head + 1) and (elements.size - 1)
        val task = element as QueuedTask<*>
        task.run()
        return true
    }

    fun enqueue(task: QueuedTask<*>) {
        val queue = queue
            ?: ArrayQueue<QueuedTask<*>>().also { this.queue = it }
        // Append at the tail; the backing array doubles once the tail reaches the head
        val elements = queue.elements
        val tail = queue.tail
        elements[tail] = task
        queue.tail = (tail + 1) and (elements.size - 1)
        val head = queue.head
        // Tail meeting head means the array is full. The entries from head to the end are moved to
        // the front, then those before head follow. For example, size 4 and head 2 copy [2, 3]
        // then [0, 1], leaving head 0 and tail 4 in an 8-slot array.
        if (queue.tail == head) {
            val size = elements.size
            val grown = arrayOfNulls<Any>(size shl 1)
            elements.copyInto(grown, startIndex = head)
            elements.copyInto(grown, destinationOffset = size - head, endIndex = head)
            queue.elements = grown
            queue.head = 0
            queue.tail = size
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
