package com.sellabex.safetytools.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.util.Patterns;

import com.sellabex.safetytools.R;
import com.sellabex.safetytools.helpers.TypeFaceHelper;

/**
 * Edit text whose font comes from the fontStyle attribute, like CustomTextView, and which can mark
 * itself as empty or wrongly formatted.
 */
public class CustomEditText extends AppCompatEditText {

    /**
     * Format argument of displayErrorIfWrongFormat: an email address.
     */
    public static final int FORMAT_EMAIL = 0;

    private String fontStyle = "regular";
    private String fontName;

    public CustomEditText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Called from the constructor. Without attrs the style stays "regular".
     */
    public void init(Context context, @Nullable AttributeSet attrs) {

        // Get the custom attributes declared in the layout XML
        if (attrs != null) {
            // Reads the CustomTextView attributes, so both views share the fontStyle attribute;
            // index 0 is its first entry.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView);
            String fontStyleAttribute = a.getString(0);
            if(fontStyleAttribute != null){
                fontStyle = fontStyleAttribute;
            }
            a.recycle();
        }

        // Select the correct FontName according to attributes
        switch(fontStyle){
            case "bold":
                fontName = "montserrat_bold.ttf";
                break;
            default:
                fontName = "montserrat_regular.ttf";
                break;
        }

        // Implement the selected FontName
        changeTypeface(fontName);

    }

    /**
     * Shows the "field required" error when the text is empty.
     */
    public void displayErrorIfEmpty() {
        if (getText().toString().isEmpty()) {
            setError(getContext().getString(R.string.field_required));
        }
    }

    /**
     * Shows the "field required" error when empty, or the wrong format error when the text does
     * not match the given format (FORMAT_EMAIL).
     */
    public void displayErrorIfWrongFormat(int format) {
        String text = getText().toString();
        // An empty field gets only the required error, never the format error.
        if (text.isEmpty()) {
            setError(getContext().getString(R.string.field_required));
        } else if (format == FORMAT_EMAIL && !Patterns.EMAIL_ADDRESS.matcher(text).matches()) {
            setError(getContext().getString(R.string.field_wrong_format));
        }
    }

    /*
     * Description: Loads the typeface through TypeFaceHelper and applies it to the text
     * */
    private void changeTypeface(String fontName) {
        Typeface tf = TypeFaceHelper.loadTypeFace(getContext(), fontName);
        setTypeface(tf);
    }

}
