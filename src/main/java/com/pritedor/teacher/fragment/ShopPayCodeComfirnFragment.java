/*
 * Shows a full-screen dialog with an order amount and a password input, and checks the entered
 * payment password with the server. When the password input reports it is finished, the code sends
 * the user id, password, order number and a fixed type "4" to checkPayPwd through
 * RSAHandler.handleRSA. On success it shows the server message as a toast, calls the optional
 * IdataBack callback and dismisses the dialog. On failure it only shows a toast, so the dialog
 * stays open for another try. The "Orderid" and "money" arguments must be set before the dialog is
 * shown, because onViewCreated reads both from getArguments().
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

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pritedor.teacher.AppConstant;
import com.pritedor.teacher.R;
import com.pritedor.teacher.bean.BaseEntity;
import com.pritedor.teacher.net.Api;
import com.pritedor.teacher.net.MyCallback;
import com.pritedor.teacher.net.RSAHandler;
import com.pritedor.teacher.net.RetrofitManager;
import com.pritedor.teacher.util.PwdEditText;
import com.pritedor.teacher.util.StrUtil;
import com.pritedor.teacher.util.ToastUtil;

import java.util.HashMap;

public class ShopPayCodeComfirnFragment extends DialogFragment {
    Unbinder unbinder;
    private Api req;
    /**
     * Both values are copied from the fragment arguments in onViewCreated; Orderid becomes
     * ORDER_NO in the request.
     */
    private String Orderid, money;
    /**
     * Optional listener that is called only after a successful password check; it stays null
     * unless setDataback was called.
     */
    private IdataBack databack;
    private PwdEditText mPetPwd;
    private TextView money1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_shoppaycodeconfirm, null);


        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Orderid = getArguments().getString("Orderid");
        money = getArguments().getString("money");
        money1 = (TextView) view.findViewById(R.id.money);
        // The amount is parsed by StrUtil.nullToDouble and formatted to two decimals, so a value
        // of 12.5 is shown as ¥12.50.
        money1.setText("¥" + String.format("%.2f",StrUtil.nullToDouble(money)));

        mPetPwd = (PwdEditText) view.findViewById(R.id.pet_pwd);
        mPetPwd.setOnInputFinishListener(new PwdEditText.OnInputFinishListener() {
            @Override
            public void onInputFinish(String psw) {
                // A new Api instance is created each time the password input finishes, so every
                // completed entry sends its own request.
                req = RetrofitManager.getInstance().createReq(Api.class);

                HashMap<String, Object> paramsMap = new HashMap<>();
                paramsMap.put("USER_ID", "" + AppConstant.USER_ID);
                paramsMap.put("PASSWORD", "" + psw);
                paramsMap.put("ORDER_NO", "" + Orderid);
                // TYPE is a fixed "4" and does not depend on any argument.
                paramsMap.put("TYPE", "4");

                // The parameter map goes through RSAHandler.handleRSA before it is sent; the
                // callback runs only when the request completes, which may be after the user has
                // closed the dialog.
                req.checkPayPwd(RSAHandler.handleRSA(paramsMap)).enqueue(new MyCallback<BaseEntity<Object>>() {
                    @Override
                    protected void onSuccess(BaseEntity<Object> data) {
                        ToastUtil.show(getActivity(), data.getMsg());
                        // Callers that did not register a callback still get the toast and the
                        // dismiss.
                        if (databack != null) {
                            databack.back();
                        }
                        dismiss();
                    }

                    @Override
                    public void onFail(String msg) {
                        // The dialog is not dismissed here, so the user can type the password
                        // again and send a new request.
                        ToastUtil.show(getActivity(), msg);
                    }

                });

            }
        });
        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A transparent background and a MATCH_PARENT window let the inflated layout fill the
        // whole screen; this is done here because the dialog window exists by this point in the
        // lifecycle.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView; this must match the single bind call there.
        unbinder.unbind();
    }

    /**
     * Call this before the user finishes typing the password; a callback set later is still used,
     * because the field is read only when a check succeeds.
     */
    public void setDataback(IdataBack d) {
        this.databack = d;
    }

    public interface IdataBack {
        void back();
    }
}
