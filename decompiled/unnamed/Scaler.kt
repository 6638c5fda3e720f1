/*
 * Animates a distance toward one of four values chosen by the type of the latest user input, with
 * defaultValue for null or other input. animateTo animates from the previous input, while settle
 * moves straight to the value for the last requested input; both record the input in current
 * afterwards.
 */
package unnamed

class Scaler(
    var defaultValue: Distance,
    var primaryValue: Distance,
    var secondaryValue: Distance,
    var tertiaryValue: Distance,
) {
    var current: UserInput? = null

    var target: UserInput? = null

    val animation = AnimatedValue(defaultValue, CloseableUtils.DISTANCE_CONVERTER)

    suspend fun animateTo(interaction: UserInput) {
        val targetValue =
            when (interaction) {
                is PrimaryInput -> primaryValue
                is SecondaryInput -> secondaryValue
                is TertiaryInput -> tertiaryValue
                else -> defaultValue
            }

        // target is set before animating so settle can read the pending request; current is
        // updated in finally, so it changes even if the animation is cancelled.
        target = interaction
        try {
            // Skipped when the animation already aims at this value.
            if (animation.targetState.value != targetValue) {
                animateBetween(animation, targetValue, current, interaction)
            }
        } finally {
            current = interaction
        }
    }

    suspend fun settle() {
        val pending = target

        val targetValue =
            when (pending) {
                is PrimaryInput -> primaryValue
                is SecondaryInput -> secondaryValue
                is TertiaryInput -> tertiaryValue
                else -> defaultValue
            }

        // Already at the target value: nothing to do.
        if (animation.targetState.value == targetValue) {
            return
        }
        try {
            // Unlike animateTo, this moves directly without passing the previous input.
            animation.moveTo(targetValue)
        } finally {
            current = this.target
        }
    }
}
