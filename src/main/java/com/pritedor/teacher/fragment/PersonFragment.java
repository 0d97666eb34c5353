package com.pritedor.teacher.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritedor.teacher.AppConstant;
import com.pritedor.teacher.BaseFragment;
import com.pritedor.teacher.R;
import com.pritedor.teacher.bean.BaseCallback;
import com.pritedor.teacher.bean.BaseEntity;
import com.pritedor.teacher.bean.UserInfo;
import com.pritedor.teacher.bean.event.DPDataRefreshBean;
import com.pritedor.teacher.bean.event.EventNewsNumCHangeBean;
import com.pritedor.teacher.bean.event.EventPersonCenterDataChangeBean;
import com.pritedor.teacher.mvp.presenter.MsgUnReadPresenter;
import com.pritedor.teacher.mvp.v.MsgUnReadView;
import com.pritedor.teacher.net.Api;
import com.pritedor.teacher.net.RSAHandler;
import com.pritedor.teacher.net.RetrofitManager;
import com.pritedor.teacher.ui.CompleteMyInfoActivity;
import com.pritedor.teacher.ui.SettingActivity;
import com.pritedor.teacher.ui.banji.ClassIntroduceActivity;
import com.pritedor.teacher.ui.kaoqin.KaoqinMyTimeCardActivity;
import com.pritedor.teacher.ui.person.MyDynamicActivity;
import com.pritedor.teacher.ui.person.MyNewsActivity;
import com.pritedor.teacher.ui.person.RedFlowerActivity;
import com.pritedor.teacher.ui.wallet.MyWalletActivity;
import com.pritedor.teacher.ui.wallet.MyWalletActivity2;
import com.pritedor.teacher.util.DisPlayUtils;
import com.pritedor.teacher.util.GlideUtils;
import com.pritedor.teacher.util.StrUtil;
import com.pritedor.teacher.widget.XScrollView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;

public class PersonFragment extends BaseFragment implements MsgUnReadView {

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
    @BindView(R.id.num1)
    TextView num1;
    @BindView(R.id.num2)
    TextView num2;
    @BindView(R.id.num3)
    TextView num3;
    @BindView(R.id.num4)
    TextView num4;
    @BindView(R.id.tv_my_unread_count)
    TextView tvMyUnreadCount;
    @BindView(R.id.iv_fragment_my_bg)
    ImageView iv_fragment_my_bg;
    @BindView(R.id.civ_head)
    CircleImageView civ_head;
    @BindView(R.id.tv_nick_name)
    TextView tv_nick_name;
    @BindView(R.id.scroll)
    XScrollView scroll;

    private UserInfo userinfo;
    @BindView(R.id.view_notice)
    View view_notice;
    private MsgUnReadPresenter msgUnReadPresenter;
    private int unReadNum;


    @Override
    protected void loadData() {

    }

