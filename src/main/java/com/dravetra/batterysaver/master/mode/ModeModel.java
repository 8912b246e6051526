/*
 * Data holder for one power mode, passed between screens as a Parcelable, for example under the
 * mode extra. writeToParcel and the Parcel constructor must handle fields in the same order: id,
 * title, detail, brightness, timeout, then vibrate, wifi and sync as bytes. Icon and enabled are
 * not in the parcel, so a model read back has icon 0 and enabled true.
 */
package com.dravetra.batterysaver.master.mode;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ModeModelCreator;

public class ModeModel implements Parcelable {
    /**
     * Android looks up this static field to rebuild instances from a Parcel.
     */
    public static final Creator<ModeModel> CREATOR = new ModeModelCreator();
    private int id;
    private int icon;

    private String title;
    private String detail;

    private int brightness;
    private int timeout;

    private boolean vibrate;
    private boolean wifi;
    private boolean sync;

    /**
     * The default of true also holds for the no-argument and Parcel constructors, which do not set
     * this field.
     */
    private boolean enabled = true;

    public ModeModel() {
    }

    public ModeModel(int id, int icon, String title, String detail, int brightness, int timeout, boolean vibrate, boolean wifi, boolean sync, boolean enabled) {

        this.id = id;
        this.icon = icon;
        this.title = title;
        this.detail = detail;
        this.brightness = brightness;
        this.timeout = timeout;
        this.vibrate = vibrate;
        this.wifi = wifi;
        this.sync = sync;
        this.enabled = enabled;
    }

    public ModeModel(Parcel source) {
        this.id = source.readInt();

        this.title = source.readString();
        this.detail = source.readString();

        this.brightness = source.readInt();
        this.timeout = source.readInt();

        // Each flag is one byte, where nonzero means true, matching the 1 or 0 that writeToParcel
        // writes.
        this.vibrate = source.readByte() != 0;
        this.wifi = source.readByte() != 0;
        this.sync = source.readByte() != 0;

    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
    }

    public String getTitle() {
        return this.title;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setWifi(boolean wifi) {
        this.wifi = wifi;
    }

    public void setBrightness(int brightness) {
        this.brightness = brightness;
    }

    public String getDetail() {
        return this.detail;
    }

    public void setSync(boolean sync) {
        this.sync = sync;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public int getBrightness() {
        return this.brightness;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    @Override
    public int describeContents() {
        // No file descriptors are carried, so no content flags are reported.
        return 0;
    }

    public int getTimeout() {
        return timeout;
    }

    public boolean isVibrate() {
        return this.vibrate;
    }

    public boolean isWifi() {
        return this.wifi;
    }

    public boolean isSync() {
        return this.sync;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getIcon() {
        return this.icon;
    }

    @Override
    public String toString() {
        // Debug text; enabled is not included.
        return " id: " + id
                + " icon " + icon
                + " title: " + title
                + " detail: " + detail
                + " brightness: " + brightness
                + " timeout: " + timeout
                + " vibrate: " + vibrate
                + " wifi: " + wifi
                + " sync: " + sync;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);

        dest.writeString(this.title);
        dest.writeString(this.detail);

        dest.writeInt(this.brightness);
        dest.writeInt(this.timeout);

        dest.writeByte(this.vibrate ? (byte) 1 : (byte) 0);
        dest.writeByte(this.wifi ? (byte) 1 : (byte) 0);
        dest.writeByte(this.sync ? (byte) 1 : (byte) 0);
    }
}
