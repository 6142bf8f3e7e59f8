/*
 * A plain Button for layout XML; its one constructor is the one inflation calls, and it adds
 * nothing.
 */
package com.nortara.mcqtemplate;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Button for Gujarati text; the system font shows Gujarati.
 */
public class GujaratiButton extends Button {

    public GujaratiButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
