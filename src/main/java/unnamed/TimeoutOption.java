/*
 * A plain value holder for one row of a timeout choice list; callers read and write the public
 * fields directly, and nothing checks their values.
 */
package unnamed;

/**
 * Holds a screen timeout's label, value in ms and selection flag. All fields stay mutable.
 */
public class TimeoutOption {
    public int timeout;
    public boolean selected;
    public String name;

    public TimeoutOption(String name, int timeout, boolean selected) {
        this.name = name;
        this.selected = selected;
        this.timeout = timeout;
    }
}
