/*
 * Static math for the page transitions: a damped spring curve and a clamp.
 */
package unnamed;

/**
 * Easing functions the page transitions use.
 */
public final class EasingMath {

    /**
     * A damped oscillation: offset + amplitude * e^(-t / decay) * sin(2π * cycles * t + phase),
     * for t from 0 to 1.
     */
    public static float spring(float t, float phase, float amplitude, float decay, float cycles, float offset) {
        // At t = 0 the exponential is 1, so the curve starts at offset + amplitude * sin(phase). A
        // smaller decay damps faster.
        return offset + amplitude * (float) (Math.exp(-t / decay) * Math.sin(2 * Math.PI * cycles * t + phase));
    }

    /**
     * Keeps value within 0..max.
     */
    public static float clamp(float value, float max) {
        // The lower bound is always 0, so a negative max gives 0.
        return Math.max(0, Math.min(value, max));
    }
}
