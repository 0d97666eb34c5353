/*
 * Shows TeacherIndex.Habit entries two per ListView row, with row n holding habits 2n and 2n+1.
 * Each habit has a round progress bar, a remaining count and a tap target that opens a detail line
 * shared by the row. Expansion state lives in each Habit's showMes flag. The click listeners flip
 * that flag, collapse the habit stored in lastclickpos and call notifyDataSetChanged, and getView
 * then redraws every row from the flags through onBindViewHolder. zongshu is read at each bind as
 * the bar maximum for every habit.
 */
package com.pritedor.teacher.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pritedor.teacher.R;
import com.pritedor.teacher.bean.TeacherIndex;
import com.pritedor.teacher.util.StrUtil;
import com.pritedor.teacher.widget.RoundProgressBar;

import java.util.ArrayList;
import java.util.List;

public class MainAdapter2 extends BaseAdapter
{
    private Context ctx;
    private List<TeacherIndex.Habit>all=new ArrayList<TeacherIndex.Habit>();
    /**
     * Shared bar maximum, default 1; each bar's progress is zongshu minus that habit's remaining
     * count.
     */
    private int zongshu=1;
    /**
     * Index into all, not a row index, of the habit last recorded as expanded; it starts at 0 and
     * changes only inside the collapse branch of the two click listeners.
     */
    private int lastclickpos=0;
    public MainAdapter2(Context ctx, List<TeacherIndex.Habit> all) {
        this.all = all;
        this.ctx = ctx;
    }

