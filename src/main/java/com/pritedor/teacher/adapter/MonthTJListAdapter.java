/*
 * Lays out WeekBDTJInfoBean.Habit records as a month grid of day cells, each showing a day number
 * and a star image chosen by the record's status. setTime sets start, the number of blank cells
 * before the first record, and getCount adds those cells. Cell i therefore maps to data index i -
 * start. Until setTime runs, start is 0 and records fill the grid from the first cell.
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
import com.pritedor.teacher.bean.WeekBDTJInfoBean;
import com.pritedor.teacher.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

public class MonthTJListAdapter extends BaseAdapter
{
    private Context mContext;
    private List<WeekBDTJInfoBean.Habit> data=new ArrayList<WeekBDTJInfoBean.Habit>();
    private int type=1;
    private String time;
    /**
     * Number of leading blank cells, 0..6 for the non-negative values parsed by nullToInt.
     */
    private int start=0;
    public MonthTJListAdapter(Context mContext, List<WeekBDTJInfoBean.Habit> data) {
        this.mContext=mContext;
        this.data=data;
    }

    public void onBindViewHolder(ViewHolder holder,final int position) {
        // The raw position is a default only; data cells overwrite it below, and blank cells hide
        // it.
        holder.date.setText(""+position);
        if(position<start)
        {
            // INVISIBLE, not GONE, keeps the cell's space so later days stay under the right
            // column.
            holder.mainline.setVisibility(View.INVISIBLE);
        }
        else
        {
            holder.mainline.setVisibility(View.VISIBLE);

            // leading cells before the first weekday of the month are blank
            WeekBDTJInfoBean.Habit habit=   data.get(position-start);
            try {
                // Takes the characters at indices 8 and 9, the dd part of a value laid out as
                // yyyy-MM-dd; a null value or one shorter than 10 characters throws and blanks the
                // text in the catch.
                String date=habit.getHABIT_DEVELOP_TIME().substring(8,10);
                holder.date.setText(""+StrUtil.nullToInt(date));

            }catch (Exception e)
            {
                holder.date.setText("");
            }
            setStar(habit,holder.star);
        }
    }

    private void  setStar(WeekBDTJInfoBean.Habit habit,ImageView img)
    {
        try{
            // Status 5 clears the image; 0 and values outside 1..5 also show no star.
            int status=StrUtil.nullToInt(habit.getSTART_STATUS());
            // Resets first so a recycled cell doesn't keep the previous star when the status has
            // no drawable case.
            img.setImageResource(R.color.transparent);
            switch (status)
            {
                case 0:break;
                case 1:
                    img.setImageResource(R.drawable.week_star1);
                    break;
                case 2:
                    img.setImageResource(R.drawable.week_star3);
                    break;
                case 3:
                    img.setImageResource(R.drawable.week_star);
                    break;
                case 4:
                    img.setImageResource(R.drawable.week_star2);
                    break;
                case 5:
                    img.setImageResource(R.color.transparent);
                    break;
            }
        }catch (Exception e){
            // Any failure while reading the status leaves the cell without a star.
            img.setImageResource(R.color.transparent);
        }
    }

    @Override
    public int getCount() {
        // Example: 30 records and start 2 give 32 cells.
        return data.size()+start;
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
            view= LayoutInflater.from(mContext).inflate(R.layout.item_monthtj, viewGroup,false);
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
        private TextView date;
        private ImageView star;
        private View mainline;
        public ViewHolder(View view) {
            super(view);
            date=view.findViewById(R.id.date);
            star=view.findViewById(R.id.star);
            mainline=view.findViewById(R.id.mainline);
        }
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
        // Example: time "1" gives (1+6)%7 = 0 blanks, "3" gives 2, "7" gives 6, and "0" gives 6.
        start=(StrUtil.nullToInt(time)+6)%7;
    }
}
