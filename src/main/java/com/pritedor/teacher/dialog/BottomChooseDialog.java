package com.pritedor.teacher.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritedor.teacher.R;
import com.pritedor.teacher.adapter.ChooseGradeAdapter;

import java.util.List;

/**
 * Bottom sheet listing strings under a title. Tapping a row moves the highlight to it; 确定
 * reports the highlighted row to the OnChooseListener and closes, 取消 just closes.
 */
public class BottomChooseDialog extends BaseDialog {
    private final String title;
    private final List<String> list;
    private int chooseIndex;
    private OnChooseListener onChooseListener;

    /**
     * @param index row highlighted at first
     */
    public BottomChooseDialog(String title, Context context, List<String> list, int index) {
        super(context);
        this.title = title;
        this.list = list;
        this.chooseIndex = index;
        setBottomDialogStyle();
    }

    public void setOnChooseListener(OnChooseListener onChooseListener) {
        this.onChooseListener = onChooseListener;
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_bottom_choose;
    }

    @Override
    protected void initView(View view) {
        ((TextView) view.findViewById(R.id.tv_title)).setText(title);
        final ChooseGradeAdapter adapter = new ChooseGradeAdapter(list, chooseIndex);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_content);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View v, int position) {
                chooseIndex = position;
                adapter.setChoosePostion(position);
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // An empty list or an initial index past its end leaves nothing to report.
                if (onChooseListener != null && chooseIndex >= 0 && chooseIndex < list.size()) {
                    onChooseListener.onChoose(chooseIndex, list.get(chooseIndex));
                }
            }
        });
    }

    /**
     * Told the index and text of the confirmed row.
     */
    public interface OnChooseListener {
        void onChoose(int index, String name);
    }
}
