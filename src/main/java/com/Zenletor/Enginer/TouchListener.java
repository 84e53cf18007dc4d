/*
 * Common type for SingleTouchListener and MultiTouchListener, both Android view touch listeners.
 */
package com.Zenletor.Enginer;

import android.view.View;

public interface TouchListener extends View.OnTouchListener{
}
