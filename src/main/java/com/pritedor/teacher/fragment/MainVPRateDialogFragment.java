/*
 * Dialog that summarises one day's habit points: a date, a total and two itemised lines. It reads
 * everything from the arguments Bundle when setArguments is called, so the values are in its
 * fields before any view exists. onCreateView inflates and binds the layout, onViewCreated writes
 * the texts, and onDestroyView releases the bindings. Tapping the root view or the submit view
 * dismisses it.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pritedor.teacher.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MainVPRateDialogFragment extends DialogFragment {


    @BindView(R.id.item1Name)
    TextView item1Name;
    @BindView(R.id.item2Name)
    TextView item2Name;

    @BindView(R.id.item1Code)
    TextView item1Code;
    @BindView(R.id.item2Code)
    TextView item2Code;
    @BindView(R.id.time)
    TextView timeView;
    @BindView(R.id.submit)
    View submit;
    @BindView(R.id.num1)
    TextView num1;

    Unbinder unbinder;
    private String rate;
    private String jifen;
    private String jifen1;
    private String jifen2;

    private String time;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ColorDrawable(0) makes the window background transparent, so only the inflated layout is
        // drawn.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View view = inflater.inflate(R.layout.dialog_mainvp_dialog, container, false);
        // A tap anywhere on the root view closes the dialog.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // The fields are filled as soon as the arguments are set, which MainVPFragment.showNotice
        // does before show; these keys match the ones it puts.
        rate = args.getString("rate");
        jifen = args.getString("jifen");
        jifen1 = args.getString("jifen1");
        jifen2 = args.getString("jifen2");
        time = args.getString("time");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Converts a yyyy-MM-dd string into year, month and day written with the 年, 月 and 日
        // characters; if parsing fails, the raw string stays in time and is shown as it is.
        SimpleDateFormat dff = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = dff.parse(time);
            SimpleDateFormat dfff = new SimpleDateFormat("yyyy年MM月dd日");
            time = dfff.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        timeView.setText(time);
        num1.setText(jifen+"");

        item1Name.setText("教师软件操作使用");
        item2Name.setText("家庭习惯完成率" + rate);
        item1Code.setText("+"+jifen1 + "习惯币");
        item2Code.setText("+"+jifen2 + "习惯币");

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings created in onCreateView.
        unbinder.unbind();
    }
}
