/*
 * Shows a list of picture URLs as thumbnails and opens myImgShowActivity on the tapped one,
 * passing the whole list. The grid item layout also carries a play icon and a time label, which
 * this adapter hides on every bind so that only the image shows.
 */
package com.pritedor.teacher.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritedor.teacher.R;
import com.pritedor.teacher.ui.myImgShowActivity;
import com.pritedor.teacher.util.GlideUtils;

import java.util.ArrayList;

public class DianPingimgadapter extends RecyclerView.Adapter {
    private Context context;
    private ArrayList<String> lists;

    public DianPingimgadapter(Context context, ArrayList<String> lists) {
        this.context = context;
        this.lists = lists;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.gird_item_class_albm_pic, null);

        return new myholder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final myholder myholder = (DianPingimgadapter.myholder) holder;
        // Both views are hidden on each bind, so a reused holder never shows them.
        myholder.playIv.setVisibility(View.GONE);
        myholder.timeTv.setVisibility(View.GONE);
        // Uses GlideUtils' small-image loader, with img_defalte_images passed as the fallback.
        GlideUtils.loadingImgDefalteTypeErrorSmall(context,lists.get(position),myholder.imageView,R.drawable.img_defalte_images);
        myholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The viewer gets every URL, the count as a string and the tapped index. With
                // three pictures and the second one tapped, totalPic is "3" and position is 1.
                Intent intent = new Intent(context, myImgShowActivity.class).putExtra("datas", lists).putExtra("totalPic",""+lists.size()).putExtra("position", (position) );
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return lists.size();
    }


    private class myholder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private ImageView playIv;
        private TextView timeTv;

        public myholder(View itemView) {
            super(itemView);
            // Ids are looked up once per holder; all three views come from
            // gird_item_class_albm_pic.
            imageView = (ImageView) itemView.findViewById(R.id.iv_item_class_albm_pic);
            playIv = (ImageView) itemView.findViewById(R.id.iv_item_class_albm_pic_play);
            timeTv = (TextView) itemView.findViewById(R.id.tv_item_class_albm_pic_time);
        }
    }
}
