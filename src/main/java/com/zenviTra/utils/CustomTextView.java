/*
 * Sets a text view's typeface from a font file in the app assets in every constructor, so layouts
 * and code get the same font. setFontTypeface later swaps in a second font asset; it uses the
 * context that every constructor stores. Each call builds a new Typeface from the asset rather
 * than reusing one.
 */
package com.zenviTra.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class CustomTextView extends AppCompatTextView {

    private Context mContext = null;

    public CustomTextView(Context context) {
        super(context);
        mContext = context;
        setTypeface(Typeface.createFromAsset(mContext.getAssets(),  "font/CenturyGothic.ttf"));
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        setTypeface(Typeface.createFromAsset(mContext.getAssets(),  "font/CenturyGothic.ttf"));
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        setTypeface(Typeface.createFromAsset(mContext.getAssets(),  "font/CenturyGothic.ttf"));
    }

    public void setFontTypeface(){
        setTypeface(Typeface.createFromAsset(mContext.getAssets(),  "font/gothicb.ttf"));
    }
}
