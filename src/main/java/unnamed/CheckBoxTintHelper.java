/*
 * Tints any number of AppCompat checkboxes with the colorPrimary state list, picking the platform
 * tint call or the support one by API level.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatCheckBox;

import com.dravetra.batterysaver.master.R;

/**
 * helps to tint a checkbox.
 */
public class CheckBoxTintHelper {

    /**
     * One ColorStateList is loaded once and shared by every checkbox passed; with no checkboxes,
     * nothing is tinted.
     */
    public static void tintCheckBoxes(@NonNull Context context, AppCompatCheckBox... checkBoxes) {
        ColorStateList checkStates = ContextCompat.getColorStateList(context, R.color.colorPrimary);

        for (AppCompatCheckBox checkBox : checkBoxes) {
            // setButtonTintList exists only from Lollipop on, so older devices go through the
            // AppCompat support setter.
            if (isLollipopOrLater()) {
                checkBox.setButtonTintList(checkStates);
            }else{
                checkBox.setSupportButtonTintList(checkStates);
            }
        }
    }

    public static boolean isLollipopOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

}
