// Stand-in for the unserved library com.wx.goodview: only the members this app calls.
package com.wx.goodview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A short text (such as "+1") that appears over a view, floats up 60dp and fades out in 0.8s.
 * Red, 18sp unless setTextInfo says otherwise.
 */
public class GoodView {

    private static final int DISTANCE_DP = 60;
    private static final long DURATION_MS = 800;

    private final TextView textView;
    private final PopupWindow popupWindow;
    private final int distance;

    public GoodView(Context context) {
        distance = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DISTANCE_DP,
                context.getResources().getDisplayMetrics());
        textView = new TextView(context);
        textView.setTextColor(Color.RED);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        textView.setIncludeFontPadding(false);
        FrameLayout content = new FrameLayout(context);
        content.addView(textView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        popupWindow = new PopupWindow(content);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setTouchable(false);
        popupWindow.setFocusable(false);
        popupWindow.setClippingEnabled(false);
    }

    public void setText(String text) {
        textView.setText(text);
    }

    /**
     * @param textSize in sp
     */
    public void setTextInfo(String text, int textColor, int textSize) {
        textView.setText(text);
        textView.setTextColor(textColor);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    /**
     * Starts the text centred on view and lets it rise and fade; the popup closes at the end.
     */
    public void show(View view) {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        textView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = textView.getMeasuredWidth();
        int textHeight = textView.getMeasuredHeight();
        int height = textHeight + distance;
        popupWindow.setWidth(width);
        popupWindow.setHeight(height);

        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int x = location[0] + (view.getWidth() - width) / 2;
        int y = location[1] + (view.getHeight() + textHeight) / 2 - height;
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, x, y);

        AnimationSet animation = new AnimationSet(true);
        animation.addAnimation(new TranslateAnimation(0, 0, 0, -distance));
        animation.addAnimation(new AlphaAnimation(1f, 0f));
        animation.setDuration(DURATION_MS);
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Dismissing inside the animation callback would detach the view mid-draw.
                textView.post(new Runnable() {
                    @Override
                    public void run() {
                        popupWindow.dismiss();
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        textView.startAnimation(animation);
    }
}
