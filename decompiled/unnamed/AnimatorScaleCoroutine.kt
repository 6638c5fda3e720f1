/*
 * Runs a scale animation only when the scale's magnitude exceeds one, and returns the resulting
 * value. The update action and the cancellation handler can both write into a shared holder, and
 * invoke returns whatever that holder holds.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

class AnimatorScaleCoroutine(
    private val scale: Float,
    private val animatorHost: AnimatorHost,
    private val view: ViewHandle
) {

    suspend operator fun invoke(scope: CoroutineScope): Float {
        // Magnitudes of one or less skip the animation and are returned as they are, so 0.5 or -1
        // comes back unchanged. NaN also skips it, because the comparison is false.
        if (!(kotlin.math.abs(scale) > 1f)) {
            return scale
        }

        // The holder starts at scale, so the input is returned unless the action or the
        // cancellation handler overwrites it.
        val scaleHolder = FloatHolder()
        scaleHolder.value = scale
        val started = FloatHolder()
        val job = newAnimationJob(28, scale)
        try {
            val config = animatorHost.config
            val action = ScaleUpdateAction(started, view, scaleHolder, animatorHost, 2.toByte())
            runAnimation(
                job,
                AnimatorConfig(
                    config,
                    ScaleKey,
                    job.flow.value,
                    job.scope
                ),
                Long.MIN_VALUE,
                action
            )
        } catch (e: CancellationException) {
            // On cancellation the remaining value comes from the job's current vector.
            scaleHolder.value = (job.converter.fromVector(job.scope) as Number).toFloat()
        }
        return scaleHolder.value
    }
}
