/*
 * Four states: which way a two-sided transition runs, or which side it rests on.
 */
package unnamed;

/**
 * LEFT_TO_RIGHT and RIGHT_TO_LEFT run a transition; LEFT and RIGHT are its two rest states.
 */
public enum TransitionDirection {
    LEFT_TO_RIGHT,
    RIGHT_TO_LEFT,
    LEFT,
    RIGHT
}
