package android.support.v7.b.a;

import android.content.res.ColorStateList;
import android.content.res.Configuration;

/**
 * A cached color state list and the configuration it was inflated for.
 */
final class c {
    final ColorStateList a;
    final Configuration b;

    c(ColorStateList a, Configuration b) {
        this.a = a;
        this.b = b;
    }
}
