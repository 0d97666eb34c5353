/*
 * Shows recommended articles from a DianPingBean as rows with a picture and a title. Tapping a row
 * opens HabitKnowledgeActivity for that article's FIND_ID. Each holder looks up its three views
 * once, and onBindViewHolder fills them for each position.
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
import com.pritedor.teacher.bean.DianPingBean;
import com.pritedor.teacher.ui.faxian.HabitKnowledgeActivity;
import com.pritedor.teacher.util.GlideUtils;

import java.util.List;

public class DianPingTjdw extends RecyclerView.Adapter {
    private Context context;
    private List<DianPingBean.TuiJian> lists;

    public DianPingTjdw(Context context, List<DianPingBean.TuiJian> lists) {
        this.context = context;
        this.lists = lists;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        // Inflated with no parent, so the row is not attached here; RecyclerView adds it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.include_layout_recommend, null);

        return new myholder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final myholder myholder = (DianPingTjdw.myholder) holder;
        // Loads FIND_PIC into the image, with img_defalte_images passed as the error drawable.
        GlideUtils.loadingImgDefalteTypeError(context, lists.get(position).FIND_PIC, myholder.img, R.drawable.img_defalte_images);
        // Concatenating with "" turns FIND_TITLE into text whatever its type; a null title shows
        // as "null".
        myholder.tjcon.setText("" + lists.get(position).FIND_TITLE);
        myholder.itemview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The extras type 1 and format "1" are the same for every row; only faxian_id
                // varies, taken from the position captured at bind time.
                context.startActivity(new Intent(context, HabitKnowledgeActivity.class).putExtra("type", 1).putExtra("format", "1").putExtra("faxian_id", lists.get(position).FIND_ID));
            }
        });
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }


    private class myholder extends RecyclerView.ViewHolder {
        View itemview;
        private ImageView img;
        private TextView tjcon;

        public myholder(View itemView) {
            super(itemView);
            // itemview is the clickable area inside the row, found by id; it is not the row root
            // that the base class holds as itemView.
            itemview = (View) itemView.findViewById(R.id.itemview);
            img = (ImageView) itemView.findViewById(R.id.img);
            tjcon = (TextView) itemView.findViewById(R.id.tjcon);
        }
    }
}
