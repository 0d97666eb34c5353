/*
 * Shows ShopBean products through a ListView-style BaseAdapter while reusing a
 * RecyclerView.ViewHolder subclass to hold each row's views. getView inflates item_shop only when
 * no recycled view is offered, keeps the holder in the view's tag, and then calls
 * onBindViewHolder. That method fills the image, name, points, split price and sales count, and
 * sets a click that opens ShopDetailActivity with the product id. getCount delegates to
 * getItemCount, so the row count is the list's size.
 */
package com.pritedor.teacher.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritedor.teacher.R;
import com.pritedor.teacher.bean.ShopBean;
import com.pritedor.teacher.ui.faxian.ShopDetailActivity;
import com.pritedor.teacher.util.GlideUtils;
import com.pritedor.teacher.util.StrUtil;

import java.util.List;
import java.util.Locale;

public class ShopAdapter extends BaseAdapter {

    private Context ctx;
    private List<ShopBean> userall;

    public ShopAdapter(Context ctx, List<ShopBean> userall) {
        this.ctx=ctx;
        this.userall = userall;
    }

    /**
     * Not a RecyclerView callback here; getView calls it. The holder must be this class's
     * ViewHolder or the cast fails.
     */
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder holder1= (ViewHolder) holder;
        ShopBean bean = userall.get(position);

        GlideUtils.loadNetImage(ctx, bean.getPRODUCT_PIC(), R.drawable.img_defalte_images,holder1.head);
        holder1.app_name.setText(""+bean.getPRODUCT_NAME());
        holder1.jifen.setText("可用"+bean.getPRODUCT_INTEGRAL()+"习惯币");
        // The price is split into a whole part and a two-digit fraction. For example,
        // PRODUCT_MONEY 12.5 gives s "12.50", money1 "12." and money2 "50". String.format uses
        // Locale.US so the decimal separator is always a dot.
        String s = String.format(Locale.US, "%.2f", StrUtil.nullToDouble(bean.getPRODUCT_MONEY()));
        // The (int) cast drops the fraction, so "12.50" prints as "12." in money1 while money2
        // takes the digits after the dot.
        double doubleValue = StrUtil.nullToDouble(s);
        holder1.money1.setText((int) doubleValue + ".");
        int index = s.indexOf(".");
        // If no dot is found, money2 falls back to "00" so the fraction field is never left
        // showing an old row's value.
        if (index != -1) {
            holder1.money2.setText(s.substring(index + 1));
        } else {
            holder1.money2.setText("00");
        }
        holder1.money3.setText("已售:    "+bean.getPRODUCT_SALES_VOLUMN());
        // The click reads the product again from userall by the position captured when the row was
        // bound.
        holder1.line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ctx.startActivity(new Intent(ctx, ShopDetailActivity.class)
                        .putExtra("shpo_productid",userall.get(position).getPRODUCT_ID()));
            }
        });
    }
    class ViewHolder extends RecyclerView.ViewHolder{
        ImageView head;
        TextView app_name;
        TextView jifen;
        TextView money1;
        TextView money2;
        TextView money3;
        View line;
        public ViewHolder(View view){
            super(view);
            head= (ImageView) view.findViewById(R.id.app_icon);
            app_name= (TextView) view.findViewById(R.id.app_name);
            jifen= (TextView) view.findViewById(R.id.jifen);
            money1= (TextView) view.findViewById(R.id.money1);
            money2=(TextView) view.findViewById(R.id.money2);
            money3=(TextView) view.findViewById(R.id.money3);
            line=view.findViewById(R.id.line);
        }
    }

    public int getItemCount() {
        return userall.size();
    }

    @Override
    public int getCount() {
        return getItemCount();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means nothing is being reused. The new row's holder is stored in its
        // tag so a later reuse can fetch it with getTag instead of repeating findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(ctx).inflate(R.layout.item_shop, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        onBindViewHolder(viewHolder, position);
        return convertView;
    }
}
