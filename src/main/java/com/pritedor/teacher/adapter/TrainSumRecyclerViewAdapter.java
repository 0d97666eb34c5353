/*
 * Shows a ranking list in which each row has an avatar, nickname, rank badge, star count and a
 * nested list of per-habit rows. An optional single header view can sit at position 0 and an
 * optional single footer view at the last position. Adapter positions shift around these extras:
 * getItemCount adds one for each, getItemViewType and the isHeaderView/isFooterView checks
 * identify them, and binding moves data positions down by one when a header exists. Header and
 * footer come as ready-made views instead of being inflated. Adding either one announces an insert
 * and, under a grid layout, installs a full-width span rule.
 */
package com.pritedor.teacher.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritedor.teacher.R;
import com.pritedor.teacher.bean.TrainSumBean;
import com.pritedor.teacher.util.GlideUtils;
import com.pritedor.teacher.util.RecyclerViewHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class TrainSumRecyclerViewAdapter extends RecyclerView.Adapter<TrainSumRecyclerViewAdapter.ViewHolder> {
    private List<TrainSumBean> mDataList = new ArrayList<>();
    private Context mContext;
    /**
     * The three type ids only need to differ from each other. getItemViewType returns them and
     * onCreateViewHolder branches on them.
     */
    private int TYPE_NORMAL = 1000;//正常Item设定为1000
    private int TYPE_HEADER = 1001;//HeaderView设定为1001
    private int TYPE_FOOTER = 1002;//FooterView设定为1002
    /**
     * Null means absent. At most one of each can exist, because the add methods throw on a second
     * call.
     */
    private View VIEW_HEADER;
    private View VIEW_FOOTER;
    private RecyclerView mRecyclerView;
    
    public TrainSumRecyclerViewAdapter(Context mContext, List<TrainSumBean> mDataList) {
        this.mContext = mContext;
        this.mDataList = mDataList;
    }
    
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            // Header and footer holders wrap the single stored view, so these types involve no
            // inflation and no data binding.
            return new ViewHolder(VIEW_FOOTER);
        }
        if (viewType == TYPE_HEADER) {
            return new ViewHolder(VIEW_HEADER);
        }
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.rcy_train_sum_item, parent, false));
    }
    
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Extra views carry no data. The early return keeps their positions from being used as
        // indices into the data list.
        if (isHeaderView(position) || isFooterView(position)) return;
        if (haveHeaderView()) {
            // Example: a header, a footer and three entries give five positions. Position 0 is the
            // header, 4 is the footer, and positions 1–3 become data indices 0–2.
            position -= 1;
        }
        holder.bindData(mDataList.get(position));
    }
    
    @Override
    public int getItemCount() {
        // The count is the data size plus one per extra view. The footer position check depends on
        // this total.
        int itemCount = mDataList.size();
        if (VIEW_FOOTER != null) {
            itemCount++;
        }
        if (VIEW_HEADER != null) {
            itemCount++;
        }
        return itemCount;
    }
    
    @Override
    public int getItemViewType(int position) {
        if (isHeaderView(position)) {
            return TYPE_HEADER;
        } else if (isFooterView(position)) {
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }
    
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_ordernum;//名次
        CircleImageView cir_icon;//头像
        TextView tv_name;//名字
        TextView tv_num;//次数
        RecyclerView rcy;
        
        public ViewHolder(View itemView) {
            super(itemView);
        }
        
        public void bindData(TrainSumBean trainSumBean) {
            // These views are looked up on every bind, because the constructor does not store
            // them.
            tv_ordernum = (TextView) itemView.findViewById(R.id.tv_new_tongji_item_ordernum);
            cir_icon = (CircleImageView) itemView.findViewById(R.id.cir_new_tongji_item_icon);
            tv_name = (TextView) itemView.findViewById(R.id.tv_new_tongji_item_name);
            tv_num = (TextView) itemView.findViewById(R.id.tv_new_tongji_item_num);
            rcy = (RecyclerView) itemView.findViewById(R.id.rcy_new_tongji_item_item);
            GlideUtils.loadingImgDefalteTypeErrorWithListener(mContext, trainSumBean.getUSER_HEADPHOTO(), cir_icon, R.drawable.icon_defalt_head, null);
            tv_name.setText(trainSumBean.getUSER_NICKNAME());
            String ordernum = trainSumBean.getORDERNUM();
            // Ranks "1", "2" and "3" each get their own background with the text cleared. Any
            // other value uses a generic background and shows the number itself. A null rank
            // string would make this switch throw a NullPointerException.
            switch (ordernum) {
                case "1":
                    tv_ordernum.setBackgroundResource(R.drawable.diyiming);
                    tv_ordernum.setText("");
                    break;
                case "2":
                    tv_ordernum.setBackgroundResource(R.drawable.dierming);
                    tv_ordernum.setText("");
                    break;
                case "3":
                    tv_ordernum.setBackgroundResource(R.drawable.disanming);
                    tv_ordernum.setText("");
                    break;
                default:
                    tv_ordernum.setBackgroundResource(R.drawable.qitaming);
                    tv_ordernum.setText(trainSumBean.getORDERNUM());
                    break;
            }
            // The star count is wrapped in fixed literal text before and after it.
            tv_num.setText("共计"+trainSumBean.getSTAR_NUM()+"次");
            // A new layout manager and item adapter are attached on every bind, so the nested
            // habit list always reflects this row's bean.
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            rcy.setLayoutManager(manager);
            RecyclerViewHelper.cancleFocus(rcy);
            rcy.setAdapter(new TrainSumItemRecyclerViewAdapter(mContext,trainSumBean.getHABIT_LIST()));
        }
    }
    
    public void addHeaderView(View headerView) {
        if (haveHeaderView()) {
            throw new IllegalStateException("hearview has already exists!");
        } else {
            // Full width and content height let the extra view span the whole list row.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            headerView.setLayoutParams(params);
            VIEW_HEADER = headerView;
            // The grid span rule is installed before the insert is announced, so the new position
            // is laid out at full width.
            ifGridLayoutManager();
            notifyItemInserted(0);
        }
    }
    
    public void addFooterView(View footerView) {
        if (haveFooterView()) {
            throw new IllegalStateException("footerView has already exists!");
        } else {
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            footerView.setLayoutParams(params);
            VIEW_FOOTER = footerView;
            ifGridLayoutManager();
            // This is computed after VIEW_FOOTER is set, so getItemCount already includes the
            // footer. With three entries and no header it gives position 3.
            notifyItemInserted(getItemCount() - 1);
        }
    }
    
    private void ifGridLayoutManager() {
        // Does nothing while mRecyclerView holds no RecyclerView.
        if (mRecyclerView == null) return;
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Header and footer take every span of a grid row, and each data item takes
                    // one.
                    return (isHeaderView(position) || isFooterView(position))
                            ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }
    
    private boolean haveHeaderView() {
        return VIEW_HEADER != null;
    }
    
    public boolean haveFooterView() {
        return VIEW_FOOTER != null;
    }
    
    private boolean isHeaderView(int position) {
        // The header, when present, is always position 0. That is why binding subtracts one from
        // data positions.
        return haveHeaderView() && position == 0;
    }
    
    private boolean isFooterView(int position) {
        // The footer is always the last adapter position, so this check depends on getItemCount
        // including it.
        return haveFooterView() && position == getItemCount() - 1;
    }
}
