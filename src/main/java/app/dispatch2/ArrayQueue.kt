package app.dispatch2

/**
 * The ring buffer EventLoopDispatcher keeps its queued tasks in: [elements] is sized to a power of
 * two, [head] is the next task to run and [tail] the next free slot. EventLoopDispatcher grows it.
 */
class ArrayQueue<T : Any> {
    var elements: Array<Any?> = arrayOfNulls(16)
    var head: Int = 0
    var tail: Int = 0
}
