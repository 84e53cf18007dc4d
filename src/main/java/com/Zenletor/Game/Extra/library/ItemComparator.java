package com.Zenletor.Game.Extra.library;

import java.util.Comparator;

/**
 * Orders library items for ObjectArraySorter.
 */
public interface ItemComparator<T> extends Comparator<T> {
}
