/*
 * Shows picked local picture paths as removable thumbnails followed by an add cell, and passes
 * every tap to a PicClickListener. onItemClick and onItemDel get the picture's index, and
 * onEmptyBtnClick fires for the add cell. The adapter never adds or removes paths itself; the
 * listener has to change the shared list and notify the adapter for the grid to change.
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
import com.pritedor.teacher.util.GlideUtils;

import java.util.ArrayList;

/**
 * 已选图片格子: the picked local pictures, each with a delete button, and after them an "add" cell
 * while fewer than maxSize are picked. Keeps the caller's list itself.
 */
public class PicAdapter extends RecyclerView.Adapter<PicAdapter.ViewHolder> {
    private Context context;
    private ArrayList<String> data;
    /**
     * Defaults to 9. setMaxSize changes it and with it the result of getItemCount.
     */
    private int maxSize = 9;
    private PicClickListener picClickListener;

    public PicAdapter(Context context, ArrayList<String> data) {
        this.context = context;
        this.data = data;
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    public void setPicClickListener(PicClickListener picClickListener) {
        this.picClickListener = picClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_pic_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The cell at index data.size() exists only while the list is shorter than maxSize, and it
        // is the add button.
        if (position == data.size()) {
            //添加
            holder.picIv.setVisibility(View.GONE);
            // Each branch sets the visibility of all three views, since a holder can move between
            // the add cell and a picture cell.
            holder.delIv.setVisibility(View.GONE);
            holder.addTv.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (picClickListener != null) picClickListener.onEmptyBtnClick();
                }
            });
            return;
        }
        holder.picIv.setVisibility(View.VISIBLE);
        holder.delIv.setVisibility(View.VISIBLE);
        holder.addTv.setVisibility(View.GONE);
        GlideUtils.loadingImgDefalteTypeErrorLocal(context, data.get(position), holder.picIv, R.drawable.img_defalte_images);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (picClickListener != null) picClickListener.onItemClick(position);
            }
        });
        // The delete button reports the index captured at this bind.
        holder.delIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (picClickListener != null) picClickListener.onItemDel(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Example with maxSize 9: 3 pictures give 4 cells, the last being the add cell. 9 pictures
        // give 9 cells and no add cell.
        return data.size() < maxSize ? data.size() + 1 : data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView picIv;
        ImageView delIv;
        TextView addTv;

        ViewHolder(View itemView) {
            super(itemView);
            picIv = (ImageView) itemView.findViewById(R.id.iv_pic_adapter_pic);
            delIv = (ImageView) itemView.findViewById(R.id.iv_pic_adapter_del);
            addTv = (TextView) itemView.findViewById(R.id.tv_pic_adapter_add);
        }
    }

    /**
     * Each method fires on a click, and nothing is sent while no listener is set.
     */
    public interface PicClickListener {
        void onItemClick(int position);

        void onEmptyBtnClick();

        void onItemDel(int position);
    }
}
