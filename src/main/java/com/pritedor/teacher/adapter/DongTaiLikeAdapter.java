/*
 * Shows the avatars of users who liked a class post as circle images in a RecyclerView. Each
 * avatar's placeholder depends on the user's USER_TYPE. Tapping an avatar opens the teacher or
 * student profile for that user, unless the user's UID matches AppConstant.USER_ID. Types other
 * than "1" and "2" get an avatar but open nothing.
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
import com.pritedor.teacher.bean.ClassDongtaiDetailBean;
import com.pritedor.teacher.ui.person.StudentInfoActivity;
import com.pritedor.teacher.ui.person.TeacherInfoActivity;
import com.pritedor.teacher.util.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class DongTaiLikeAdapter extends RecyclerView.Adapter<DongTaiLikeAdapter.DZPicViewHolder> {
    Context con;
    List<ClassDongtaiDetailBean.LIKENAMEBean> list;

    public DongTaiLikeAdapter(Context con, List<ClassDongtaiDetailBean.LIKENAMEBean> list) {
        this.con = con;
        this.list = list;
    }

    @Override
    public DZPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(con).inflate(R.layout.cicle_alldz_adapter_item_layout, null, false);

        return new DZPicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DZPicViewHolder holder, int position) {
        // bean is final so the click listener below reads this item's values.
        final ClassDongtaiDetailBean.LIKENAMEBean bean = list.get(position);

        // A USER_TYPE of "2" uses the teacher placeholder; "1" and any other value, null included,
        // fall back to the student placeholder.
        if("2".equals(bean.getUSER_TYPE())){
            GlideUtils.loadingImgCircle(con, bean.getUSER_HEADPHOTO(), holder.touxiang, R.drawable.ic_teacher_default);
        }else if("1".equals(bean.getUSER_TYPE())){
            GlideUtils.loadingImgCircle(con, bean.getUSER_HEADPHOTO(), holder.touxiang, R.drawable.ic_student_default);
        }else{
            GlideUtils.loadingImgCircle(con, bean.getUSER_HEADPHOTO(), holder.touxiang, R.drawable.ic_student_default);
        }

        holder.touxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping a user whose UID equals AppConstant.USER_ID does nothing. The comparison
                // starts from AppConstant.USER_ID, so a null UID counts as a different user and
                // does not throw here.
                if(!AppConstant.USER_ID.equals(bean.getUID())){
                    if("2".equals(bean.getUSER_TYPE())){
                        Intent intent = new Intent(con, TeacherInfoActivity.class);
                        intent.putExtra("userid",bean.getUID());
                        con.startActivity(intent);
                    }else if("1".equals(bean.getUSER_TYPE())){
                        Intent intent = new Intent(con, StudentInfoActivity.class);
                        intent.putExtra("userid",bean.getUID());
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
            // The cast requires touxiang in the item layout to be a CircleImageView.
            touxiang = (CircleImageView) itemView.findViewById(R.id.touxiang);
        }
    }
}
