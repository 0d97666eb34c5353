/*
 * Backs a ListView-style list of weekly ranking rows, each with avatar, nickname, count and a rank
 * marker, and opens a detail screen when a row is tapped. An empty data list still reports one
 * row, which binding turns into a placeholder by switching which content block is visible. getView
 * reuses recycled row views through a holder stored in the tag, then delegates to
 * onBindViewHolder. The rank marker style comes from the adapter-wide type set through setType,
 * not from each row.
 */
package com.pritedor.teacher.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritedor.teacher.R;
import com.pritedor.teacher.bean.BDInfoBean;
import com.pritedor.teacher.ui.bangdan.WeekTJActivity;
import com.pritedor.teacher.util.GlideUtils;
import com.pritedor.teacher.util.StrUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WeekBangDanListAdapter extends BaseAdapter {

    private Context mContext;
    private List<BDInfoBean> data = new ArrayList<>();
    /**
     * Applies to every row: 1, 2 and 3 each choose a fixed image, and any other value shows each
     * bean's ORDERNUM as text.
     */
    private int type = 1;

    public WeekBangDanListAdapter(Context mContext, List<BDInfoBean> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public int getCount() {
        // An empty list still yields one row so the placeholder can appear. data must be non-null,
        // because size is called on it.
        return data.size() == 0 ? 1 : data.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder vh = null;
        final View v;
        // A new row is inflated only when no recycled view is offered. Its holder is stored as the
        // tag, so reuse later skips the child view lookups.
        if (view == null) {
            v = LayoutInflater.from(mContext).inflate(R.layout.item_week_bangdan, viewGroup, false);
            vh = new ViewHolder(v);

            v.setTag(vh);
        } else {
            v = view;
            vh = (ViewHolder) view.getTag();
        }
        onBindViewHolder(vh, position);
        return v;
    }

    /**
     * Extends RecyclerView.ViewHolder here only to hold itemView and cache the looked-up child
     * views of a ListView row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_mc;
        private TextView tv_num;
        private TextView tv_name;
        private ImageView iv_head;
        private ImageView iv_head1;
        private View mainline;
        private View mainline1;
        private View mainline2;
        private View iv_shu;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_mc = (TextView) itemView.findViewById(R.id.tv_mc);
            tv_num = (TextView) itemView.findViewById(R.id.tv_num);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            iv_head = (ImageView) itemView.findViewById(R.id.iv_head);
            iv_head1 = (ImageView) itemView.findViewById(R.id.iv_head1);
            mainline = itemView.findViewById(R.id.mainline);
            mainline1 = itemView.findViewById(R.id.mainline1);
            mainline2 = itemView.findViewById(R.id.mainline2);

            iv_shu = itemView.findViewById(R.id.iv_shu);
        }
    }

    public void onBindViewHolder(final WeekBangDanListAdapter.ViewHolder holder, final int position) {
        // With empty data, only the placeholder block mainline2 is shown and nothing is read from
        // data. This keeps position 0 from indexing an empty list.
        if (data.size() == 0) {
            holder.mainline1.setVisibility(View.GONE);
            holder.mainline2.setVisibility(View.VISIBLE);
        } else {
            // Both visibilities are set on every bind, because a recycled view may still be in the
            // placeholder state.
            holder.mainline1.setVisibility(View.VISIBLE);
            holder.mainline2.setVisibility(View.GONE);
            BDInfoBean bean = data.get(position);
            // Every branch sets the visibility of both iv_head1 and tv_mc, so a recycled row never
            // keeps the other marker visible.
            if (type == 1) {
                holder.iv_head1.setVisibility(View.VISIBLE);
                holder.tv_mc.setVisibility(View.GONE);
                holder.iv_head1.setImageResource(R.drawable.week_mc1);
            } else if (type == 2) {
                holder.iv_head1.setVisibility(View.VISIBLE);
                holder.tv_mc.setVisibility(View.GONE);
                holder.iv_head1.setImageResource(R.drawable.week_mc2);
            } else if (type == 3) {
                holder.iv_head1.setVisibility(View.VISIBLE);
                holder.tv_mc.setVisibility(View.GONE);
                holder.iv_head1.setImageResource(R.drawable.week_mc3);
            } else {
                holder.iv_head1.setVisibility(View.GONE);
                holder.tv_mc.setVisibility(View.VISIBLE);
                holder.tv_mc.setText(bean.getORDERNUM());
            }
            GlideUtils.loadingImgDefalteTypeErrorSmall(mContext, bean.getUSER_HEADPHOTO(), holder.iv_head, R.drawable.haizitouxiang_moren);
            holder.tv_name.setText(StrUtil.nullToStr(bean.getUSER_NICKNAME()));
            // Concatenating with an empty string turns the value into a String, so setText always
            // receives text.
            holder.tv_num.setText(bean.getNUM() + "");
            holder.mainline1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    // The bean is cast to Serializable for the bundle under the key
                    // "WeekUserInfo". BDInfoBean must implement Serializable, or the cast throws
                    // ClassCastException when the row is tapped.
                    bundle.putSerializable("WeekUserInfo", (Serializable) data.get(position));
                    mContext.startActivity(new Intent(mContext, WeekTJActivity.class).putExtras(bundle));
                }
            });
        }
    }

    public int getType() {
        return type;
    }

    /**
     * A new type only affects rows bound after the call. Rows already on screen keep their marker
     * until they are rebound.
     */
    public void setType(int type) {
        this.type = type;
    }
}
