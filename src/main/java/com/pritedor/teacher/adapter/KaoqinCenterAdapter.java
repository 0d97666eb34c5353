/*
 * Renders two sections in one RecyclerView: missed-attendance names as check boxes, then leave
 * entries that open a detail screen when tapped. setData flattens both lists into a single Object
 * list and pads the missed section with nulls up to a multiple of three. getItemViewType then
 * picks the row type from each element's class, treating null as a missed row that is bound
 * invisible. No rows appear until setData is called.
 */
package com.pritedor.teacher.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.pritedor.teacher.R;
import com.pritedor.teacher.bean.KaoqinCenterBean;
import com.pritedor.teacher.ui.kaoqin.KaoqinLeaveDetailListActivity;

import java.util.ArrayList;
import java.util.List;

public class KaoqinCenterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private final LayoutInflater layoutInflater;
    /**
     * Holds the missed beans, then any null padding, then the leave beans, in that order. A null
     * argument to setData adds nothing for that section.
     */
    private List<Object> allData = new ArrayList<>();

    private final int VIEW_TYPE_MISS = 0;
    private final int VIEW_TYPE_LEAVE = 1;

    public KaoqinCenterAdapter(Context context) {
        layoutInflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void setData(List<KaoqinCenterBean.MISSLISTBean> misslistBeans, List<KaoqinCenterBean.LEAVELISTBean> leavelistBeans) {
        allData.clear();
        if (misslistBeans != null) {
            allData.addAll(misslistBeans);
            //记住，必须避免出现一行只有一个checkbox的情况
            int spaceListSize = 3 - misslistBeans.size() % 3;
            if (spaceListSize != 3) {
                for (int i = 0; i < spaceListSize; i++) {
                    allData.add(null);
                }
            }
        }
        if (leavelistBeans != null) {
            allData.addAll(leavelistBeans);
        }
        // The whole backing list was rebuilt, so a full refresh is signalled rather than
        // item-level changes.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // getItemViewType only produces 0 or 1 for the element types stored by setData. Any other
        // value would return a null holder.
        switch (viewType) {
            case VIEW_TYPE_MISS:
                holder = new MissHolder(layoutInflater.inflate(R.layout.item_kaoqin_miss_list, null, false));
                break;
            case VIEW_TYPE_LEAVE:
                holder = new LeaveHolder(layoutInflater.inflate(R.layout.item_kaoqin_leave_list, null, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object object = allData.get(position);
        if (holder instanceof MissHolder) {
            // Padding cells keep their place in the grid but are hidden. A real entry sets VISIBLE
            // again, because its recycled holder may last have shown a padding cell.
            if (object == null) {
                ((MissHolder) holder).itemView.setVisibility(View.INVISIBLE);
            } else {
                KaoqinCenterBean.MISSLISTBean misslistBean = (KaoqinCenterBean.MISSLISTBean) object;
                MissHolder missHolder = (MissHolder) holder;
                missHolder.cbName.setText(misslistBean.getUSER_NICKNAME());
                missHolder.itemView.setVisibility(View.VISIBLE);
            }
        } else if (holder instanceof LeaveHolder) {
            final KaoqinCenterBean.LEAVELISTBean leavelistBean = (KaoqinCenterBean.LEAVELISTBean) object;
            LeaveHolder leaveHolder = (LeaveHolder) holder;
            leaveHolder.tvName.setText(leavelistBean.getUSER_NICKNAME());
            leaveHolder.tvReason.setText("原因：" + leavelistBean.getLEAVE_CONTENT());
            // The listener captures this row's bean and is replaced on every bind, so a recycled
            // row opens the entry it currently shows. The nickname is passed as "DATA" and the
            // leave id as "DATA2".
            leaveHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, KaoqinLeaveDetailListActivity.class);
                    intent.putExtra("DATA", leavelistBean.getUSER_NICKNAME());
                    intent.putExtra("DATA2", leavelistBean.getLEAVE_ID());
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return allData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The super value is kept only if the element is neither bean type nor null.
        int itemViewType = super.getItemViewType(position);
        Object object = allData.get(position);
        if (object instanceof KaoqinCenterBean.MISSLISTBean) {
            itemViewType = VIEW_TYPE_MISS;
        } else if (object == null) {
            itemViewType = VIEW_TYPE_MISS;
        } else if (object instanceof KaoqinCenterBean.LEAVELISTBean) {
            itemViewType = VIEW_TYPE_LEAVE;
        }
        return itemViewType;
    }

    public class MissHolder extends RecyclerView.ViewHolder {
        private CheckBox cbName;

        public MissHolder(View itemView) {
            super(itemView);
            // The inflated root is cast directly, so item_kaoqin_miss_list must have a CheckBox as
            // its root.
            cbName = (CheckBox) itemView;
        }
    }

    public class LeaveHolder extends RecyclerView.ViewHolder {
        private TextView tvName;
        private TextView tvReason;

        public LeaveHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_kaoqin_leave_list_name);
            tvReason = (TextView) itemView.findViewById(R.id.tv_kaoqin_leave_list_reason);
        }
    }
}
