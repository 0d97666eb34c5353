package com.pritedor.teacher.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pritedor.teacher.BaseFragment;
import com.pritedor.teacher.R;

/**
 * One page of the first-run guide, chosen by the "position" argument. The last page's button
 * ends the guide, which brings the welcome screen back.
 */
public class GuideFragment extends BaseFragment {
    private static final int PAGE_COUNT = 4;

    @Override
    public View initView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_guide, null);
    }

    @Override
    protected void initFindViewById(View v) {
        int position = getArguments().getInt("position");
        ((TextView) v.findViewById(R.id.tv_guide_page)).setText((position + 1) + "/" + PAGE_COUNT);
        View start = v.findViewById(R.id.btn_guide_start);
        if (position == PAGE_COUNT - 1) {
            start.setVisibility(View.VISIBLE);
            start.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mActivity.finish();
                }
            });
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initData() {

    }
}
