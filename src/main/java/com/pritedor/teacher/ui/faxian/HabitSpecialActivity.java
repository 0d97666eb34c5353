package com.pritedor.teacher.ui.faxian;

import android.support.v4.app.Fragment;
import android.view.View;

import com.pritedor.teacher.R;
import com.pritedor.teacher.fragment.ZhuanTiBgFrament;

/**
 * A topic (专题): ZhuanTiBgFrament shows its title, content, expert argument and comments; like,
 * collect and the comment box are those of the article screen. Extras: "format" and "faxian_id".
 */
public class HabitSpecialActivity extends HabitKnowledgeActivity {

    @Override
    protected void initView() {
        super.initView();
        setTitle("专题详情");
        findViewById(R.id.sv_faxian_article).setVisibility(View.GONE);
    }

    @Override
    protected Fragment createCommentFragment() {
        return new ZhuanTiBgFrament();
    }
}
