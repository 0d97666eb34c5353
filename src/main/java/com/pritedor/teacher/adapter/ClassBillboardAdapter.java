/*
 * Fills ranking rows from a list of BillboardBean and picks the count text by the habit type given
 * at construction. Both habitType and habitDevelopId are fixed for the whole adapter. So every row
 * shares one count rule and one click target: the post, not the ranked user. The rank is shown as
 * the text the bean carries, with no formatting here.
 */
package com.pritedor.teacher.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritedor.teacher.AppConstant;
import com.pritedor.teacher.R;
import com.pritedor.teacher.bean.BillboardBean;
import com.pritedor.teacher.ui.banji.DongtaiBDDetaillActivity;
import com.pritedor.teacher.util.GlideUtils;

import java.util.List;

/**
 * 榜单/习惯动态里的排名行: rank, avatar, nickname and the count (STAR_NUM for a 榜单 post,
 * HABIT_TYPE "2"; AWARD_NUM for a 习惯 post). With a post id, a row tap opens that post's
 * DongtaiBDDetaillActivity.
 */
public class ClassBillboardAdapter extends RecyclerView.Adapter<ClassBillboardAdapter.ViewHolder> {
    private Context context;
    private List<BillboardBean> data;
    private String habitType;
    private String habitDevelopId;

    public ClassBillboardAdapter(Context context, List<BillboardBean> data, String habitType, String habitDevelopId) {
        this.context = context;
        this.data = data;
        this.habitType = habitType;
        this.habitDevelopId = habitDevelopId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_class_billboard_rank, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BillboardBean bean = data.get(position);
        holder.rankTv.setText(bean.getRANKING_NUM());
        holder.nameTv.setText(bean.getUSER_NICKNAME());
        // Example: with habitType "2" and STAR_NUM 5 the row reads "5颗星". Any other type, null
        // included, uses AWARD_NUM, so AWARD_NUM 3 reads "3次".
        holder.numTv.setText("2".equals(habitType) ? bean.getSTAR_NUM() + "颗星" : bean.getAWARD_NUM() + "次");
        GlideUtils.loadingImgCircle(context, bean.getUSER_HEADPHOTO(), holder.headIv, R.drawable.ic_student_default);
        // The listener is cleared explicitly when there is no post id, because a recycled holder
        // would otherwise keep the listener from an earlier bind and still open a post.
        if (TextUtils.isEmpty(habitDevelopId)) {
            holder.itemView.setOnClickListener(null);
        } else {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every row opens the same post. "dongtaiuserid" is the signed-in user's id
                    // from AppConstant, not the id of the user in the tapped row.
                    context.startActivity(new Intent(context, DongtaiBDDetaillActivity.class)
                            .putExtra("dongtaiid", habitDevelopId).putExtra("dongtaiuserid", AppConstant.USER_ID));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of failing.
        return data == null ? 0 : data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView rankTv;
        ImageView headIv;
        TextView nameTv;
        TextView numTv;

        ViewHolder(View itemView) {
            super(itemView);
            rankTv = (TextView) itemView.findViewById(R.id.tv_billboard_rank);
            headIv = (ImageView) itemView.findViewById(R.id.iv_billboard_head);
            nameTv = (TextView) itemView.findViewById(R.id.tv_billboard_name);
            numTv = (TextView) itemView.findViewById(R.id.tv_billboard_num);
        }
    }
}
