// Stand-in for the unserved library LMBanners (com.allure.lbanners): only the members this app calls.
package com.allure.lbanners;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.allure.lbanners.adapter.LBaseAdapter;

import java.util.List;

/**
 * A banner: a ViewPager that fills this view, with one page per item, each page made by the
 * LBaseAdapter.
 */
public class LMBanners extends FrameLayout {

    private final ViewPager viewPager;

    public LMBanners(Context context) {
        this(context, null);
    }

    public LMBanners(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Shows one page per item of data, starting at the first.
     */
    public <T> void setAdapter(final LBaseAdapter<T> adapter, final List<T> data) {
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return data.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = adapter.getView(LMBanners.this, getContext(), position, data.get(position));
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }
}
