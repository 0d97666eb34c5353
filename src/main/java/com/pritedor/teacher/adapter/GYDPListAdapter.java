/*
 * Binds evaluation entries into list_item_remark2 rows through MyAdapter's convert callback. Each
 * row shows the author's avatar, name, time, optional title and content. It then shows either a
 * video cover or a three-column photo grid built from the attachment URLs, followed by a nested
 * list of student names. The isShowAll flag picks the mode: when it is false, rows show a reply
 * count and an unread dot, open the detail screen on click, and lay names out horizontally; when
 * it is true, names use a five-column grid. lookDetail clears the unread flag and refreshes the
 * list before starting the detail screen.
 */
package com.pritedor.teacher.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.pritedor.teacher.R;
import com.pritedor.teacher.bean.DianPingBean;
import com.pritedor.teacher.ui.banji.VideoSmallPlayActivity;
import com.pritedor.teacher.ui.gongyu.GYDPDetailActivity;
import com.pritedor.teacher.util.DisPlayUtils;
import com.pritedor.teacher.util.GlideUtils;

import java.util.List;

public class GYDPListAdapter extends MyAdapter<DianPingBean> {

    private Context context;
    /**
     * Fixed at construction; true for the expanded display, false for the summary list with reply
     * information.
     */
    private boolean isShowAll;

    public GYDPListAdapter(Context context, List<DianPingBean> data,boolean isShowAll) {
        super(R.layout.list_item_remark2,data);
        this.context=context;
        this.isShowAll=isShowAll;
    }

