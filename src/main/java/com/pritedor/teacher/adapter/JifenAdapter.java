/*
 * Binds a list of point records to RecyclerView rows, one row per entry, each showing a signed
 * amount, a time and a title. The list passed to the constructor is used directly, so the row
 * count always follows that list's current size. The context is kept only for looking up the
 * amount's colour while binding.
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
import com.pritedor.teacher.bean.JifenNameBean;

import java.util.ArrayList;
import java.util.List;

public class JifenAdapter extends RecyclerView.Adapter<JifenAdapter.ViewHolder> {
    /**
     * The constructor always overwrites this initial empty list with the caller's reference.
     */
    private List<JifenNameBean.INTEGRALBean> all = new ArrayList<JifenNameBean.INTEGRALBean>();
    private Context ctx;

    public JifenAdapter(Context ctx,List<JifenNameBean.INTEGRALBean> all) {
        this.all = all;
        this.ctx = ctx;
    }

    @Override
    public JifenAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.jifen_name_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(JifenAdapter.ViewHolder holder, int position) {
        JifenNameBean.INTEGRALBean item = all.get(position);
        // Type "1" shows the amount in red with a "+" prefix; any other type shows it in green
        // with "-". For example, type "1" with amount 5 shows "+5", and type "2" with amount 5
        // shows "-5". A null type throws here, because equals is called on it.
        if (item.getUSER_INTEGRAL_TYPE().equals("1")) {
            holder.tv_num.setTextColor(ContextCompat.getColor(ctx,R.color.red));
            holder.tv_num.setText("+"+item.getUSER_INTEGRAL_NUM());
        } else {
            holder.tv_num.setTextColor(ContextCompat.getColor(ctx, R.color.green));
            holder.tv_num.setText("-"+item.getUSER_INTEGRAL_NUM());
        }
        holder.tv_time.setText(item.getUSER_INTEGRAL_TIME());
        holder.tv_name.setText(item.getUSER_INTEGRAL_TITLE());
    }

    @Override
    public int getItemCount() {
        return all.size();
    }

    /**
     * Looks up the three text views once per inflated row, so binding does not repeat
     * findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public final TextView tv_time;
        public final TextView tv_name;
        public final TextView tv_num;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_num = (TextView) itemView.findViewById(R.id.tv_num);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }

}
