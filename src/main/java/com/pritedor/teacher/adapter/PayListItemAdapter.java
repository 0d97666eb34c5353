/*
 * Renders the wallet's trade history from one list whose first entry is flagged header and last
 * entry footer, and picks a view type per entry from those flags. Header and footer both use the
 * head layout and bind only its head text. Trade rows fill the title, time, signed amount and
 * review status. A tap on a trade reports its list index to the IDataBack set with setiDataBack.
 */
package com.pritedor.teacher.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritedor.teacher.R;
import com.pritedor.teacher.bean.IDataBack;
import com.pritedor.teacher.bean.MyWalletBean;
import com.pritedor.teacher.util.StrUtil;

import java.util.List;

/**
 * 钱包收支明细. The list is header, trades, footer (MyWalletBean.isHeader / isFooter); the header
 * has view type 1 so that it can be pinned. A trade tap passes its index in the list to IDataBack.
 */
public class PayListItemAdapter extends RecyclerView.Adapter<PayListItemAdapter.ViewHolder> {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_FOOTER = 2;

    private Context ctx;
    private List<MyWalletBean> data;
    private IDataBack iDataBack;

    public PayListItemAdapter(Context ctx, List<MyWalletBean> data) {
        this.ctx = ctx;
        this.data = data;
    }

    public void setiDataBack(IDataBack iDataBack) {
        this.iDataBack = iDataBack;
    }

    @Override
    public int getItemViewType(int position) {
        MyWalletBean bean = data.get(position);
        // Header is checked before footer, so an entry flagged as both is treated as the header.
        if (bean.isHeader()) {
            return TYPE_HEADER;
        }
        return bean.isFooter() ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only trades inflate item_pay_list. Header and footer both inflate item_pay_list_head,
        // which is why only tvHead is bound for them.
        int layout = viewType == TYPE_ITEM ? R.layout.item_pay_list : R.layout.item_pay_list_head;
        return new ViewHolder(LayoutInflater.from(ctx).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        int type = getItemViewType(position);
        if (type == TYPE_HEADER) {
            holder.tvHead.setText("交易记录");
            return;
        }
        // When trades are present the footer text is emptied. For example, a header, 3 trades and
        // a footer make a list of size 5, and the footer shows "".
        if (type == TYPE_FOOTER) {
            // Only header and footer: there is no trade yet.
            holder.tvHead.setText(data.size() == 2 ? "暂无交易记录" : "");
            return;
        }
        MyWalletBean bean = data.get(position);
        holder.tvTitle.setText(StrUtil.nullToStr(bean.getTRADE_TITLE()));
        holder.tvTime.setText(StrUtil.nullToStr(bean.getTRADE_TIME()));
        // TRADE_INCOME "1" means income, shown with "+" in red. Any other value, null included, is
        // spending, shown with "-" in green. So TRADE_MONEY "20" reads "+20" or "-20", and a null
        // amount shows just the sign.
        if ("1".equals(bean.getTRADE_INCOME())) {
            holder.tvMoney.setText("+" + StrUtil.nullToStr(bean.getTRADE_MONEY()));
            holder.tvMoney.setTextColor(ContextCompat.getColor(ctx, R.color.red));
        } else {
            holder.tvMoney.setText("-" + StrUtil.nullToStr(bean.getTRADE_MONEY()));
            holder.tvMoney.setTextColor(ContextCompat.getColor(ctx, R.color.green));
        }
        // TRADE_STATUS "0" reads 审核中 and "2" reads 未通过. Any other status leaves the label empty,
        // which also clears text left on a recycled holder.
        if ("0".equals(bean.getTRADE_STATUS())) {
            holder.tvStatus.setText("审核中");
        } else if ("2".equals(bean.getTRADE_STATUS())) {
            holder.tvStatus.setText("未通过");
        } else {
            holder.tvStatus.setText("");
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iDataBack != null) {
                    // The index counts the header, so the first trade reports 1, not 0.
                    iDataBack.back(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvHead, tvTitle, tvTime, tvMoney, tvStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            tvHead = (TextView) itemView.findViewById(R.id.tv_pay_list_head);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_pay_list_title);
            tvTime = (TextView) itemView.findViewById(R.id.tv_pay_list_time);
            tvMoney = (TextView) itemView.findViewById(R.id.tv_pay_list_money);
            tvStatus = (TextView) itemView.findViewById(R.id.tv_pay_list_status);
        }
    }
}
