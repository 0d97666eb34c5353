/*
 * Shows a teacher's class page. A header holds the class photo, name and ID, entry tiles, unread
 * badges, a notice marquee and a habit grid, and a paged list of class posts sits below it in an
 * IRecyclerView. requestClassIndexData sends USER_ID, TYPE, PAGE and ROWS to the classIndex
 * endpoint, and updateHeader fills the header on page 1 and appends posts to developlistBeanList,
 * the list that ClassRecyclerViewAdapter also holds. loadData first fetches like and comment
 * records for the adapter, then chains into the index request. EventBus events either reset page
 * to 1 and reload, or patch single posts in place; a new background runs through picker, crop,
 * presenter and the changeClassInfo callback.
 */
package com.pritedor.teacher.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;
import butterknife.Unbinder;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.pritedor.teacher.AppConstant;
import com.pritedor.teacher.BaseFragment;
import com.pritedor.teacher.R;
import com.pritedor.teacher.adapter.ClassHabitFragmentTopHorizontalHabitAdapter;
import com.pritedor.teacher.adapter.ClassRecyclerViewAdapter;
import com.pritedor.teacher.bean.BaseEntity;
import com.pritedor.teacher.bean.ClassIndexBean;
import com.pritedor.teacher.bean.ClassLikeCommentBean;
import com.pritedor.teacher.bean.EventChangeClassDataBean;
import com.pritedor.teacher.bean.EventClassMailBean;
import com.pritedor.teacher.bean.event.ClassInfoCHangeBean;
import com.pritedor.teacher.bean.event.EventBusBeanClassDongtaiDetailActivityDZ;
import com.pritedor.teacher.bean.event.EventBusBeanClassDongtaiDetailActivityDelete;
import com.pritedor.teacher.bean.event.EventBusBeanClassDongtaiDetailActivityPingLun;
import com.pritedor.teacher.bean.event.EventChangeClassNDataBean;
import com.pritedor.teacher.bean.event.EventChangeClassNameBean;
import com.pritedor.teacher.bean.event.EventCircleSelfDelBean;
import com.pritedor.teacher.bean.event.EventDynamicBean;
import com.pritedor.teacher.bean.event.RegisterEventBusBean;
import com.pritedor.teacher.custom.view.IRecyclerView.LoadMoreFooterView;
import com.pritedor.teacher.dialog.LoadingDialog;
import com.pritedor.teacher.mvp.presenter.ClassChangeInfoPresenter;
import com.pritedor.teacher.mvp.v.ClassChangeInfoView;
import com.pritedor.teacher.net.MyCallback;
import com.pritedor.teacher.net.RSAHandler;
import com.pritedor.teacher.net.RetrofitManager;
import com.pritedor.teacher.ui.banji.ClassAlbmActivity;
import com.pritedor.teacher.ui.banji.ClassHabitBangdanActivity;
import com.pritedor.teacher.ui.banji.ClassIntroduceActivity;
import com.pritedor.teacher.ui.banji.ClassMenberActivity;
import com.pritedor.teacher.ui.banji.ClassNoticeDynamicActivity;
import com.pritedor.teacher.ui.banji.ClassNotificationListActivity;
import com.pritedor.teacher.ui.banji.ClassPublishDynamicActivity;
import com.pritedor.teacher.ui.banji.HDDetailActivity;
import com.pritedor.teacher.ui.chat.ContactsActivity;
import com.pritedor.teacher.ui.kaoqin.KaoqinCenterActivity;
import com.pritedor.teacher.util.DialogUtil;
import com.pritedor.teacher.util.DisPlayUtils;
import com.pritedor.teacher.util.GlideUtils;
import com.pritedor.teacher.util.PicUtils;
import com.pritedor.teacher.util.SpUtils;
import com.pritedor.teacher.util.StrUtil;
import com.pritedor.teacher.util.ToastUtil;
import com.zhouztashin.android.enjoycrop.EnjoyCropActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 班级页
 * 拍照发布动态
 * {@link ClassPublishDynamicActivity}
 */

public class ClassInFragment extends BaseFragment implements ClassChangeInfoView {

    //有关班级、标题的参数
    @BindView(R.id.tv_right) TextView tv_right;
    /**
     * Hidden at the start of onViewCreated, then shown again with an envelope icon that opens
     * ContactsActivity without any class extra.
     */
    @BindView(R.id.iv_back) ImageView ivBack;//打开联系人
    @BindView(R.id.iv_right) ImageView ivRight;//班级通知列表
    @BindView(R.id.tv_title) TextView tvTitle;//标题：我的班级
    /**
     * Hidden by updateHeader as soon as any index response is applied.
     */
    @BindView(R.id.fl_class_fragment) FrameLayout flClassFragment;

