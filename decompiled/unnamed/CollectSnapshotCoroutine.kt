/*
 * Builds a SnapshotResult from the repository's first read. It then lets each queued item act on a
 * shared CollectorState, marks collection done under the mutex, and awaits the repository's
 * deferred value.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class CollectSnapshotCoroutine(
    private val repository: SnapshotRepository,
    private val source: SourceQuery,
    private val stateHolder: StateHolder
) {

    suspend operator fun invoke(): SnapshotResult {
        val mutex = Mutex()
        val flagHolder = FlagHolder()
        val resultHolder = ResultHolder()
        resultHolder.value = repository.readData(true, source).value

        val state = CollectorState(mutex, flagHolder, resultHolder, repository)
        for (item in stateHolder.list.orEmpty()) {
            item(state)
        }
        // Clearing the list after running it keeps a later call from running the same items again.
        stateHolder.list = null
        mutex.withLock {
            flagHolder.done = true
        }

        val data = resultHolder.value
        // A null result hashes to 0.
        val hash = data?.hashCode() ?: 0
        val deferred = repository.deferred()
        val result = deferred.await()
        return SnapshotResult(hash, result, data)
    }
}
