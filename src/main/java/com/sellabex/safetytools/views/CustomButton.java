/*
 * A button that takes its font from a style attribute in the layout and applies it through
 * TypeFaceHelper during construction. Every constructor passes into init, which reads the
 * attribute, maps it to a font name and hands that name to changeTypeface.
 */
package com.sellabex.safetytools.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import com.sellabex.safetytools.R;
import com.sellabex.safetytools.helpers.TypeFaceHelper;

public class CustomButton extends AppCompatButton {

    private String fontStyle = "regular";
    private String fontName;

    public CustomButton(Context context) {
        super(context);
        // With no attributes, fontStyle keeps its default of regular, so the non-bold font is
        // applied.
        init(context, null);
    }

    public CustomButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CustomButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public void init(Context context, @Nullable AttributeSet attrs) {

        // Get the custom attributes declared in the layout XML
        if (attrs != null) {
            // Reads the CustomTextView styleable, the same one CustomTextView reads, and takes
            // index 0 as the font style.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView);
            String fontStyleAttribute = a.getString(0);
            if(fontStyleAttribute != null){
                fontStyle = fontStyleAttribute;
            }
            // Hands the TypedArray back to the framework, so it must not be read after this.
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
