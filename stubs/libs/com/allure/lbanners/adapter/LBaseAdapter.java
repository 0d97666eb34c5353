// Stand-in for the unserved library LMBanners (com.allure.lbanners): only the members this app calls.
package com.allure.lbanners.adapter;

import android.content.Context;
import android.view.View;

import com.allure.lbanners.LMBanners;

/**
 * Makes the page view of one banner item.
 */
public interface LBaseAdapter<T> {
    View getView(LMBanners banners, Context context, int position, T data);
}
