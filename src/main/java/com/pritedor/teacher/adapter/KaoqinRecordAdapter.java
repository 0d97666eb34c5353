/*
 * Builds the daily attendance table, one row per student: the nickname, then a morning cell and an
 * afternoon cell, each chosen by a "1"/"2"/"3" code. "1" shows the punch time and a thumbnail that
 * opens a full-size image pager. "2" shows a red 未打卡 label whose tap hands the whole bean to the
 * OnMissClickListener given at construction. "3" shows a yellow 请假条 label whose tap goes through
 * lookKaoqinRecord to the leave detail screen. A code outside these three leaves that cell's views
 * as they were. Rows alternate their background by position.
 */
package com.pritedor.teacher.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritedor.teacher.R;
import com.pritedor.teacher.bean.KaoqinRecordBean;
import com.pritedor.teacher.ui.banji.ImagePagerActivity;
import com.pritedor.teacher.ui.kaoqin.KaoqinLeaveDetailListActivity;
import com.pritedor.teacher.util.GlideUtils;
import com.pritedor.teacher.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class KaoqinRecordAdapter extends RecyclerView.Adapter<KaoqinRecordAdapter.Holder> {
    private Context context;
    private List<KaoqinRecordBean> beanList;
    private LayoutInflater inflater;
    /**
     * Both drawables are loaded once in the constructor and reused as the background of every red
     * or yellow label.
     */
    private final Drawable drawableRed;
    private final Drawable drawableYellow;
    /**
     * Invoked with no null check from the 未打卡 cells, so the caller must supply one whenever any
     * row can carry code "2".
     */
    private OnMissClickListener onMissClickListener;

    public interface OnMissClickListener {
        void onClick(KaoqinRecordBean kaoqinRecordBean);
    }

    public KaoqinRecordAdapter(Context context, List<KaoqinRecordBean> beanList,OnMissClickListener onMissClickListener) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.beanList = beanList;
        this.onMissClickListener = onMissClickListener;
        drawableRed = context.getResources().getDrawable(R.drawable.shape_kaoqin_record_red);
        drawableYellow = context.getResources().getDrawable(R.drawable.shape_kaoqin_record_yellow);

    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null root, so the item root's own layout params are not applied.
        Holder holder = new Holder(inflater.inflate(R.layout.item_kaoqin_record, null));
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // These are final so the anonymous listeners below can capture them. A tap reports the row
        // that was bound, not whatever row the holder shows later.
        final KaoqinRecordBean recordBean = beanList.get(position);
       final String nickname =  recordBean.getUSER_NICKNAME();
       final String leave_id = recordBean.getLEAVE_ID();
        holder.tv_kaoqin_name.setText(nickname);
        // Each branch below sets the time cell's listener, so a recycled row keeps none from the
        // row it showed before: "未打卡" offers the make-up, "请假条" opens the leave.
        final View.OnClickListener missClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMissClickListener.onClick(recordBean);
            }
        };
        //早上
        String morning = recordBean.getMORNING();

        // "1".equals(...) tolerates a null code, which simply matches no branch.
        if ("1".equals(morning)) {
            //正常时间
            holder.tv_kaoqin_morning_time.setText(recordBean.getMORNING_TIMES());
            holder.tv_kaoqin_morning_time.setTextColor(Color.parseColor("#333333"));
            // Clearing the background and the click listener undoes any red or yellow label state
            // the recycled holder may carry.
            holder.tv_kaoqin_morning_time.setBackground(null);
            holder.tv_kaoqin_morning_time.setOnClickListener(null);
            //图片
            GlideUtils.loadingImgRound(context,recordBean.getMORNING_PIC(),holder.iv_kaoqin_morning_pic,5,R.drawable.ic_default_bg);
            holder.iv_kaoqin_morning_pic.setVisibility(View.VISIBLE);
            // A tap wraps the single picture URL in a one-element list, opens the pager at index
            // 0, and passes the tapped thumbnail's measured width and height.
            holder.iv_kaoqin_morning_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    //显示大图
                    ArrayList<String> imgs = new ArrayList<>();
                    imgs.add(recordBean.getMORNING_PIC());
                    ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(v.getMeasuredWidth(),v.getMeasuredHeight());
                    ImagePagerActivity.startImagePagerActivity(context,imgs,
                            0, imageSize);

                }
            });

        } else if ("2".equals(morning)) {
            //未打卡
            holder.tv_kaoqin_morning_time.setText("未打卡");
            holder.tv_kaoqin_morning_time.setTextColor(Color.WHITE);
            holder.tv_kaoqin_morning_time.setBackground(drawableRed);
            // The shared missClick is attached here.
            holder.tv_kaoqin_morning_time.setOnClickListener(missClick);
            //图片隐藏
            holder.iv_kaoqin_morning_pic.setVisibility(View.INVISIBLE);
        } else if ("3".equals(morning)) {
            holder.tv_kaoqin_morning_time.setText("请假条");
            holder.tv_kaoqin_morning_time.setTextColor(Color.WHITE);
            holder.tv_kaoqin_morning_time.setBackground(drawableYellow);
            //图片隐藏
            holder.iv_kaoqin_morning_pic.setVisibility(View.INVISIBLE);
            // Both halves open the same leave record, because they use the row's single LEAVE_ID.
            holder.tv_kaoqin_morning_time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    lookKaoqinRecord(nickname,leave_id);
                }
            });

        }


        //下午
        String afternoon = recordBean.getAFTERNOON();
        // The afternoon mirrors the morning, reading the AFTERNOON_* fields and writing to the
        // afternoon views.
        if ("1".equals(afternoon)) {
            //正常时间
            holder.tv_kaoqin_afternoon_time.setText(recordBean.getAFTERNOON_TIMES());
            holder.tv_kaoqin_afternoon_time.setTextColor(Color.parseColor("#333333"));
            holder.tv_kaoqin_afternoon_time.setBackground(null);
            holder.tv_kaoqin_afternoon_time.setOnClickListener(null);
            //图片
            GlideUtils.loadingImgRound(context,recordBean.getAFTERNOON_PIC(),holder.iv_kaoqin_afternoon_pic,5,R.drawable.ic_default_bg);
            holder.iv_kaoqin_afternoon_pic.setVisibility(View.VISIBLE);
            holder.iv_kaoqin_afternoon_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //显示大图
                    ArrayList<String> imgs = new ArrayList<>();
                    imgs.add(recordBean.getAFTERNOON_PIC());
                    ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(v.getMeasuredWidth(),v.getMeasuredHeight());
                    ImagePagerActivity.startImagePagerActivity(context,imgs,
                            0, imageSize);
                }
            });
        } else if ("2".equals(afternoon)) {
            //未打卡
            holder.tv_kaoqin_afternoon_time.setText("未打卡");
            holder.tv_kaoqin_afternoon_time.setTextColor(Color.WHITE);
            holder.tv_kaoqin_afternoon_time.setBackground(drawableRed);
            holder.tv_kaoqin_afternoon_time.setOnClickListener(missClick);
            //图片隐藏
            holder.iv_kaoqin_afternoon_pic.setVisibility(View.INVISIBLE);
        } else if ("3".equals(afternoon)) {
            holder.tv_kaoqin_afternoon_time.setText("请假条");
            holder.tv_kaoqin_afternoon_time.setTextColor(Color.WHITE);
            holder.tv_kaoqin_afternoon_time.setBackground(drawableYellow);
            //图片隐藏
            holder.iv_kaoqin_afternoon_pic.setVisibility(View.INVISIBLE);
            holder.tv_kaoqin_afternoon_time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    lookKaoqinRecord(nickname,leave_id);
                }
            });
        }


        // Odd positions get the #e6fffe tint and even ones white, e.g. position 3 is tinted and 4
        // is white. Both branches are set because a recycled row keeps its old colour otherwise.
        if (position % 2 == 1) {
            holder.itemView.setBackgroundColor(Color.parseColor("#e6fffe"));
        }else{
            holder.itemView.setBackgroundColor(Color.parseColor("#ffffff"));
        }
    }

    /**
     * An empty or null leave_id only shows a toast. Otherwise the nickname goes in extra "DATA"
     * and the leave id in "DATA2" for KaoqinLeaveDetailListActivity.
     */
    private void lookKaoqinRecord(String userNickName, String leave_id) {
        if(TextUtils.isEmpty(leave_id)){
            ToastUtil.show(context,"暂无请假记录");
            return;
        }
        Intent intent=new Intent(context, KaoqinLeaveDetailListActivity.class);
        intent.putExtra("DATA",userNickName);
        intent.putExtra("DATA2",leave_id);
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        // Unlike some list adapters, there is no null guard here, so beanList must be non-null.
        return beanList.size();
    }

    /**
     * Looks up the name, time and thumbnail views once per inflated row.
     */
    class Holder extends RecyclerView.ViewHolder {
        private TextView tv_kaoqin_name, tv_kaoqin_morning_time, tv_kaoqin_afternoon_time;
        private ImageView iv_kaoqin_morning_pic, iv_kaoqin_afternoon_pic;

        public Holder(View view) {
            super(view);
            tv_kaoqin_name = (TextView) view.findViewById(R.id.tv_kaoqin_name);
            tv_kaoqin_morning_time = (TextView) view.findViewById(R.id.tv_kaoqin_morning_time);
            iv_kaoqin_morning_pic = (ImageView) view.findViewById(R.id.iv_kaoqin_morning_pic);
            tv_kaoqin_afternoon_time = (TextView) view.findViewById(R.id.tv_kaoqin_afternoon_time);
            iv_kaoqin_afternoon_pic = (ImageView) view.findViewById(R.id.iv_kaoqin_afternoon_pic);

        }

    }
}
