/*
 * Shows the flowers sent to the logged-in teacher as a paged, pull-to-refresh list loaded through
 * the flowerList network call. The flowerList field is the only store of rows. The response
 * callback clears or appends to it, and the inner FlowerAdapter reads its count and rows straight
 * from it. Every change to the field must therefore be followed by notifyDataSetChanged. Refresh
 * resets page to 1, load more raises it, and a failed later page rolls it back.
 */
package com.pritedor.teacher.ui.person;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.pritedor.teacher.AppConstant;
import com.pritedor.teacher.BaseActivity;
import com.pritedor.teacher.R;
import com.pritedor.teacher.bean.BaseEntity;
import com.pritedor.teacher.bean.RedFlowerInfo;
import com.pritedor.teacher.custom.view.IRecyclerView.LoadMoreFooterView;
import com.pritedor.teacher.net.MyCallback;
import com.pritedor.teacher.net.RSAHandler;
import com.pritedor.teacher.util.GlideUtils;
import com.pritedor.teacher.util.StrUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的红花: the paged flowers parents have sent to the teacher, newest first.
 */
public class RedFlowerActivity extends BaseActivity {

    private IRecyclerView recyclerView;
    private LoadMoreFooterView loadMoreFooterView;
    private TextView tvEmpty;
    private FlowerAdapter adapter;
    private List<RedFlowerInfo> flowerList = new ArrayList<>();
    private int page = 1;
    /**
     * Rows per request, sent as ROWS and compared with the response size to detect the last page.
     */
    private int pageSize = 10;

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_red_flower);
    }

    @Override
    protected void initView() {
        setTitle("我的红花");
        tvEmpty = (TextView) findViewById(R.id.tv_red_flower_empty);
        recyclerView = (IRecyclerView) findViewById(R.id.rv_red_flower);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        loadMoreFooterView = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();
        adapter = new FlowerAdapter();
        recyclerView.setIAdapter(adapter);
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                page = 1;
                loadData();
            }
        });
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // getItemCount is flowerList.size(), so load more cannot start before the first
                // page has rows, nor after the footer reached THE_END.
                if (loadMoreFooterView.canLoadMore() && adapter.getItemCount() > 0) {
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
                    page++;
                    loadData();
                }
            }
        });
    }

    @Override
    protected void loadData() {
        HashMap<String, String> map = new HashMap<>();
        // The list always belongs to the logged-in user; no extra selects anyone else.
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("PAGE", page + "");
        map.put("ROWS", pageSize + "");
        mNetApi.flowerList(RSAHandler.handleRSA(map)).enqueue(new MyCallback<BaseEntity<List<RedFlowerInfo>>>() {
            @Override
            protected void onSuccess(BaseEntity<List<RedFlowerInfo>> result) {
                recyclerView.setRefreshing(false);
                List<RedFlowerInfo> list = result.getData();
                // Page 1 replaces all rows, so a refresh drops pages loaded earlier.
                if (page == 1) {
                    flowerList.clear();
                }
                flowerList.addAll(list);
                // With pageSize 10, a response of 6 rows sets THE_END; a full 10 leaves the footer
                // hidden so the next scroll can ask for page + 1.
                loadMoreFooterView.setStatus(list.size() < pageSize
                        ? LoadMoreFooterView.Status.THE_END : LoadMoreFooterView.Status.GONE);
                adapter.notifyDataSetChanged();
                tvEmpty.setVisibility(flowerList.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFail(String msg) {
                recyclerView.setRefreshing(false);
                // Only a failed later page steps back, e.g. from 2 to 1. The footer is reset to
                // GONE even when page 1 fails.
                if (page > 1) {
                    page--;
                }
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                super.onFail(msg);
            }
        });
    }

    /**
     * Reads the outer flowerList directly rather than holding its own copy, so the callback's
     * clear and addAll are what it shows.
     */
    private class FlowerAdapter extends RecyclerView.Adapter<FlowerAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_red_flower, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // position indexes flowerList itself, since this adapter adds no rows of its own.
            RedFlowerInfo info = flowerList.get(position);
            GlideUtils.loadingImgCircle(mActivity, info.getUSER_HEADPHOTO(), holder.ivHead, R.drawable.icon_defalt_head);
            // Nickname and class name are joined with one space, e.g. 小明 and 一班 give "小明 一班";
            // StrUtil converts each value first.
            holder.tvName.setText(StrUtil.nullToStr(info.getUSER_NICKNAME()) + " " + StrUtil.nullToStr(info.getUSER_CLASS_NAME()));
            // The count reads as 送了N朵红花, e.g. 3 gives 送了3朵红花, with StrUtil.nullToInt converting
            // the value first.
            holder.tvNum.setText("送了" + StrUtil.nullToInt(info.getEVALUATION_FLOWER_NUM()) + "朵红花");
            holder.tvContent.setText(StrUtil.nullToStr(info.getEVALUATION_FLOWER_CONTENT()));
            holder.tvTime.setText(StrUtil.nullToStr(info.getEVALUATION_FLOWER_TIME()));
        }

        @Override
        public int getItemCount() {
            return flowerList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView ivHead;
            TextView tvName, tvNum, tvContent, tvTime;

            /**
             * Each row's views are looked up once per holder, not on every bind.
             */
            ViewHolder(View itemView) {
                super(itemView);
                ivHead = (ImageView) itemView.findViewById(R.id.iv_item_red_flower_head);
                tvName = (TextView) itemView.findViewById(R.id.tv_item_red_flower_name);
                tvNum = (TextView) itemView.findViewById(R.id.tv_item_red_flower_num);
                tvContent = (TextView) itemView.findViewById(R.id.tv_item_red_flower_content);
                tvTime = (TextView) itemView.findViewById(R.id.tv_item_red_flower_time);
            }
        }
    }
}
