/*
 * Shows the picked local picture paths in a RecyclerView, each loaded with Glide and cropped to
 * fill its cell, and adds one add cell after them while there are fewer than MAX pictures. The
 * adapter reads the caller's list directly, so the caller changes that list and then notifies the
 * adapter. Taps on a picture, on its delete button or on the add cell go to the PicClickListener,
 * which must be set before the user can tap, since the click handlers call it without a null
 * check.
 */
package com.pritedor.teacher.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pritedor.teacher.R;

import java.io.File;
import java.util.List;

/**
 * The picked pictures (local paths) followed, while there are fewer than 9, by an add cell.
 * Each picture has a delete button.
 */
public class PicSpAdapter extends RecyclerView.Adapter<PicSpAdapter.ViewHolder> {
    /**
     * Cap on pictures: once the list holds 9, getItemCount stops adding the add cell.
     */
    private static final int MAX = 9;
    private Context context;
    private List<String> list;
    private PicClickListener picClickListener;

    public PicSpAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    public void setPicClickListener(PicClickListener picClickListener) {
        this.picClickListener = picClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_pic_sp, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The cell one past the last picture is the add cell: with 3 pictures, positions 0 to 2
        // are pictures and position 3 is add.
        final boolean add = position == list.size();
        holder.tv_add.setVisibility(add ? View.VISIBLE : View.GONE);
        holder.iv_del.setVisibility(add ? View.GONE : View.VISIBLE);
        if (add) {
            // Clears the image so that a recycled holder that last showed a picture does not keep
            // it in the add cell.
            holder.iv_pic.setImageDrawable(null);
        } else {
            Glide.with(context).load(new File(list.get(position))).centerCrop().into(holder.iv_pic);
        }
        // The position is captured when the cell is bound, so after removing a picture the caller
        // must notify the adapter to rebind, or later clicks report old positions.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (add) {
                    picClickListener.onEmptyBtnClick();
                } else {
                    picClickListener.onItemClick(position);
                }
            }
        });
        holder.iv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picClickListener.onItemDel(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Example: 5 pictures give 6 cells, 5 plus the add cell; 9 pictures give 9 cells with no
        // add cell.
        return list.size() < MAX ? list.size() + 1 : list.size();
    }

    public interface PicClickListener {
        void onEmptyBtnClick();

        void onItemClick(int position);

        void onItemDel(int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_pic;
        TextView tv_add;
        ImageView iv_del;

        ViewHolder(View itemView) {
            super(itemView);
            iv_pic = itemView.findViewById(R.id.iv_pic);
            tv_add = itemView.findViewById(R.id.tv_add);
            iv_del = itemView.findViewById(R.id.iv_del);
        }
    }
}