    /**
     * Not an adapter override; only getView calls it, for both new and reused row views.
     */
    public void onBindViewHolder(final ViewHolder holder, final int  position) {
        // The left habit sits at position*2, so row 2 shows habits 4 and 5.
        TeacherIndex.Habit info=all.get(position*2);
        if(!info.isShowMes())
        {
            holder.down2.setVisibility(View.GONE);
            holder.down1.setVisibility(View.GONE);
            holder.tv_name12.setText(Html.fromHtml("<u>查看详情</u>"));
            holder.tv_line.setVisibility(View.GONE);

        }
        else
        {
            holder.down2.setVisibility(View.GONE);
            holder.down1.setVisibility(View.VISIBLE);
            holder.tv_line.setText(info.getHABIT_USER_NAME());
            holder.tv_name12.setText(Html.fromHtml("<u>收起</u>"));
            holder.tv_line.setVisibility(View.VISIBLE);
        }
        holder.tv_name11.setText(StrUtil.nullToStr(info.getHABIT_NAME()));
        int nowNum=StrUtil.nullToInt(info.getHABIT_NUM());
        // A zero or null count (via nullToInt) shows the completed label and hides tv_name13; any
        // other count shows the number followed by 人.
        if(nowNum==0)
        {
            holder.tv_name13.setVisibility(View.GONE);
            holder.tv_name14.setText("全部完成");
        }
        else
        {
            holder.tv_name13.setVisibility(View.VISIBLE);
            holder.tv_name14.setText((nowNum)+"人");
        }
        // Example: zongshu 30 and nowNum 12 give max 30 and progress 18, so the bar fills as fewer
        // remain.
        holder.seek1.setMax(zongshu);
        holder.seek1.setProgress(zongshu-nowNum);

        int nextpos=position*2+1;
        // With an odd count, such as 5 habits, there are 3 rows, and row 2 has nextpos 5;
        // INVISIBLE keeps the empty right half's space so the left half stays in place.
        if(nextpos>=all.size())
        {
            holder.line2.setVisibility(View.INVISIBLE);
        }
        else
        {
            holder.line2.setVisibility(View.VISIBLE);
            info=all.get(nextpos);
            holder.tv_name21.setText(StrUtil.nullToStr(info.getHABIT_NAME()));
            nowNum=StrUtil.nullToInt(info.getHABIT_NUM());
            if(nowNum==0)
            {
                holder.tv_name23.setVisibility(View.GONE);
                holder.tv_name24.setText("全部完成");
            }
            else
            {
                holder.tv_name23.setVisibility(View.VISIBLE);
                holder.tv_name24.setText((nowNum)+"人");
            }
            holder.seek2.setMax(zongshu);
            holder.seek2.setProgress(zongshu-nowNum);
            // An expanded left habit takes precedence: the right drop-down stays hidden and
            // tv_line keeps the left habit's names, since one tv_line serves both halves.
            if(all.get(position*2).isShowMes())
            {
                holder.down2.setVisibility(View.GONE);
                holder.tv_name22.setText(Html.fromHtml("<u>查看详情</u>"));
            }
            else
            {
                if(!info.isShowMes())
                {
                    holder.down2.setVisibility(View.GONE);
                    holder.tv_name22.setText(Html.fromHtml("<u>查看详情</u>"));
                    holder.tv_line.setVisibility(View.GONE);
                }
                else
                {
                    holder.tv_line.setText(info.getHABIT_USER_NAME());
                    holder.tv_name22.setText(Html.fromHtml("<u>收起</u>"));
                    holder.down2.setVisibility(View.VISIBLE);
                    holder.tv_line.setVisibility(View.VISIBLE);
                }
            }
        }

        // New listeners are created at each bind so they capture this row's position and holder
        // rather than a recycled row's.
        holder.line1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TeacherIndex.Habit info=all.get(position*2);

                // A habit with nothing remaining never toggles.
                if(StrUtil.nullToInt(info.getHABIT_NUM())==0)
                {
                    return;// 全部完成，无需展开
                }
                // Hides the right drop-down at once, before the full redraw.
                holder.down2.setVisibility(View.GONE);

                holder.tv_line.setText(info.getHABIT_USER_NAME());
                if(info.isShowMes())
                {
                    info.setShowMes(false);
                }
                else
                {
                    info.setShowMes(true);
                }
                // Example: lastclickpos 0, tap habit 2 → habit 0 collapses and lastclickpos
                // becomes 2; tapping habit 2 again only toggles it, because the index already
                // matches.
                if(lastclickpos!=position*2&&lastclickpos!=-1)
                {
                    all.get(lastclickpos).setShowMes(false);
                    lastclickpos=position*2;
                }

                notifyDataSetChanged();
            }
        });
        holder.line2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TeacherIndex.Habit info=all.get(position*2+1);
                // Unlike the left listener, this sets tv_line before the zero-count check, so the
                // text changes even when the tap returns early.
                holder.tv_line.setText(info.getHABIT_USER_NAME());
                if(StrUtil.nullToInt(info.getHABIT_NUM())==0)
                {
                    return;// 全部完成，无需展开
                }
                holder.down1.setVisibility(View.GONE);
                if(info.isShowMes())
                {
                    info.setShowMes(false);
                }
                else
                {
                    info.setShowMes(true);
                }
                if(lastclickpos!=position*2+1&&lastclickpos!=-1)
                {
                    all.get(lastclickpos).setShowMes(false);
                    lastclickpos=position*2+1;
                }
                notifyDataSetChanged();
            }
        });
        // Only the last row shows bottom: for 5 habits the rows are 0..2, and (2+1)==(5+1)/2.
        if((position+1)==(all.size()+1)/2)
        {
            holder.bottom.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.bottom.setVisibility(View.GONE);
        }

    }

    public int getItemCount() {
        // Rounds up: 5 habits give 3 rows, 4 give 2, and an empty list gives 0.
        return (all.size()+1)/2;
    }

    @Override
    public int getCount() {
        return getItemCount();
    }

    @Override
    public Object getItem(int i) {
        // Always null, so ListView callers can't fetch data by position; ids are simply row
        // positions.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder=null;
        // The holder is stored as the view tag so a recycled convertView skips the findViewById
        // lookups; inflating with a null parent means the XML root's layout_ attributes are not
        // applied.
        if(view==null)
        {
            view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_main1, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        else {
            holder= (ViewHolder) view.getTag();
        }
        onBindViewHolder(holder,i);
        return view;
    }

    /**
     * Used here only to hold view references for a ListView row; RecyclerView never manages it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        RoundProgressBar seek1;
        RoundProgressBar seek2;
        TextView tv_name11;
        TextView tv_name12;
        TextView tv_name13;
        TextView tv_name14;
        TextView tv_name21;
        TextView tv_name22;
        TextView tv_name23;
        TextView tv_name24;
        TextView tv_line;
        View itemview;
        View down1;
        View line1;
        View down2;
        View line2;
        View bottom;
        public ViewHolder(View v) {
            super(v);
            seek1=v.findViewById(R.id.seek1);
            seek2=v.findViewById(R.id.seek2);
            tv_name11=v.findViewById(R.id.tv_name11);
            tv_name12=v.findViewById(R.id.tv_name12);
            tv_name13=v.findViewById(R.id.tv_name13);
            tv_name14=v.findViewById(R.id.tv_name14);
            tv_name21=v.findViewById(R.id.tv_name21);
            tv_name22=v.findViewById(R.id.tv_name22);
            tv_name23=v.findViewById(R.id.tv_name23);
            tv_name24=v.findViewById(R.id.tv_name24);
            itemview=v.findViewById(R.id.itemview);
            down1=v.findViewById(R.id.down1);
            line1=v.findViewById(R.id.line1);
            down2=v.findViewById(R.id.down2);
            line2=v.findViewById(R.id.line2);
            bottom=v.findViewById(R.id.bottom);
            tv_line=v.findViewById(R.id.tv_line);
        }
    }

    public int getZongshu() {
        return zongshu;
    }

    public void setZongshu(int zongshu) {
        this.zongshu = zongshu;
    }
}
