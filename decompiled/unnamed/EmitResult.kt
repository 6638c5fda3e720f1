/*
 * Runs a suspending transform on the input and emits its result to the collector, returning once
 * emit returns.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

suspend fun emitResult(collector: FlowCollector<Any?>, transform: suspend (Any?) -> Any?, value: Any?) =
    collector.emit(transform(value))

/**
 * Reads indices 0 to 2 only, so the array needs at least three elements.
 */
suspend fun emitArrayResult(
    collector: FlowCollector<Any?>,
    transform: suspend (Any?, Any?, Any?) -> Any?,
    values: Array<Any?>
) = collector.emit(transform(values[0], values[1], values[2]))
