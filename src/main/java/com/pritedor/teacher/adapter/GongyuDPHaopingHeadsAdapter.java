/*
 * Shows one avatar per liking user in item_gongyu_dianping_student_head rows, loading
 * USER_HEADPHOTO with Glide into the touxiang image.
 */
package com.pritedor.teacher.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.pritedor.teacher.R;
import com.pritedor.teacher.bean.DianPingBean;
import com.pritedor.teacher.util.GlideUtils;

import java.util.List;

public class GongyuDPHaopingHeadsAdapter extends MyAdapter<DianPingBean.LIKE_LISTBean> {
    public GongyuDPHaopingHeadsAdapter(@Nullable List<DianPingBean.LIKE_LISTBean> data) {
        super(R.layout.item_gongyu_dianping_student_head,data);
    }

    @Override
    protected void convert(MyViewHolder helper, DianPingBean.LIKE_LISTBean item) {
        ImageView touxiang=helper.getIV(R.id.touxiang);
        // The default child avatar is used as the error image when the URL fails to load.
        GlideUtils.loadingImgDefalteTypeError(mContext, item.USER_HEADPHOTO, touxiang,R.drawable.haizitouxiang_moren);
    }
}