    //班级参数
    @BindView(R.id.line_root)
    LinearLayout line_root;//添加错误界面的父布局
    /**
     * Holds headView as its header, the posts as items, pull-to-refresh and the load-more footer.
     */
    @BindView(R.id.irv_fragment_class) IRecyclerView irvFragmentClass;
    /**
     * Shown when the index response's MAIL_READ equals "1", hidden otherwise.
     */
    @BindView(R.id.tv_class_sixin_unread) TextView tv_class_sixin_unread;//班级私信未读
    /**
     * Shown only when a notice with content exists and its IS_READ equals "1".
     */
    @BindView(R.id.tv_class_tongzhi_unread) TextView tv_class_tongzhi_unread;//班级通知未读
    /**
     * Opens ContactsActivity with the loaded CLASS_ID as "circle_id", so it reads classListBean,
     * which is set by the first page-1 response.
     */
    private View talkView;

    /**
     * Released in onDestroyView; after that, ButterKnife-bound fields are cleared, which is why
     * delayed and network callbacks check views for null.
     */
    Unbinder unbinder;

    //头部动态参数
    private ClassRecyclerViewAdapter classRecyclerViewAdapter;
    /**
     * Filled by requestClassLikeComments; onDZ and onPingLun append post HIDs to its lists and
     * hand it back to the adapter. It is null until that response arrives.
     */
    private ClassLikeCommentBean likeCommentBean;
    /**
     * Shown in the header when developlistBeanList is empty after an update.
     */
    private View empty;
    /**
     * Shows EVALUATION_READNUM, with any count above 9 shown as "9+".
     */
    private TextView tv_my_unread_count;
    /**
     * Shown only while the "showPublicNotice" preference is still true, then hidden after three
     * seconds.
     */
    @BindView(R.id.iv_public_notice) View iv_public_notice;//首次进入页面时短暂显示的提示
    /**
     * Its status drives paging: LOADING while a next page is requested, THE_END when a page comes
     * back empty, GONE otherwise.
     */
    private LoadMoreFooterView loadMoreFooterView;
    private String notice_id;


    //编辑班级相关参数---
    private ImageView photoIv;
    /**
     * Set from CIRCLE_NAME on page-1 updates, and directly by the EventChangeClassNameBean
     * handler.
     */
    private TextView classNameTv;
    /**
     * Shows "ID:" followed by CIRCLE_NO.
     */
    private TextView classIdTv;


    //习惯grid
    RecyclerView rv_class_habit;

    /**
     * Each header tile opens its own screen; most of them pass CLASS_ID or CIRCLE_ID taken from
     * classListBean.
     */
    private LinearLayout menberLl;
    private LinearLayout bangdanLl;
    private LinearLayout photoLl;
    private LinearLayout tongzhiLl;
    private LinearLayout billboardLl;
    private LinearLayout attendanceLl;
    /**
     * Visible only when the response carries a notice with non-empty content.
     */
    LinearLayout llMarqueeView;
    private TextView tvMarqueeView;
    private ImageView ivClassBanjixiguanEmpty;//班级习惯列表为空的图

    /**
     * Created in onCreate; it reports back through changeClassInfo on success and onFail on
     * failure.
     */
    private ClassChangeInfoPresenter classChangeInfoPresenter;
    /**
     * Carries the chosen image path through picker, crop and upload. changeClassInfo clears it
     * after showing the image, so a later callback does not reload a stale path.
     */
    private String pathurl;
    /**
     * The photo-source dialog built by showChangeHeadDialog; changeClassInfo dismisses it if it
     * still exists.
     */
    private Dialog bottomDialog;

    /**
     * The last page-1 index response. Click handlers, getClassId and the upload read their ids
     * from it.
     */
    private ClassIndexBean classListBean;
    /**
     * 1-based page index. Refreshes and events reset it to 1, load-more increments it, and a
     * failed later page rolls it back by one.
     */
    private int page = 1;
    /**
     * Sent as ROWS with every index request.
     */
    private int pageSize = 10;
    /**
     * Set true by any applied index response and false by the presenter's onFail; exposed through
     * isInClass().
     */
    private boolean isInClass = false;
    /**
     * Refilled on each page-1 update and handed to a new grid adapter.
     */
    private List<ClassIndexBean.HABITSLISTBean> habitList = new ArrayList<>();
    /**
     * The same list instance the adapter was built with. It must be mutated in place and followed
     * by notifyDataSetChanged; replacing it would detach it from the adapter.
     */
    private List<ClassIndexBean.DEVELOPLISTBean> developlistBeanList = new ArrayList<>();