    @Override
    protected void initData() {
        msgUnReadPresenter = new MsgUnReadPresenter(this);
        msgUnReadPresenter.getUnreadCount();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onDataFresh(DPDataRefreshBean bean) {
        requestData();
    }

    @Subscribe
    public void onDataChange(EventPersonCenterDataChangeBean bean) {
        requestData();
    }



    @Override
    public void onGetUnReadCount(int unReadCount, String IS_SHOW_EVALUATIONIMG) {
        unReadNum = unReadCount;
        if (unReadNum > 0) {

            tvMyUnreadCount.setVisibility(View.VISIBLE);
            if (unReadCount > 9) {
                tvMyUnreadCount.setText("9+");
            } else {
                tvMyUnreadCount.setText("" + unReadCount);
            }
        } else {
            tvMyUnreadCount.setVisibility(View.INVISIBLE);
        }
        if ("1".equals(IS_SHOW_EVALUATIONIMG)) {
            view_notice.setVisibility(View.VISIBLE);
        } else {
            view_notice.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void onNewsChange(EventNewsNumCHangeBean bean) {
        msgUnReadPresenter.getUnreadCount();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    private void setData(UserInfo info) {
        tv_teacher_jf.setText("+" + info.getUSE_INTEGRAL() + "习惯币");
        tv_child_lv.setText("孩子们家庭习惯完成" + info.getCOMPLETION_RATE());
        tv_child_jf.setText("+" + info.getINTEGRAL_NUM() + "习惯币");
        num1.setText(StrUtil.nullToInt(info.getEVALUATION_NUM()) + "条");
        num2.setText(StrUtil.nullToInt(info.getDEVELOP_NUM()) + "条");
        num3.setText(StrUtil.nullToInt(info.getPHOTOS_NUM()) + "条");
        num4.setText(StrUtil.nullToInt(info.getACTION_NUM()) + "条");

        tv_nick_name.setText(StrUtil.nullToStr(info.getUSER_NICKNAME()));

        String headUrl = info.getUSER_HEADPHOTO();
        if (!TextUtils.isEmpty(headUrl)) {
            GlideUtils.loadingImgCircle(mActivity, headUrl, civ_head, R.drawable.teacher_touxiang_moren);
            GlideUtils.loadingImgDefalteTypeError(mActivity, headUrl, iv_fragment_my_bg, R.drawable.teacher_touxiang_moren);
        } else {
            civ_head.setImageResource(R.drawable.teacher_touxiang_moren);
            iv_fragment_my_bg.setImageResource(R.drawable.teacher_touxiang_moren);
        }
        scroll.setPullLoadEnable(false);
    }

    @Override
    public View initView(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.fragment_person, null, false);

        return rootView;
    }

    @Override
    protected void initFindViewById(View view) {
        scroll.setPullLoadEnable(false);
        scroll.setXScrollViewListener(new XScrollView.IXScrollViewListener() {
            @Override
            public void onRefresh() {
                requestData();
                msgUnReadPresenter.getUnreadCount();
            }

            @Override
            public void onLoadMore() {
                scroll.stopRefresh();
                scroll.stopLoadMore();
            }
        });
        // The coins earned open the points wallet; the wallet entry opens the money wallet.
        tv_teacher_jf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), MyWalletActivity.class));
            }
        });
        requestData();
    }

    private void requestData() {
        Api req = RetrofitManager.getInstance().createReq(Api.class);

        HashMap<String, String> map = new HashMap<>();
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("TYPE", "1");
        map.put("OTHER_ID", "");

        req.getUser(RSAHandler.handleRSA(map))
                .enqueue(new BaseCallback<BaseEntity<UserInfo>>() {
                    @Override
                    public void onSuc(Response<BaseEntity<UserInfo>> response) {
                        userinfo = response.body().getData();
                        setData(userinfo);
                        scroll.smoothScrollTo(0, 0);
                        scroll.stopRefresh();
                        scroll.stopLoadMore();
                    }

                    @Override
                    public void onFail(String error) {
                        showToast(error);
                        scroll.stopRefresh();
                        scroll.stopLoadMore();
                    }
                });
    }

    @OnClick({R.id.iv_setting, R.id.rl_my_news, R.id.iv_change_head, R.id.tv_my_class,
            R.id.tv_my_dynamic, R.id.tv_my_attendance, R.id.tv_my_wallet, R.id.tv_my_flower})
    public void clickView(View view) {
        final int id = view.getId();
        switch (id) {
            case R.id.iv_setting:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.rl_my_news:
                startActivity(new Intent(getActivity(), MyNewsActivity.class));
                break;
            case R.id.iv_change_head:
                Intent intent = new Intent(getActivity(), CompleteMyInfoActivity.class);
                intent.putExtra("DATA", "CompleteInfo");
                startActivity(intent);
                break;
            case R.id.tv_my_class:
                startActivity(new Intent(getActivity(), ClassIntroduceActivity.class));
                break;
            case R.id.tv_my_dynamic:
                startActivity(new Intent(getActivity(), MyDynamicActivity.class));
                break;
            case R.id.tv_my_attendance:
                startActivity(new Intent(getActivity(), KaoqinMyTimeCardActivity.class));
                break;
            case R.id.tv_my_wallet:

                Intent intent2 = new Intent(getActivity(), MyWalletActivity2.class);
                intent2.putExtra("DATA", userinfo);
                startActivity(intent2);
                break;
            case R.id.tv_my_flower:
                DisPlayUtils.setViewGone(view_notice);
                startActivity(new Intent(getActivity(), RedFlowerActivity.class));
                break;
            default:
                break;
        }
    }


    @BindView(R.id.tv_fragment_person_tj_teacher_jf)
    TextView tv_teacher_jf;
    @BindView(R.id.tv_fragment_person_tj_child_lv)
    TextView tv_child_lv;
    @BindView(R.id.tv_fragment_person_tj_child_jf)
    TextView tv_child_jf;
    @BindView(R.id.iv_news)
    ImageView ivNews;
}
