/*
 * Shows NewTongjiBean.HABITLISTBean entries in a RecyclerView, with at most one header view at
 * position 0 and one footer view at the last position. getItemCount, getItemViewType and
 * onBindViewHolder all work out positions from the same two view fields, so with a header the data
 * index is the adapter position minus one. Each data row shows an avatar, a name, a details button
 * that reports to OnXqClickListener, and a nested vertical list built by
 * ConfirmRecyclerViewAdapter from the entry's LIST.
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
import com.pritedor.teacher.bean.NewTongjiBean;
import com.pritedor.teacher.util.GlideUtils;
import com.pritedor.teacher.util.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class NewTongjiRecyclerViewAdapter extends RecyclerView.Adapter<NewTongjiRecyclerViewAdapter.ViewHolder> {
    /**
     * Replaced by the constructor's list, which is stored as is, so later changes to that list
     * show only after a notify call.
     */
    private List<NewTongjiBean.HABITLISTBean> mDataList = new ArrayList<>();

    private Context mContext;

    private OnXqClickListener mOnXqClickListener;

    /**
     * View-type codes; header and footer holders wrap the stored views instead of inflating a
     * layout.
     */
    private int TYPE_NORMAL = 1000;
    private int TYPE_HEADER = 1001;
    private int TYPE_FOOTER = 1002;
    /**
     * Set once each by addFooterView and addHeaderView; a non-null view adds one row to
     * getItemCount.
     */
    private View VIEW_FOOTER;
    private View VIEW_HEADER;
    /**
     * Read by ifGridLayoutManager, which does nothing while this is null.
     */
    private RecyclerView mRecyclerView;

    public NewTongjiRecyclerViewAdapter(Context context, List<NewTongjiBean.HABITLISTBean> list, OnXqClickListener listener) {
        mContext = context;
        mDataList = list;
        mOnXqClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return new ViewHolder(VIEW_FOOTER);
        }
        if (viewType == TYPE_HEADER) {
            return new ViewHolder(VIEW_HEADER);
        }

        // Normal rows inflate rcy_new_tongji_item using parent for layout params but without
        // attaching, since RecyclerView attaches holders itself.
        ViewHolder holder = new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.rcy_new_tongji_item, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Header and footer rows carry their own content and get no binding.
        if (!isHeaderView(position) && !isFooterView(position)) {
            // Shifts past the header: with a header, adapter position 1 reads data index 0.
            NewTongjiBean.HABITLISTBean bean = mDataList.get(haveHeaderView() ? position - 1 : position);
            holder.bindData(bean);
        }
    }

    @Override
    public int getItemCount() {
        // Example: 3 entries with both header and footer gives 5, with the header at 0, data at 1
        // to 3 and the footer at 4.
        int count = mDataList.size();
        if (VIEW_FOOTER != null) {
            count++;
        }
        if (VIEW_HEADER != null) {
            count++;
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderView(position)) {
            return TYPE_HEADER;
        }

        // Checked after the header, so with an empty list and only a footer, position 0 is the
        // footer.
        if (isFooterView(position)) {
            return TYPE_FOOTER;
        }

        return TYPE_NORMAL;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView cir_icon;
        TextView tv_name;
        TextView tv_xq;

        RecyclerView rcy;

        public ViewHolder(View itemView) {
            super(itemView);

        }

        /**
         * Views are looked up on every bind, so only holders made from rcy_new_tongji_item may
         * reach this method.
         */
        public void bindData(NewTongjiBean.HABITLISTBean bean) {
            cir_icon = itemView.findViewById(R.id.cir_new_tongji_item_icon);
            tv_name = itemView.findViewById(R.id.tv_new_tongji_item_name);
            tv_xq = itemView.findViewById(R.id.tv_new_tongji_item_xq);
            rcy = itemView.findViewById(R.id.rcy_new_tongji_item_item);

            // Falls back to icon_defalt_head when the photo can't be shown.
            GlideUtils.loadingImgDefalteTypeErrorWithListener(mContext, bean.getUSER_HEADPHOTO(), cir_icon, R.drawable.icon_defalt_head, null);

            tv_name.setText(bean.getUSER_NAME());

            //0不能查看详情
            if (bean.getHAVE_DEVELOP() > 0) {
                // A positive HAVE_DEVELOP styles the details button as active; zero or below greys
                // it.
                tv_xq.setTextColor(mContext.getResources().getColor(R.color._3fd6c9));
                tv_xq.setBackground(mContext.getResources().getDrawable(R.drawable.text_bg_3fd6c9));
            } else {
                tv_xq.setTextColor(mContext.getResources().getColor(R.color._cccccc));
                tv_xq.setBackground(mContext.getResources().getDrawable(R.drawable.text_bg_cccccc));
            }
            // The click checks HAVE_DEVELOP on the bound bean and either passes its USER_ID to the
            // listener or shows a toast.
            tv_xq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bean.getHAVE_DEVELOP() > 0) {
                        //跳转到详情页面
                        mOnXqClickListener.intoXq(bean.getUSER_ID());
                    } else {
                        ToastUtil.show(mContext, "  学生家长未确认习惯发布动态！  ");
                    }
                }
            });

            // Each bind gives the nested list a new vertical layout manager and a new adapter, so
            // a recycled row never keeps the previous entry's items.
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            rcy.setLayoutManager(manager);
            ConfirmRecyclerViewAdapter adapter = new ConfirmRecyclerViewAdapter(mContext, bean.getLIST());
            rcy.setAdapter(adapter);
        }
    }

    /**
     * Only one header is allowed; a second call throws IllegalStateException.
     */
    public void addHeaderView(View header) {
        if (haveHeaderView()) {
            throw new IllegalStateException("hearview has already exists!");
        } else {
            //避免出现宽度自适应

            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            header.setLayoutParams(params);
            VIEW_HEADER = header;
            ifGridLayoutManager();
            // The header always takes position 0, so every existing row moves down by one.
            notifyItemInserted(0);
        }
    }


    public void addFooterView(View footerView) {
        if (haveFooterView()) {
            throw new IllegalStateException("footerView has already exists!");
        } else {
            //避免出现宽度自适应

            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            footerView.setLayoutParams(params);
            VIEW_FOOTER = footerView;
            ifGridLayoutManager();
            // VIEW_FOOTER is already set here, so getItemCount minus one is the footer's new
            // position.
            notifyItemInserted(getItemCount() - 1);
        }
    }

    /**
     * With a GridLayoutManager, header and footer span every column while normal rows take one.
     */
    private void ifGridLayoutManager() {
        // Returns without change while mRecyclerView is null.
        if (mRecyclerView == null) return;
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return (isHeaderView(position) || isFooterView(position)) ? gridLayoutManager.getSpanCount() : 1;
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
        return haveHeaderView() && position == 0;
    }

    private boolean isFooterView(int position) {
        // Uses the current count, so the footer stays last as the data grows or shrinks.
        return haveFooterView() && position == getItemCount() - 1;
    }

    /**
     * Receives the USER_ID of the row whose details button was clicked while HAVE_DEVELOP was
     * positive.
     */
    public interface OnXqClickListener {
        void intoXq(String userid);
    }


}
