package com.pritedor.teacher.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.pritedor.teacher.R;

/**
 * List row that slides left to reveal the delete button (R.id.tv_delete) placed after the row's
 * content. On release the row snaps fully open (when dragged past half the button's width) or
 * closed; it is the root view of item_addresslist.
 */
public class SlidingButtonView extends HorizontalScrollView {
    private View mDeleteView;
    private int mScrollWidth;
    private boolean mOpen = false;
    private IonSlidingButtonListener mListener;

    public SlidingButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setHorizontalScrollBarEnabled(false);
    }

    public void setSlidingButtonListener(IonSlidingButtonListener listener) {
        mListener = listener;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (mDeleteView == null) {
            mDeleteView = findViewById(R.id.tv_delete);
        }
        if (mDeleteView != null) {
            mScrollWidth = mDeleteView.getWidth();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Lets the owner close another row's open menu.
                if (mListener != null) {
                    mListener.onDownOrMove(this);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // super ends the drag first; the snap below then replaces any fling it started.
                super.onTouchEvent(ev);
                changeScrollX();
                return true;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Snaps the row open or closed depending on how far it was dragged.
     */
    private void changeScrollX() {
        if (getScrollX() >= mScrollWidth / 2 && mScrollWidth > 0) {
            smoothScrollTo(mScrollWidth, 0);
            mOpen = true;
            if (mListener != null) {
                mListener.onMenuIsOpen(this);
            }
        } else {
            smoothScrollTo(0, 0);
            mOpen = false;
        }
    }

    /**
     * Slides the row back so the delete button is hidden.
     */
    public void closeMenu() {
        smoothScrollTo(0, 0);
        mOpen = false;
    }

    /**
     * Told when this row's menu opens and on every down/move touch on the row.
     */
    public interface IonSlidingButtonListener {
        void onMenuIsOpen(View view);

        void onDownOrMove(SlidingButtonView slidingButtonView);
    }
}
