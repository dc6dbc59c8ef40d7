/*
 * A text view that takes its font from a style attribute in the layout and applies it through
 * TypeFaceHelper during construction. Both constructors call init, which maps the attribute to a
 * font name and passes it to changeTypeface. Neither constructor is single-argument, so each
 * construction supplies an AttributeSet, though it may be null.
 */
package com.sellabex.safetytools.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.sellabex.safetytools.R;
import com.sellabex.safetytools.helpers.TypeFaceHelper;

public class CustomTextView extends AppCompatTextView {

    private String fontStyle = "regular";
    private String fontName;

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public void init(Context context, @Nullable AttributeSet attrs) {

        // Get the custom attributes declared in the layout XML
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView);
            // Index 0 of the CustomTextView styleable is the font style; a missing attribute
            // returns null and keeps the default.
            String fontStyleAttribute = a.getString(0);
            if(fontStyleAttribute != null){
                fontStyle = fontStyleAttribute;
            }
            a.recycle();
        }

        // Select the correct FontName according to attributes
        switch(fontStyle){
            case "bold":
                fontName = TypeFaceHelper.MONTSERAT_BOLD;
                break;
            default:
                fontName = TypeFaceHelper.MONTSERAT;
                break;
        }

        // Implement the selected FontName
        changeTypeface(fontName);

    }

    /*
     * Description: Loads the typeface through TypeFaceHelper and applies it to the text
     * */
    private void changeTypeface(String fontName) {
        Typeface tf = TypeFaceHelper.loadTypeFace(getContext(), fontName);
        setTypeface(tf);
    }

}
