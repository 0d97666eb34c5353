/*
 * Shows missed-attendance entries as check boxes and keeps a selection list in which every entry
 * starts out checked. Each toggle adds the entry to the selection or removes it, then passes the
 * whole selection to the listener given at construction. The caller therefore always holds the
 * current choice. An empty list still yields one row, whose box is hidden.
 */
package com.pritedor.teacher.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.pritedor.teacher.R;
import com.pritedor.teacher.bean.KaoqinCenterBean;
import com.pritedor.teacher.util.LogUtils;

import java.util.ArrayList;

public class KaoqinAttendMakeUpAdapter extends RecyclerView.Adapter<KaoqinAttendMakeUpAdapter.Holder> {
    private Context context;
    private ArrayList<KaoqinCenterBean.MISSLISTBean> missListBeans;
    /**
     * This same list object is the one handed to onChange, so later toggles also change what the
     * caller received.
     */
    private ArrayList<KaoqinCenterBean.MISSLISTBean> checkedList = new ArrayList<>();
    private OnCheckedDataChangeListener onCheckedDataChangeListener;

    public KaoqinAttendMakeUpAdapter(Context context, ArrayList<KaoqinCenterBean.MISSLISTBean> missListBeans, OnCheckedDataChangeListener onCheckedDataChangeListener) {
        this.context = context;
        this.missListBeans = missListBeans;
        // Copying every entry makes all boxes start checked. A null list throws here, because
        // ArrayList.addAll rejects null.
        this.checkedList.addAll(missListBeans);
        this.onCheckedDataChangeListener = onCheckedDataChangeListener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_kaoqin_attend_make_up, null, false);
        return new Holder(inflate);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // With an empty list, getItemCount reports one placeholder row; this hides its box instead
        // of reading index 0.
        if (missListBeans == null || missListBeans.size() == 0) {
            holder.cbName.setVisibility(View.INVISIBLE);
            return;
        }
        KaoqinCenterBean.MISSLISTBean misslistBean = missListBeans.get(position);
        String user_nickname = misslistBean.getUSER_NICKNAME();
        holder.cbName.setText(user_nickname);
        // The box shows whether the entry is in the selection; the old listener is dropped first
        // so that setting the state does not report a change.
        holder.cbName.setOnCheckedChangeListener(null);
        holder.cbName.setChecked(checkedList.contains(misslistBean));
        holder.cbName.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The contains checks keep the selection free of duplicates. The listener is
                // called on every user toggle.
                if (isChecked) {
                    if (!checkedList.contains(misslistBean)) {
                        checkedList.add(misslistBean);
                    }
                } else {
                    if (checkedList.contains(misslistBean)) {
                        checkedList.remove(misslistBean);
                    }
                }
                LogUtils.e("size:" + checkedList.size());
                onCheckedDataChangeListener.onChange(checkedList);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (missListBeans == null) {
            return 0;
        }
        // A null list gives 0 rows. An empty list gives 1 row, the hidden placeholder bound above.
        return missListBeans.size() == 0 ? 1 : missListBeans.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        private CheckBox cbName;

        public Holder(View itemView) {
            super(itemView);
            // The inflated root itself is used as the check box, so the item layout's root must be
            // a CheckBox or this cast throws.
            cbName = (CheckBox) itemView;
        }
    }

    /**
     * 选中数据变化接口，将选中的数据返回
     */
    public interface OnCheckedDataChangeListener {
        void onChange(ArrayList<KaoqinCenterBean.MISSLISTBean> checkedBeans);
    }

}
