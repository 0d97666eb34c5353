/*
 * Fragment that loads one detail record through Api.FaxianDetail and shows its title and two HTML
 * bodies in a header row above a list of its comment entries. loadData reads faxian_id and format
 * from the arguments, sends them with the page and user, and enqueues the call. onSuc refills
 * commentall in place and notifies konwPinglunAdapter; onFail swaps line_root's content for an
 * error view that retries on click. The callbacks rely on initFindViewById having already created
 * the adapter and the header's TextView and WebViews. Adapter callbacks and onComment both reload
 * the whole record.
 */
package com.pritedor.teacher.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.aspsine.irecyclerview.IRecyclerView;
import com.pritedor.teacher.AppConstant;
import com.pritedor.teacher.BaseFragment;
import com.pritedor.teacher.R;
import com.pritedor.teacher.adapter.KonwPinglunAdapter;
import com.pritedor.teacher.bean.BaseCallback;
import com.pritedor.teacher.bean.BaseEntity;
import com.pritedor.teacher.bean.FaxianDetailBean;
import com.pritedor.teacher.dialog.LoadingDialog;
import com.pritedor.teacher.net.Api;
import com.pritedor.teacher.net.RSAHandler;
import com.pritedor.teacher.net.RetrofitManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ZhuanTiBgFrament extends BaseFragment implements KonwPinglunAdapter.PinglunDz{

    @BindView(R.id.xrv_zhuanti_bg)
    IRecyclerView xrvZhuantiBg;
    Unbinder unbinder;
    @BindView(R.id.line_root)
    LinearLayout line_root;

    /**
     * Read again from the arguments on every loadData call and sent as FIND_ID.
     */
    private String faxian_id;

    /**
     * Same list instance the adapter was built with, so it is only ever cleared and refilled,
     * never reassigned.
     */
    private List<FaxianDetailBean.COMMENTLISTBean> commentall = new ArrayList<>();

    private KonwPinglunAdapter konwPinglunAdapter;
    private TextView text_title, text_content;
    private WebView topicWv,topicBottomWv;
    /**
     * Sent as PAGE; while it is 1, each load first covers line_root with the loading layout and
     * shows the loading dialog.
     */
    private int page = 1;
    private String format;

    @Override
    protected void loadData() {
        if (page == 1) {
            // Fills line_root with the loading layout; removeAllViews in either callback takes it
            // away again.
            line_root.addView(LayoutInflater.from(mActivity).inflate(R.layout.zhuye_loading, null), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            LoadingDialog.showDialogForLoading(mActivity);
        }
        // The fragment must be created with an arguments Bundle, or getArguments() returns null
        // and this throws.
        faxian_id = getArguments().getString("faxian_id");
        format = getArguments().getString("format");

        Api api = RetrofitManager.getInstance().createReq(Api.class);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("PAGE", page + "");
        hashMap.put("ROWS", "10");
        // String concatenation turns a missing format into the text "null" rather than a null map
        // value.
        hashMap.put("FIND_TYPE_ID", format + "");
        hashMap.put("FIND_ID", faxian_id);
        hashMap.put("USER_ID", AppConstant.USER_ID);
        hashMap.put("SIGN", "2");
        // The whole parameter map goes through RSAHandler.handleRSA before it becomes the request.
        Call<BaseEntity<FaxianDetailBean>> faxianDetail = api.FaxianDetail(RSAHandler.handleRSA(hashMap));


        faxianDetail.enqueue(new BaseCallback<BaseEntity<FaxianDetailBean>>() {
            @Override
            public void onSuc(Response<BaseEntity<FaxianDetailBean>> response) {
                // Read before the null check, so an empty body or data object fails here rather
                // than being skipped.
                List<FaxianDetailBean.COMMENTLISTBean> commentlist = response.body().getData().getCOMMENTLIST();
                // line_root is nulled by unbind in onDestroyView; a reply arriving after that only
                // closes the dialog.
                if (line_root == null) {
                    LoadingDialog.cancelDialogForLoading();
                    return;
                }
                line_root.removeAllViews();
                LoadingDialog.cancelDialogForLoading();
                // Clearing then adding keeps the adapter's list reference valid, so
                // notifyDataSetChanged below sees the new rows.
                commentall.clear();
                commentall.addAll(commentlist);

                text_title.setText(response.body().getData().getFIND_TITLE());
                //关闭焦点
                topicWv.setFocusable(false);
                // The HTML is passed as-is with a UTF-8 encoding and no base URL.
                topicWv.loadDataWithBaseURL(null, response.body().getData().getFIND_CONTENT(), "text/html", "UTF-8", null);

                //关闭焦点
                topicBottomWv.setFocusable(false);
                // FIND_EXPERT_ARGUMENT goes into the lower header WebView the same way as the
                // content above.
                topicBottomWv.loadDataWithBaseURL(null, response.body().getData().getFIND_EXPERT_ARGUMENT(), "text/html", "UTF-8", null);
                konwPinglunAdapter.notifyDataSetChanged();

            }



            @Override
            public void onFail(String response) {
                LoadingDialog.cancelDialogForLoading();
                // Dialog is closed first so it never stays open when the view is already gone.
                if (line_root == null) {
                    return;
                }
                line_root.removeAllViews();
                View inflate = LayoutInflater.from(mActivity).inflate(R.layout.zhuye_errordata, null);
                inflate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry runs the full load again, including the loading overlay while page
                        // is 1.
                        loadData();
                    }
                });
                line_root.addView(inflate);

            }
        });

    }

    @Override
    public View initView(LayoutInflater inflater) {
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_zhuanti_bg, null, false);
        return inflate;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initFindViewById(View view) {
        xrvZhuantiBg.setLayoutManager(new LinearLayoutManager(getActivity()));
        konwPinglunAdapter = new KonwPinglunAdapter(getActivity(), commentall,this);
        xrvZhuantiBg.setIAdapter(konwPinglunAdapter);
        // Inflated with the list as parent only for layout params; addHeaderView then places it
        // above the comment rows.
        View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.zhuanti_bg_headview, xrvZhuantiBg, false);
        text_title = (TextView) itemView.findViewById(R.id.tv_title_zhuanti);
        topicWv = (WebView) itemView.findViewById(R.id.wv_habit_topic_head_content);
        topicBottomWv = (WebView) itemView.findViewById(R.id.wv_habit_topic_bottom_head_content);
        xrvZhuantiBg.addHeaderView(itemView);

    }

    @Override
    public void onPinglunDz() {
        // Called by the adapter through PinglunDz; reloads the record so the list shows the
        // change.
        loadData();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding has to happen after BaseFragment builds the view; unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void onComment() {

        loadData();

        // Runs right after the request is enqueued, so it scrolls the current rows, not the
        // reloaded ones.
        xrvZhuantiBg.scrollToPosition(2);
    }
}
