/*
 * Every constructor replaces this text view's typeface with the font loaded from the asset
 * appfont.otf, so instances inflated from XML and built in code look the same.
 */
package com.fendaria.naturephotoeditor.customText;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class CustomTextView extends AppCompatTextView {

    public CustomTextView(Context context) {
        super(context);
        createFont();
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        createFont();
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        createFont();
    }

    /**
     * Creates a fresh Typeface from assets for each instance rather than sharing one.
     */
    private void createFont() {
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), "appfont.otf"));
    }
}
