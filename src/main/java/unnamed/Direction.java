/*
 * Four directions whose ordinals run 0 to 3 in the order declared: north, south, east, west.
 */
package unnamed;

public enum Direction {
    NORTH,
    SOUTH,
    EAST,
    WEST
}
