/*
 * Fills a ListView leaderboard of BDInfoBean entries, with avatar, nickname, star count and a rank
 * marker in each row. The marker comes from the adapter-wide type field set through setType:
 * values 1 to 3 show a medal image, and any other value shows the bean's ORDERNUM as text. An
 * empty list still yields one row, which shows the mainline2 placeholder instead of an entry.
 */
package com.pritedor.teacher.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritedor.teacher.R;
import com.pritedor.teacher.bean.BDInfoBean;
import com.pritedor.teacher.util.GlideUtils;
import com.pritedor.teacher.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

public class MonthBangDanListAdapter extends BaseAdapter
{
    private Context mContext;
    private List<BDInfoBean> data=new ArrayList<BDInfoBean>();
    /**
     * A single value for all rows, read at each bind, so calling setType affects every row at the
     * next redraw.
     */
    private int type=1;
    //1 月冠军，2月亚军，3季军,0其他
    public MonthBangDanListAdapter(Context mContext, List<BDInfoBean> data) {
        this.mContext=mContext;
        this.data=data;
    }

    public void onBindViewHolder(ViewHolder holder, int  position) {
        // Returns before data.get, which would throw on an empty list; both branches set both
        // layouts because row views are reused.
        if(data.size()==0)
        {
            holder.mainline1.setVisibility(View.GONE);
            holder.mainline2.setVisibility(View.VISIBLE);
            return;
        }
        else
        {
            holder.mainline2.setVisibility(View.GONE);
            holder.mainline1.setVisibility(View.VISIBLE);
        }
        BDInfoBean bean=data.get(position);

        {
            // Each branch sets both iv_head1 and tv_mc, so a recycled row never shows a medal and
            // a rank at once.
            if(type==1)
            {
                holder.iv_head1.setVisibility(View.VISIBLE);
                holder.tv_mc.setVisibility(View.GONE);
                holder.iv_head1.setImageResource(R.drawable.month_list_first_medal);
            }
            else if(type==2)
            {
                holder.iv_head1.setVisibility(View.VISIBLE);
                holder.tv_mc.setVisibility(View.GONE);
                holder.iv_head1.setImageResource(R.drawable.month_list_second_medal);
            }
            else if(type==3)
            {
                holder.iv_head1.setVisibility(View.VISIBLE);
                holder.tv_mc.setVisibility(View.GONE);
                holder.iv_head1.setImageResource(R.drawable.month_list_third_medal);
            }
            else {
                holder.iv_head1.setVisibility(View.GONE);
                holder.tv_mc.setVisibility(View.VISIBLE);
                holder.tv_mc.setText(bean.getORDERNUM());
            }
        }
        // haizitouxiang_moren is passed as the placeholder for the avatar.
        GlideUtils.loadingImgDefalteTypeErrorSmall(mContext,bean.getUSER_HEADPHOTO(),holder.iv_head,R.drawable.haizitouxiang_moren);
        holder.tv_name.setText(StrUtil.nullToStr(bean.getUSER_NICKNAME()));

        // Concatenation makes a numeric STAR_NUM reach setText as text rather than as an int
        // resource id.
        holder.tv_num.setText(""+bean.getSTAR_NUM());
    }

    @Override
    public int getCount() {
        // Returns 1 for an empty list so the placeholder row is drawn.
        return data.size()==0?1:data.size();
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
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder=null;
        if(view==null)
        {
            // Inflating against the parent with attachToRoot false keeps the XML root's layout
            // params without adding the view twice.
            view= LayoutInflater.from(mContext).inflate(R.layout.item_month_bangdan, viewGroup,false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        else {
            holder= (ViewHolder) view.getTag();
        }
        onBindViewHolder(holder,i);
        return view;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_name;
        private TextView tv_num;
        private ImageView iv_head;
        private ImageView iv_head1;
        private View mainline;
        private View iv_shu;
        private View mainline1;
        private View mainline2;
        private TextView tv_mc;
        public ViewHolder(View view) {
            super(view);
            mainline1=view.findViewById(R.id.mainline1);
            mainline2=view.findViewById(R.id.mainline2);
            tv_mc=view.findViewById(R.id.tv_mc);
            tv_num=view.findViewById(R.id.tv_num);
            tv_name=view.findViewById(R.id.tv_name);
            iv_head=view.findViewById(R.id.iv_head);
            iv_head1=view.findViewById(R.id.iv_head1);
            mainline=view.findViewById(R.id.mainline);
            iv_shu=view.findViewById(R.id.iv_shu);
        }
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
