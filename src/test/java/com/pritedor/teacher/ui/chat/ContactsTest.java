/*
 * Follows a teacher through private messages from parents. The class page shows an unread mark;
 * the contacts list shows each child with the sender, and opening a thread clears the mark. Inside
 * the thread an empty message is refused, a typed reply appears in the list, and deleting the
 * conversation through a confirm dialog removes the parent's message.
 */
package com.pritedor.teacher.ui.chat;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;

import com.pritedor.teacher.AppTest;
import com.pritedor.teacher.R;
import com.pritedor.teacher.ui.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ContactsTest extends AppTest {
    /**
     * The parent's seeded message, used to wait for the thread to load and to check that it is
     * gone after the delete.
     */
    private static final String FROM_PARENT = "谢谢王老师！他这两天有点咳嗽，麻烦多让他喝水。";

    @Test
    public void readingAndAnsweringAParent() {
        MainActivity main = classPage();
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_class_sixin_unread).getVisibility());
        Activity contacts = open(main.findViewById(R.id.ll_class_talk));
        assertTrue(contacts instanceof ContactsActivity);
        waitFor(() -> text(laidOut(contacts)).contains("张小明\n来自：小明妈妈"));
        assertTrue(text(contacts).contains("刘乐乐\n来自：乐乐爸爸") && text(contacts).contains("陈朵朵"));
        // Before the thread is opened, the row's unread dot is visible.
        assertEquals(View.VISIBLE, tappable(contacts, "张小明").findViewById(R.id.iv_is_read).getVisibility());

        Activity thread = open(tappable(contacts, "张小明"));
        assertTrue(thread instanceof ContactsDetailActivity);
        waitFor(() -> text(laidOut(thread)).contains(FROM_PARENT));
        // Opening the thread read the parent's message: the class page drops its mark.
        waitFor(() -> main.findViewById(R.id.tv_class_sixin_unread).getVisibility() == View.GONE);

        // With the input empty, sending is refused with a toast.
        thread.findViewById(R.id.tv_contacts_detail_send).performClick();
        assertEquals("请输入私信内容", ShadowToast.getTextOfLatestToast());
        ((EditText) thread.findViewById(R.id.et_contacts_detail_content)).setText("好的，会提醒他多喝水");
        thread.findViewById(R.id.tv_contacts_detail_send).performClick();
        waitFor(() -> text(laidOut(thread.findViewById(R.id.rv_contacts_detail))).contains("好的，会提醒他多喝水"));

        // The title bar's right button asks for confirmation through a DialogFragment tagged
        // "NoticeDialogFragment"; the looper has to run so the fragment transaction commits before
        // the tag can be found.
        thread.findViewById(R.id.tv_right).performClick();
        ShadowLooper.idleMainLooper();
        Dialog confirm = ((DialogFragment) ((FragmentActivity) thread).getSupportFragmentManager().findFragmentByTag("NoticeDialogFragment")).getDialog();
        confirm.findViewById(R.id.tv_notice_confirm).performClick();
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // After "删除成功" the thread no longer lists the parent's message.
        assertFalse(text(laidOut(thread)).contains(FROM_PARENT));
    }
}