    @Override
    protected void convert(final MyViewHolder holder, final DianPingBean bean) {
        //查看回复item
        if(!isShowAll){
            // Summary mode only: shows the reply bar with "<count>条回复", shows the new-reply dot
            // when IS_RETURN is "1", and hides the teacher-say section.
            DisPlayUtils.setViewVisible((RelativeLayout) holder.getView(R.id.rv_reply_top));
            holder.setText(R.id.tv_num,bean.RETURN_NUM+"条回复");
            DisPlayUtils.setViewVisible(holder.getView(R.id.view_has_new),
                    "1".equals(bean.IS_RETURN)?View.VISIBLE:View.GONE);
            DisPlayUtils.setViewGone(holder.getView(R.id.rl_teacher_say));
            //查看详情
            holder.itemView.setOnClickListener(v -> lookDetail(bean));
        }

        //评价者头像
        GlideUtils.loadingImgCircle(context, bean.USER_HEADPHOTO,  holder.getIV(R.id.iv_head),R.drawable.teacher_touxiang_moren);
        //评价者姓名
        holder.setText(R.id.tv_name, bean.USER_NICKNAME)
                .setText(R.id.tv_come, "")
                //时间
                .setText(R.id.tv_time, bean.EVALUATION_TIME)
                .setText(R.id.tv_title, bean.EVALUATION_TITLE);

        if (TextUtils.isEmpty(bean.EVALUATION_TITLE)) {
            holder.setGone(R.id.tv_title, false);
        }else{
            holder.setGone(R.id.tv_title, true);
        }
        //内容
        holder.getTV(R.id.tv_content).setText(bean.EVALUATION_CONTENT);

        //图片列表
        List<String> photos=bean.EVALUATION_URL;
        //学生名单
        List<String> names= bean.STUDENT_LIST;
        final RecyclerView recyclerViewPhotos= (RecyclerView) holder.getView(R.id.recyclerView_photos);
        // A click on the photo grid also opens the detail screen, in both modes.
        recyclerViewPhotos.setOnClickListener(v -> lookDetail(bean));
        RecyclerView recyclerViewNames= (RecyclerView) holder.getView(R.id.recyclerView_names);

        // With no attachments, both the photo grid and the video block are hidden.
        if(photos!=null&&!photos.isEmpty()){
            String imgUrl="",videoUrl="";
            boolean isVideo=false;
            // URLs are classed by extension, ignoring case: the last image URL becomes imgUrl, the
            // last .mp4 becomes videoUrl, and other extensions are skipped. Example:
            // ["a.JPG","b.mp4","c.png"] gives video mode with cover c.png and video b.mp4. Each
            // URL must contain a dot, since lastIndexOf returning -1 makes substring throw.
            for(String url:photos){
                String str = url.substring(url.lastIndexOf('.'));
                if(str.toLowerCase().equals(".jpeg")||str.toLowerCase().equals(".jpg")||
                        str.toLowerCase().equals(".png")||str.toLowerCase().equals(".gif")){
                    imgUrl=url;//图片

                }else if(str.toLowerCase().equals(".mp4")){
                    isVideo=true;
                    videoUrl=url;//视频
                }
            }

            // Any video switches the row to the single cover view and hides the grid, even when
            // images are also present.
            if(isVideo){
                DisPlayUtils.setViewGone(recyclerViewPhotos);
                DisPlayUtils.setViewVisible( holder.getView(R.id.rl_video));
                //视频封面，点击播放视频
                GlideUtils.loadingImgDefalteTypeError(context, imgUrl, holder.getIV(R.id.iv_item_class_albm_pic),R.drawable.img_defalte_images);
                // Copies are kept so the anonymous listener can capture the loop's results.
                String finalVideoUrl = videoUrl;
                String finalImgUrl = imgUrl;
                holder.getIV(R.id.iv_item_class_albm_pic).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent playintent = new Intent(context, VideoSmallPlayActivity.class);
                        playintent.putExtra("videoUrl", finalVideoUrl);
                        playintent.putExtra("imgUrl", finalImgUrl);
                        // EVALUATION_URL_VIDEOTYPE is passed through unchanged as screenType for
                        // the player screen.
                        playintent.putExtra("screenType",bean.EVALUATION_URL_VIDEOTYPE);
                        context.startActivity(playintent);
                    }
                });
            }else {
                DisPlayUtils.setViewVisible(recyclerViewPhotos);
                DisPlayUtils.setViewGone(holder.getView(R.id.rl_video));
                // A new layout manager and CirclePicListAdapter are built on every bind, so a
                // reused row is fully reset to this entry's photos.
                GridLayoutManager layoutManager=new GridLayoutManager(context,3);
                recyclerViewPhotos.setLayoutManager(layoutManager);
                //图片列表adapter
                CirclePicListAdapter circlePicListAdapter=new CirclePicListAdapter(context,photos);
                recyclerViewPhotos.setAdapter(circlePicListAdapter);
                // Nested scrolling is disabled so the inner grid does not scroll separately from
                // the outer list.
                recyclerViewPhotos.setNestedScrollingEnabled(false);
                recyclerViewPhotos.setFocusableInTouchMode(false);
                recyclerViewPhotos.requestFocus();
            }

        }else{
            DisPlayUtils.setViewGone(recyclerViewPhotos);
            DisPlayUtils.setViewGone( holder.getView(R.id.rl_video));
        }
        //学生名单
        if (names != null && !names.isEmpty()) {
            DisPlayUtils.setViewVisible(recyclerViewNames);
            // Expanded mode lays names out five per row; summary mode puts them on one horizontal
            // line.
            if (isShowAll) {
                GridLayoutManager layoutManager = new GridLayoutManager(context, 5);
                recyclerViewNames.setLayoutManager(layoutManager);
            }else{
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerViewNames.setLayoutManager(linearLayoutManager);
            }
            recyclerViewNames.setAdapter(new GongyuDPStudentNamesAdapter( names));
            recyclerViewNames.setNestedScrollingEnabled(false);
            recyclerViewNames.setFocusableInTouchMode(false);
            recyclerViewNames.requestFocus();
        }else{
            DisPlayUtils.setViewGone(recyclerViewNames);
        }

    }

    private void lookDetail(DianPingBean bean){
        // Marks the entry as read and refreshes the list, so the new-reply dot is gone after the
        // detail screen; the bean travels as a Serializable under "DianPingBean".
        bean.IS_RETURN="0";
        notifyDataSetChanged();
        Bundle bundle = new Bundle();
        bundle.putSerializable("DianPingBean", bean);
        context.startActivity(new Intent(context,GYDPDetailActivity.class).putExtras(bundle));
    }


}
