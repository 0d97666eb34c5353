/*
 * Shows a titleless dialog in the mask_dialog style with two ButterKnife-bound views. Any tap
 * closes it, and only a tap on line_root2 also reports onclick(1) to the IJoin listener, if one is
 * set. The views and the click handler are bound in onCreateView and released in onDestroyView.
 */
package com.pritedor.teacher.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pritedor.teacher.R;

/**
 * 更换班级照片提示: line_root1 closes it, line_root2 closes it and tells the IJoin listener to go
 * on to the picture choice.
 */
public class BanjiPhotoChangeNoticeFragment extends DialogFragment {
    @BindView(R.id.line_root1)
    View line_root1;
    @BindView(R.id.line_root2)
    TextView line_root2;
    Unbinder unbinder;
    /**
     * Optional listener. When it is null, line_root2 only closes the dialog.
     */
    private IJoin ijson;

    public void setIjson(IJoin ijson) {
        this.ijson = ijson;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which is why it is called in onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.mask_dialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_banji_photo_change_notice, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.line_root1, R.id.line_root2})
    void click(View view) {
        dismiss();
        // line_root1 only closes the dialog. The value 1 is the only one this class passes.
        if (view.getId() == R.id.line_root2 && ijson != null) {
            ijson.onclick(1);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views once the fragment's view is gone.
        unbinder.unbind();
    }

    public interface IJoin {
        void onclick(int path);
    }
}
