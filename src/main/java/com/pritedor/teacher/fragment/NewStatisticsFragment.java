/*
 * Shows a class's habit statistics as a pull-to-refresh list with a date header, or an empty-state
 * image when there is nothing to show. initFindViewById wires the title bar, the list, its header
 * and the click handlers, then starts the first load. getNetData, setData, noData and hasData
 * switch between the list and the image. The last response is kept in newTongjiBean and its date
 * in mYesterday, which later detail clicks pass on. getRes and showTongjiDialog let other code
 * read that response or show it in NewTongjiJfFragment.
 */
package com.pritedor.teacher.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pritedor.teacher.AppConstant;
import com.pritedor.teacher.BaseFragment;
import com.pritedor.teacher.R;
import com.pritedor.teacher.adapter.NewTongjiRecyclerViewAdapter;
import com.pritedor.teacher.bean.BaseCallback;
import com.pritedor.teacher.bean.BaseEntity;
import com.pritedor.teacher.bean.NewTongjiBean;
import com.pritedor.teacher.net.Api;
import com.pritedor.teacher.net.RSAHandler;
import com.pritedor.teacher.net.RetrofitManager;
import com.pritedor.teacher.ui.NewStatisticsXqActivity;
import com.pritedor.teacher.ui.TrainingSummaryActivity;
import com.pritedor.teacher.util.DisPlayUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class NewStatisticsFragment extends BaseFragment {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_new_tongji_noon)
    ImageView img_noon;
    @BindView(R.id.rcy_new_tongji)
    RecyclerView mRecyclerView;
    @BindView(R.id.swp_new_tongji)
    SwipeRefreshLayout swp_faxian;

    private NewTongjiRecyclerViewAdapter mAdapter;

    /**
     * Backing list passed to the adapter; setData clears and refills it in place.
     */
    private List<NewTongjiBean.HABITLISTBean> alldata = new ArrayList<>();

    private LinearLayoutManager mLayoutManager;

    private NewTongjiBean newTongjiBean;
    private TextView tv_riqi;
    /**
     * Holds the date from the last loaded response, which is sent as rq when a row opens the
     * detail screen.
     */
    private String mYesterday = "";

    /**
     * Returns the last loaded response; it is null before any successful response.
     */
    public NewTongjiBean getRes() {
        return newTongjiBean;
    }

    @Override
    public View initView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_new_statistics, null, false);
    }

    @Override
    protected void initFindViewById(View view) {
        ivBack.setVisibility(View.GONE);
        tvTitle.setText("家园共育习惯培养");

        // The empty-state image also works as a retry button.
        img_noon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getNetData();
            }
        });

        tvRight.setText("培养汇总");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), TrainingSummaryActivity.class);
                startActivity(intent);
            }
        });

        // The header is inflated without a parent and added to the adapter after setAdapter; its
        // text view shows the response date.
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_new_tongji_headview, null);
        tv_riqi = (TextView)headView.findViewById(R.id.tv_new_tongji_headview);
        // Row clicks open NewStatisticsXqActivity with the row's user id and the date held in
        // mYesterday at that moment.
        mAdapter = new NewTongjiRecyclerViewAdapter(getActivity(), alldata, new NewTongjiRecyclerViewAdapter.OnXqClickListener() {
            @Override
            public void intoXq(String userId) {
                Intent intent = new Intent(getActivity(), NewStatisticsXqActivity.class);
                intent.putExtra("userId", userId);
                intent.putExtra("rq", mYesterday);
                startActivity(intent);
            }
        });

        swp_faxian.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getNetData();
            }
        });

        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.addHeaderView(headView);

        // The first load starts as soon as the views are wired.
        getNetData();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void loadData() {

    }

    private void getNetData() {
        // The spinner turns on, the list is shown and the empty image is hidden before the
        // request, so a retry from the image swaps back to the list at once.
        swp_faxian.setRefreshing(true);
        DisPlayUtils.setViewVisible(swp_faxian);
        DisPlayUtils.setViewGone(img_noon);
        Api api = RetrofitManager.getInstance().createReq(Api.class);
        // A raw map holds the ids as they are; RSAHandler.handleRSA prepares them for the
        // newTongji call.
        HashMap maps = new HashMap<>();
        maps.put("USER_ID", AppConstant.USER_ID);
        maps.put("CLASS_ID", AppConstant.CLASSID);

        api.newTongji(RSAHandler.handleRSA(maps)).enqueue(new BaseCallback<BaseEntity<NewTongjiBean>>() {
            @Override
            public void onSuc(Response<BaseEntity<NewTongjiBean>> response) {
                // Each callback turns the spinner off first, whatever the outcome.
                swp_faxian.setRefreshing(false);
                newTongjiBean = response.body().getData();
                setData();
            }

            @Override
            public void onFail(String msg) {
                swp_faxian.setRefreshing(false);
                noData();
            }

            @Override
            public void onFail(Response<BaseEntity<NewTongjiBean>> response) {
                swp_faxian.setRefreshing(false);
                noData();
            }
        });

    }

    private void setData() {
        // A success with no data leaves the screen as getNetData set it.
        if(newTongjiBean == null) {
            return;
        }

        // The date is stored before the list changes, so the rows added below open details for
        // this response's date.
        mYesterday = newTongjiBean.getYESTODAY();

        tv_riqi.setText(mYesterday);

        alldata.clear();

        List<NewTongjiBean.HABITLISTBean> ats = newTongjiBean.getHABITLIST();
        // Only a non-empty habit list shows the list; a null or empty one shows the image instead.
        if(ats !=null && ats.size() >0){
            hasData();
            alldata.addAll(ats);
            mAdapter.notifyDataSetChanged();
        }else{
            noData();
        }

    }

    /**
     * noData and hasData switch the list and the image together, so exactly one of them is visible
     * after each call.
     */
    private void noData(){
        swp_faxian.setVisibility(View.GONE);
        img_noon.setVisibility(View.VISIBLE);
    }

    private void hasData(){
        swp_faxian.setVisibility(View.VISIBLE);
        img_noon.setVisibility(View.GONE);
    }

    /**
     * Passes the response as a Serializable under DATA and shows the dialog through the child
     * fragment manager, which ties it to this fragment.
     */
    public void showTongjiDialog() {
        NewTongjiJfFragment fragment = new NewTongjiJfFragment();
        Bundle data = new Bundle();
        data.putSerializable("DATA",newTongjiBean);
        fragment.setArguments(data);
        fragment.show(getChildFragmentManager(), "showTongjiDialog");
    }
}
