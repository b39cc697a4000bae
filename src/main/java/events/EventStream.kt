package events

/** A stream holding its latest value, which every new collector receives first. */
typealias EventStream<T> = kotlinx.coroutines.flow.StateFlow<T>
