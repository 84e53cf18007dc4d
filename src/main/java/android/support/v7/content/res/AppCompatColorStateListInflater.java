/*
 * Hands an XML color state list parser straight to the framework's ColorStateList.createFromXml,
 * resolving theme attributes against the given theme.
 */
package android.support.v7.content.res;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

/**
 * Inflates a color state list from its XML resource.
 */
final class AppCompatColorStateListInflater {
    static ColorStateList createFromXml(Resources r, XmlPullParser parser, Resources.Theme theme)
            throws XmlPullParserException, IOException {
        // Parser and I/O errors reach the caller, and the parser is not closed here.
        return ColorStateList.createFromXml(r, parser, theme);
    }
}
