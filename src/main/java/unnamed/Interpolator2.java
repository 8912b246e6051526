/*
 * One-method easing contract for the page transitions.
 */
package unnamed;

/**
 * Maps a transition's progress to the fraction its values follow.
 */
public interface Interpolator2 {
    float interpolate(float input);
}
