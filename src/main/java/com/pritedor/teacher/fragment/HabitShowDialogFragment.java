/*
 * Shows one habit in a dialog with a transparent window background: its icon, loaded through
 * GlideUtils with img_defalte_images as the default, its name, and its day count as 已坚持N天. A tap
 * anywhere on the content closes it. The habit is read from the Serializable argument "habit" each
 * time the view is created.
 */
package com.pritedor.teacher.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritedor.teacher.R;
import com.pritedor.teacher.bean.PersonCenter;
import com.pritedor.teacher.util.GlideUtils;
import com.pritedor.teacher.util.StrUtil;

/**
 * 习惯详情: one PersonCenter.HABITLISTBean from the argument "habit"; a tap anywhere closes it.
 */
public class HabitShowDialogFragment extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Colour 0 is fully transparent, so the default dialog frame does not show around the
        // layout.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View view = inflater.inflate(R.layout.dialog_habit_show, container, false);
        // The "habit" argument must hold a PersonCenter.HABITLISTBean, or the cast fails.
        PersonCenter.HABITLISTBean habit = (PersonCenter.HABITLISTBean) getArguments().getSerializable("habit");
        GlideUtils.loadingImgDefalteTypeError(getActivity(), habit.getHABIT_ICON(),
                (ImageView) view.findViewById(R.id.iv_habit_show_icon), R.drawable.img_defalte_images);
        ((TextView) view.findViewById(R.id.tv_habit_show_name)).setText(StrUtil.nullToStr(habit.getHABIT_NAME()));
        ((TextView) view.findViewById(R.id.tv_habit_show_num)).setText("已坚持" + StrUtil.nullToInt(habit.getUSER_HABIT_NUM()) + "天");
        // The listener is set on the root view, so a tap on any part that does not handle clicks
        // itself closes the dialog.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }
}
