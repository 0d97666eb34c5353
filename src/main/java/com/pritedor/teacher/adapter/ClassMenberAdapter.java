/*
 * Binds ClassMenberBean rows into list_item_chatperson views, picking badges, default avatar,
 * checkbox and phone icon from the CIRCLE_ROLE code and the edit flag. A tap on the avatar opens
 * TeacherInfoActivity for roles "1" and "2" or StudentInfoActivity for "3", except on the row
 * whose USER_ID equals AppConstant.USER_ID. In edit mode a tap on the row toggles the bean's
 * choice flag, updates the select list and selectNum together, and reports the new count to the
 * CheckBoxClickListener. The phone icon asks for confirmation through DialogUtil and then opens
 * the system dialer.
 */
package com.pritedor.teacher.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritedor.teacher.AppConstant;
import com.pritedor.teacher.BaseActivity;
import com.pritedor.teacher.R;
import com.pritedor.teacher.bean.ClassMenberBean;
import com.pritedor.teacher.fragment.NoticeDialogFragment;
import com.pritedor.teacher.ui.person.StudentInfoActivity;
import com.pritedor.teacher.ui.person.TeacherInfoActivity;
import com.pritedor.teacher.util.DensityUtil;
import com.pritedor.teacher.util.DialogUtil;
import com.pritedor.teacher.util.GlideUtils;
import com.pritedor.teacher.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ClassMenberAdapter extends RecyclerView.Adapter<ClassMenberAdapter.ClassMenberViewHolder> {

    private Context context;
    /**
     * Held by reference, not copied; positions in it drive both the bind of each row and the
     * margin check against the row before it.
     */
    private List<ClassMenberBean> data;
    private String circleRole;
    private int type;
    /**
     * Read at bind time and again inside the click listeners, so a row tap toggles selection only
     * while this is true.
     */
    private boolean isEdit = false;
    private CheckBoxClickListener checkBoxClickListener;        //  选中回调
    /**
     * Beans are added when a row is checked and removed when it is unchecked; getSelect hands out
     * this same list, so callers see its live contents.
     */
    private List<ClassMenberBean> select = new ArrayList<>();
    /**
     * Goes up by one on each check and down by one on each uncheck, and is the value passed to the
     * listener.
     */
    private int selectNum = 0;

    public ClassMenberAdapter(Context context, List<ClassMenberBean> data, String circleRole, int type) {
        this.context = context;
        this.data = data;
        this.circleRole = circleRole;
        this.type = type;
    }

    @Override
    public ClassMenberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_chatperson, parent, false);
        return new ClassMenberViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ClassMenberViewHolder holder, int position) {
        final ClassMenberBean classMenberBean = data.get(position);
        holder.tv_nick_name.setText(classMenberBean.getUSER_NICKNAME());
        holder.tv_nick_name.setText(classMenberBean.getUSER_NICKNAME());
        // Recycled holders keep the margin from their previous bind, so every branch sets it. The
        // first row, and a role "3" row that follows a role "1" or "2" row, get 10dp; all others
        // get 0. Example: roles [1, 2, 3, 3] give margins 10, 0, 10, 0.
        if (position == 0) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.itemLl.getLayoutParams();
            layoutParams.topMargin = DensityUtil.dip2px(context, 10);
            holder.itemLl.setLayoutParams(layoutParams);
        } else {
            if ("3".equals(classMenberBean.getCIRCLE_ROLE())) {
                if ("1".equals(data.get(position - 1).getCIRCLE_ROLE()) || "2".equals(data.get(position - 1).getCIRCLE_ROLE())) {
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.itemLl.getLayoutParams();
                    layoutParams.topMargin = DensityUtil.dip2px(context, 10);
                    holder.itemLl.setLayoutParams(layoutParams);
                } else {
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.itemLl.getLayoutParams();
                    layoutParams.topMargin = 0;
                    holder.itemLl.setLayoutParams(layoutParams);
                }
            } else {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.itemLl.getLayoutParams();
                layoutParams.topMargin = 0;
                holder.itemLl.setLayoutParams(layoutParams);
            }
        }
        // Reset before the role branches so a recycled view does not carry over these from an
        // earlier row; no later step makes talkIv visible.
        holder.talkIv.setVisibility(View.GONE);
        holder.tv_not_open_service.setVisibility(View.GONE);
        // Role "1" shows tv_quanzhu and biaoji with the teacher default avatar and never a
        // checkbox.
        if ("1".equals(classMenberBean.getCIRCLE_ROLE())) {
            holder.tv_quanzhu.setVisibility(View.VISIBLE);
            holder.tv_guanliyuan.setVisibility(View.GONE);
            holder.tv_quanzhu.setText("班主任");
            holder.tv_guanliyuan.setText("老师");
            holder.biaoji.setVisibility(View.VISIBLE);
            holder.checkbox.setVisibility(View.GONE);
            GlideUtils.loadingImgCircle(context, classMenberBean.getUSER_HEADPHOTO(), holder.civ_head, R.drawable.teacher_touxiang_moren);
        } else if ("2".equals(classMenberBean.getCIRCLE_ROLE())) {
            holder.tv_quanzhu.setVisibility(View.GONE);
            holder.tv_guanliyuan.setVisibility(View.VISIBLE);
            holder.tv_guanliyuan.setText("老师");
            holder.biaoji.setVisibility(View.VISIBLE);
            holder.checkbox.setVisibility(View.GONE);
            GlideUtils.loadingImgCircle(context, classMenberBean.getUSER_HEADPHOTO(), holder.civ_head, R.drawable.teacher_touxiang_moren);
        } else if ("3".equals(classMenberBean.getCIRCLE_ROLE())) {
            // Shown for any CLASS_OPEN other than "1", null included.
            if (! "1".equals(classMenberBean.getCLASS_OPEN())) {
                holder.tv_not_open_service.setVisibility(View.VISIBLE);
            } else {
                holder.tv_not_open_service.setVisibility(View.GONE);
            }
            holder.tv_quanzhu.setVisibility(View.GONE);
            // The grade label appears only when USER_GRADE is non-empty.
            if (! TextUtils.isEmpty(classMenberBean.getUSER_GRADE())) {
                holder.tv_guanliyuan.setVisibility(View.VISIBLE);
                holder.tv_guanliyuan.setText(classMenberBean.getUSER_GRADE());
            } else {
                holder.tv_guanliyuan.setVisibility(View.GONE);
            }
            holder.biaoji.setVisibility(View.GONE);
            // Restores the bean's own choice so a recycled checkbox does not show the previous
            // row's state.
            holder.checkbox.setChecked(classMenberBean.isChoice());

            GlideUtils.loadingImgCircle(context, classMenberBean.getUSER_HEADPHOTO(), holder.civ_head, R.drawable.haizitouxiang_moren);
            // Only role "3" rows ever make the checkbox visible, and only in edit mode.
            if (isEdit) {
                holder.checkbox.setVisibility(View.VISIBLE);
            } else {
                holder.checkbox.setVisibility(View.GONE);
            }
        }
        // The phone icon is shown only outside edit mode.
        if (isEdit) {
            holder.talkIv.setVisibility(View.GONE);
            holder.phoneIv.setVisibility(View.GONE);

        } else {
            holder.talkIv.setVisibility(View.GONE);
            holder.phoneIv.setVisibility(View.VISIBLE);
        }
        // The current user's own row shows neither icon. USER_ID is dereferenced here and in the
        // listeners, so each bean needs a non-null id.
        if (classMenberBean.getUSER_ID().equals(AppConstant.USER_ID)) {
            holder.talkIv.setVisibility(View.GONE);
            holder.phoneIv.setVisibility(View.GONE);
        }
        holder.civ_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping one's own avatar does nothing, as does a role outside "1" to "3".
                if (classMenberBean.getUSER_ID().equals(AppConstant.USER_ID))
                    return;
                if ("1".equals(classMenberBean.getCIRCLE_ROLE()) || "2".equals(classMenberBean.getCIRCLE_ROLE())) {
                    context.startActivity(new Intent(context, TeacherInfoActivity.class).putExtra("userid", classMenberBean.getUSER_ID()));
                } else if ("3".equals(classMenberBean.getCIRCLE_ROLE())) {
                    context.startActivity(new Intent(context, StudentInfoActivity.class).putExtra("userid", classMenberBean.getUSER_ID()));
                }
            }
        });
        holder.itemview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The direction of the toggle comes from the checkbox's shown state. Bind sets
                // that from isChoice, so the checkbox, the bean and the select list move together.
                if (isEdit) {
                    if (holder.checkbox.isChecked()) {
                        holder.checkbox.setChecked(false);
                        classMenberBean.setChoice(false);
                        // List.remove(Object) matches by equals, removing the first match.
                        select.remove(classMenberBean);
                        selectNum--;
                    } else {
                        holder.checkbox.setChecked(true);
                        classMenberBean.setChoice(true);
                        select.add(classMenberBean);
                        selectNum++;
                    }
                    if (checkBoxClickListener != null) {
                        checkBoxClickListener.onClick(selectNum);
                    }
                }
            }
        });
        holder.phoneIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The context must be a BaseActivity because of this cast to reach its fragment
                // manager; the dialog text is the member's phone number.
                DialogUtil.dialog(classMenberBean.getUSER_PHONE() + "", "拨打", "取消", ((BaseActivity) context).getSupportFragmentManager(), new NoticeDialogFragment.OnBottomClickListener() {
                    @Override
                    public void onCircleOut() {
                        // ACTION_DIAL opens the dialer with the number filled in; the user still
                        // places the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + classMenberBean.getUSER_PHONE()));
                        context.startActivity(intent);
                    }

                    @Override
                    public void onCancle() {
                    }
                });
            }
        });
        holder.talkIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the current user's own row gets a response, a toast; on any other row the
                // tap does nothing.
                if (classMenberBean.getUSER_ID().equals(AppConstant.USER_ID)) {
                    ToastUtil.showToast(context, "不能和自己聊天");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Tracks the shared data list; the caller must notify the adapter after changing it.
        return data.size();
    }

    /**
     * Looks up each child view once per inflated row so binds do not search the tree again.
     */
    public class ClassMenberViewHolder extends RecyclerView.ViewHolder {

        private ImageView civ_head;
        private TextView tv_nick_name;
        private ImageView phoneIv;
        private TextView tv_not_open_service;
        private TextView tv_quanzhu, tv_guanliyuan;
        private ImageView biaoji;
        private LinearLayout itemLl;
        private CheckBox checkbox;
        private ImageView talkIv;
        private View itemview;

        public ClassMenberViewHolder(View itemView) {
            super(itemView);
            biaoji = (ImageView) itemView.findViewById(R.id.biaoji);
            civ_head = (ImageView) itemView.findViewById(R.id.civ_head);
            tv_nick_name = (TextView) itemView.findViewById(R.id.tv_nick_name);
            tv_not_open_service = (TextView) itemView.findViewById(R.id.tv_not_open_service);
            tv_quanzhu = (TextView) itemView.findViewById(R.id.tv_quanzhu);
            tv_guanliyuan = (TextView) itemView.findViewById(R.id.tv_guanliyuan);
            phoneIv = (ImageView) itemView.findViewById(R.id.iv_item_class_menber_phone);
            itemLl=itemView.findViewById(R.id.ll_item_class_menber_item);
            checkbox = (CheckBox) itemView.findViewById(R.id.checkbox);
            talkIv = itemView.findViewById(R.id.iv_item_talk);
            itemview = itemView.findViewById(R.id.itemview);
        }
    }

    /**
     * Only flips the flag; rows already bound keep their checkbox and phone icon until they are
     * rebound.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public void setCircleRole(String circleRole) {
        this.circleRole = circleRole;
    }

    /**
     * Receives the running selection count after each toggle.
     */
    public void setCheckBoxClickListener(CheckBoxClickListener checkBoxClickListener) {
        this.checkBoxClickListener = checkBoxClickListener;
    }

    /**
     * Returns the live selection list, not a copy.
     */
    public List<ClassMenberBean> getSelect() {
        return select;
    }

    public interface CheckBoxClickListener {
        void onClick(int selectNum);
    }

}
