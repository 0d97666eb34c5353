/*
 * Shows each DEVELOPLISTBean entry as a one-image row. onCreateViewHolder inflates
 * list_item_my_dynamic, the holder finds its ImageView once, and onBindViewHolder loads that
 * entry's HABIT_DEVELOP_URL into it through GlideUtils.
 */
package com.pritedor.teacher.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pritedor.teacher.R;
import com.pritedor.teacher.bean.PersonCenter;
import com.pritedor.teacher.util.GlideUtils;

import java.util.List;

public class MyDynamicAdapter extends RecyclerView.Adapter<MyDynamicAdapter.MyDynamicViewHolder> {

    private Context context;
    private List<PersonCenter.DEVELOPLISTBean> data;

    public MyDynamicAdapter(Context context, List<PersonCenter.DEVELOPLISTBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public MyDynamicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_my_dynamic, parent, false);
        return new MyDynamicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyDynamicViewHolder holder, int position) {
        // The entry is looked up by position on every bind, so changes to the list reach the
        // screen only when the adapter is notified. img_defalte_images is the drawable passed as
        // the default and error image.
        GlideUtils.loadingImgDefalteTypeError(context, data.get(position).getHABIT_DEVELOP_URL(), holder.imageView, R.drawable.img_defalte_images);
    }

    @Override
    public int getItemCount() {
        // The row count is the live size of the list given to the constructor, which keeps the
        // reference rather than a copy.
        return data.size();
    }

    public class MyDynamicViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;

        public MyDynamicViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.iv_item_my_dynamic);
        }
    }
}
