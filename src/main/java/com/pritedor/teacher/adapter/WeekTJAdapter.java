/*
 * Fills RecyclerView rows of a weekly habit table, one row per WeekBDTJInfoBean. Each row takes
 * its icon and name from the map held in WeekBDActivity.map, keyed by the bean's HABIT_ID, and
 * shows seven star slots. onBindViewHolder first resets every view to a default, because holders
 * are reused. It then walks the bean's HABIT_LIST and passes each habit whose DEVELOP_WEEK is 1 to
 * 7 to setStar, which picks that slot's image from START_STATUS.
 */
package com.pritedor.teacher.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritedor.teacher.R;
import com.pritedor.teacher.bean.WeekBDTJInfoBean;
import com.pritedor.teacher.ui.bangdan.WeekBDActivity;
import com.pritedor.teacher.util.GlideUtils;
import com.pritedor.teacher.util.StrUtil;

import java.util.HashMap;
import java.util.List;

public class WeekTJAdapter extends RecyclerView.Adapter<WeekTJAdapter.ViewHolder> {

    /**
     * Reference read from the static WeekBDActivity.map once, in the constructor. If that static
     * field is later pointed at another map, this adapter keeps reading the old one.
     */
    private HashMap<String, String> maps;
    private Context ctx;
    /**
     * Held by reference, not copied, so getItemCount and onBindViewHolder always read the caller's
     * current list.
     */
    private List<WeekBDTJInfoBean> all;

    public WeekTJAdapter(Context ctx, List<WeekBDTJInfoBean> all) {
        this.ctx = ctx;
        this.all = all;
        maps = WeekBDActivity.map;
    }

    @Override
    public WeekTJAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(ctx).inflate(R.layout.item_weektj, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(WeekTJAdapter.ViewHolder holder, int position) {
        // Visibility is set on every bind so a recycled row never keeps another row's state; only
        // img11 and text1 end up shown.
        holder.img1.setVisibility(View.GONE);
        holder.img2.setVisibility(View.GONE);
        holder.img11.setVisibility(View.VISIBLE);

        holder.img22.setVisibility(View.GONE);
        holder.text1.setVisibility(View.VISIBLE);
        holder.text2.setVisibility(View.GONE);

        WeekBDTJInfoBean bean = all.get(position);
        // Two lookups per row: for HABIT_ID "12" the icon comes from key "12ICON" and the name
        // from key "12".
        String img=maps.get(bean.getHABIT_ID()+"ICON");
        String name= maps.get(bean.getHABIT_ID());

        // With no icon URL, both image views get the default drawable directly, so a reused row
        // does not keep an earlier row's picture.
        if(!TextUtils.isEmpty(img)){
            GlideUtils.loadimgSmall(ctx,img,holder.img11,R.drawable.img_defalte_images);
            GlideUtils.loadimgSmall(ctx,img,holder.img22,R.drawable.img_defalte_images);
        }else{
            holder.img11.setImageResource(R.drawable.img_defalte_images);
            holder.img22.setImageResource(R.drawable.img_defalte_images);
        }

        // Both text views get the same name, passed through StrUtil.nullToStr because a HABIT_ID
        // absent from the map yields null.
        holder.text1.setText(StrUtil.nullToStr(name));
        holder.text2.setText(StrUtil.nullToStr(name));

        // All seven slots start at the empty image; only weeks found in HABIT_LIST overwrite them.
        holder.star1.setImageResource(R.drawable.week_statistics_none);
        holder.star2.setImageResource(R.drawable.week_statistics_none);
        holder.star3.setImageResource(R.drawable.week_statistics_none);
        holder.star4.setImageResource(R.drawable.week_statistics_none);
        holder.star5.setImageResource(R.drawable.week_statistics_none);
        holder.star6.setImageResource(R.drawable.week_statistics_none);
        holder.star7.setImageResource(R.drawable.week_statistics_none);

        try {
            if(bean.getHABIT_LIST()!=null){
                for(WeekBDTJInfoBean.Habit habit:bean.getHABIT_LIST()){
                    // The week number picks the slot, so DEVELOP_WEEK "3" goes to star3. A value
                    // outside 1 to 7 matches no case and leaves every slot empty. When two habits
                    // share a week, the later one in the list wins.
                    int d= StrUtil.nullToInt(habit.getDEVELOP_WEEK());
                    switch (d){
                        case 1:
                            setStar(habit,holder.star1);
                            break;
                        case 2:
                            setStar(habit,holder.star2);
                            break;
                        case 3:
                            setStar(habit,holder.star3);
                            break;
                        case 4:
                            setStar(habit,holder.star4);
                            break;
                        case 5:
                            setStar(habit,holder.star5);
                            break;
                        case 6:
                            setStar(habit,holder.star6);
                            break;
                        case 7:
                            setStar(habit,holder.star7);
                            break;
                    }
                }
            }

        } catch (Exception e) {
        }

    }

    /**
     * Sets one slot from START_STATUS: 1 shows week_star1, 2 week_star3, 3 week_star and 4
     * week_star2. Any other value leaves the empty image set during bind, and an exception while
     * reading the status puts it back to week_statistics_none.
     */
    private void setStar(WeekBDTJInfoBean.Habit habit, ImageView star1) {

        try {
            int b=StrUtil.nullToInt(habit.getSTART_STATUS());
            switch (b) {
                case 1:
                    star1.setImageResource(R.drawable.week_star1);
                    break;
                case 2:
                    star1.setImageResource(R.drawable.week_star3);
                    break;
                case 3:
                    star1.setImageResource(R.drawable.week_star);
                    break;
                case 4:
                    star1.setImageResource(R.drawable.week_star2);
                    break;
            }
        } catch (Exception e) {
            star1.setImageResource(R.drawable.week_statistics_none);
        }
    }

    @Override
    public int getItemCount() {
        return all.size();
    }

    /**
     * Holds the views of one item_weektj row, looked up once when the holder is created so that
     * binding needs no findViewById calls.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView img1;
        ImageView img2;
        ImageView img11;
        ImageView img22;

        ImageView star1;
        ImageView star2;
        ImageView star3;
        ImageView star4;
        ImageView star5;
        ImageView star6;
        ImageView star7;
        TextView text1;
        TextView text2;


        public ViewHolder(View view) {
            super(view);

            star1 = (ImageView) view.findViewById(R.id.star1);
            star2 = (ImageView) view.findViewById(R.id.star2);
            star3 = (ImageView) view.findViewById(R.id.star3);
            star4 = (ImageView) view.findViewById(R.id.star4);
            star5 = (ImageView) view.findViewById(R.id.star5);
            star6 = (ImageView) view.findViewById(R.id.star6);
            star7 = (ImageView) view.findViewById(R.id.star7);
            img1 = (ImageView) view.findViewById(R.id.img1);
            img2 = (ImageView) view.findViewById(R.id.img2);
            img11 = (ImageView) view.findViewById(R.id.img11);
            img22 = (ImageView) view.findViewById(R.id.img22);
            text1 = (TextView) view.findViewById(R.id.text1);
            text2 = (TextView) view.findViewById(R.id.text2);


        }
    }
}
