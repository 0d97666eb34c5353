/*
 * Wallet screen: shows the balance, the nickname and avatar from the UserInfo passed in the
 * intent, and a paged list of MyWalletBean rows, with pay-in and pay-out buttons. loadData asks
 * MyWalletPresenter for a page, and the presenter answers through the MyWalletView callbacks
 * onGetMyWallet or onFail. On page 1 the first record supplies the balance and the pay-password
 * flag (initTop), and the records are framed by a header bean and a footer bean; later pages are
 * spliced in before the footer. Pull-to-refresh, load-more and EventPayRefreshBean all adjust page
 * and call loadData. Pay-out relies on money, which is only set after a successful first page.
 */
package com.pritedor.teacher.ui.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.pritedor.teacher.AppConstant;
import com.pritedor.teacher.BaseActivity;
import com.pritedor.teacher.R;
import com.pritedor.teacher.adapter.PayListItemAdapter;
import com.pritedor.teacher.bean.IDataBack;
import com.pritedor.teacher.bean.MyWalletBean;
import com.pritedor.teacher.bean.UserInfo;
import com.pritedor.teacher.bean.UserInfo201909;
import com.pritedor.teacher.bean.event.EventPayRefreshBean;
import com.pritedor.teacher.custom.view.IRecyclerView.LoadMoreFooterView;
import com.pritedor.teacher.dialog.LoadingDialog;
import com.pritedor.teacher.fragment.CommonConfirmDialogFragment;
import com.pritedor.teacher.fragment.PayoutResultDialogFragment;
import com.pritedor.teacher.mvp.presenter.MyWalletPresenter;
import com.pritedor.teacher.mvp.v.MyWalletView;
import com.pritedor.teacher.ui.ChangeZFPwdActivity;
import com.pritedor.teacher.ui.base.RegisterAgreementActivity;
import com.pritedor.teacher.util.GlideUtils;
import com.pritedor.teacher.util.LoginUtil;
import com.pritedor.teacher.util.StatusBarUtils;
import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 钱包页面
 */
