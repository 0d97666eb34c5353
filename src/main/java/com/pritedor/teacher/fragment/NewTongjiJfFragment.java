package com.pritedor.teacher.fragment;

import android.os.Bundle;

import com.pritedor.teacher.bean.NewTongjiBean;
import com.pritedor.teacher.util.StrUtil;

/**
 * Yesterday's coin summary of the statistics screens: the rate dialog of the daily summary, filled
 * from the NewTongjiBean passed as "DATA".
 */
public class NewTongjiJfFragment extends MainVPRateDialogFragment {

    @Override
    public void setArguments(Bundle args) {
        NewTongjiBean bean = (NewTongjiBean) args.getSerializable("DATA");
        // A restored dialog gets back the arguments below, which have no "DATA".
        if (bean == null) {
            super.setArguments(args);
            return;
        }
        Bundle data = new Bundle();
        data.putString("rate", bean.getCOMPLETION_RATE());
        data.putString("jifen", (StrUtil.nullToInt(bean.getINTEGRAL_NUM()) + StrUtil.nullToInt(bean.getUSE_INTEGRAL())) + "");
        data.putString("jifen1", bean.getUSE_INTEGRAL() + "");
        data.putString("jifen2", bean.getINTEGRAL_NUM() + "");
        data.putString("time", bean.getYESTODAY());
        super.setArguments(data);
    }
}
