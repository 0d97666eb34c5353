/*
 * Shows one day's teacher summary: counts, points and a habit list under a ListView header.
 * Callers choose the day through refresh. It first tries a copy saved in SpUtils under a key built
 * from that day's date, and sends the teacherIndex request only when no saved copy parses. Both
 * paths end in setData, which fills the header views and refills the list shared with
 * MainAdapter2. A successful fetch is saved back under the same key and may open
 * MainVPRateDialogFragment. A failed fetch fills line_root with a blank view whose tap retries
 * refresh. initFindViewById must run before refresh, because setData uses the header views and the
 * adapter it creates.
 */
package com.pritedor.teacher.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.pritedor.teacher.AppConstant;
import com.pritedor.teacher.BaseFragment;
import com.pritedor.teacher.R;
import com.pritedor.teacher.adapter.MainAdapter2;
import com.pritedor.teacher.bean.BaseCallback;
import com.pritedor.teacher.bean.BaseEntity;
import com.pritedor.teacher.bean.TeacherIndex;
import com.pritedor.teacher.net.Api;
import com.pritedor.teacher.net.RSAHandler;
import com.pritedor.teacher.net.RetrofitManager;
import com.pritedor.teacher.util.BlankViewUtil;
import com.pritedor.teacher.util.SpUtils;
import com.pritedor.teacher.util.StrUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class MainVPFragment extends BaseFragment {


	@BindView(R.id.xiguanlist)
	ListView xiguanlist;
	@BindView(R.id.line_root)
	LinearLayout line_root;

	TextView num1;

	TextView num2;

	TextView num3;

	TextView num4;

	TextView title1;

	TextView title2;
	TextView code1;
	TextView code2;


	TextView jifen;
	TextView jifen1;
	TextView jifen2;

	/**
	 * This same list instance is handed to MainAdapter2; setData clears and refills it in place,
	 * then notifies the adapter.
	 */
	private List<TeacherIndex.Habit> strs = new ArrayList<>();
	private MainAdapter2 adapter;
	/**
	 * Holds the day last passed to refresh; getData, the retry taps and showNotice all read its
	 * date, and getData does nothing while it is null.
	 */
	private TeacherIndex.Index indexs;
	/**
	 * Holds the latest summary, taken from the saved JSON or from the server; setData and
	 * showNotice read it.
	 */
	private TeacherIndex info;

	@Override
	public View initView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.fragment_main_vp, null, false);
	}

	@Override
	protected void initFindViewById(View view) {
		// Inflated with no parent so it can be handed to the ListView as a header row.
		View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.main_header, null);
		num1 = (TextView) headerView.findViewById(R.id.num1);
		num2 = (TextView) headerView.findViewById(R.id.num2);
		num3 = (TextView) headerView.findViewById(R.id.num3);
		num4 = (TextView) headerView.findViewById(R.id.num4);

		title1 = (TextView) headerView.findViewById(R.id.title1);
		title2 = (TextView) headerView.findViewById(R.id.title2);

		jifen = (TextView) headerView.findViewById(R.id.jifen);
		jifen1 = (TextView) headerView.findViewById(R.id.jifen1);
		jifen2 = (TextView) headerView.findViewById(R.id.jifen2);

		code1 = (TextView) headerView.findViewById(R.id.code1);
		code2 = (TextView) headerView.findViewById(R.id.code2);


		// The header is added before setAdapter, which is the order older Android ListView
		// versions require.
		xiguanlist.addHeaderView(headerView);
		adapter = new MainAdapter2(getActivity(), strs);
		xiguanlist.setAdapter(adapter);
	}


	@Override
	protected void initData() {

	}

	@Override
	protected void loadData() {

	}


	public void refresh(TeacherIndex.Index indexs) {
		this.indexs = indexs;
		// Each date has its own cache entry, so switching days does not show another day's
		// figures; this key must match the one written in onSuc.
		String str = SpUtils.getInstance(getActivity()).getString("MainVPFragemtn" + indexs.getDATE(), "");
		try {
			info = new Gson().fromJson(str,
					TeacherIndex.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// When a parsed copy exists, no request is made, so the notice dialog shown in onSuc
		// appears only after a fresh fetch.
		if (info != null) {
			setData();
		} else {
			getData();
		}

	}

	private void getData() {
		if (indexs == null) {
			return;
		}
		Api request = RetrofitManager.getInstance().createReq(Api.class);
		HashMap<String, String> datas = new HashMap<>();
		// Appending an empty string turns each value into its String form for the map.
		datas.put("CLASS_ID", AppConstant.CLASSID + "");
		datas.put("USER_ID", AppConstant.USER_ID + "");
		datas.put("CHOICEDATE", indexs.getDATE() + "");
		// The parameters pass through RSAHandler.handleRSA before the call, and the callback runs
		// when the response or the failure arrives.
		request.teacherIndex(RSAHandler.handleRSA(datas))
				.enqueue(new BaseCallback<BaseEntity<TeacherIndex>>() {
					@Override
					public void onSuc(Response<BaseEntity<TeacherIndex>> response) {
						info = response.body().getData();
						// Removes whatever line_root holds, such as the blank view a previous
						// failure put there.
						line_root.removeAllViews();
						setData();
						// 展示公告
						if ("1".equals(indexs.getDEFAULT())) {
							showNotice();
						}

						// Saved after setData, under the same key refresh reads, so the next
						// refresh for this date is served from the cache.
						SpUtils.getInstance(getActivity()).save("MainVPFragemtn" + indexs.getDATE(), new Gson().toJson(info));
					}

					@Override
					public void onFail(Response<BaseEntity<TeacherIndex>> response) {
						super.onFail(response);
						// Both failure callbacks replace line_root's contents with the same blank
						// view; tapping it calls refresh again, which tries the cache and then the
						// network.
						line_root.removeAllViews();
						View v = BlankViewUtil.getBlankView(getActivity(),
								R.mipmap.blank_tj);
						v.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								refresh(indexs);
							}
						});
						line_root.addView(v, new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.MATCH_PARENT,
								LinearLayout.LayoutParams.MATCH_PARENT));

					}

					@Override
					public void onFail(String msg) {

						line_root.removeAllViews();
						View v = BlankViewUtil.getBlankView(getActivity(),
								R.mipmap.blank_tj);
						v.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								refresh(indexs);
							}
						});
						line_root.addView(v, new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.MATCH_PARENT,
								LinearLayout.LayoutParams.MATCH_PARENT));
					}
				});
	}

	private void setData() {
		// Clearing and notifying first empties the list before the header texts change.
		strs.clear();
		adapter.notifyDataSetChanged();
		num1.setText(info.getEVALUATION_NUM() + "条");
		num2.setText(info.getDEVELOP_NUM() + "条");
		num3.setText(info.getPHOTOS_NUM() + "张");
		num4.setText(info.getACTION_NUM() + "次");
		title1.setText("教师软件操作使用");
		title2.setText("孩子们家庭习惯完成" + info.getCOMPLETION_RATE());

		code1.setText("教师软件操作使用");
		code2.setText("孩子们家庭习惯完成" + info.getCOMPLETION_RATE());


		jifen1.setText("+"+info.getUSE_INTEGRAL()+"习惯币");
		jifen2.setText("+"+info.getINTEGRAL_NUM()+"习惯币");
		// The header total is the sum of both point values after StrUtil.nullToInt. If
		// INTEGRAL_NUM converts to 3 and USE_INTEGRAL to 2, jifen shows 5, jifen1 shows +2 and
		// jifen2 shows +3, each with the 习惯币 suffix.
		int a = StrUtil.nullToInt(info.getINTEGRAL_NUM())+StrUtil.nullToInt(info.getUSE_INTEGRAL());

		jifen.setText(a+"");




		// The student count is handed to the adapter before the habits are added.
		adapter.setZongshu(StrUtil.nullToInt(info.getSTUDENT_NUM()));
		// A null habit list leaves the list empty instead of failing.
		if (info.getHABITLIST() != null) {
			strs.addAll(info.getHABITLIST());
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * 显示公告
	 */
	private void showNotice() {
		// Values travel as strings in a Bundle. The dialog reads them inside its setArguments
		// override, so these keys must match the ones it reads. The total is computed the same way
		// as in setData.
		MainVPRateDialogFragment mainVPRateDialogFragment = new MainVPRateDialogFragment();
		Bundle data = new Bundle();
		data.putString("rate", info.getCOMPLETION_RATE());
		data.putString("jifen", (StrUtil.nullToInt(info.getINTEGRAL_NUM())+StrUtil.nullToInt(info.getUSE_INTEGRAL()))+"");
		data.putString("jifen1", info.getUSE_INTEGRAL()+"");
		data.putString("jifen2", info.getINTEGRAL_NUM()+"");
		data.putString("time", indexs.getDATE() + "");
		mainVPRateDialogFragment.setArguments(data);
		mainVPRateDialogFragment.show(getFragmentManager(), "MainVPRateDialogFragment");
	}
}
