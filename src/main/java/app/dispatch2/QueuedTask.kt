package app.dispatch2

/**
 * A task waiting in an EventLoopDispatcher's queue; processNextTask runs it.
 */
abstract class QueuedTask<T> : Runnable
