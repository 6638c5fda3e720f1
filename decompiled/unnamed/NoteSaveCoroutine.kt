/*
 * Validates a note name, derives a file extension from the source URI's MIME type, and creates the
 * image file off the main thread, reporting failures through errorState. Priority-based mutation
 * helpers use a shared head reference and mutex so that one block runs at a time. A flow extension
 * emits the global animator duration scale on each change signal.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.Settings
import android.webkit.MimeTypeMap
import com.weldelin.itdolan31.crystalpad.R
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class NoteSaveCoroutine(private val repository: SettingsViewModel,
                        private val fileUri: Uri,
                        private val noteName: String,
                        private val handler: FileCreateHandler,
                        private val dialogModel: MutableState<Boolean>,
                        private val mutableState: MutableState<String?>,
                        private val errorState: MutableState<String?>
) {

    // Takes over from any lower-priority mutation, then runs the block while holding the lock.
    suspend fun <R> mutate(
        scope: CoroutineScope,
        queue: MutationQueueHolder,
        priority: MutatorPriority,
        block: suspend () -> R
    ): R {
        // The request records the caller's Job so that a later request of equal or higher priority
        // can cancel it. The !! throws if the scope has no Job.
        val mutation = SimpleMutationRequest(priority, scope.coroutineContext[Job]!!)
        val head = queue.current
        // This compare-and-set loop retries whenever another request swaps the head between the
        // read and the set, so a concurrent swap is never silently overwritten.
        while (true) {
            val current = head.get()
            // A lower-priority request fails at once instead of waiting. An equal priority is not
            // lower, so it replaces the current one.
            if (current != null && mutation.priority < current.priority) {
                throw CancellationException("Current mutation had a higher priority")
            }
            if (head.compareAndSet(current, mutation)) {
                // The displaced job is cancelled only after the swap succeeds.
                current?.job?.cancel(null)
                break
            }
        }
        return queue.mutex.withLock {
            try {
                block()
            } finally {
                // Clears the head only if it still holds this request, leaving in place any newer
                // request that replaced it.
                head.compareAndSet(mutation, null)
            }
        }
    }

    // Same as mutate, but the guard decides whether the running mutation is replaced.
    suspend fun <R> guardedMutate(
        scope: CoroutineScope,
        guard: MutatorGuard,
        priority: MutatorPriority,
        block: suspend () -> R
    ): R {
        val mutation = GuardedMutation(priority, scope.coroutineContext[Job]!!)
        // tryMutate decides replacement; unless it throws, the lock is taken afterwards whatever
        // it decided.
        guard.tryMutate(mutation)
        return guard.mutex.withLock {
            try {
                block()
            } finally {
                guard.current.compareAndSet(mutation, null)
            }
        }
    }

    /**
     * Each validation failure writes a localized message to errorState and returns before any file
     * is created.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        val context = repository.context
        val noteDocumentFile = repository.state.value.noteFile
        if (noteDocumentFile == null) {
            errorState.value = context.getString(R.string.error_note_not_found)
            return
        }

        // 1. 데이터 가공
        var trimmedName = noteName.trim()
        if (trimmedName.isEmpty()) {
            errorState.value = context.getString(R.string.error_empty_name)
            return
        }

        // Both separator characters are rejected, not only the platform's.
        if(trimmedName.contains('/') || trimmedName.contains('\\')) {
            errorState.value = context.getString(R.string.error_name_contains_slash)
            return
        }

        // Names such as ".hidden" or "note." are rejected.
        if(trimmedName.startsWith(".") || trimmedName.endsWith(".")) {
            errorState.value = context.getString(R.string.error_name_dot)
            return
        }

        // 확장자 추출
        val mimeType = context.contentResolver.getType(fileUri)
        // An unknown MIME type, or one the map cannot translate, falls back to jpg; for example,
        // image/png gives "note.png".
        val extension = mimeType?.let { MimeTypeMap.getSingleton().getExtensionFromMimeType(it) }
            ?.lowercase() ?: "jpg"

        // 확장자 결정
        val finalFileName = "$trimmedName.$extension"

        // The limit is on encoded bytes, not characters: toByteArray defaults to UTF-8, so 67
        // three-byte characters plus ".jpg" make 205 bytes and fail.
        if (finalFileName.toByteArray().size > 200) {
            errorState.value = context.getString(R.string.error_name_too_long)
            return
        }

        // 2. 이미지 파일 생성
        val result = withContext(Dispatchers.IO) {
            // File creation runs on the IO dispatcher, so the caller's thread is not blocked.
            repository.createImageFile(noteDocumentFile.id, finalFileName, fileUri)
        }

        // On success the dialog closes, the pending value is cleared and the handler receives the
        // result message. On failure the message becomes the error.
        if (result.success) {
            dialogModel.value = false
            mutableState.value = null
            handler.close(result.message)
        } else {
            errorState.value = result.message
        }
    }

    suspend fun FlowCollector<Float>.observeScale(
        resolver: ContentResolver,
        URI: Uri,
        observer: AnimatorScaleObserver,
        holder: Channel<Unit>,
        context: Context
    ) {
        // The observer is registered before the loop and unregistered in finally, so it is removed
        // when the channel closes or collection is cancelled.
        resolver.registerContentObserver(
            URI,
            false,
            observer
        )
        try {
            // Each change signal re-reads the current scale and emits it.
            for (change in holder) {
                // Channel values serve only as signals: the scale is read again from global
                // settings and defaults to 1 when unset.
                val scale = Settings.Global.getFloat(
                    context.contentResolver,
                    Settings.Global.ANIMATOR_DURATION_SCALE,
                    1f
                )
                emit(scale)
            }
        } finally {
            resolver.unregisterContentObserver(observer)
        }
    }
}
