package com.pritedor.teacher.picker;

/**
 * Told the confirmed choice of a picker with several wheels, one item per wheel from left to
 * right; a wheel the picker does not have gives null.
 */
public interface OnMoreItemPickListener<T> {
    void onItemPicked(T first, T second, T third);
}
