// Stand-in for the JellyToggleButton library's toggle: a plain platform Switch.
package com.nightonke.jellytogglebutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

public class JellyToggleButton extends Switch {
    public JellyToggleButton(Context context) {
        super(context);
    }

    public JellyToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
