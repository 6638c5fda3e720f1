/*
 * Collects one of the observer's three grouped flows chosen by variant (0 first, 1 second, any
 * other value third), passing that index to the collector.
 */
package unnamed

suspend fun runVariant(owner: FlowObserver, variant: Byte) {
    when (variant.toInt()) {
        0 -> (owner.host.container.content as FlowGroup).first.source.collect(VariantCollector(owner, 0))
        1 -> (owner.host.container.content as FlowGroup).second.source.collect(VariantCollector(owner, 1))
        else -> (owner.host.container.content as FlowGroup).third.source.collect(VariantCollector(owner, 2))
    }
}
