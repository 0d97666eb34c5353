package com.pritedor.teacher.ui.faxian;

import android.view.View;

import com.pritedor.teacher.R;
import com.pritedor.teacher.bean.FaxianDetailBean;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

/**
 * A discover video: the article screen with a player for FIND_VIDEO_URL above the text. Extras:
 * "format", "faxian_id" and sometimes "type".
 */
public class HabitVideoActivity extends HabitKnowledgeActivity {

    @Override
    protected void initView() {
        super.initView();
        setTitle("视频详情");
    }

    @Override
    protected void showDetail(FaxianDetailBean bean) {
        super.showDetail(bean);
        NiceVideoPlayer player = (NiceVideoPlayer) findViewById(R.id.nvp_faxian_video);
        player.setVisibility(View.VISIBLE);
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(bean.getFIND_TITLE());
        player.setController(controller);
        player.setUp(bean.getFIND_VIDEO_URL(), null);
    }
}
