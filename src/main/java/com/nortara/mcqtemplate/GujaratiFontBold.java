/*
 * A TextView for layout XML that, when inflated, keeps its current typeface and switches it to
 * bold style.
 */
package com.nortara.mcqtemplate;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Bold text view for Gujarati text; the system font shows Gujarati.
 */
public class GujaratiFontBold extends TextView {

    public GujaratiFontBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(getTypeface(), Typeface.BOLD);
    }
}
