package com.pritedor.teacher.ui.chat;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.pritedor.teacher.AppTest;
import com.pritedor.teacher.R;
import com.pritedor.teacher.ui.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ContactsTest extends AppTest {
    private static final String FROM_PARENT = "谢谢王老师！他这两天有点咳嗽，麻烦多让他喝水。";

    @Test
    public void readingAndAnsweringAParent() {
        MainActivity main = classPage();
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_class_sixin_unread).getVisibility());
        Activity contacts = open(main.findViewById(R.id.ll_class_talk));
        assertTrue(contacts instanceof ContactsActivity);
        waitFor(() -> text(laidOut(contacts)).contains("张小明\n来自：小明妈妈"));
        assertTrue(text(contacts).contains("刘乐乐\n来自：乐乐爸爸") && text(contacts).contains("陈朵朵"));
        assertEquals(View.VISIBLE, row(contacts, "张小明").findViewById(R.id.iv_is_read).getVisibility());

        Activity thread = open(row(contacts, "张小明"));
        assertTrue(thread instanceof ContactsDetailActivity);
        waitFor(() -> text(laidOut(thread)).contains(FROM_PARENT));
        // Opening the thread read the parent's message: the class page drops its mark.
        waitFor(() -> main.findViewById(R.id.tv_class_sixin_unread).getVisibility() == View.GONE);

        thread.findViewById(R.id.tv_contacts_detail_send).performClick();
        assertEquals("请输入私信内容", ShadowToast.getTextOfLatestToast());
        ((EditText) thread.findViewById(R.id.et_contacts_detail_content)).setText("好的，会提醒他多喝水");
        thread.findViewById(R.id.tv_contacts_detail_send).performClick();
        waitFor(() -> text(laidOut(thread.findViewById(R.id.rv_contacts_detail))).contains("好的，会提醒他多喝水"));

        thread.findViewById(R.id.tv_right).performClick();
        ShadowLooper.idleMainLooper();
        Dialog confirm = ((DialogFragment) ((FragmentActivity) thread).getSupportFragmentManager().findFragmentByTag("NoticeDialogFragment")).getDialog();
        confirm.findViewById(R.id.tv_notice_confirm).performClick();
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(text(laidOut(thread)).contains(FROM_PARENT));
    }

    private static MainActivity classPage() {
        MainActivity main = startLoggedIn();
        main.findViewById(R.id.rb_main_class).performClick();
        waitFor(() -> text(main).contains("ID:100001"));
        return main;
    }

    private static View laidOut(Activity a) {
        return laidOut(a.getWindow().getDecorView());
    }

    private static View laidOut(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        return root;
    }

    /** The innermost tappable view that shows the text, or null. */
    private static View row(Activity a, String s) {
        return row(laidOut(a), s);
    }

    private static View row(View v, String s) {
        if (!text(v).contains(s)) return null;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = row(((ViewGroup) v).getChildAt(i), s);
                if (found != null) return found;
            }
        }
        return v.hasOnClickListeners() ? v : null;
    }

    private static Activity open(View v) {
        v.performClick();
        ShadowLooper.idleMainLooper();
        return start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
