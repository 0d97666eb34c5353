/*
 * Shows another user's profile as a read-only page. loadData requests that user's record with TYPE
 * 2, and setData writes the counts, names and images into views bound by ButterKnife. The page
 * sits in an XScrollView whose pull-to-refresh calls loadData again, and both callback paths end
 * the refresh and load-more indicators.
 */
package com.pritedor.teacher.ui.person;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pritedor.teacher.AppConstant;
import com.pritedor.teacher.BaseActivity;
import com.pritedor.teacher.R;
import com.pritedor.teacher.bean.BaseCallback;
import com.pritedor.teacher.bean.BaseEntity;
import com.pritedor.teacher.bean.UserInfo;
import com.pritedor.teacher.net.Api;
import com.pritedor.teacher.net.RSAHandler;
import com.pritedor.teacher.net.RetrofitManager;
import com.pritedor.teacher.util.GlideUtils;
import com.pritedor.teacher.util.ScreenUtils;
import com.pritedor.teacher.util.StrUtil;
import com.pritedor.teacher.widget.XScrollView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

import retrofit2.Response;

public class TeacherInfoActivity extends BaseActivity {

    @BindView(R.id.scroll)
    XScrollView scroll;
    @BindView(R.id.iv_banji_bg)
    ImageView iv_banji_bg;
    @BindView(R.id.tv_banji)
    TextView tv_banji;
    @BindView(R.id.tv_nick_name)
    TextView tv_nick_name;
    @BindView(R.id.civ_head)
    CircleImageView civ_head;
    @BindView(R.id.num1)
    TextView num1;
    @BindView(R.id.num2)
    TextView num2;
    @BindView(R.id.num3)
    TextView num3;
    @BindView(R.id.num4)
    TextView num4;
    @BindView(R.id.t1)
    TextView t1;
    @BindView(R.id.t2)
    TextView t2;
    @BindView(R.id.t3)
    TextView t3;
    @BindView(R.id.t4)
    TextView t4;
    @BindView(R.id.t5)
    TextView t5;
    @BindView(R.id.t6)
    TextView t6;
    @BindView(R.id.t7)
    TextView t7;
    @BindView(R.id.t8)
    TextView t8;
    @BindView(R.id.iv_fragment_my_bg)
    ImageView iv_fragment_my_bg;
    private UserInfo userinfo;
    private String userid;

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_otherperson);
        // userid is read here next to the layout; loadData uses it, so it must be set before that
        // runs.
        userid = getIntent().getStringExtra("userid");
    }

    @Override
    protected void loadData() {
        Api api = RetrofitManager.getInstance().createReq(Api.class);
        HashMap<String, String> map = new HashMap<>();
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("TYPE", "2");//1是自己，2是其他用户
        // Concatenating with an empty string turns a missing extra into the text null instead of
        // throwing.
        map.put("OTHER_ID", userid + "");
        api.getUser(RSAHandler.handleRSA(map)).enqueue(new BaseCallback<BaseEntity<UserInfo>>() {
            @Override
            public void onSuc(Response<BaseEntity<UserInfo>> response) {
                userinfo = response.body().getData();
                setData(userinfo);
                // After new data the scroll returns to the top. Both indicators are stopped on
                // success and on failure alike, so a pull never leaves a spinner running.
                scroll.smoothScrollTo(0, 0);
                scroll.stopRefresh();
                scroll.stopLoadMore();
            }

            @Override
            public void onFail(String err) {
                showToast(err);
                scroll.stopRefresh();
                scroll.stopLoadMore();
            }
        });
    }

    private void setData(UserInfo userinfo) {
        // Each count passes through StrUtil.nullToInt and gets the 条 suffix.
        num1.setText(StrUtil.nullToInt(userinfo.getEVALUATION_NUM()) + "条");
        num2.setText(StrUtil.nullToInt(userinfo.getDEVELOP_NUM()) + "条");
        num3.setText(StrUtil.nullToInt(userinfo.getPHOTOS_NUM()) + "条");
        num4.setText(StrUtil.nullToInt(userinfo.getACTION_NUM()) + "条");
        tv_banji.setText(StrUtil.nullToStr(userinfo.getCIRCLE_NAME()));
        tv_nick_name.setText(StrUtil.nullToStr(userinfo.getUSER_NICKNAME()));

        // The head photo fills both the round avatar and the page background, each with its own
        // fallback image.
        GlideUtils.loadingImgCircle(mActivity, userinfo.getUSER_HEADPHOTO(), civ_head, R.drawable.teacher_touxiang_moren);
        GlideUtils.loadingImgDefalteTypeError(mActivity, userinfo.getUSER_HEADPHOTO(), iv_fragment_my_bg, R.mipmap.wode_ditu);
        // The class background image is drawn with corner radius 8 and its own placeholder.
        GlideUtils.loadingImgRound(this, userinfo.getCIRCLE_BACKGROUND(), iv_banji_bg, 8, R.drawable.banji_shouye_zhaopianqiang_zhanweitu);

    }

    @Override
    protected void initView() {
        // Only pull-down refresh is used; load more is disabled, and its callback just clears both
        // indicators.
        scroll.setPullLoadEnable(false);
        scroll.setXScrollViewListener(new XScrollView.IXScrollViewListener() {
            @Override
            public void onRefresh() {
                loadData();
            }

            @Override
            public void onLoadMore() {
                scroll.stopRefresh();
                scroll.stopLoadMore();
            }
        });
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The banner keeps a 1044:488 shape sized to the screen width; multiplying before the
        // integer division keeps precision, e.g. a 720 px wide screen gives 696 by 325.
        iv_banji_bg.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils.widthPixels(this) * 1044 / 1080, ScreenUtils.widthPixels(this) * 488 / 1080));
    }
}
