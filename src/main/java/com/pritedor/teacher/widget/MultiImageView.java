package com.pritedor.teacher.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Vertical container for the images of a growth record (id multimage in grow_up_track). The only
 * caller, GrowupAdapter, finds it but puts no images in it, so it stays empty.
 */
public class MultiImageView extends LinearLayout {

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
