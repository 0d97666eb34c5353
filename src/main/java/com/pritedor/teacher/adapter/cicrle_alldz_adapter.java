/*
 * Shows a list of DongtaiDetail.LIKE_NAME_Bean users as images in cicle_alldz_adapter_item_layout
 * rows, loading each USER_HEADPHOTO into touxiang with a placeholder chosen by USER_TYPE. Tapping
 * an image opens TeacherInfoActivity for type "2" or StudentInfoActivity for type "1", passing
 * USER_ID as the "userid" extra, unless the entry is the current user.
 */
package com.pritedor.teacher.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritedor.teacher.AppConstant;
import com.pritedor.teacher.R;
import com.pritedor.teacher.bean.DongtaiDetail;
import com.pritedor.teacher.ui.person.StudentInfoActivity;
import com.pritedor.teacher.ui.person.TeacherInfoActivity;
import com.pritedor.teacher.util.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * @describe：点赞名单
 */
public class cicrle_alldz_adapter extends RecyclerView.Adapter<cicrle_alldz_adapter.DZPicViewHolder> {

    /**
     * Used both to inflate rows and to start the profile activities on tap.
     */
    Context con;
    List<DongtaiDetail.LIKE_NAME_Bean> list;

    public cicrle_alldz_adapter(Context con, List<DongtaiDetail.LIKE_NAME_Bean> list) {
        this.con = con;
        this.list = list;
    }

    @Override
    public DZPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(con).inflate(R.layout.cicle_alldz_adapter_item_layout, parent, false);
        DZPicViewHolder holder = new DZPicViewHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(DZPicViewHolder holder, final int position) {
        // Type "2" gets the teacher placeholder. Type "1" and every other value, including null,
        // get haizitouxiang_moren, so the last two branches behave the same.
        if ("2".equals(list.get(position).USER_TYPE)) {
            GlideUtils.loadingImgDefalteTypeError(con, list.get(position).USER_HEADPHOTO, holder.touxiang, R.drawable.teacher_touxiang_moren);
        } else if ("1".equals(list.get(position).USER_TYPE)) {
            GlideUtils.loadingImgDefalteTypeError(con, list.get(position).USER_HEADPHOTO, holder.touxiang, R.drawable.haizitouxiang_moren);
        }else{
            GlideUtils.loadingImgDefalteTypeError(con, list.get(position).USER_HEADPHOTO, holder.touxiang, R.drawable.haizitouxiang_moren);
        }
        // A new listener is attached on each bind, replacing the one left by the row this holder
        // showed before.
        holder.touxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Calling equals on AppConstant.USER_ID means a null USER_ID in the entry counts
                // as another user. Tapping your own entry does nothing, and types other than "1"
                // and "2" open nothing.
                if (!AppConstant.USER_ID.equals(list.get(position).USER_ID)) {
                    if ("2".equals(list.get(position).USER_TYPE)) {
                        Intent intent = new Intent(con, TeacherInfoActivity.class);
                        intent.putExtra("userid", list.get(position).USER_ID);
                        con.startActivity(intent);
                    } else if ("1".equals(list.get(position).USER_TYPE)) {
                        Intent intent = new Intent(con, StudentInfoActivity.class);
                        intent.putExtra("userid", list.get(position).USER_ID);
                        con.startActivity(intent);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class DZPicViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView touxiang;

        public DZPicViewHolder(View itemView) {
            super(itemView);
            touxiang = (CircleImageView) itemView.findViewById(R.id.touxiang);
        }
    }
}
