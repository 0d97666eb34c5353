/*
 * Shows each HABITLISTBean entry as a row with a small icon and the habit name, inflated from
 * my_foster_item. Rows are bound by position straight from the list given at construction, so that
 * list's size is the row count. A callback that takes one habit can be stored and read back
 * through the getter and setter.
 */
package com.pritedor.teacher.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritedor.teacher.R;
import com.pritedor.teacher.bean.PersonCenter;
import com.pritedor.teacher.util.GlideUtils;

import java.util.List;

public class MyHabitAdapter extends RecyclerView.Adapter<MyHabitAdapter.MyHabitViewHolder> {


    private Context context;
    private List<PersonCenter.HABITLISTBean> habitall;
    private MyHabitCallBack myHabitCallBack;

    public MyHabitAdapter(Context context, List<PersonCenter.HABITLISTBean> habitall) {
        this.context = context;
        this.habitall = habitall;
    }

    @Override
    public MyHabitViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.my_foster_item, parent, false);
        return new MyHabitViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHabitViewHolder holder, final int position) {
        // The small loading variant of GlideUtils fills the icon, with img_defalte_images as the
        // default image. The entry is read by position on each bind, so the list must still hold
        // that index when the row is bound.
        GlideUtils.loadingImgDefalteTypeErrorSmall(context, habitall.get(position).getHABIT_ICON(), holder.imgIv, R.drawable.img_defalte_images);
        holder.nameTv.setText(habitall.get(position).getHABIT_NAME());

    }

    @Override
    public int getItemCount() {
        // Reads the list passed to the constructor, which was stored by reference, so additions to
        // it count once the adapter is notified.
        return habitall.size();
    }

    public MyHabitCallBack getMyHabitCallBack() {
        return myHabitCallBack;
    }

    /**
     * Replaces any earlier listener; the field stays null until this is called.
     */
    public void setMyHabitCallBack(MyHabitCallBack myHabitCallBack) {
        this.myHabitCallBack = myHabitCallBack;
    }

    /**
     * Listener type that is handed a single habit entry.
     */
    public interface MyHabitCallBack {
        void back(PersonCenter.HABITLISTBean habit);
    }

    public class MyHabitViewHolder extends RecyclerView.ViewHolder {

        private ImageView imgIv;
        private TextView nameTv;
        private View ll_my_foster;

        public MyHabitViewHolder(View view) {
            super(view);
            imgIv = (ImageView) view.findViewById(R.id.iv_habit);
            nameTv = (TextView) view.findViewById(R.id.tv_habit_name);
            // The holder looks up its views once, so bind only sets their content.
            ll_my_foster = view.findViewById(R.id.ll_my_foster);
        }
    }
}
