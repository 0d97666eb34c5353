/*
 * Supplies the discovery category grid for an AdapterView. setData appends three fixed local
 * entries to the given list and copies the result into the adapter's own list. getView inflates a
 * row and hands it to onBindViewHolder, which shows the entry's icon and name and attaches a click
 * handler. That handler switches on the entry's format string to show a notice, open the shop
 * screen, or open one of two list screens with the entry's name, format and id as extras.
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
import com.pritedor.teacher.bean.FaxianArticleTypeBean;
import com.pritedor.teacher.ui.faxian.HabitKnowListActivity;
import com.pritedor.teacher.ui.faxian.HabitKnowListActivity1;
import com.pritedor.teacher.ui.faxian.ShopActivity;
import com.pritedor.teacher.util.GlideUtils;
import com.pritedor.teacher.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class FaxianTypeAdapter extends BaseAdapter {
    private Context context;
    /**
     * The adapter's own list; setData replaces its contents rather than the reference, so the list
     * returned by getData stays the same object.
     */
    private List<FaxianArticleTypeBean> data=new ArrayList<>();

    public FaxianTypeAdapter(Context context) {
        this.context = context;

    }

    /**
     * The argument must be non-null and mutable, because the three fixed entries are added to the
     * caller's list itself before it is copied; passing the same list twice adds them again.
     * Example: a list of 4 server types gives 7 rows, with the fixed ones last.
     */
    public void setData(List<FaxianArticleTypeBean> data) {
        data.add(new FaxianArticleTypeBean("积分榜","7",R.drawable.jiaoshiduan_faxian_jifenbang));
        data.add(new FaxianArticleTypeBean("活动中心","8",R.drawable.faxian_huodongzhongxin));
        data.add(new FaxianArticleTypeBean("习惯商城","9", R.drawable.discover_integrationshop));
        this.data.clear();
        this.data.addAll(data);
    }

    public void onBindViewHolder(MyHabitViewHolder holder, int position) {
        FaxianArticleTypeBean faxianArticleTypeBean = data.get(position);
        // Local entries carry a drawable id and are shown directly; entries whose id is 0 load
        // their logo from a URL through Glide instead.
        if (faxianArticleTypeBean.getDrable() != 0 ) {
            holder.img.setImageResource(faxianArticleTypeBean.getDrable());
        } else {
            GlideUtils.loadingImgDefalteType(context, faxianArticleTypeBean.getFIND_TYPE_LOGO(),holder.img);

        }
        holder.text.setText(faxianArticleTypeBean.getFIND_TYPE_NAME());
        holder.imgline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Format "7" or "8" only shows a toast, "9" opens the shop, "2" opens
                // HabitKnowListActivity1 and any other value opens HabitKnowListActivity; a null
                // format makes the string switch throw.
                switch (faxianArticleTypeBean.getFIND_TYPE_FORMAT()) {
                    case "7": {
                        ToastUtil.show(context, "功能暂未开放");
                    }
                    break;
                    case "8": {
                        ToastUtil.show(context, "活动服务正在升级中");
                    }
                    break;
                    case "9": {
                        context.startActivity(new Intent(context, ShopActivity.class));
                    }
                    break;
                    case "2": {
                        context.startActivity(new Intent(context, HabitKnowListActivity1.class)
                                .putExtra("typeName", data.get(position).getFIND_TYPE_NAME())
                                .putExtra("format", data.get(position).getFIND_TYPE_FORMAT())
                                .putExtra("faxian_id", data.get(position).getFIND_TYPE_ID()));

                    }
                    break;
                    default: {
                        context.startActivity(new Intent(context, HabitKnowListActivity.class)
                                .putExtra("typeName", data.get(position).getFIND_TYPE_NAME())
                                .putExtra("format", data.get(position).getFIND_TYPE_FORMAT())
                                .putExtra("faxian_id", data.get(position).getFIND_TYPE_ID()));
                    }
                    break;
                }

            }
        });
    }



    public List<FaxianArticleTypeBean> getData() {
        return data;
    }



    @Override
    public int getCount() {
        return data.size();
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
        // A new row is inflated on every call and the passed-in view is not reused, so each row
        // gets its own holder and click listener.
        view= LayoutInflater.from(context).inflate(R.layout.item_text_image,viewGroup,false);
        MyHabitViewHolder myHabitViewHolder = new MyHabitViewHolder(view);
        view.setTag(myHabitViewHolder);
        onBindViewHolder(myHabitViewHolder,i);
        return view;
    }

    /**
     * Used here only as a holder of the three looked-up views and as the row's tag.
     */
    public class MyHabitViewHolder extends RecyclerView.ViewHolder {
        private ImageView img;
        private TextView text;
        private View imgline;


        public MyHabitViewHolder(View view) {
            super(view);
            img = view.findViewById(R.id.img);
            text = view.findViewById(R.id.text);
            imgline = view.findViewById(R.id.imgline);
        }
    }
}
