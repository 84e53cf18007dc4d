package android.support.v7.content.res;

import android.content.res.ColorStateList;
import android.content.res.Configuration;

/**
 * A cached color state list and the configuration it was inflated for.
 */
final class ColorStateListCacheEntry {
    final ColorStateList value;
    final Configuration configuration;

    ColorStateListCacheEntry(ColorStateList value, Configuration configuration) {
        this.value = value;
        this.configuration = configuration;
    }
}
