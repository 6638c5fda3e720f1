/*
 * Variant 0 loads through a new loader; every other variant executes a step on the snapshot store.
 */
package unnamed

suspend fun loadSnapshot(repository: SnapshotRepository, variant: Byte): Any? =
    when (variant.toInt()) {
        0 -> repository.createLoader().load()
        else -> (repository.snapshotStore.value as SnapshotStore).execute(SnapshotStep(3, null))
    }
