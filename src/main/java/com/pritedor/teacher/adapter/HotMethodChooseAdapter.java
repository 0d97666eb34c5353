/*
 * Lists hot methods as "#habit# title" rows that open HabitKnowledgeActivity with the bean as the
 * "DATA" extra. In hot mode each row shows its ORDER in a badge coloured by rank. setChoosed marks
 * the row whose FID matches the chosen description's hot method.
 */
package com.pritedor.teacher.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.pritedor.teacher.R;
import com.pritedor.teacher.bean.HabitKnowledgeDescriptionBean;
import com.pritedor.teacher.bean.HotMethodBean;
import com.pritedor.teacher.ui.dp.HabitKnowledgeActivity;

import java.util.ArrayList;
import java.util.List;

public class HotMethodChooseAdapter extends MyAdapter<HotMethodBean> {
    private boolean isHotMethod = true;
    /**
     * Badge colours by rank: index 0 for the first row, 1 for the second and third, 2 for all
     * later rows.
     */
    private List<Integer> colors = new ArrayList<>();
    private HabitKnowledgeDescriptionBean choosedBean;

    public HotMethodChooseAdapter() {
        super(R.layout.item_hot_method,null);
        colors.add(Color.parseColor("#EA2B0C"));
        colors.add(Color.parseColor("#F67D2C"));
        colors.add(Color.parseColor("#A3E7E1"));
    }
    @Override
    protected void convert(MyViewHolder holder, HotMethodBean bean) {
        // The rank comes from indexOf, so it depends on HotMethodBean equality, and duplicates get
        // the first match's rank. Example: positions 0, 1, 2 and 3 use colours 0, 1, 1 and 2.
        int position = getData().indexOf(bean);
        TextView tvOrder = holder.getTV(R.id.tv_order);
        TextView tvContent = holder.getTV(R.id.tv_content);
        if (isHotMethod){
            tvOrder.setVisibility(View.VISIBLE);
            tvOrder.setText(bean.ORDER);
            if (position == 0) {
                tvOrder.setBackgroundColor(colors.get(0));
            } else if (position == 1 || position == 2) {
                tvOrder.setBackgroundColor(colors.get(1));
            } else {
                tvOrder.setBackgroundColor(colors.get(2));
            }
        }else{
            tvOrder.setVisibility(View.GONE);
        }

        tvContent.setText("#" + bean.HABIT_NAME + "# " + bean.FIND_TITLE);
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, HabitKnowledgeActivity.class);
            intent.putExtra("DATA", bean);
            mContext.startActivity(intent);
        });


        // view_choosed is updated only when a chosen description with a non-null hot method is
        // set; otherwise it keeps its previous state.
        if(choosedBean!=null){
            if(choosedBean.hotMethodBean!=null){
                holder.setVisible(R.id.view_choosed,bean.FID.equals(choosedBean.hotMethodBean.FID));
            }
        }
    }



    /**
     * Only stores the flag; rows change on their next bind, so set it before the data or notify
     * afterwards.
     */
    public void setIsHot(boolean isHot) {
        isHotMethod = isHot;
    }

    /**
     * Stores the reference only; the marker appears after the next bind or notify.
     */
    public void setChoosed(HabitKnowledgeDescriptionBean habitKnowledgeDescriptionBean) {
        choosedBean=habitKnowledgeDescriptionBean;
    }
}
