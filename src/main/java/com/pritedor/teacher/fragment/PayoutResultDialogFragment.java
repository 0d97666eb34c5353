/*
 * Shows one wallet transaction in a dialog with a transparent window background: the title, a
 * signed amount in 元, the trade time, and a status line chosen from TRADE_STATUS. Only the close
 * view dismisses it. The transaction is read from the Serializable argument "habit" each time the
 * view is created.
 */
package com.pritedor.teacher.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritedor.teacher.R;
import com.pritedor.teacher.bean.MyWalletBean;
import com.pritedor.teacher.util.StrUtil;

/**
 * 交易详情: one MyWalletBean from the argument "habit". TRADE_STATUS "0" is under review, "2"
 * refused (with TRADE_REASON), anything else done.
 */
public class PayoutResultDialogFragment extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Colour 0 is fully transparent, so only the layout's own background shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View view = inflater.inflate(R.layout.dialog_payout_result, container, false);
        // The argument must be a MyWalletBean. For the amount line, TRADE_INCOME "1" gets a "+"
        // and any other value, null included, gets a "-": income "1" with money "50" shows +50元.
        MyWalletBean bean = (MyWalletBean) getArguments().getSerializable("habit");
        ((TextView) view.findViewById(R.id.tv_payout_result_title)).setText(StrUtil.nullToStr(bean.getTRADE_TITLE()));
        ((TextView) view.findViewById(R.id.tv_payout_result_money))
                .setText(("1".equals(bean.getTRADE_INCOME()) ? "+" : "-") + StrUtil.nullToStr(bean.getTRADE_MONEY()) + "元");
        ((TextView) view.findViewById(R.id.tv_payout_result_time)).setText(StrUtil.nullToStr(bean.getTRADE_TIME()));
        // Calling equals on the constant means a null TRADE_STATUS is a non-match and falls
        // through to the 已完成 branch with CHECK_TIME. Only "0" shows 审核中, and only "2" shows 未通过
        // followed by TRADE_REASON.
        String status;
        if ("0".equals(bean.getTRADE_STATUS())) {
            status = "审核中";
        } else if ("2".equals(bean.getTRADE_STATUS())) {
            status = "未通过：" + StrUtil.nullToStr(bean.getTRADE_REASON());
        } else {
            status = "已完成 " + StrUtil.nullToStr(bean.getCHECK_TIME());
        }
        ((TextView) view.findViewById(R.id.tv_payout_result_status)).setText(status);
        // Only this view closes the dialog; no listener is set on the rest of the content.
        view.findViewById(R.id.tv_payout_result_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }
}
