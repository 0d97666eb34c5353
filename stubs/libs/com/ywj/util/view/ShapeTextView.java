// Stand-in for the unserved library com.ywj.util: only the members this app calls.
package com.ywj.util.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * A TextView on a rounded solid background. The fill is the plain color given as its background
 * (android:background="#rrggbb" or "@color/..."); the corners have a 4dp radius. Any other
 * background is kept as it is.
 */
public class ShapeTextView extends TextView {

    private static final float CORNER_RADIUS_DP = 4;

    public ShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() instanceof ColorDrawable) {
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(((ColorDrawable) getBackground()).getColor());
            shape.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    CORNER_RADIUS_DP, getResources().getDisplayMetrics()));
            setBackground(shape);
        }
    }
}
