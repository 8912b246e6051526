package unnamed;

/**
 * Holds an app's name, pid and selection flag. All fields stay mutable.
 */
public class AppEntry {
    public int pid;
    public boolean selected;
    public String name;

    public AppEntry(String name, int pid, boolean selected) {
        this.name = name;
        this.selected = selected;
        this.pid = pid;
    }
}
