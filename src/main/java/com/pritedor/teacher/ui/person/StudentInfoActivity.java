/*
 * Shows a user's profile page. It fetches a profile record from the server, fills a header of
 * counts, badges and three grids, and lets the viewer follow, unfollow or like that user. loadData
 * sends the request, and its success handler stores the result in bean, which setData and the
 * click handlers all read; the header views built in initView must therefore exist before a
 * response arrives. Follow and unfollow reload the whole profile on success, while a like is
 * applied locally in onPariseUser. The grid adapters hold the same list objects that setData
 * clears and refills, and that is how new data reaches them.
 */
package com.pritedor.teacher.ui.person;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.pritedor.teacher.AppConstant;
import com.pritedor.teacher.BaseActivity;
import com.pritedor.teacher.R;
import com.pritedor.teacher.adapter.GrowupAdapter;
import com.pritedor.teacher.adapter.MyCircleAdapter;
import com.pritedor.teacher.adapter.MyHabitAdapter;
import com.pritedor.teacher.adapter.MyRewardAdapter;
import com.pritedor.teacher.bean.BaseCallback;
import com.pritedor.teacher.bean.BaseEntity;
import com.pritedor.teacher.bean.ClassRewardBean;
import com.pritedor.teacher.bean.PersonCenter;
import com.pritedor.teacher.fragment.HabitShowDialogFragment;
import com.pritedor.teacher.mvp.presenter.PariseUserPresenter;
import com.pritedor.teacher.mvp.v.PariseUserView;
import com.pritedor.teacher.net.Api;
import com.pritedor.teacher.net.RSAHandler;
import com.pritedor.teacher.net.RetrofitManager;
import com.pritedor.teacher.util.GlideUtils;
import com.pritedor.teacher.util.LogUtils;
import com.pritedor.teacher.util.SystemUtils;
import com.wx.goodview.GoodView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class StudentInfoActivity extends BaseActivity implements PariseUserView {
    /**
     * Id of the profile being shown, taken from the userid extra; it is compared with
     * AppConstant.USER_ID to tell the viewer's own page from another user's.
     */
    String userId;
    @BindView(R.id.rv_my_or_other_page)
    IRecyclerView rvMyOrOtherPage;
    @BindView(R.id.iv_my_or_other_back)
    ImageView ivMyOrOtherBack;
    private GrowupAdapter growupAdapter;

    private CircleImageView civHead;
    private ImageView ivChangeHead;
    private TextView tvNickName;
    private TextView tv_dongtai;
    private TextView tvNianji;
    private TextView attionTv;
    private TextView tvDianzanNum;
    private TextView tvPeiyangNum;
    private TextView tvGuanzhuNum;
    private TextView tvFansNum;
    private TextView tvLv;
    private TextView tvDengji;
    private ImageView pariseIv;
    private TextView pariseTv;
    private LinearLayout pariseLl;
    private MyRewardAdapter myRewardAdapter;
    private MyHabitAdapter myHabitAdapter;
    private MyCircleAdapter myCircleAdapter;
    private RecyclerView rewardRv, circleRv, habitRv;
    private LinearLayout myRvRewardLl, myRvHabitLl, myRvCircleLl;
    private TextView rewardNumTv, circleNumTv, habitNumTv;
    private ImageView bgIv;
    /**
     * Latest profile from the server; it is null until the first response, which is why the like
     * and dynamics handlers check it before use.
     */
    private PersonCenter bean;
    private PariseUserPresenter pariseUserPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so userId is already set if the base class runs initView or
        // loadData during that call; loadData calls equals on it, so it must be non-null.
        userId = getIntent().getStringExtra("userid");
        LogUtils.e("userId:" + userId);
        super.onCreate(savedInstanceState);
        SystemUtils.setTintBar(this);
        pariseUserPresenter = new PariseUserPresenter(this);
    }

    /**
     * circleall, habitall and rewardAlbmBeen are handed to their adapters in initView and are only
     * ever cleared and refilled, never replaced, so the adapters keep seeing the current data.
     */
    private List<PersonCenter.CIRCLELISTBean> circleall = new ArrayList<>();
    private List<PersonCenter.HABITLISTBean> habitall = new ArrayList<>();
    private List<ClassRewardBean> rewardAlbmBeen = new ArrayList<>();
    private List<PersonCenter.DEVELOPLISTBean> developall = new ArrayList<>();

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_my_or_other_page);
    }

    @Override
    protected void loadData() {
        Api api = RetrofitManager.getInstanceApi();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("USER_ID", AppConstant.USER_ID);
        // TYPE is 1 when the page is the viewer's own and 2 for another user; OTHER_ID carries the
        // viewed id in both cases.
        hashMap.put("TYPE", userId.equals(AppConstant.USER_ID) ? "1" : "2");
        hashMap.put("OTHER_ID", userId);
        // The map goes through RSAHandler.handleRSA before sending; the reply arrives later on the
        // callback, not within this call.
        api.MyPersonCenter(RSAHandler.handleRSA(hashMap)).enqueue(new BaseCallback<BaseEntity<PersonCenter>>() {
            @Override
            public void onSuc(Response<BaseEntity<PersonCenter>> response) {
                final BaseEntity<PersonCenter> body = response.body();
                // Kept in a field because the follow, like and dynamics handlers read it later.
                bean = body.getData();
                setData();
            }

            @Override
            public void onFail(String err) {
                showToast(err);
            }
        });
    }

    private void setData() {
        GlideUtils.loadingImgCircle(mActivity, bean.getUSER_HEADPHOTO(), civHead, R.drawable.icon_defalt_head);
        GlideUtils.loadingImgDefalteTypeError(mActivity, bean.getUSER_HEADPHOTO(), bgIv, R.mipmap.wode_ditu);
        tvNickName.setText(bean.getUSER_NICKNAME());
        // tvDianzanNum and pariseTv both look up tv_dianzan_num in the header, so they are the
        // same view, and the like count written here is written again through pariseTv below.
        tvDianzanNum.setText("" + bean.getUSER_LIKE_NUM());
        tvPeiyangNum.setText(bean.getUSER_DEVELOP_NUM() + "次");
        tvGuanzhuNum.setText(bean.getUSER_FOLLOW_NUM() + "人");
        tvFansNum.setText(bean.getUSER_FANS_NUM() + "人");
        tvLv.setText(bean.getUSER_GRADE());
        tvDengji.setText(bean.getUSER_TITLE());
        pariseTv.setText(bean.getUSER_LIKE_NUM());
        // Counts are wrapped with a unit suffix, e.g. AWARDNUM 5 shows as (5张).
        rewardNumTv.setText("(" + bean.getAWARDNUM() + "张)");
        habitNumTv.setText("(" + bean.getHABITNUM() + "个)");
        circleNumTv.setText("(" + bean.getCIRCLENUM() + "个)");
        // The reward section is shown first and hidden again just below if there are no awards.
        rewardRv.setVisibility(View.VISIBLE);
        myRvRewardLl.setVisibility(View.VISIBLE);
        tv_dongtai.setText(bean.getOTHER_DEVELOP_NUM() + "次");
        List<ClassRewardBean> awardlist = bean.getAWARDLIST();//获得的奖励信息
        // awardlist must be non-null; an empty list hides the whole reward section and leaves the
        // old reward items in place.
        if (awardlist.isEmpty()) {
            myRvRewardLl.setVisibility(View.GONE);
        } else {
            myRvRewardLl.setVisibility(View.VISIBLE);
            // clear then addAll keeps the adapter's list object and drops the previous load's
            // items.
            rewardAlbmBeen.clear();
            rewardAlbmBeen.addAll(awardlist);
            myRewardAdapter.notifyDataSetChanged();
        }
        // The string compare puts null or any value other than 1 on the not-liked branch, with the
        // unliked icon and white text.
        if (("1").equals(bean.getISLIKE())) {
            pariseIv.setImageResource(R.drawable.icon_my_parise);
            pariseTv.setTextColor(getResources().getColor(R.color.appColor));
        } else {
            pariseIv.setImageResource(R.drawable.icon_my_unparise);
            pariseTv.setTextColor(getResources().getColor(R.color.white));
        }

        if (("1").equals(bean.getISFOLLOW())) {
            attionTv.setText("取消关注");
        } else {
            attionTv.setText("关注");
        }
        //设置关注操作
        attionTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (("1").equals(bean.getISFOLLOW())) {
                    cancleGuanZhu();
                } else {
                    guanZhu();
                }
            }
        });
        //设置圈子的操作
        List<PersonCenter.CIRCLELISTBean> circlelist = bean.getCIRCLELIST();
        circleall.clear();
        circleall.addAll(circlelist);
        // The circle and habit sections are switched on here only when non-empty; nothing in this
        // method hides them, so an empty list leaves whatever visibility the layout or an earlier
        // load set.
        if (circleall.size() > 0) {
            myRvCircleLl.setVisibility(View.VISIBLE);
        }
        myCircleAdapter.notifyDataSetChanged();
        //设置习惯的操作
        List<PersonCenter.HABITLISTBean> habitlist = bean.getHABITLIST();
        habitall.clear();
        habitall.addAll(habitlist);
        if (habitall.size() > 0) {
            myRvHabitLl.setVisibility(View.VISIBLE);
        }
        myHabitAdapter.notifyDataSetChanged();
        //设置培养的操作
        List<PersonCenter.DEVELOPLISTBean> developlist = bean.getDEVELOPLIST();
        developall.clear();
        developall.addAll(developlist);
    }

    @Override
    protected void initView() {
        //返回
        ivMyOrOtherBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The outer list shows growupAdapter's items below a header; every profile widget lives in
        // that header and is looked up from headView, so setData depends on initView having run.
        rvMyOrOtherPage.setLayoutManager(new LinearLayoutManager(this));
        growupAdapter = new GrowupAdapter(this, new ArrayList<>());
        rvMyOrOtherPage.setIAdapter(growupAdapter);
        // Inflated against the recycler for its layout params but not attached; addHeaderView
        // attaches it further down.
        View headView = LayoutInflater.from(this).inflate(R.layout.head_my_or_other_page, rvMyOrOtherPage, false);
        /**
         * 头部信息
         */
        civHead = (CircleImageView) headView.findViewById(R.id.civ_head);
        ivChangeHead = (ImageView) headView.findViewById(R.id.iv_change_head);
        tvNickName = (TextView) headView.findViewById(R.id.tv_nick_name);
        tv_dongtai = (TextView) headView.findViewById(R.id.tv_head_other_dongtai);
        tvNianji = (TextView) headView.findViewById(R.id.tv_nianji);
        attionTv = (TextView) headView.findViewById(R.id.tv_head_attion);
        tvDianzanNum = (TextView) headView.findViewById(R.id.tv_dianzan_num);
        tvPeiyangNum = (TextView) headView.findViewById(R.id.tv_peiyang_num);
        tvGuanzhuNum = (TextView) headView.findViewById(R.id.tv_guanzhu_num);
        tvFansNum = (TextView) headView.findViewById(R.id.tv_fans_num);
        tvLv = (TextView) headView.findViewById(R.id.tv_lv);
        tvDengji = (TextView) headView.findViewById(R.id.tv_dengji);
        //积分
        LinearLayout llJifen = (LinearLayout) headView.findViewById(R.id.ll_my_jifen);
        //各个分布的rv
        rewardRv = (RecyclerView) headView.findViewById(R.id.rv_fragment_my_reward);
        habitRv = (RecyclerView) headView.findViewById(R.id.rv_fragment_my_habit);
        circleRv = (RecyclerView) headView.findViewById(R.id.rv_fragment_my_circle);
        //分布的整个布局
        myRvRewardLl = (LinearLayout) headView.findViewById(R.id.ll_my_or_other_page_reward);
        myRvHabitLl = (LinearLayout) headView.findViewById(R.id.ll_my_or_other_page_haibt);
        myRvCircleLl = (LinearLayout) headView.findViewById(R.id.ll_my_or_other_page_circle);
        //分布的个数
        rewardNumTv = (TextView) headView.findViewById(R.id.tv_fragment_my_reward_num);
        habitNumTv = (TextView) headView.findViewById(R.id.tv_fragment_my_habit_num);
        circleNumTv = (TextView) headView.findViewById(R.id.tv_fragment_my_circle_num);
        bgIv = (ImageView) headView.findViewById(R.id.iv_fragment_my_bg);
        //点赞操作
        pariseLl = (LinearLayout) headView.findViewById(R.id.ll_fragment_my_parise);
        pariseIv = (ImageView) headView.findViewById(R.id.iv_head_my_or_other_parise);
        pariseTv = (TextView) headView.findViewById(R.id.tv_dianzan_num);
        //设置奖励
        myRewardAdapter = new MyRewardAdapter(this, rewardAlbmBeen, new MyRewardAdapter.OnclickListener() {
            @Override
            public void onClick(int view) {
                // Reward taps are handled only on the viewer's own page.
                if (!AppConstant.USER_ID.equals(userId)) {
                    return;//不是自己的就不管他了可以先
                }
                onClassRewardItemClick(view);
            }
        });
        // Rewards show three per row; circles and habits show four.
        rewardRv.setLayoutManager(new GridLayoutManager(this, 3));
        rewardRv.setAdapter(myRewardAdapter);
        //设置圈子
        myCircleAdapter = new MyCircleAdapter(this, circleall, new MyCircleAdapter.OnclickListener() {
            @Override
            public void onClick(String sort) {

            }
        });
        circleRv.setLayoutManager(new GridLayoutManager(this, 4));
        circleRv.setAdapter(myCircleAdapter);
        //设置习惯
        myHabitAdapter = new MyHabitAdapter(this, habitall);
        habitRv.setLayoutManager(new GridLayoutManager(this, 4));
        habitRv.setAdapter(myHabitAdapter);

        myHabitAdapter.setMyHabitCallBack(new MyHabitAdapter.MyHabitCallBack() {
            @Override
            public void back(PersonCenter.HABITLISTBean bean) {
                // As with rewards, habit taps do nothing on another user's page; on the viewer's
                // own page the tapped habit goes to HabitShowDialogFragment as a Serializable
                // under the key habit.
                if (!AppConstant.USER_ID.equals(userId)) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("habit", bean);
                HabitShowDialogFragment habitShowDialogFragment = new HabitShowDialogFragment();
                habitShowDialogFragment.setArguments(bundle);
                habitShowDialogFragment.show(getSupportFragmentManager(), "habitShowDialogFragment");
            }
        });

        //水平的线性布局管理
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvMyOrOtherPage.addHeaderView(headView);

        //设置各种操作
        //积分操作
        llJifen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the viewed user's id on under the same userid key this activity reads.
                startActivity(new Intent(StudentInfoActivity.this, JifenNameActivity.class).putExtra("userid", userId));
            }
        });

        tvDianzanNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        //设置点赞操作
        pariseLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a like is sent, never an unlike, so a second tap after liking does nothing.
                // Taps before the first load finishes are ignored.
                if (bean != null && !("1").equals(bean.getISLIKE())) {
                    pariseUserPresenter.pariseUser(userId);
                }
            }
        });
        tv_dongtai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The nickname comes from bean, so taps before the first load are ignored.
                if (bean == null) {
                    return;
                }
                Intent intent = new Intent(mActivity, MyDynamicActivity.class);
                intent.putExtra("userid", userId);
                intent.putExtra("userName", bean.getUSER_NICKNAME());
                startActivity(intent);
            }
        });
    }

    /**
     * Unfollows the viewed user; on success it reloads the whole profile rather than flipping
     * ISFOLLOW locally, so the button text follows the server's state.
     */
    private void cancleGuanZhu() {
        Api api = RetrofitManager.getInstanceApi();
        final HashMap<String, String> map = new HashMap<>();
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("USER_FOLLOW_PERSON", userId);
        api.CancleGuanZhu(RSAHandler.handleRSA(map)).enqueue(new BaseCallback<BaseEntity<Object>>() {
            @Override
            public void onSuc(Response<BaseEntity<Object>> response) {
                loadData();//再次刷新一下
            }

            @Override
            public void onFail(String err) {
                showToast(err);
            }
        });
    }

    public void onClassRewardItemClick(int view) {

    }

    /**
     * Same request shape as cancleGuanZhu, sent to the follow endpoint, with the same reload on
     * success.
     */
    private void guanZhu() {
        Api api = RetrofitManager.getInstanceApi();
        final HashMap<String, String> map = new HashMap<>();
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("USER_FOLLOW_PERSON", userId);
        api.GuanZhu(RSAHandler.handleRSA(map)).enqueue(new BaseCallback<BaseEntity<Object>>() {
            @Override
            public void onSuc(Response<BaseEntity<Object>> response) {
                loadData();//再次刷新一下
            }

            @Override
            public void onFail(String err) {
                showToast(err);
            }
        });
    }

    @Override
    public void onPariseUser() {
        GoodView goodView = new GoodView(this);
        goodView.setTextInfo("+1", mActivity.getResources().getColor(R.color.appColor), 13);
        goodView.show(pariseIv);
        pariseIv.setImageResource(R.drawable.icon_my_parise);
        pariseTv.setTextColor(getResources().getColor(R.color.appColor));
        // Setting ISLIKE to 1 makes later taps on pariseLl skip the request.
        bean.setISLIKE("1");
        // USER_LIKE_NUM must be a decimal integer string, or parseInt throws. The sum is evaluated
        // before the string concatenation, so 12 becomes 13, not 121.
        int userLikeNum = Integer.parseInt(bean.getUSER_LIKE_NUM());
        pariseTv.setText(userLikeNum + 1 + "");
        bean.setUSER_LIKE_NUM((userLikeNum + 1 + ""));

    }

    @Override
    public void onFail(String err) {
        showToast(err);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
