/*
 * Holds the data of one running app. Package, label and icon are fixed at construction. Memory
 * adds up over the app's processes, while the battery share and the selection are set later.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/**
 * A running app in the saver list: its package, label, icon, memory, estimated battery share and
 * whether it is picked for a boost.
 */
public class AppItem {
    private final String packageName;
    private final String label;
    private final Drawable icon;
    /**
     * Memory of the app's processes in bytes.
     */
    private long size;
    private float batteryUsage;
    /**
     * New items start selected, so every listed app takes part in a boost until it is unticked.
     */
    private boolean selected = true;

    public AppItem(String packageName, String label, Drawable icon) {
        this.packageName = packageName;
        this.label = label;
        this.icon = icon;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getLabel() {
        return label;
    }

    public Drawable getIcon() {
        return icon;
    }

    public long getSize() {
        return size;
    }

    public void addSize(long bytes) {
        // Called once for each process of the package, so the size is the sum over all of them.
        size += bytes;
    }

    /**
     * The same memory in whole megabytes.
     */
    public long getMemorySize() {
        // Integer division truncates, e.g. 3,145,727 bytes gives 2.
        return size / (1024 * 1024);
    }

    public float getBatteryUsage() {
        return batteryUsage;
    }

    public void setBatteryUsage(float batteryUsage) {
        this.batteryUsage = batteryUsage;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void toggle() {
        selected = !selected;
    }
}
