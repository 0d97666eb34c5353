package com.pritedor.teacher.picker;

/**
 * Told the confirmed choice of a single-wheel picker.
 */
public interface OnItemPickListener<T> {
    void onItemPicked(int index, T item);
}
