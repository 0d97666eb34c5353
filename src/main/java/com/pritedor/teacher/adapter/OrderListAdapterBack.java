/*
 * Lists OrderInfo entries in item_orderinfo_back rows, each with an action button whose label and
 * behavior depend on ORDER_STATUS. Clicking the button on a status "6" order passes the position
 * to IClickListener, while on a status "7" order the adapter itself sends a delete request and
 * drops the order from the list once the server returns code "1". Clicking the row's line view
 * opens OrderDetailActivity for that order's ID.
 */
package com.pritedor.teacher.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritedor.teacher.AppConstant;
import com.pritedor.teacher.R;
import com.pritedor.teacher.bean.BaseCallback;
import com.pritedor.teacher.bean.BaseEntity;
import com.pritedor.teacher.bean.OrderInfo;
import com.pritedor.teacher.net.Api;
import com.pritedor.teacher.net.RSAHandler;
import com.pritedor.teacher.net.RetrofitManager;
import com.pritedor.teacher.ui.faxian.OrderDetailActivity;
import com.pritedor.teacher.util.GlideUtils;
import com.pritedor.teacher.util.StrUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class OrderListAdapterBack extends RecyclerView.Adapter<OrderListAdapterBack.ViewHolder> {
    /**
     * Replaced by the constructor's list; deleteOrder removes from that same list object, so the
     * caller's reference sees it too.
     */
    private List<OrderInfo> data = new ArrayList<>();
    /**
     * Api client created once per adapter and used only by deleteOrder.
     */
    private Api req;
    private Context mContext;
    private IClickListener iClickListener;

    public OrderListAdapterBack(Context context, ArrayList<OrderInfo> data, IClickListener listener) {
        this.mContext = context;
        this.data = data;
        req = RetrofitManager.getInstance().createReq(Api.class);
        this.iClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_orderinfo_back, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final OrderInfo orderInfo = data.get(position);
        GlideUtils.loadNetImage(mContext, orderInfo.getPRODUCT_PIC(), R.drawable.img_defalte_images, holder.order_img);
        holder.order_name.setText(StrUtil.nullToStr(orderInfo.getPRODUCT_NAME()));
        holder.order_bh.setText("订单编号：" + StrUtil.nullToStr(orderInfo.getORDER_NO()));
        // Money is formatted to two decimals, so 12.5 shows as ¥12.50元.
        holder.order_money.setText("¥" + String.format("%.2f", StrUtil.nullToDouble(orderInfo.getORDER_MONEY())) + "元");
        holder.order_num.setText("共" + StrUtil.nullToInt(orderInfo.getORDER_GOOD_NUM()) + "件商品");
        holder.order_time.setText(StrUtil.nullToStr(orderInfo.getSHOW_TIME()));

        // Status "3" hides the button with INVISIBLE, keeping its space, while unknown statuses
        // use GONE and drop it from the layout.
        if ("3".equals(orderInfo.getORDER_STATUS())) {// 待发货
            holder.order_state.setText("待发货");
            holder.order_state.setBackgroundResource(R.drawable.text_bg_808080_4);
            holder.order_sh.setVisibility(View.INVISIBLE);
        } else if ("6".equals(orderInfo.getORDER_STATUS())) { // 已发货
            holder.order_state.setText("已发货");
            holder.order_state.setBackgroundResource(R.drawable.text_shape_3fd658_4);
            // Status "6" labels the button as confirm receipt; status "7" below labels it as
            // delete order.
            holder.order_sh.setVisibility(View.VISIBLE);
            holder.order_sh.setText("确认收货");
        } else if ("7".equals(orderInfo.getORDER_STATUS())) { // 已完成
            holder.order_state.setText("已完成");
            holder.order_state.setBackgroundResource(R.drawable.text_shape_3fd658_4);
            holder.order_sh.setVisibility(View.VISIBLE);
            holder.order_sh.setText("删除订单");
        } else {
            holder.order_state.setText("未知状态");
            holder.order_state.setBackgroundResource(R.drawable.text_bg_808080);
            holder.order_sh.setVisibility(View.GONE);
        }

        // The click reads the status again at click time, so the current status picks the action;
        // any status other than "6" or "7" does nothing.
        holder.order_sh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OrderInfo orderInfo =  data.get(position);
                if ("6".equals(orderInfo.getORDER_STATUS())) {
                    // The listener is optional; without one a status "6" click does nothing.
                    if (iClickListener != null) {
                        iClickListener.dele(position);
                    }
                } else if ("7".equals(orderInfo.getORDER_STATUS())) {
                    deleteOrder(position);
                }
            }
        });

        // Opens OrderDetailActivity with the order's ORDER_ID under the extra "orderId".
        holder.line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OrderInfo orderInfo = data.get(position);
                mContext.startActivity(new Intent(mContext, OrderDetailActivity.class).
                        putExtra("orderId", orderInfo.getORDER_ID())
                );
            }
        });
    }

    /**
     * Sends USER_ID and ORDER_ID as strings through RSAHandler.handleRSA; the call is enqueued, so
     * any removal happens later in the callback.
     */
    private void deleteOrder(int pos) {
        final OrderInfo orderInfo = data.get(pos);
        HashMap<String,Object> params = new HashMap<>();
        params.put("USER_ID",AppConstant.USER_ID+"");
        params.put("ORDER_ID",orderInfo.getORDER_ID()+"");
        req.deleteOrder(RSAHandler.handleRSA(params)).enqueue(new BaseCallback<BaseEntity<Object>>() {
            @Override
            public void onSuc(Response<BaseEntity<Object>> response) {
                // Only code "1" removes the order; any other code leaves the list unchanged.
                if("1".equals(response.body().getCode())){
                    // The order is looked up again, since the list may have changed since the
                    // request. The full refresh then rebinds every row so the stored positions
                    // match the shortened list.
                    if (data.remove(orderInfo)) {
                        // Reached only when the order was still in the list; remove returns false
                        // otherwise and no refresh is made.
                        notifyDataSetChanged();
                    }
                }
            }
            // A failed request leaves the order in the list.
            @Override
            public void onFail(String msg) {
            }
        });

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView order_img;
        TextView order_bh;
        TextView order_time;
        TextView order_state;
        TextView order_name;
        TextView order_num;
        TextView order_money;
        TextView order_sh;
        View line;

        /**
         * Views are looked up once per holder; line is the view that opens the order detail.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            order_img = (ImageView) itemView.findViewById(R.id.order_img);
            order_bh = (TextView) itemView.findViewById(R.id.order_bh);
            order_time = (TextView) itemView.findViewById(R.id.order_time);
            order_state = (TextView) itemView.findViewById(R.id.order_state);
            order_name = (TextView) itemView.findViewById(R.id.order_name);
            order_num = (TextView) itemView.findViewById(R.id.order_num);
            order_money = (TextView) itemView.findViewById(R.id.order_money);
            order_sh = (TextView) itemView.findViewById(R.id.order_sh);
            line = itemView.findViewById(R.id.line);
        }
    }


    /**
     * Receives the adapter position of a status "6" order whose button was clicked; what happens
     * next is up to the caller.
     */
    public interface IClickListener{
        void dele(int pos);
    }
}
