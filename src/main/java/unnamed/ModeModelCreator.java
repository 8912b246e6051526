/*
 * Parcelable creator for ModeModel: the raw-typed interface methods delegate to typed helpers,
 * which rebuild a model through ModeModel's Parcel constructor or allocate an empty array of the
 * given size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravetra.batterysaver.master.mode.ModeModel;

public final class ModeModelCreator implements Parcelable.Creator {

    public ModeModel createModel(Parcel src) {
        return new ModeModel(src);
    }

    public ModeModel[] createArray(int size) {
        return new ModeModel[size];
    }

    @Override
    public Object[] newArray(int size) {
        return this.createArray(size);
    }

    @Override
    public Object createFromParcel(Parcel src) {
        return this.createModel(src);
    }
}
