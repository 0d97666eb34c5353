/*
 * Binds one day's album items into grid cells. Each cell loads the item's URL into a small image,
 * shows the play badge only for videos and always hides the time label. A tap starts the detail
 * screen with the whole list and the tapped index. The adapter reads the caller's list directly
 * and never changes it.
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
import com.pritedor.teacher.bean.PicOrVideoBean;
import com.pritedor.teacher.ui.banji.ClassAlbmDetailActivity;
import com.pritedor.teacher.util.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 班级相册一天的图片/视频格子. A video (HABIT_DEVELOP_FILETYPE "2") shows its cover with the play
 * icon. A tap opens the day's items in ClassAlbmDetailActivity at the tapped one.
 */
public class ClassAlbmPicAdapter extends RecyclerView.Adapter<ClassAlbmPicAdapter.ViewHolder> {
    private Context context;
    private List<PicOrVideoBean> data;

    public ClassAlbmPicAdapter(Context context, List<PicOrVideoBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.gird_item_class_albm_pic, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        PicOrVideoBean bean = data.get(position);
        // Visibility is set both ways on every bind because holders are recycled; a video cell
        // reused for a picture would otherwise keep its play icon.
        holder.playIv.setVisibility("2".equals(bean.getHABIT_DEVELOP_FILETYPE()) ? View.VISIBLE : View.GONE);
        holder.timeTv.setVisibility(View.GONE);
        GlideUtils.loadingImgDefalteTypeErrorSmall(context, bean.getURL(), holder.picIv, R.drawable.img_defalte_images);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is copied into an ArrayList so that the putExtra(String, Serializable)
                // overload applies. "position" is the index captured at bind time, so the detail
                // screen opens at the tapped item.
                context.startActivity(new Intent(context, ClassAlbmDetailActivity.class)
                        .putExtra("list", new ArrayList<>(data))
                        .putExtra("position", position));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty grid instead of failing.
        return data == null ? 0 : data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView picIv;
        ImageView playIv;
        TextView timeTv;

        ViewHolder(View itemView) {
            super(itemView);
            picIv = (ImageView) itemView.findViewById(R.id.iv_item_class_albm_pic);
            playIv = (ImageView) itemView.findViewById(R.id.iv_item_class_albm_pic_play);
            timeTv = (TextView) itemView.findViewById(R.id.tv_item_class_albm_pic_time);
        }
    }
}
