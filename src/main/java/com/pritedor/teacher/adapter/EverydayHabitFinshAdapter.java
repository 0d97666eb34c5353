/*
 * Shows one row per class with its teacher names, completion status, completion rate and a rating
 * icon picked from SIGN. A row can also expand a panel that lists the entries in NO_LIST. The open
 * or closed state is kept in each bean's isOpen field, not in the view, so it survives recycling.
 * A tap flips that field and rebinds the whole list.
 */
package com.pritedor.teacher.adapter;

import android.support.annotation.Nullable;
import android.support.design.internal.FlowLayout;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import com.pritedor.teacher.R;
import com.pritedor.teacher.bean.EverydayHabitFinshPercentBean;
import com.pritedor.teacher.util.DisPlayUtils;
import com.pritedor.teacher.util.FlowLayoutUtil;

import java.util.List;

public class EverydayHabitFinshAdapter extends MyAdapter<EverydayHabitFinshPercentBean> {
    private String TYPE = "1";

    public EverydayHabitFinshAdapter(@Nullable List<EverydayHabitFinshPercentBean> data) {
        super(R.layout.item_kaoqin_everyday_finish_statistics, data);
    }

    @Override
    protected void convert(MyViewHolder helper, EverydayHabitFinshPercentBean item) {
        helper.setText(R.id.tv_class, item.CLASS_NAME + "");
        helper.setText(R.id.tv_teacher_major, "班主任：" + item.CLASS_TEACHER);
        helper.setText(R.id.tv_teacher, "老师：" + item.TEACHER_LIST);
        helper.setText(R.id.tv_is_finish, item.NUM + "");
        helper.setText(R.id.tv_is_finish_percent, item.RATE + "%");
        // The status turns appColor only when NUM is exactly the literal "全部完成"; any other value,
        // such as a count, turns it red.
        helper.getTV(R.id.tv_is_finish).setTextColor(ContextCompat.getColor(mContext, "全部完成".equals(item.NUM) ? R.color.appColor : R.color.redec371f));
        ImageView iv_icon = helper.getIV(R.id.iv_icon);
        // SIGN values "1" to "4" each pick one rating icon; other values do not set an image.
        if ("1".equals(item.SIGN)) {
            iv_icon.setImageResource(R.drawable.tongji_wcl_youxiu);
        } else if ("2".equals(item.SIGN)) {
            iv_icon.setImageResource(R.drawable.tongji_wcl_jiechu);
        } else if ("3".equals(item.SIGN)) {
            iv_icon.setImageResource(R.drawable.tongji_wcl_lianghao);
        } else if ("4".equals(item.SIGN)) {
            iv_icon.setImageResource(R.drawable.tongji_wcl_jiaocha);
        }
        View un_finish = helper.getView(R.id.ll_un_finsh);
        List<String> NO_LIST = item.NO_LIST;
        // The panel can only be shown when NO_LIST has entries; when the list is null or empty it
        // stays hidden whatever isOpen says.
        if (NO_LIST != null && !NO_LIST.isEmpty()) {
            if (item.isOpen) {
                DisPlayUtils.setViewVisible(un_finish);
            } else {
                DisPlayUtils.setViewGone(un_finish);
            }

            FlowLayout flowLayout = helper.getView(R.id.flowLayout);
            FlowLayoutUtil.setNewData(flowLayout, NO_LIST);
        } else {
            DisPlayUtils.setViewGone(un_finish);
        }
        // notifyDataSetChanged rebinds every row, so the toggled bean is read again in convert and
        // its panel shown or hidden.
        helper.itemView.setOnClickListener(view -> {
            item.isOpen = !item.isOpen;
            notifyDataSetChanged();
        });

    }


    public void setType(String TYPE) {
        this.TYPE = TYPE;
    }
}
