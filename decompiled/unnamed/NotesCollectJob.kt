package unnamed

import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope

// Collects every emitted value into a fresh list that the collector keeps in the given state
internal fun collectEventsIntoState(
    source: EventSource, state: ol1,
): suspend CoroutineScope.() -> Unit = {
    val items = ArrayList<Any?>()
    source.events.collect(ListCollector(items, state, 0))
}

/**
 * Same as collectEventsIntoState, except that it passes 1 instead of 0 to ListCollector.
 */
internal fun collectEventsIntoStateVariant(
    source: EventSource, state: ol1,
): suspend CoroutineScope.() -> Unit = {
    val items = ArrayList<Any?>()
    source.events.collect(ListCollector(items, state, 1))
}