    /**
     * Registers with EventBus here and unregisters in onDestroy, so subscriptions cover the whole
     * fragment lifetime, not only while its view exists.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        classChangeInfoPresenter = new ClassChangeInfoPresenter(this);
        EventBus.getDefault().register(this);
    }


    /**
     * Presenter success callback after the background upload. It closes the picker dialog and, if
     * a path is pending, loads it into photoIv with the default background as error image.
     */
    @Override
    public void changeClassInfo() {
        if (bottomDialog != null)
            bottomDialog.dismiss();
        if (!TextUtils.isEmpty(pathurl)) {
            GlideUtils.loadingImgDefalteTypeErrorNoAnim(getActivity(), pathurl, photoIv, R.drawable.image_class_apply_bg);
            pathurl = null;
        }
    }


    /**
     * Every dynamic event reloads page 1. Type "1" stops there; for any other type, a non-empty
     * tag is shown through DialogUtil.showJF after a 400 ms delay.
     */
    @Subscribe
    public void onDynamic(EventDynamicBean bean) {
        page = 1;
        requestClassIndexData();
        if ("1".equals(bean.getType()))
            return;
        final String jifen = bean.getTag();
        if (!TextUtils.isEmpty(jifen)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    DialogUtil.showJF(jifen, getFragmentManager());
                }
            }, 400);
        }
    }

    /**
     * Any class-info change reloads from page 1.
     */
    @Subscribe
    public void onMesChange(ClassInfoCHangeBean bean) {
        page = 1;
        requestClassIndexData();
    }


    /**
     * A position of -1 means no post to drop; any other value removes that index from the shared
     * list and refreshes the adapter.
     */
    @Subscribe
    public void changeItem(EventCircleSelfDelBean bean) {
        int pos = bean.getPos();
        if (pos != -1) {
            developlistBeanList.remove(pos);
            classRecyclerViewAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Builds the header, wires the tab, tile and toolbar listeners, attaches the adapter and
     * paging listeners, and starts the first load when a user id exists and the fragment is
     * visible.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ivBack.setVisibility(View.GONE);
        tvTitle.setText("我的班级");
        // Inflated without a parent and later added as the list header, so it scrolls together
        // with the posts.
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.head_fragment_class, null);
        empty = headView.findViewById(R.id.empty);
        photoIv = headView.findViewById(R.id.iv_class_photo);
        classNameTv = headView.findViewById(R.id.tv_class_name);
        classIdTv = headView.findViewById(R.id.tv_class_id);
        billboardLl = headView.findViewById(R.id.ll_class_billboard);
        menberLl = headView.findViewById(R.id.ll_class_menber);
        talkView = headView.findViewById(R.id.ll_class_talk);
        tongzhiLl = headView.findViewById(R.id.ll_class_tongzhi);
        bangdanLl = headView.findViewById(R.id.ll_class_bangdan);
        photoLl = headView.findViewById(R.id.ll_class_photo);
        attendanceLl = headView.findViewById(R.id.ll_class_attendance);


        tvMarqueeView = headView.findViewById(R.id.tvMarqueeView);
        llMarqueeView = headView.findViewById(R.id.ll_marqueeView);

        tv_my_unread_count = headView.findViewById(R.id.tv_my_unread_count);
        tv_my_unread_count = headView.findViewById(R.id.tv_my_unread_count);

        ivClassBanjixiguanEmpty = headView.findViewById(R.id.iv_class_banjixiguan_empty);
        rv_class_habit = headView.findViewById(R.id.rv_class_habit);

        rb_class = headView.findViewById(R.id.rb_class);
        rb_habit = headView.findViewById(R.id.rb_habit);

        view_line_class = headView.findViewById(R.id.view_line_class);
        view_line_habit = headView.findViewById(R.id.view_line_habit);


        // Checking the class tab sets LIST_TYPE to 2 (posts), moves the accent colour to its
        // underline, resets to page 1, shows progress and reloads.
        rb_class.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    LIST_TYPE = 2;
                    view_line_class.setBackgroundColor(mActivity.getResources().getColor(R.color.appColor));
                    view_line_habit.setBackgroundColor(mActivity.getResources().getColor(R.color.appBg));
                    page = 1;
                    startProgressDialog();
                    requestClassIndexData();
                }
            }
        });

        // Checking the habit tab sets LIST_TYPE to 1 and reloads from page 1 in the same way as
        // the class tab.
        rb_habit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    LIST_TYPE = 1;
                    view_line_habit.setBackgroundColor(mActivity.getResources().getColor(R.color.appColor));
                    view_line_class.setBackgroundColor(mActivity.getResources().getColor(R.color.appBg));
                    page = 1;
                    startProgressDialog();
                    requestClassIndexData();
                }
            }
        });


        talkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ContactsActivity.class);
                intent.putExtra("circle_id",classListBean.getCLASS_ID());
                startActivity(intent);
            }
        });


        // Tapping the photo first shows BanjiPhotoChangeNoticeFragment; its callback ignores the
        // int argument and opens the photo-source dialog.
        photoIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BanjiPhotoChangeNoticeFragment photoChangeNoticeFragment = new BanjiPhotoChangeNoticeFragment();
                photoChangeNoticeFragment.setIjson(new BanjiPhotoChangeNoticeFragment.IJoin() {
                    @Override
                    public void onclick(int path) {
                        showChangeHeadDialog();
                    }
                });
                photoChangeNoticeFragment.show(getFragmentManager(), "BanjiPhotoChangeNoticeFragment");
            }
        });


        menberLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ClassMenberActivity.class);
                intent.putExtra("circleid", classListBean.getCIRCLE_ID());
                startActivity(intent);
            }
        });
        // Opens the ranking screen in week mode; no class id is passed.
        bangdanLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ClassHabitBangdanActivity.class);
                intent.putExtra("DATA", ClassHabitBangdanActivity.BANGDAN_TYPE_WEEK);
                startActivity(intent);
            }
        });
        tongzhiLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ClassNoticeDynamicActivity.class);
                intent.putExtra("classId", classListBean.getCLASS_ID());
                startActivity(intent);
            }
        });
        billboardLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ClassIntroduceActivity.class);
                intent.putExtra("circleid", classListBean.getCIRCLE_ID());
                startActivity(intent);
            }
        });
        photoLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ClassAlbmActivity.class);
                intent.putExtra("circleid", classListBean.getCIRCLE_ID());
                intent.putExtra("classId", classListBean.getCLASS_ID());
                startActivity(intent);
            }
        });

        // Opens attendance only when the loaded class has IS_WORK equal to "1"; otherwise,
        // including before any data has loaded, it shows a toast.
        attendanceLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (classListBean != null && "1".equals(classListBean.getIS_WORK())) //1表示启用考勤
                {
                    startActivity(new Intent(getActivity(), KaoqinCenterActivity.class));
                } else {
                    ToastUtil.show(mActivity, "等待幼儿园添加考勤设备");
                }

            }
        });


        // The right toolbar icon opens the class notification list.
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.drawable.ic_class_toobar_right);
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //班级通知列表页面
                Intent intent = new Intent(getActivity(), ClassNotificationListActivity.class);
                startActivity(intent);
            }
        });
        // Overrides the earlier GONE: the left icon is shown as an envelope that opens contacts.
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setImageResource(R.drawable.teacher_banjiliaotian_xinfeng);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ContactsActivity.class);
                startActivity(intent);
            }
        });
        irvFragmentClass.addHeaderView(headView);
        irvFragmentClass.setLayoutManager(new LinearLayoutManager(getActivity()));

        loadMoreFooterView = (LoadMoreFooterView) irvFragmentClass.getLoadMoreFooterView();
        irvFragmentClass.setItemAnimator(new DefaultItemAnimator());
        // The adapter shares developlistBeanList, so later list changes only need a notify call.
        classRecyclerViewAdapter = new ClassRecyclerViewAdapter(mActivity, 1, developlistBeanList);
        irvFragmentClass.setIAdapter(classRecyclerViewAdapter);
        // Pull-to-refresh hides the footer and reloads from page 1; updateHeader or onFail ends
        // the refreshing state.
        irvFragmentClass.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                page = 1;
                requestClassIndexData();
            }
        });

        irvFragmentClass.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Loads more only while the footer allows it and the adapter has items. For
                // example, with page 1 shown, scrolling to the end sets page to 2 and requests it.
                if (loadMoreFooterView.canLoadMore() && classRecyclerViewAdapter.getItemCount() > 0) {
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
                    page++;
                    requestClassIndexData();
                }
            }
        });
        // Without a user id, showClassNo is called and nothing is requested. With one, page 1 is
        // requested here only if the fragment is currently visible to the user.
        if (TextUtils.isEmpty(AppConstant.USER_ID)) {
            showClassNo();
        } else {
            page = 1;
            if (getUserVisibleHint()) requestClassIndexData();
        }


        // The flag defaults to true, so the hint shows on first entry for three seconds. It is
        // saved as false right away, so the next view creation hides it. The delayed task checks
        // for null because the view may have been unbound by then.
        if (SpUtils.getInstance(getActivity()).getBoolean("showPublicNotice", true)) {
            iv_public_notice.setVisibility(View.VISIBLE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (iv_public_notice != null) {
                        iv_public_notice.setVisibility(View.GONE);
                    }
                }
            }, 3000);
            SpUtils.getInstance(getActivity()).save("showPublicNotice", false);
        } else {
            iv_public_notice.setVisibility(View.GONE);
        }

    }

    /**
     * Starts with the like/comment request; its success then triggers the index request.
     */
    @Override
    protected void loadData() {
        requestClassLikeComments();
    }

    //1.请求点赞评论数据


    private void requestClassLikeComments() {
        // The parameter map from RetrofitManager goes through RSAHandler.handleRSA before it is
        // sent.
        HashMap<String, Object> stringHashMap = RetrofitManager.getHashMap();
        stringHashMap.put("USER_ID", AppConstant.USER_ID);
        RetrofitManager.getInstanceApi().classIndexLikeCommentRecord(RSAHandler.handleRSA(stringHashMap))
                .enqueue(new MyCallback<BaseEntity<ClassLikeCommentBean>>() {
                    @Override
                    protected void onSuccess(BaseEntity<ClassLikeCommentBean> response) {
                        // The records are given to the adapter before the index request, so rows
                        // can be marked once they arrive.
                        likeCommentBean = response.getData();
                        classRecyclerViewAdapter.setComments(likeCommentBean);
                        requestClassIndexData();
                    }

                    @Override
                    public void onFail(String message) {
                        // On failure only a toast is shown, and no index request follows from this
                        // path.
                        showToast(message);

                    }
                });
    }

    /**
     * Sent as TYPE: 2 for class posts, 1 for habits; the two radio buttons switch it.
     */
    private int LIST_TYPE = 2;//列表类型：2 班级动态，1 习惯

    //首页班级Tab  圈子信息接口
    private void requestClassIndexData() {

        // Sends the current LIST_TYPE, page and pageSize, and applies the response through
        // updateHeader.
        HashMap<String, Object> stringHashMap = RetrofitManager.getHashMap();
        stringHashMap.put("USER_ID", AppConstant.USER_ID);
        stringHashMap.put("TYPE", LIST_TYPE);
        stringHashMap.put("PAGE", String.valueOf(page));
        // Captures the page this request is for, so late responses can be recognised. For example,
        // if page 2 is loading and a refresh resets page to 1, the page-2 response sees 2 != 1 and
        // is dropped.
        final int requestPage = page;
        stringHashMap.put("ROWS", String.valueOf(pageSize));

        RetrofitManager.getInstanceApi().classIndex(RSAHandler.handleRSA(stringHashMap))
                .enqueue(new MyCallback<BaseEntity<ClassIndexBean>>() {
                    @Override
                    protected void onSuccess(BaseEntity<ClassIndexBean> response) {

                        // Progress is stopped for every response, including ones later dropped as
                        // stale.
                        stopProgressDialog();

                        ClassIndexBean data = response.getData();

                        // The global circle and class ids are updated before the stale check, so
                        // even a dropped response updates them.
                        AppConstant.CIECLEID = data.getCIRCLE_ID();
                        AppConstant.CLASSID = data.getCLASS_ID();

                        if (requestPage != page) {
                            return;
                        }
                        updateHeader(data);
                    }


                    @Override
                    public void onFail(String message) {
                        showToast(message);

                        // The view may be gone by the time the callback runs; in that case only
                        // the toast is shown.
                        if (irvFragmentClass == null) {
                            return;
                        }
                        irvFragmentClass.setRefreshing(false);
                        // Rolls back a failed load-more so the next scroll retries the same page.
                        // For example, if page 3 fails, page returns to 2 and the next load-more
                        // asks for 3 again; page 1 is never decremented.
                        if (requestPage == page && page > 1) {
                            page--;
                            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                        }

                    }
                });

    }


    /**
     * Applies one index response. The badge, footer and notice parts run on every page; the header
     * fields and habit grid are refreshed only on page 1, and posts are appended to the shared
     * list.
     */
    private void updateHeader(ClassIndexBean classListBean) {

        // Set before the view check, so the flag changes even when the view is gone.
        isInClass = true;
        if (irvFragmentClass == null) {
            return;
        }
        irvFragmentClass.setRefreshing(false);
        flClassFragment.setVisibility(View.GONE);


        // An empty or "0" count hides the badge. Otherwise "5" shows as "5" and "12" shows as
        // "9+".
        if (!TextUtils.isEmpty(classListBean.getEVALUATION_READNUM()) && !"0".equals(classListBean.getEVALUATION_READNUM())) {
            tv_my_unread_count.setVisibility(View.VISIBLE);
            int i = StrUtil.nullToInt(classListBean.getEVALUATION_READNUM());
            if (i > 9) {
                tv_my_unread_count.setText("9+");
            } else tv_my_unread_count.setText("" + i);
        } else {
            tv_my_unread_count.setVisibility(View.GONE);
        }

        final List<ClassIndexBean.DEVELOPLISTBean> developlist = classListBean.getDEVELOPLIST();
        // Removes any error view left by a previous onFail.
        line_root.removeAllViews();
        LoadingDialog.cancelDialogForLoading();

        // An empty or missing post list marks the footer as the end; any non-empty page hides it.
        if (developlist == null || developlist.size() == 0) {
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
        } else {
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
        }


        // Page 1 replaces the stored response, redraws the header and habit grid, and clears the
        // old posts before the new ones are appended; later pages only append.
        if (page == 1) {
            this.classListBean = classListBean;
            setDataToView();

            setDataToHabit();


            developlistBeanList.clear();
        }


        if (developlist != null) {
            developlistBeanList.addAll(developlist);
        }
        //动态为空时显示图片
        if (developlistBeanList.size() == 0) {
            empty.setVisibility(View.VISIBLE);
        } else {
            empty.setVisibility(View.GONE);
        }

        // The adapter holds the same list, so one full notify covers clearing, appending and the
        // empty state.
        classRecyclerViewAdapter.notifyDataSetChanged();

        if ("1".equals(classListBean.getMAIL_READ())) {
            DisPlayUtils.setViewVisible(tv_class_sixin_unread);
        } else {
            DisPlayUtils.setViewGone(tv_class_sixin_unread);
        }
        // The notice row appears only for a notice with non-empty content; its id is captured for
        // the click that opens HDDetailActivity.
        final ClassIndexBean.NOTICEINFOBean noticeinfo = classListBean.getNOTICEINFO();
        if (noticeinfo != null && !TextUtils.isEmpty(noticeinfo.getNOTICE_CONTENT())) {
            final String noticeId = noticeinfo.getNOTICE_ID();
            // Line breaks are stripped so the marquee shows a single line. "\r\n" is replaced
            // before "\n", so "a\r\nb" becomes "ab" with no leftover "\r".
            String content = noticeinfo.getNOTICE_CONTENT().replace("\r\n", "").replace("\n", "").trim();
            DisPlayUtils.setViewVisible(llMarqueeView);
            if ("1".equals(noticeinfo.getIS_READ())) {
                DisPlayUtils.setViewVisible(tv_class_tongzhi_unread);
            } else {
                DisPlayUtils.setViewGone(tv_class_tongzhi_unread);
            }
            tvMarqueeView.setText(content);
            tvMarqueeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(mActivity, HDDetailActivity.class).putExtra("hdID", noticeId));
                }
            });
        } else {
            DisPlayUtils.setViewGone(llMarqueeView);
        }
    }


    /**
     * Inflates the page layout and binds the ButterKnife fields; the unbinder is released in
     * onDestroyView.
     */
    @Override
    public View initView(LayoutInflater inflater) {
        View finalView = inflater.inflate(R.layout.fragment_class, null, false);
        unbinder = ButterKnife.bind(this, finalView);
        return finalView;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initFindViewById(View view) {

    }


    /**
     * Rebuilds the three-column habit grid with a new adapter on each page-1 update. The empty
     * image is shown instead when the list has no entries.
     */
    private void setDataToHabit() {
        habitList.clear();
        habitList.addAll(classListBean.getHABITSLIST());
        if (habitList != null && habitList.size() > 0) {
            GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 3);
            rv_class_habit.setLayoutManager(layoutManager);
            ClassHabitFragmentTopHorizontalHabitAdapter adapter = new ClassHabitFragmentTopHorizontalHabitAdapter(habitList);
            rv_class_habit.setAdapter(adapter);
            DisPlayUtils.setViewGone(ivClassBanjixiguanEmpty);
            DisPlayUtils.setViewVisible(rv_class_habit);

        } else {
            DisPlayUtils.setViewVisible(ivClassBanjixiguanEmpty);
            DisPlayUtils.setViewGone(rv_class_habit);
        }
    }


    /**
     * Draws the header from classListBean: the background image with the default as error image,
     * the name, and "ID:" plus CIRCLE_NO.
     */
    private void setDataToView() {
        GlideUtils.loadingImgDefalteTypeErrorNoAnim(getActivity(), classListBean.getCIRCLE_BACKGROUND(), photoIv, R.drawable.image_class_apply_bg);
        classNameTv.setText(classListBean.getCIRCLE_NAME());
        classIdTv.setText("ID:" + classListBean.getCIRCLE_NO());
    }


    private void showClassNo() {
    }

    /**
     * Presenter failure callback. It marks the user as not in a class, stops refresh and loading,
     * and shows a full-size error view whose click re-requests the current page.
     */
    @Override
    public void onFail(String message) {
        isInClass = false;
        irvFragmentClass.setRefreshing(false);
        LoadingDialog.cancelDialogForLoading();
        line_root.removeAllViews();

        View error = LayoutInflater.from(getActivity()).inflate(R.layout.zhuye_errordata, null);
        error.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestClassIndexData();
            }
        });
        // The -1 values are MATCH_PARENT, so the error view fills line_root.
        line_root.addView(error, new LinearLayout.LayoutParams(-1, -1));

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings; the EventBus registration stays until onDestroy.
        unbinder.unbind();
    }

    /**
     * Unregisters before super.onDestroy, so no event reaches the fragment after it is destroyed.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    /**
     * Reads the stored page-1 response, so it relies on at least one successful index load.
     */
    public String getClassId() {
        return classListBean.getCLASS_ID();
    }

    public boolean isInClass() {
        return isInClass;
    }


    /**
     * A rename only updates the name text and makes no request.
     */
    @Subscribe
    public void EventChangeClassName(EventChangeClassNameBean classNameBean) {
        classNameTv.setText(classNameBean.getClassName());//通知首页班级名称改变
    }

    /**
     * EventBus dispatches by parameter type, so the methods sharing this name each handle a
     * different event class; this one reloads page 1.
     */
    @Subscribe
    public void EventChangeClassName(EventChangeClassDataBean classNameBean) {
        page = 1;
        requestClassIndexData();  //刷新班级接口数据
    }


    /**
     * After login, reloads from page 1 for the new user.
     */
    @Subscribe
    public void loginSuccess(RegisterEventBusBean bean) {//(EventBus) 登录成功,更新界面
        page = 1;
        requestClassIndexData();
    }


    /**
     * <p>刷新班级私信详情</p>
     *
     * @param bean 有简单的回复班级私信/回复班级私信的回复 事件总线
     **/

    @Subscribe
    public void refreshClassMailBean(EventClassMailBean bean) {
        // A reply to a class mail reloads page 1, which also refreshes the mail badge.
        page = 1;
        requestClassIndexData();
    }


    //修改班级圈的背景图
    private void showChangeHeadDialog() {
        // Builds a bottom sheet offering camera, album or cancel; each choice dismisses the dialog
        // after acting.
        bottomDialog = new Dialog(getActivity(), R.style.mask_dialog);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_show_select_photo, null);
        View camera = view.findViewById(R.id.tv_dialog_seclect_pic_camera);
        View album = view.findViewById(R.id.tv_dialog_slect_pic_album);
        View cancel = view.findViewById(R.id.tv_dialog_select_pic_cancle);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });

        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Camera capture uses request code 10002; onActivityResult then reads
                // PicUtils.tempCameraFile for the image path.
                PicUtils.openCameraToSelectPic(getActivity(), 10002);
                bottomDialog.dismiss();
            }
        });

        album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Album selection uses request code 10000; the result carries the chosen paths
                // under "select_result".
                PicUtils.openAblumToSelectSinglePicNoCrop(getActivity(), 10000);
                bottomDialog.dismiss();
            }
        });

        bottomDialog.setContentView(view);
        // The layout params are read after setContentView has attached the view; the width is set
        // to the screen width so the sheet spans the screen.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        view.setLayoutParams(layoutParams);
        Window dialogWindow = bottomDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        bottomDialog.show();
    }

    /**
     * Runs the image chain. Album (10000) takes the first selected path and camera (10002) takes
     * the temp file; both open EnjoyCropActivity with "w" 1080 and "h" 520 under code 10001. A
     * crop result starts the upload, and any result that is not RESULT_OK is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK)
            return;
        switch (requestCode) {
            case 10000:
                if (data != null) {
                    ArrayList<String> selectionResult = data.getStringArrayListExtra("select_result");
                    pathurl = selectionResult.get(0);
                    startActivityForResult(new Intent(mActivity, EnjoyCropActivity.class)
                            .putExtra("w", 1080)
                            .putExtra("url", pathurl)
                            .putExtra("h", 520), 10001);
                }
                break;
            case 10001:
                if (data != null) {
                    pathurl = data.getStringExtra("data");
                    // Sends the cropped path with the stored CIRCLE_ID, passing the first two
                    // arguments empty; changeClassInfo later shows the image.
                    classChangeInfoPresenter.changeClassInfo("", "", classListBean.getCIRCLE_ID(), pathurl);
                }
                break;

            case 10002:
                pathurl = PicUtils.tempCameraFile.getPath();
                startActivityForResult(new Intent(mActivity, EnjoyCropActivity.class)
                        .putExtra("w", 1080)
                        .putExtra("url", pathurl)
                        .putExtra("h", 520), 10001);
                break;
            default:
                break;
        }
    }

    /**
     * A tap opens the publish screen with "vedio" set to 1; a long press opens it without that
     * extra.
     */
    @OnClick(R.id.iv_publish_video)
    public void onPublishVideoClick() {
        Intent intent=new Intent(getActivity(),ClassPublishDynamicActivity.class);
        intent.putExtra("classId", classListBean.getCLASS_ID());
        intent.putExtra("vedio",1);
        startActivity(intent);
    }

    @OnLongClick(R.id.iv_publish_video)
    public boolean onPublishDynamicLongClick(){
        Intent intent=new Intent(getActivity(),ClassPublishDynamicActivity.class);
        intent.putExtra("classId", classListBean.getCLASS_ID());
        startActivity(intent);
        // Returning true consumes the long press, so the tap handler does not also run.
        return true;
    }


    @Subscribe
    public void EventChangeClassName(EventChangeClassNDataBean classNameBean) {
        // Another class-data event type, handled the same way: reload from page 1.
        page = 1;
        requestClassIndexData();//刷新班级接口数据
    }


    //动态点赞数量刷新
    @Subscribe
    public void onDZ(EventBusBeanClassDongtaiDetailActivityDZ bean) {
        // Handles type 1 only. It adds one to the post's like count, for example "4" to "5", adds
        // the post's HID to LIKELIST and redraws. A non-numeric count throws NumberFormatException
        // before anything changes, and only that exception is caught.
        try {
            if (bean.getType() != 1) return;
            int position = bean.getPosition();
            ClassIndexBean.DEVELOPLISTBean developlistBean = developlistBeanList.get(position);//点赞的动态bean
            developlistBean.setHABIT_DEVELOP_LIKE(
                    "" + (Integer.parseInt(developlistBean.getHABIT_DEVELOP_LIKE()) + 1));

            List<String> likelist = likeCommentBean.getLIKELIST();
            likelist.add(developlistBean.getHID());//这个数组是拥有点赞的id hid
            likeCommentBean.setLIKELIST(likelist);
            classRecyclerViewAdapter.setComments(likeCommentBean);
            classRecyclerViewAdapter.notifyDataSetChanged();

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    //动态删除刷新
    @Subscribe
    public void onDelete(EventBusBeanClassDongtaiDetailActivityDelete bean) {
        // Handles type 1 only. It looks up the post at the given position and removes that object.
        // Any exception, such as an out-of-range position, is caught and printed, and the list
        // stays unchanged.
        try {
            if (bean.getType() != 1) return;
            int position = bean.getPosition();
            ClassIndexBean.DEVELOPLISTBean developlistBean = developlistBeanList.get(position);//被删除的动态bean
            developlistBeanList.remove(developlistBean);
            classRecyclerViewAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //动态评论刷新
    @Subscribe
    public void onPingLun(EventBusBeanClassDongtaiDetailActivityPingLun bean) {
        // Handles type 1 only. It adds one to the post's comment count, appends its HID to
        // COMMENTLIST and redraws; a non-numeric count is caught before any change.
        try {
            if (bean.getType() != 1) return;
            int position = bean.getPosition();
            ClassIndexBean.DEVELOPLISTBean developlistBean = developlistBeanList.get(position);//被评论的动态bean
            developlistBean.setHABIT_DEVELOP_COMMENT(
                    "" + (Integer.parseInt(developlistBean.getHABIT_DEVELOP_COMMENT()) + 1));

            List<String> likelist = likeCommentBean.getCOMMENTLIST();
            likelist.add(developlistBean.getHID());//这个数组是拥有评论的id hid
            likeCommentBean.setCOMMENTLIST(likelist);

            classRecyclerViewAdapter.setComments(likeCommentBean);
            classRecyclerViewAdapter.notifyDataSetChanged();

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * The tab buttons and their underline views, looked up from the header in onViewCreated; the
     * underline of the selected tab takes the app colour.
     */
    RadioButton rb_habit;
    RadioButton rb_class;
    View view_line_habit;
    View view_line_class;


}
