package android.support.v7.content.res;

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

public final class AppCompatResources {

    private static final ThreadLocal<TypedValue> TL_TYPED_VALUE = new ThreadLocal<>();
    /**
     * Weak keys let a context be collected along with its cached entries. Every read and write
     * holds sColorStateCacheLock.
     */
    private static final WeakHashMap<Context, SparseArray<ColorStateListCacheEntry>> sColorStateCaches = new WeakHashMap<>(0);
    private static final Object sColorStateCacheLock = new Object();
	
    /**
     * Below API 23 the cache is checked first. Only a list inflated here is cached, so a plain
     * color or a failed inflation goes to the ContextCompat fallback on every call.
     */
    public static ColorStateList getColorStateList(Context context, int resId) {
        ColorStateList colorStateList;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            colorStateList = context.getColorStateList(resId);
        } else {
            colorStateList = getCachedColorStateList(context, resId);
            if (colorStateList == null) {
            	colorStateList = inflateColorStateList(context, resId);
                if (colorStateList != null) {
                	addColorStateListToCache(context, resId, colorStateList);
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
    private static TypedValue getTypedValue() {
        // All callers on this thread share one instance, so no caller may hold it across another
        // call to getTypedValue().
        TypedValue tv = TL_TYPED_VALUE.get();
        if (tv == null) {
            tv = new TypedValue();
            TL_TYPED_VALUE.set(tv);
        }
        return tv;
    }

    /**
     * Caches the inflated list for the context together with its current configuration.
     */
    private static void addColorStateListToCache(Context context, int resId, ColorStateList colorStateList) {
        synchronized (sColorStateCacheLock) {
            SparseArray<ColorStateListCacheEntry> entries = sColorStateCaches.get(context);
            if (entries == null) {
                entries = new SparseArray<>();
                sColorStateCaches.put(context, entries);
            }
            entries.append(resId, new ColorStateListCacheEntry(colorStateList, context.getResources().getConfiguration()));
        }
    }

    /**
     * Inflates the color state list from XML, or returns null if the resource is a plain color.
     */
    private static ColorStateList inflateColorStateList(Context context, int resId) {
        ColorStateList list = null;
        if (!isColorInt(context, resId)) {
            Resources r = context.getResources();
            XmlResourceParser xmlParser = r.getXml(resId);
            try {
                list = AppCompatColorStateListInflater.createFromXml(r, xmlParser, context.getTheme());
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
    private static ColorStateList getCachedColorStateList(Context context, int resId) {
        synchronized (sColorStateCacheLock) {
            SparseArray<ColorStateListCacheEntry> entries = sColorStateCaches.get(context);
            if (entries != null && entries.size() > 0) {
                ColorStateListCacheEntry entry = entries.get(resId);
                if (entry != null) {
                    // Any configuration change, such as rotation or a night-mode switch, makes the
                    // entry stale. It is dropped so the next inflation can cache a fresh one.
                    if (entry.configuration.equals(context.getResources().getConfiguration())) {
                        return entry.value;
                    }
                    entries.remove(resId);
                }
            }
            return null;
        }
    }

    /**
     * True if the resource resolves to a color int value.
     */
    private static boolean isColorInt(Context context, int resId) {
        Resources r = context.getResources();
        TypedValue value = getTypedValue();
        // Passing true follows references, so a color that points at another color is judged by
        // its final type.
        r.getValue(resId, value, true);
        return value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT;
    }
}
