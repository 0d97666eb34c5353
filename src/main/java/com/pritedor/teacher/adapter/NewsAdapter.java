/*
 * Binds News messages to news_item rows, choosing a label and icon from MESSAGE_TYPE and showing
 * iv_img1 for status "1". A row click sets that message's status to "2" in the shared list, counts
 * it in Num if it was "1", and then routes by type: type "4" either opens CircleNewsActivity or
 * requests the message detail, and every other type goes to ReceiverMessageUtil. Num is read and
 * reset from outside through getNum and setNum.
 */
package com.pritedor.teacher.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritedor.teacher.R;
import com.pritedor.teacher.ReceiverMessageUtil;
import com.pritedor.teacher.bean.BaseEntity;
import com.pritedor.teacher.bean.JpushExtraBean;
import com.pritedor.teacher.bean.News;
import com.pritedor.teacher.bean.NewsDetail;
import com.pritedor.teacher.mvp.v.MessageDetailView;
import com.pritedor.teacher.net.MyCallback;
import com.pritedor.teacher.net.RSAHandler;
import com.pritedor.teacher.net.RetrofitManager;
import com.pritedor.teacher.ui.person.CircleNewsActivity;
import com.pritedor.teacher.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 *   消息
 */
public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.ViewHolder> implements MessageDetailView {

    private Context ctx;
    /**
     * Holds the caller's list itself; the click handler writes status changes into it.
     */
    private List<News> all = new ArrayList<>();
    /**
     * Counts rows clicked while their status was "1"; each counts once, since the click sets it to
     * "2".
     */
    private int Num = 0;

    public NewsAdapter(Context ctx, List<News> all) {
        this.all = all;
        this.ctx = ctx;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final News news = all.get(position);

        final String type = news.getMESSAGE_TYPE(); // 消息类型，1，系统通知；2，今日推荐；3，活动公告；4，班级消息；5，圈子建议；6，意见反馈；7，圈子申请；8，奖励通知
        //设置图片信息
        if("1".equals(type)){
            holder.tv_type.setText("系统通知");
            holder.iv_img.setImageResource(R.mipmap.wode_xiaoxi_xtxx);
            holder.iv_img.setImageResource(R.mipmap.wode_xiaoxi_xtxx);
        }else if("2".equals(type)){
            holder.tv_type.setText("今日推荐");
            holder.iv_img.setImageResource(R.mipmap.wode_xiaoxi_jrtj);
        }else if("3".equals(type)){
            holder.tv_type.setText("活动公告");
            holder.iv_img.setImageResource(R.mipmap.wode_xiaoxi_hdgg);
        }else if("4".equals(type)){
            holder.tv_type.setText("班级消息");
            holder.iv_img.setImageResource(R.mipmap.wode_xiaoxi_qzxx);
        }else if("5".equals(type)){
            holder.iv_img.setImageResource(R.mipmap.wode_xiaoxi_qzyj);
            holder.tv_type.setText("圈子建议");
        }else if("6".equals(type)){
            holder.iv_img.setImageResource(R.mipmap.wode_xiaoxi_yjfk);
            holder.tv_type.setText("意见反馈");
        }else if("7".equals(type)){
            holder.iv_img.setImageResource(R.mipmap.wode_xiaoxi_qzsq);
            holder.tv_type.setText("圈子申请");
        }else if("8".equals(type)){
            holder.iv_img.setImageResource(R.mipmap.wode_xiaoxi_jl);
            holder.tv_type.setText("奖励通知");
        }else if("9".equals(type)){
            // Type "9" shares the type "1" icon but has its own label.
            holder.iv_img.setImageResource(R.mipmap.wode_xiaoxi_xtxx);
            holder.tv_type.setText("活动通知");
        }else{
            // Any other value, null included, falls back to the type "1" label and icon.
            holder.iv_img.setImageResource(R.mipmap.wode_xiaoxi_xtxx);
            holder.tv_type.setText("系统通知");
        }

        holder.tv_time.setText(news.getMESSAGE_TIME());
        holder.tv_content.setText(news.getMESSAGE_DESC());
        // The bind sets visibility both ways because holders are recycled and may still show a
        // previous row's state.
        if("1".equals(news.getUSER_MESSAGE_STATUS())) {
            holder.iv_img1.setVisibility(View.VISIBLE);
        }else{
            holder.iv_img1.setVisibility(View.GONE);
        }
        holder.ll_item.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The status is checked before it is overwritten, so Num grows only on the first
                // click of a status "1" message.
                if("1".equals(all.get(position).getUSER_MESSAGE_STATUS())){
                    Num ++ ;
                }
                all.get(position).setUSER_MESSAGE_STATUS("2");
                // The full refresh rebinds the row so iv_img1 is hidden for the new status.
                notifyDataSetChanged();
                LogUtils.e(news.toString());
                if ("4".equals(type)) { //班级消息 需要根据CONTENT_TYPE来判定是跳转班级管理  or   习惯内容
                    if ("3".equals(news.getCONTENT_TYPE())) {//习惯内容
                        // CONTENT_TYPE "3" opens CircleNewsActivity with USER_MESSAGE_ID under the
                        // extra "message_id".
                        Intent intent = new Intent(ctx, CircleNewsActivity.class);
                        intent.putExtra("message_id", news.getUSER_MESSAGE_ID());
                        ctx.startActivity(intent);
                    } else {
                        //班级管理
                        HashMap<String, Object> params = RetrofitManager.getHashMap();
                        // Any other content type sends USER_MESSAGE_ID through
                        // RSAHandler.handleRSA to the NewsDetail call; both callbacks leave the
                        // row as it is.
                        params.put("USER_MESSAGE_ID", news.getUSER_MESSAGE_ID());
                        RetrofitManager.getInstanceApi().NewsDetail(RSAHandler.handleRSA(params)).enqueue(new MyCallback<BaseEntity<NewsDetail>>() {

                            @Override
                            protected void onSuccess(BaseEntity<NewsDetail> result) {

                            }

                            @Override
                            public void onFail(String msg) {

                            }
                        });
                    }
                } else { //其他类型 根据消息接收情况来
                    // Copies type, content type, content and USER_MESSAGE_ID (in the desc slot)
                    // into a JpushExtraBean and hands it to ReceiverMessageUtil.handleMessage with
                    // false as first argument.
                    JpushExtraBean bean = new JpushExtraBean();
                    bean.setMessageType(type);
                    bean.setContentType(news.getCONTENT_TYPE());
                    bean.setMessageContent(news.getMESSAGE_CONTENT());
                    bean.setMessageDesc(news.getUSER_MESSAGE_ID());
                    ReceiverMessageUtil.handleMessage(false, ctx, bean);

                }

            }
        });
    }

    private int checkIsUnRead(News bean) {
        return "1".equals(bean.getUSER_MESSAGE_STATUS()) ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return all.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView iv_img, iv_img1;
        public TextView tv_content, tv_time, tv_type;
        public LinearLayout ll_item;

        /**
         * Views are looked up once per holder and reused on every bind.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            iv_img = (ImageView) itemView.findViewById(R.id.iv_img);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_type = (TextView) itemView.findViewById(R.id.tv_type);
            iv_img1 = (ImageView) itemView.findViewById(R.id.iv_img1);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
        }
    }

    /**
     * Returns the count since construction or since the last setNum.
     */
    public int getNum(){
        return Num;
    }

    public void setNum(int p){
        Num = p;
    }

}
