/*
 * Computes the closed-form position and velocity of a damped spring at a given time, relative to a
 * fixed rest position. The natural frequency and damping ratio are constants; the first successful
 * call to sampleAt derives the overdamped roots or the damped frequency once and caches them. Each
 * call then picks the overdamped, critically damped or underdamped formula and writes the result
 * into one reused SpringOutput, which the next call overwrites.
 */
package unnamed;

public final class SpringAnimation {
    public final double naturalFrequency = 38.72983346207417d;
    public final double dampingRatio = 0.5d;
    public final SpringOutput values = new SpringOutput();
    public boolean initialized;
    public double finalPosition;
    public double overdampedRootNeg;
    public double overdampedRootPos;
    public double initialVelocity;
    public double initialPosition;
    public double dampedFrequency;

    public SpringAnimation(float finalPositionValue) {
        this.initialized = false;
        this.finalPosition = finalPositionValue;
    }

    public final SpringOutput sampleAt(double initialPositionValue, double initialVelocityValue, long frameDeltaMillis) {
        double posCoefficient;
        double velCoefficient;
        // Milliseconds become seconds, so a frame delta of 16 ms gives 0.016.
        double time = frameDeltaMillis / 1000.0;
        if (!initialized) {
            // Double.MAX_VALUE marks an unset rest position; the error is reported, null is
            // returned and initialized stays false, so the next call checks again.
            if (finalPosition == Double.MAX_VALUE) {
                ErrorReporter.report("Error: Final position of the spring must be set before the animation starts");
                return null;
            }else if(dampingRatio > 1.0){
                overdampedRootPos = -dampingRatio * naturalFrequency + Math.sqrt(dampingRatio * dampingRatio - 1.0) * naturalFrequency;
                overdampedRootNeg = -dampingRatio * naturalFrequency - Math.sqrt(dampingRatio * dampingRatio - 1.0) * naturalFrequency;
            }else if(dampingRatio < 1.0 && dampingRatio >= 0.0){
                dampedFrequency = Math.sqrt(1.0 - dampingRatio * dampingRatio) * naturalFrequency;
            }
            initialized = true;

        }
        // The formulas work on the offset from rest and add finalPosition back at the end; for
        // example, starting at 10 with rest 0 and zero velocity, time 0 in the underdamped branch
        // gives position 10 and velocity 0.
        final double deltaPos = initialPositionValue - finalPosition;

        double position;
        double velocity;

        if(dampingRatio > 1.0) {
            // Overdamped
            velCoefficient = ((deltaPos * overdampedRootNeg) - initialVelocityValue) / (overdampedRootNeg - overdampedRootPos);
            posCoefficient = deltaPos - velCoefficient;

            position = posCoefficient * Math.pow(Math.E, overdampedRootNeg * time) + velCoefficient * Math.pow(Math.E, overdampedRootPos * time);
            velocity = posCoefficient * overdampedRootNeg * Math.pow(Math.E, overdampedRootNeg*time) + velCoefficient * overdampedRootPos * Math.pow(Math.E, overdampedRootPos*time);
        } else if(dampingRatio == 1.0) {
            // Critically damped
            posCoefficient = deltaPos;
            velCoefficient = initialVelocityValue + naturalFrequency * deltaPos;

            position = (posCoefficient + velCoefficient * time) * Math.pow(Math.E, -naturalFrequency * time);
            velocity = (-naturalFrequency * (posCoefficient + velCoefficient * time) * Math.pow(Math.E,-naturalFrequency * time) + velCoefficient * Math.pow(Math.E,-naturalFrequency * time));
        } else {
            // Underdamped
            velCoefficient = (1.0/dampedFrequency) * (initialVelocityValue + (dampingRatio * naturalFrequency * deltaPos));
            posCoefficient = deltaPos;

            position = Math.pow(Math.E, -dampingRatio * naturalFrequency * time) * (posCoefficient * Math.cos(dampedFrequency * time) + velCoefficient * Math.sin(dampedFrequency * time));
            // The last term adds the decay's share of the velocity, using position while it is
            // still the offset from rest, which is why finalPosition is added only afterwards.
            velocity = Math.pow(Math.E,-dampingRatio * naturalFrequency * time) * ((-dampedFrequency * posCoefficient * Math.sin(dampedFrequency * time)) + (velCoefficient * dampedFrequency * Math.cos(dampedFrequency * time))) + -naturalFrequency * position * dampingRatio;
        }
        position = position + finalPosition;
        // Both results are narrowed to float when stored in the shared output.
        values.position = (float)position;
        values.velocity = (float)velocity;

        return values;
    }
}
