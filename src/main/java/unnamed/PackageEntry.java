/*
 * Immutable pair of a white-listed app's label and package name.
 */
package unnamed;

/**
 * A stored white-list row: the app's label and package.
 */
public class PackageEntry {
    private final String label;
    private final String packageName;

    public PackageEntry(String label, String packageName) {
        this.label = label;
        this.packageName = packageName;
    }

    public String getLabel() {
        return label;
    }

    public String getPackageName() {
        return packageName;
    }
}
