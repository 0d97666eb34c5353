/*
 * Renders a flat list of ClassAlbmHeadBean entries as two kinds of row. Entries whose isHead() is
 * true become header rows showing PICTIME. All other entries become a row holding a nested
 * three-column grid driven by ClassAlbmPicAdapter over that entry's media list. getItemViewType
 * picks the type for each entry, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder dispatches on the holder's class.
 */
package com.pritedor.teacher.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritedor.teacher.R;
import com.pritedor.teacher.bean.ClassAlbmHeadBean;

import java.util.List;

/**
 * 班级相册adapter
 */
public class ClassAlbmAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<ClassAlbmHeadBean> data;

    /**
     * The view type constants; getItemViewType returns one of them for each entry.
     */
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_DATA = 2;

    public ClassAlbmAdapter(Context context, List<ClassAlbmHeadBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(context).inflate(R.layout.list_item_class_albm_head, parent, false);
            return new ClassAlbmHeadViewHolder(view);
        } else if (viewType == TYPE_DATA) {
            View view = LayoutInflater.from(context).inflate(R.layout.list_item_class_albm_data, parent, false);
            return new ClassAlbmViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ClassAlbmHeadViewHolder) {
            ClassAlbmHeadViewHolder headHolder = (ClassAlbmHeadViewHolder) holder;
            headHolder.timeTv.setText(data.get(position).getPICTIME());
        } else if (holder instanceof ClassAlbmViewHolder) {
            ClassAlbmViewHolder viewHolder = (ClassAlbmViewHolder) holder;
            // Each bind creates a new GridLayoutManager and a new inner adapter, so a recycled row
            // always shows the current entry's media.
            viewHolder.recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
            viewHolder.recyclerView.setAdapter(new ClassAlbmPicAdapter(context, data.get(position).getPicOrVideoBeen()));
            // With nested scrolling off, the inner grid does not scroll by itself and the outer
            // list does the scrolling.
            viewHolder.recyclerView.setNestedScrollingEnabled(false);
            viewHolder.recyclerView.setFocusableInTouchMode(false);
            viewHolder.recyclerView.requestFocus();
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Chooses the type from the entry's own isHead flag, so headers and media rows can appear
        // in any order in the list.
        if (data.get(position).isHead()) {
            return TYPE_HEADER;
        }
        return TYPE_DATA;
    }

    /**
     * Header row holder; it holds only the time text.
     */
    public class ClassAlbmHeadViewHolder extends RecyclerView.ViewHolder {
        private TextView timeTv;

        public ClassAlbmHeadViewHolder(View itemView) {
            super(itemView);
            timeTv = (TextView) itemView.findViewById(R.id.tv_item_class_albm_head_time);
        }
    }

    /**
     * Media row holder; it wraps the nested grid RecyclerView.
     */
    public class ClassAlbmViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView recyclerView;

        public ClassAlbmViewHolder(View itemView) {
            super(itemView);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.rv_item_class_albm_data);
        }
    }
}
