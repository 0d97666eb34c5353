/*
 * A dialog that cannot be cancelled shows a payment amount and three payment-method icons. Tapping
 * an icon stores payType 0, 1 or 2 and highlights only that icon. Confirm passes the current
 * payType to BottomClickListener.onConfirm, and Cancel calls onCancle; both then dismiss the
 * dialog. The "pay_num" and "type" arguments are read in onCreate. When type is "1", the texts
 * switch to the video-payment variant, which shows the amount in money2 instead of the combined
 * amount text. onActivityCreated sets the window width to the screen width minus 80 passed through
 * DensityUtil.dip2px.
 */
package com.pritedor.teacher.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pritedor.teacher.R;
import com.pritedor.teacher.util.DensityUtil;
import com.pritedor.teacher.util.StrUtil;

public class TakpartDialogFragment extends DialogFragment {

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.name1)
    TextView name1;
    @BindView(R.id.name2)
    TextView name2;
    @BindView(R.id.money1)
    TextView money1;
    @BindView(R.id.money3)
    TextView money3;
    @BindView(R.id.money2)
    TextView money2;
    @BindView(R.id.tv_dialog_takpart_pay_num)
    TextView tvDialogTakpartPayNum;
    @BindView(R.id.iv_dialog_takpart_pay_zfb)
    ImageView ivDialogTakpartPayZfb;
    @BindView(R.id.iv_dialog_takpart_pay_wx)
    ImageView ivDialogTakpartPayWx;
    @BindView(R.id.iv_dialog_takpart_pay_qb)
    ImageView ivDialogTakpartPayQb;
    @BindView(R.id.btn_dialog_takpart_confirm)
    Button btnDialogTakpartConfirm;
    @BindView(R.id.btn_dialog_takpart_cancle)
    Button btnDialogTakpartCancle;
    Unbinder unbinder;
    /**
     * The raw amount string from the "pay_num" argument; it is formatted to two decimals for
     * display.
     */
    private String payNum = "";
    /**
     * Confirming without tapping any icon reports 0, the same value the first icon sets.
     */
    private int payType = 0;
    private String type = "";//1-表示视频付费

    private BottomClickListener bottomClickListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        payNum = getArguments().getString("pay_num");
        type = getArguments().getString("type");
        // Back presses and outside touches do not close the dialog, so it ends only through
        // Confirm or Cancel.
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_layout_takpart, container, false);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The amount gets two decimals and a 元 suffix, so "30" is shown as "30.00元".
        tvDialogTakpartPayNum.setText(String.format("%.2f",StrUtil.nullToDouble(payNum))+"元");
        // Calling equals on the literal means a null or missing type falls through to the default
        // layout without an exception.
        if("1".equals(type)){
            name.setText("视频付费");
            name2.setVisibility(View.GONE);
            btnDialogTakpartConfirm.setText("确认");
            money1.setText("支付金额：");
            money2.setText(""+String.format("%.2f",StrUtil.nullToDouble(payNum)));
            // In the video-payment variant the combined amount text is hidden, and the amount
            // appears in money2, with money3 also shown.
            tvDialogTakpartPayNum.setVisibility(View.GONE);
            money2.setVisibility(View.VISIBLE);
            money3.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // With a 1080-pixel screen and 240 returned by dip2px, the dialog is 840 pixels wide.
        lp.width = DensityUtil.getScreenWith() - DensityUtil.dip2px(getActivity(), 80);
        window.setAttributes(lp);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView.
        unbinder.unbind();
    }

    @OnClick({R.id.btn_dialog_takpart_confirm, R.id.btn_dialog_takpart_cancle,
            R.id.iv_dialog_takpart_pay_zfb, R.id.iv_dialog_takpart_pay_wx, R.id.iv_dialog_takpart_pay_qb
    })
    public void onViewClicked(View view) {
        // Icon taps only change the selection and its highlight; the two buttons notify the
        // listener and close the dialog.
        switch (view.getId()) {
            case R.id.btn_dialog_takpart_confirm:
                if (bottomClickListener != null) {
                    bottomClickListener.onConfirm(payType);
                }
                // The dialog closes even when no listener was registered, so the chosen payType is
                // then lost.
                dismiss();
                break;

            case R.id.btn_dialog_takpart_cancle:
                if (bottomClickListener != null) {
                    bottomClickListener.onCancle();
                }
                dismiss();
                break;

            case R.id.iv_dialog_takpart_pay_zfb:
                payType = 0;
                setPayTypeUI(0);
                break;

            case R.id.iv_dialog_takpart_pay_wx:
                payType = 1;
                setPayTypeUI(1);
                break;

            case R.id.iv_dialog_takpart_pay_qb:
                payType = 2;
                setPayTypeUI(2);
                break;
        }
    }

    /**
     * All three backgrounds are cleared first so that at most one icon is highlighted; a value
     * outside 0 to 2 leaves none highlighted.
     */
    private void setPayTypeUI(int type) {
        ivDialogTakpartPayZfb.setBackground(null);
        ivDialogTakpartPayWx.setBackground(null);
        ivDialogTakpartPayQb.setBackground(null);

        if (type == 0) {
            ivDialogTakpartPayZfb.setBackgroundResource(R.drawable.bg_pay_type_select);
        } else if (type == 1) {
            ivDialogTakpartPayWx.setBackgroundResource(R.drawable.bg_pay_type_select);
        } else if (type == 2) {
            ivDialogTakpartPayQb.setBackgroundResource(R.drawable.bg_pay_type_select);
        }
    }

    /**
     * The listener must be set before the user taps a button; otherwise the button only dismisses
     * the dialog.
     */
    public void setBottomClickListener(BottomClickListener listener) {
        this.bottomClickListener = listener;
    }

    public interface BottomClickListener {

        void onConfirm(int payType);

        void onCancle();
    }

}
