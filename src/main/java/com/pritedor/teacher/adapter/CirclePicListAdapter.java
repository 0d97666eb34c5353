/*
 * Shows at most showNumber image URLs in a grid. When the list is longer, the last visible cell
 * gets a "+N" overlay that counts the hidden images. Tapping any cell opens ImagePagerActivity
 * over the whole list, starting at that cell's position.
 */
package com.pritedor.teacher.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritedor.teacher.R;
import com.pritedor.teacher.ui.banji.ImagePagerActivity;
import com.pritedor.teacher.util.DisPlayUtils;
import com.pritedor.teacher.util.GlideUtils;

import java.util.List;

/**
 * 图片列表，超出显示数量时在最后一格显示剩余张数
 */
public class CirclePicListAdapter extends RecyclerView.Adapter<CirclePicListAdapter.CirclePicViewHolder> {
    private Context context;
    private List<String> data;
    /**
     * Stays 9 unless the three-argument constructor overrides it.
     */
    private int showNumber = 9;

    public CirclePicListAdapter(Context context, List<String> data) {
        this.context = context;
        this.data = data;
    }

    public CirclePicListAdapter(Context context, List<String> data, int showNumber) {
        this.context = context;
        this.data = data;
        this.showNumber = showNumber;
    }

    @Override
    public CirclePicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.grid_item_circle_pic, parent, false);
        return new CirclePicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CirclePicViewHolder holder, final int position) {
        // Example: with 12 images and showNumber 9, there are 9 cells and position 8 shows "+3";
        // that cell still loads data.get(8) beneath the overlay.
        if (data.size() > showNumber && position == showNumber - 1) {
            DisPlayUtils.setViewVisible(holder.more_text);
            holder.more_text.setText("+" + (data.size() - showNumber));
        } else {
            // The overlay is hidden on every other cell, so a recycled holder does not keep a
            // stale count.
            DisPlayUtils.setViewGone(holder.more_text);
        }
        GlideUtils.loadingImgCircle(context, data.get(position), holder.picIv, 4, R.drawable.ic_default_bg);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped cell's measured size is passed to the pager with the list and
                // position.
                ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(v.getMeasuredWidth(), v.getMeasuredHeight());
                // The full list is passed, not just the visible part, so the pager can also reach
                // the hidden images.
                ImagePagerActivity.startImagePagerActivity(context, data, position, imageSize);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Caps the count at showNumber; shorter lists show every image.
        if (data.size() > showNumber) {
            return showNumber;
        }
        return data.size();
    }

    public class CirclePicViewHolder extends RecyclerView.ViewHolder {
        public ImageView picIv;
        public TextView more_text;

        public CirclePicViewHolder(View itemView) {
            super(itemView);
            picIv = (ImageView) itemView.findViewById(R.id.iv_item_circle_pic);
            more_text = (TextView) itemView.findViewById(R.id.more_text);
        }
    }
}
