/*
 * Binds a list of DianPingBean remark records to a RecyclerView, one list_item_remark row per
 * record. onCreateViewHolder inflates the row and RemarkViewHolder looks up its child views once.
 * onBindViewHolder then fills them from the record at that position: avatar, teacher name, time, a
 * coloured habit tag with student names, collapsible text, reply count, media and a recommended
 * list. Most conditions set visibility in both branches because holders are reused for other
 * records. The only state written back to a record is its expanded flag (setExp), which the next
 * bind reads through isExp. Pictures and recommended items are handed to the nested adapters
 * CirclePicListAdapter and DianPingTjdw.
 */
package com.pritedor.teacher.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.pritedor.teacher.AppConstant;
import com.pritedor.teacher.R;
import com.pritedor.teacher.bean.DianPingBean;
import com.pritedor.teacher.hwpay.TextUtil;
import com.pritedor.teacher.ui.myImgShowActivity;
import com.pritedor.teacher.ui.person.TeacherInfoActivity;
import com.pritedor.teacher.util.DisPlayUtils;
import com.pritedor.teacher.util.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Random;

/**
 * A plain RecyclerView.Adapter with a single view type; every holder it receives is cast to
 * RemarkViewHolder.
 */
public class RemarkAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Read by position in onBindViewHolder and sized by getItemCount. The constructor keeps the
     * caller's list reference, so callers that change it must notify the adapter.
     */
    private ArrayList<DianPingBean> datas;
    /**
     * When true, the recommended section is hidden for every row, whatever FIND_LIST holds.
     */
    private boolean isls;

    public RemarkAdapter(Context context, ArrayList<DianPingBean> datas, boolean isls) {
        this.context = context;
        this.datas = datas;
        this.isls = isls;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // still passed so the row's layout params are resolved.
        final View view = LayoutInflater.from(context).inflate(R.layout.list_item_remark, parent, false);
        return new RemarkViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final RemarkViewHolder ho = (RemarkViewHolder) holder;
        final DianPingBean dianPingBean = datas.get(position);
        // Shows the default avatar drawable until the load finishes. The listener then puts the
        // loaded drawable on the same holder.
        GlideUtils.loadingImgDefalteTypeErrorWithListener(context, dianPingBean.USER_HEADPHOTO, ho.touxiang
                , R.drawable.teacher_touxiang_moren,
                new GlideUtils.OnLoadImgCompletListener() {
                    @Override
                    public void onLoadImgComplet(GlideDrawable drawable) {
                        ho.touxiang.setImageDrawable(drawable);
                    }
                });
        // The expanded state is restored from the record on every bind. 1000 lines acts as no
        // limit, and 3 is the collapsed height that the check below compares against.
        if (dianPingBean.isExp()) {
            ho.context.setMaxLines(1000);
        } else {
            ho.context.setMaxLines(3);
        }
        // Line counts are only known after layout, so the check runs just before the next draw.
        // The listener removes itself so it runs once per bind. Returning false cancels this
        // frame, so the following frame draws with the notice visibility already set.
        ho.context.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                ho.context.getViewTreeObserver().removeOnPreDrawListener(this);
                // The notice shows only for a collapsed row (maxLines still 3) whose layout
                // reports more than three lines. An expanded row, or a text of three lines or
                // fewer, hides it.
                if (ho.context.getLineCount() > 3 && ho.context.getMaxLines() == 3) {
                    ho.notice.setVisibility(View.VISIBLE);
                } else {
                    ho.notice.setVisibility(View.GONE);
                }
                return false;
            }
        });
        // Expands in place and stores the flag on the record, so a later rebind of this position
        // takes the 1000-line branch above and keeps the text open.
        ho.notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ho.context.setMaxLines(1000);
                dianPingBean.setExp(true);
                ho.notice.setVisibility(View.GONE);
            }
        });
        // "1".equals also covers a null IS_PUNISH, which falls to the hidden branch. Only the
        // value "1" shows the red line with its fixed text.
        if ("1".equals(dianPingBean.IS_PUNISH)) {
            DisPlayUtils.setViewVisible(ho.tv_remark_check);
            ho.tv_remark_check.setText("今日幼儿园习惯培养次数 -1");
            ho.tv_remark_check.setTextColor(context.getResources().getColor(R.color.red));
        } else {
            DisPlayUtils.setViewGone(ho.tv_remark_check);
        }
        ho.lin_remark_sign.setVisibility(View.VISIBLE);
        ho.lsmingzi.setText(dianPingBean.TEACHER_NAME + "");
        ho.times.setText(dianPingBean.SHOWTIME + "");
        // A tap on the avatar does nothing when the record's USER_ID matches AppConstant.USER_ID.
        // Otherwise it opens TeacherInfoActivity with that id under the "userid" extra.
        ho.touxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(dianPingBean.USER_ID.equals(AppConstant.USER_ID)){
                    return;
                }
                Intent intent = new Intent(context, TeacherInfoActivity.class);
                intent.putExtra("userid", dianPingBean.USER_ID);
                context.startActivity(intent);
            }
        });
        // The title is the habit name wrapped in '#' plus a space. For example, HABIT_NAME
        // "Reading" gives "#Reading# ". A null or empty name uses the fixed fallback tag.
        String titles = "";
        if (TextUtils.isEmpty(dianPingBean.HABIT_NAME)) {
            titles = "#其他事情# ";
        } else {
            titles = "#" + dianPingBean.HABIT_NAME + "# ";
        }
        SpannableStringBuilder sb = createbuilder(dianPingBean.STUDENT_NAME);
        // The student names follow the title. The span below covers only 0..titles.length(), so
        // names keep the colour set in createbuilder.
        SpannableStringBuilder builder = new SpannableStringBuilder(titles).append(sb);
        ForegroundColorSpan colorSpan3 = new ForegroundColorSpan(context.getResources().getColor(R.color._3fd6c9));
        builder.setSpan(colorSpan3, 0, titles.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ho.pldx.setText(builder);
        ho.dx_line.setVisibility(View.VISIBLE);
        // The body text is passed through TextUtil.URLdncode before display.
        ho.context.setText(TextUtil.URLdncode(dianPingBean.EVALUATION_CONTENT));
        ho.tv_hf_num.setText("回复" + dianPingBean.EVALUATION_COMMENT_NUM + "");
        // Only EVALUATION_COMMENT_STATUS "1" shows the new-reply marker. Any other value, null
        // included, hides it.
        if ("1".equals(dianPingBean.EVALUATION_COMMENT_STATUS)) {
            DisPlayUtils.setViewVisible(ho.img_new);
        } else {
            DisPlayUtils.setViewGone(ho.img_new);
        }

        // A null or empty FILESURL hides both the picture grid and the video tile.
        if (dianPingBean.FILESURL == null || dianPingBean.FILESURL.size() <= 0) {
            ho.spLine.setVisibility(View.GONE);
            ho.photos.setVisibility(View.GONE);
        } else {
            if ("1".equals(dianPingBean.EVALUATION_URL_TYPE)) {
                ho.photos.setVisibility(View.VISIBLE);
                ho.spLine.setVisibility(View.GONE);
                // Type "1" lays the URLs out three per row in a nested list. Turning off nested
                // scrolling leaves scrolling to the outer list.
                ho.photos.setLayoutManager(new GridLayoutManager(context, 3));
                CirclePicListAdapter adapter = new CirclePicListAdapter(context, dianPingBean.FILESURL);
                ho.photos.setAdapter(adapter);
                ho.photos.setNestedScrollingEnabled(false);
                ho.photos.setFocusableInTouchMode(false);
                ho.photos.requestFocus();
            } else if ("2".equals(dianPingBean.EVALUATION_URL_TYPE)) {
                ho.photos.setVisibility(View.GONE);
                ho.spLine.setVisibility(View.VISIBLE);
                if ("1".equals(dianPingBean.EVALUATION_URL_VIDEOTYPE)) {
                    ho.kong.setVisibility(View.GONE);
                } else {
                    ho.kong.setVisibility(View.VISIBLE);
                }
                String spurl = "";
                String picutl = "";
                // Sorts URLs by extension, ignoring case: .jpeg/.jpg/.png/.gif become the
                // thumbnail and .mp4 becomes the video, and a later match replaces an earlier one.
                // For example, ["a.JPG", "b.mp4"] gives picutl "a.JPG" and spurl "b.mp4". Other
                // extensions are ignored.
                for (int i = 0; i < dianPingBean.FILESURL.size(); i++) {
                    String extension = dianPingBean.FILESURL.get(i).substring(dianPingBean.FILESURL.get(i).lastIndexOf('.'));
                    if (extension.toLowerCase().equals(".jpeg") || extension.toLowerCase().equals(".jpg") || extension.toLowerCase().equals(".png") || extension.toLowerCase().equals(".gif")) {
                        picutl = dianPingBean.FILESURL.get(i);
                    } else if (extension.toLowerCase().equals(".mp4")) {
                        spurl = dianPingBean.FILESURL.get(i);
                    }
                }
                GlideUtils.loadingImgDefalteTypeErrorSmall(context, picutl,
                        ho.iv_item_class_albm_pic,
                        R.drawable.img_defalte_images);
                // A final copy is needed so the anonymous click listener can capture the video
                // URL.
                final String finalVideoUrl = spurl;
                ho.spLine.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The viewer gets a one-element list holding the video URL, totalPic "1",
                        // position 0, and the same URL and media type as separate extras.
                        ArrayList<String> bps = new ArrayList<>();
                        bps.add(finalVideoUrl);
                        Intent intent = new Intent(context, myImgShowActivity.class).putExtra("datas", bps)
                                .putExtra("totalPic", "1").putExtra("position", 0)
                                .putExtra("spurl", finalVideoUrl)
                                .putExtra("videotype", dianPingBean.EVALUATION_URL_TYPE);
                        context.startActivity(intent);
                    }
                });
            }
        }


        // A non-empty FIND_LIST (size at least 1) gets a two-column grid backed by DianPingTjdw. A
        // null or empty list hides both the list and its container.
        if (isls) {
            ho.tjydline.setVisibility(View.GONE);
            ho.tjyds.setVisibility(View.GONE);
        } else {
            if (dianPingBean.FIND_LIST == null || dianPingBean.FIND_LIST.size() <= 0) {
                ho.tjydline.setVisibility(View.GONE);
                ho.tjyds.setVisibility(View.GONE);
            } else {
                ho.tjydline.setVisibility(View.VISIBLE);
                ho.tjyds.setVisibility(View.VISIBLE);
                if (dianPingBean.FIND_LIST.size() < 1) {
                    ho.tjyds.setLayoutManager(new GridLayoutManager(context, 1));
                } else {
                    ho.tjyds.setLayoutManager(new GridLayoutManager(context, 2));
                }
                final DianPingTjdw adteacher = new DianPingTjdw(context, dianPingBean.FIND_LIST);
                ho.tjyds.setAdapter(adteacher);
                ho.tjyds.setNestedScrollingEnabled(false);
                ho.tjyds.setFocusableInTouchMode(false);
                ho.tjyds.requestFocus();
            }
        }

        ho.tv_hf_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    /**
     * Joins the non-empty names, adding "、" after every element except the last array index. For
     * example, ["A", "B", "C"] gives "A、B、C", and a null array gives an empty builder. The whole
     * joined string then gets one span taken at random from colors.
     */
    private SpannableStringBuilder createbuilder(String[] sts) {
        if (sts == null) {
            return new SpannableStringBuilder("");
        }
        Point[] point = new Point[sts.length];
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < sts.length; i++) {
            if (!TextUtils.isEmpty(sts[i])) {
                int start = sb.length();
                if (i == sts.length - 1) {// last name gets no separator
                    sb.append(sts[i]);
                } else {
                    sb.append(sts[i]).append("、");
                }
                point[i] = new Point(start, sb.length());
            }
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(sb);
        builder.setSpan(colors[new Random().nextInt(6)], 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * nextInt(6) in createbuilder picks an index from 0 to 5, so this array must keep at least six
     * entries.
     */
    ForegroundColorSpan[] colors = {
            new ForegroundColorSpan(Color.parseColor("#3Fd6c9")),
            new ForegroundColorSpan(Color.parseColor("#3Fd6c9")),
            new ForegroundColorSpan(Color.parseColor("#3Fd6c9")),
            new ForegroundColorSpan(Color.parseColor("#3Fd6c9")),
            new ForegroundColorSpan(Color.parseColor("#3Fd6c9")),
            new ForegroundColorSpan(Color.parseColor("#3Fd6c9")),};

    @Override
    public int getItemCount() {
        // The row count follows the backing list's current size.
        return datas.size();
    }

    /**
     * Child views are looked up once per inflated row and reused on each bind. The field named
     * context is the remark text view, not the adapter's Context.
     */
    public class RemarkViewHolder extends RecyclerView.ViewHolder {
        CircleImageView touxiang;
        TextView lsmingzi;
        TextView times;
        TextView pldx;
        TextView context;
        View notice;
        TextView tv_hf_num;
        ImageView img_new;
        LinearLayout lin_remark_ko;
        LinearLayout lin_remark_sign;
        RecyclerView photos;
        RecyclerView tjyds;
        LinearLayout tjydline;
        LinearLayout spLine;
        LinearLayout dx_line;
        RelativeLayout kong;
        ImageView iv_item_class_albm_pic;
        TextView tv_remark_check;

        public RemarkViewHolder(View view) {
            super(view);
            touxiang = (CircleImageView) view.findViewById(R.id.touxiang);
            lsmingzi = (TextView) view.findViewById(R.id.lsmingzi);
            times = (TextView) view.findViewById(R.id.times);
            pldx = (TextView) view.findViewById(R.id.pldx);
            context = (TextView) view.findViewById(R.id.context);
            photos = (RecyclerView) view.findViewById(R.id.photos);
            tjyds = (RecyclerView) view.findViewById(R.id.tjyds);
            tjydline = (LinearLayout) view.findViewById(R.id.tjydline);
            spLine = (LinearLayout) view.findViewById(R.id.spLine);
            kong = (RelativeLayout) view.findViewById(R.id.kong);
            dx_line = (LinearLayout) view.findViewById(R.id.dx_line);
            iv_item_class_albm_pic = (ImageView) view.findViewById(R.id.iv_item_class_albm_pic);
            lin_remark_ko = (LinearLayout) view.findViewById(R.id.lin_remark_ko);
            lin_remark_sign = (LinearLayout) view.findViewById(R.id.lin_remark_sign);
            notice = view.findViewById(R.id.notice);
            // The reply count and new-reply marker use ids that differ from their field names.
            tv_hf_num = (TextView) view.findViewById(R.id.tv_list_item_remark_hf_num);
            img_new = (ImageView) view.findViewById(R.id.img_list_item_remark_hf_new);
            tv_remark_check = (TextView) view.findViewById(R.id.tv_remark_check);
        }
    }
}