public class MyWalletActivity2 extends BaseActivity implements MyWalletView {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_my_wallet_text_noney)
    TextView tvMyWalletTextNoney;
    @BindView(R.id.rv_my_wallet_pay)
    IRecyclerView rvMyWalletPay;
    @BindView(R.id.line_root)
    LinearLayout line_root;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_nick_name)
    TextView tv_nick_name;
    @BindView(R.id.touxiang_bg)
    View touxiang_bg;
    private LoadMoreFooterView mLoadMoreFooterView;
    private int page = 1;
    /**
     * Page 1 shorter than this ends paging; later pages end only on an empty reply.
     */
    private int pageSize = 10;
    /**
     * Header bean, then records, then footer bean; the adapter reads this same list, so it is only
     * changed in place.
     */
    private List<MyWalletBean> data;
    private PayListItemAdapter payListAdapter;
    private MyWalletPresenter myWalletPresenter;
    /**
     * Formatted balance from initTop; stays null until page 1 has loaded, which the pay-out click
     * checks.
     */
    private String money;
    /**
     * Copied from AppConstant.userinfo in initView when USER_ID is set, and saved through
     * LoginUtil once the pay password is confirmed.
     */
    private UserInfo201909 userBean;
    private UserInfo userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView dereferences userInfo, so the launching intent must carry a UserInfo under
        // "DATA".
        userInfo = (UserInfo) getIntent().getSerializableExtra("DATA");
        myWalletPresenter = new MyWalletPresenter(this);
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
        //StatusBar透明
        StatusBarUtils.setTranslucentForImageViewInFragment(this, 0, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe()
    public void payRefresh(EventPayRefreshBean bean) {
        mLoadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
        page = 1;
        loadData();
    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_my_wallet);
    }

    /**
     * Own first-load flag, so only the first loadData call shows the progress dialog.
     */
    private boolean isFirst = true;

    @Override
    protected void loadData() {

        if (isFirst) {
            startProgressDialog();
            isFirst = false;
        }

        // The reply arrives later through onGetMyWallet or onFail.
        myWalletPresenter.getMyWallet(page, pageSize);

    }

    @Override
    protected void initView() {
        tvTitle.setText("习惯钱包");
        ivRight.setVisibility(View.GONE);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("获取规则");
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, RegisterAgreementActivity.class);
                intent.putExtra("type",4);
                startActivity(intent);
            }
        });
        tv_nick_name.setText(userInfo.getUSER_NICKNAME());
        GlideUtils.loadingImgDefalteTypeErrorWithListener(this, userInfo.getUSER_HEADPHOTO(), civHead, R.drawable.icon_defalt_head, new GlideUtils.OnLoadImgCompletListener() {
            @Override
            public void onLoadImgComplet(GlideDrawable dra) {
                civHead.setImageDrawable(dra);
            }
        });

        rvMyWalletPay.setLayoutManager(new LinearLayoutManager(this));
        rvMyWalletPay.addItemDecoration(new PinnedHeaderItemDecoration.Builder(1).create());
        mLoadMoreFooterView = (LoadMoreFooterView) rvMyWalletPay.getLoadMoreFooterView();
        data = new ArrayList<>();
        payListAdapter = new PayListItemAdapter(this, data);
        rvMyWalletPay.setIAdapter(payListAdapter);

        // pos is used as an index into data, where index 0 is the header bean; the chosen bean
        // goes to PayoutResultDialogFragment under "habit".
        payListAdapter.setiDataBack(new IDataBack() {
            @Override
            public void back(int pos) {

                Bundle bundle =new Bundle();
                bundle.putSerializable("habit", (Serializable) data.get(pos));
                PayoutResultDialogFragment drawbackDialogFragment = new PayoutResultDialogFragment();
                drawbackDialogFragment.setArguments(bundle);
                drawbackDialogFragment.show(getSupportFragmentManager(),"PayoutResultDialogFragment");
            }
        });


        // 设置下拉刷新监听
        rvMyWalletPay.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                mLoadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                page = 1;
                loadData();
            }
        });
        // 设置加载更多监听
        rvMyWalletPay.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // When paging isn't allowed the footer is set to THE_END instead of starting a
                // request.
                if (mLoadMoreFooterView.canLoadMore() && payListAdapter.getItemCount() > 0) {
                    mLoadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
                    page++;
                    loadData();
                } else {
                    mLoadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                }
            }
        });

        if (!TextUtils.isEmpty(AppConstant.USER_ID))
            userBean = AppConstant.userinfo;
    }

    /**
     * Back closes the screen, pay-in always opens PayInActivity, and pay-out is gated by the
     * balance.
     */
    @OnClick({R.id.iv_back, R.id.img_my_wallet_pay_out, R.id.img_my_wallet_pay_in})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.img_my_wallet_pay_in:
                startActivity(new Intent(mActivity, PayInActivity.class));
                break;
            // Needs a loaded balance of at least 10: "9.50" only shows the toast, "10.00"
            // continues. With a logged-in user and cached userinfo it opens PayOutActivity with
            // the balance as "myMoney"; otherwise it shows the set-pay-password dialog.
            case R.id.img_my_wallet_pay_out:
                // the balance is only known once the wallet data has loaded
                if (money != null && Double.valueOf(money)>=10) {
                    if (!TextUtils.isEmpty(AppConstant.USER_ID) && AppConstant.userinfo != null){
                        Intent intent = new Intent(mActivity, PayOutActivity.class);
                        intent.putExtra("myMoney", money);
                        startActivity(intent);
                        return;
                    }
                    openSetPayPwdDialog();
                }else {
                    showToast("金额超过10元可提现");
                }
        }
    }

    /**
     * Makes initTop's pay-password check run once per activity instead of on every refresh.
     */
    private boolean isShowDialog = false;

    @Override
    public void onGetMyWallet(List<MyWalletBean> walletBeans) {
        //关闭刷新
        rvMyWalletPay.setRefreshing(false);
        // Removes any error view that onFail added to line_root.
        line_root.removeAllViews();
        stopProgressDialog();
        if (page == 1) {
            data.clear();
            initTop(walletBeans);
            if (walletBeans.size() < pageSize) {
                mLoadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
            }
            // If the first record has no TRADE_ID, all records are dropped and the list shows only
            // header and footer; initTop has already read the balance from that record. This step
            // needs at least one record on page 1.
            if (walletBeans.get(0).getTRADE_ID() == null) {
                walletBeans.clear();
            }
            // Header goes at index 0 and the footer last; the adapter tells them apart by their
            // flags.
            MyWalletBean header = new MyWalletBean();
            header.setFooter(false);
            header.setHeader(true);
            MyWalletBean footer = new MyWalletBean();
            footer.setFooter(true);
            footer.setHeader(false);
            data.add(0, header);
            data.addAll(walletBeans);
            data.add(footer);

            payListAdapter.notifyDataSetChanged();
        } else {
            // Unlike page 1, a short page keeps paging open: 4 of 10 rows sets GONE, so the next
            // scroll still asks for another page.
            if (walletBeans.isEmpty()) {
                mLoadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
            } else {
                mLoadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
            }
            // Drops the trailing footer, appends the new rows, then adds a fresh footer so it
            // stays last.
            data.remove(data.size() - 1);
            data.addAll(walletBeans);
            MyWalletBean footer = new MyWalletBean();
            footer.setFooter(true);
            footer.setHeader(false);
            data.add(footer);
            payListAdapter.notifyDataSetChanged();
        }
    }

    private void initTop(List<MyWalletBean> walletBeans) {
        // The balance comes from the first record of page 1 and is also the value the pay-out
        // check parses.
        money = PriceUtil.format2String(walletBeans.get(0).getUSER_MONEY());
        tvMyWalletTextNoney.setText(money);
        if (!isShowDialog) {
            // A PAY_PASSWORD of "1" saves userBean through LoginUtil; any other value opens the
            // dialog that says no pay password is set.
            if ("1".equals(walletBeans.get(0).getPAY_PASSWORD())) {
                if (userBean != null)
                    LoginUtil.setUserInfo(userBean);
            }else {
                openSetPayPwdDialog();
            }
            isShowDialog = true;
        }
    }

    /**
     * Confirm opens ChangeZFPwdActivity; cancel does nothing.
     */
    private void openSetPayPwdDialog() {
        CommonConfirmDialogFragment confirmDialogFragment = new CommonConfirmDialogFragment();
        Bundle b = new Bundle();
        b.putString("dialog_common_tips", "您还没有设置支付密码");
        b.putString("dialog_common_confirm", "前往设置");
        b.putString("dialog_common_cancle", "取消");
        confirmDialogFragment.setArguments(b);
        confirmDialogFragment.show(getSupportFragmentManager(), "setPayPwd");
        confirmDialogFragment.setCommonDialogBottomClickListener(new CommonConfirmDialogFragment.CommonDialogBottomClickListener() {
            @Override
            public void onComfirm() {
                startActivity(new Intent(mActivity, ChangeZFPwdActivity.class));
            }

            @Override
            public void onCancle() {

            }
        });
    }

    /**
     * Replaces line_root's content with the error layout; tapping it calls loadData again with the
     * current page.
     */
    @Override
    public void onFail(String msg) {
        rvMyWalletPay.setRefreshing(false);
        LoadingDialog.cancelDialogForLoading();
        line_root.removeAllViews();
        View view = LayoutInflater.from(mActivity).inflate(R.layout.zhuye_errordata, null);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
        line_root.addView(view);
    }
}
