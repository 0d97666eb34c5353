/*
 * Full-screen DialogFragment with two buttons, configured through chained setters before it is
 * shown. onCreateView removes the title and background and binds the clicks. onViewCreated copies
 * title, content and button labels into the views, optionally recolouring the content.
 * onActivityCreated stretches the window to the screen size. Either button dismisses the fragment
 * and then calls the matching onInfoClick method.
 */
package com.pritedor.teacher.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pritedor.teacher.R;
import com.pritedor.teacher.util.DensityUtil;

/**
 * 功能：一键两个按钮
 */

public class UpdateUserDialogFragment extends DialogFragment {
    /**
     * Setter values are read only in onViewCreated, so they must be set before the view is
     * created; later changes do not reach the screen.
     */
    private String title;
    private String content;
    private String btn_one;
    private String btn_two;
    private onInfoClick onInfoClick;
    /**
     * Holds a colour resource id, not a colour value; zero keeps the layout's own colour.
     */
    private int textColor;
    Unbinder unbinder;
    
    public UpdateUserDialogFragment setTitle(String title) {
        this.title = title;
        return this;
    }
    
    public UpdateUserDialogFragment setContent(String content) {
        this.content = content;
        return this;
    }
    
    public UpdateUserDialogFragment setBtn_one(String btn_one) {
        this.btn_one = btn_one;
        return this;
    }
    
    public UpdateUserDialogFragment setBtn_two(String btn_two) {
        this.btn_two = btn_two;
        return this;
    }
    
    public UpdateUserDialogFragment setOnInfoClick(onInfoClick onInfoClick) {
        this.onInfoClick = onInfoClick;
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        //Base样式使用系统默认的
        super.onCreate(savedInstanceState);
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        //屏幕的宽高
        int screenW = DensityUtil.getScreenWith();
        int screenH = DensityUtil.getScreenHeight();

        // Runs after onCreateView, so the dialog window already exists; width and height are set
        // to the full screen size.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = screenW;
        params.height = screenH;
        getDialog().getWindow().setAttributes(params);

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Colour 0 is fully transparent, so only the layout's own drawing is visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View view = inflater.inflate(R.layout.dialog_layout_update_userinfo, null);
        // Binding here wires both button clicks to click(); onDestroyView releases them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }
    
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView title = (TextView) view.findViewById(R.id.tv_dialog_layout_custom_title);
        title.setText(this.title);
        TextView content = (TextView) view.findViewById(R.id.tv_dialog_layout_custom_content);
        content.setText(this.content);
        // Zero is skipped; any other value is looked up as a colour resource.
        if(textColor!=0){
            content.setTextColor(getResources().getColor(textColor));
        }
        TextView one = (TextView) view.findViewById(R.id.tv_dialog_layout_custom_one);
        one.setText(this.btn_one);
        TextView two = (TextView) view.findViewById(R.id.tv_dialog_layout_custom_two);

        two.setText(this.btn_two);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({ R.id.tv_dialog_layout_custom_one, R.id.tv_dialog_layout_custom_two})
    public void click(View view){
        switch (view.getId()){
            case R.id.tv_dialog_layout_custom_one:
                // dismiss is requested before the callback runs, for both buttons.
                dismiss();
                onInfoClick.btnOne();
                break;
            case R.id.tv_dialog_layout_custom_two:
                dismiss();
                onInfoClick.btnTwo();
                break;
        }
    }

    /**
     * Expects a colour resource id, because onViewCreated resolves it through
     * getResources().getColor.
     */
    public void setTextColor(int color){
        this.textColor = color;
    }

    /**
     * Callback pair for the first and second buttons.
     */
    public interface onInfoClick{
        void btnOne();
        void btnTwo();
    }
}
