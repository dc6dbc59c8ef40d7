/*
 * Caches typefaces by file name in a static map, so each font under the assets "fonts/" folder is
 * created from assets only once and later calls reuse it.
 */
package com.sellabex.safetytools.helpers;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

public class TypeFaceHelper {
    public static final String MONTSERAT = "montserrat_regular.ttf";
    public static final String MONTSERAT_BOLD = "montserrat_bold.ttf";

    private static HashMap<String, Typeface> map = new HashMap<>();

    public static Typeface loadTypeFace(Context context, String fontName) {

        Typeface tf = map.get(fontName);

        // A missing entry triggers the load; the result is stored under the same key that was
        // looked up.
        if (tf == null) {
            tf = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontName);
            map.put(fontName, tf);
        }

        return tf;
    }

}
