package android.support.v7.b.a;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import java.util.WeakHashMap;

public final class b {

    private static final ThreadLocal a = new ThreadLocal<>();
    /**
     * Weak keys let a context be collected along with its cached entries. Every read and write
     * holds lock c.
     */
    private static final WeakHashMap b = new WeakHashMap<>(0);
    private static final Object c = new Object();
	
    /**
     * Below API 23 the cache is checked first. Only a list inflated here is cached, so a plain
     * color or a failed inflation goes to the ContextCompat fallback on every call.
     */
    public static ColorStateList a(Context context, int resId) {
        ColorStateList colorStateList;
        if (Build.VERSION.SDK_INT >= 23) {
            colorStateList = context.getColorStateList(resId);
        } else {
            colorStateList = c(context, resId);
            if (colorStateList == null) {
            	colorStateList = b(context, resId);
                if (colorStateList != null) {
                	a(context, resId, colorStateList);
                } else {
                    colorStateList = ContextCompat.getColorStateList(context, resId);
                }
            }
        }
        return colorStateList;
    }

    /**
     * Returns a TypedValue reused per thread.
     */
    private static TypedValue a() {
        // All callers on this thread share one instance, so no caller may hold it across another
        // call to a().
        TypedValue tv = (TypedValue) a.get();
        if (tv == null) {
            tv = new TypedValue();
            a.set(tv);
        }
        return tv;
    }

    /**
     * Caches the inflated list for the context together with its current configuration.
     */
    private static void a(Context context, int resId, ColorStateList colorStateList) {
        synchronized (c) {
            SparseArray entries = (SparseArray) b.get(context);
            if (entries == null) {
                entries = new SparseArray<>();
                b.put(context, entries);
            }
            entries.append(resId, new c(colorStateList, context.getResources().getConfiguration()));
        }
    }

    /**
     * Inflates the color state list from XML, or returns null if the resource is a plain color.
     */
    private static ColorStateList b(Context context, int resId) {
        ColorStateList list = null;
        if (!d(context, resId)) {
            Resources r = context.getResources();
            XmlResourceParser xmlParser = r.getXml(resId);
            try {
                list = a_2.a(r, xmlParser, context.getTheme());
            } catch (Exception e) {
                // Returning null here sends the caller to the ContextCompat fallback instead of
                // failing.
                Log.e("AppCompatResources", "Failed to inflate ColorStateList, leaving it to the framework", e);
            } finally {
                xmlParser.close();
            }
        }
        return list;
    }

    /**
     * Returns the cached list if it was created for the same configuration; stale entries are removed.
     */
    private static ColorStateList c(Context context, int resId) {
        synchronized (c) {
            SparseArray entries = (SparseArray) b.get(context);
            if (entries != null && entries.size() > 0) {
                c entry = (c) entries.get(resId);
                if (entry != null) {
                    // Any configuration change, such as rotation or a night-mode switch, makes the
                    // entry stale. It is dropped so the next inflation can cache a fresh one.
                    if (entry.b.equals(context.getResources().getConfiguration())) {
                        return entry.a;
                    }
                    entries.remove(resId);
                }
            }
            return null;
        }
    }

    /**
     * True if the resource resolves to a color int value (types 28 to 31).
     */
    private static boolean d(Context context, int resId) {
        Resources r = context.getResources();
        TypedValue value = a();
        // Passing true follows references, so a color that points at another color is judged by
        // its final type.
        r.getValue(resId, value, true);
        return value.type >= 28 && value.type <= 31;
    }
}
