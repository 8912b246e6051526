/*
 * Four shape kinds whose ordinals run 0 to 3 in the order declared: triangle, circle, square,
 * rectangle.
 */
package unnamed;

public enum ShapeType {
    TRIANGLE, CIRCLE, SQUARE, RECTANGLE
}
