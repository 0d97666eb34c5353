/*
 * Walks the habit evaluation composer opened from the third tab of the main screen. One test picks
 * a method by search, two students, text and an album picture, sends the post, and then finds it
 * in the tab's list together with the coin dialog. Another test takes a photo through the camera
 * screen, and the third checks the toasts that block sending without a method or without students.
 * Screens opened for a result finish themselves, but Robolectric does not hand their result back,
 * so returnTo passes it to the caller by hand.
 */
package com.pritedor.teacher.ui.dp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pritedor.teacher.AppTest;
import com.pritedor.teacher.R;
import com.pritedor.teacher.ui.MainActivity;
import com.pritedor.teacher.util.PicUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Posting a habit evaluation from the evaluation tab: method, students, text and a picture. */
@Config(qualifiers = "h3000dp")
public class HabitDPTest extends AppTest {

    @Test
    public void evaluationWithMethodStudentsTextAndPictureShowsInTheList() throws IOException {
        MainActivity main = startLoggedIn();
        View list = openEvaluationTab(main);
        // The right button of the evaluation tab's title bar opens the composer.
        list.findViewById(R.id.tv_right).performClick();
        HabitDPActivity dp = until(main, HabitDPActivity.class);

        // The method: searched for, read, and chosen with "选中".
        dp.findViewById(R.id.ll_habit_method).performClick();
        HabitChooseActivity choose = until(dp, HabitChooseActivity.class);
        waitShown(choose, "#早睡早起# 固定时间的睡前故事");
        ((EditText) choose.findViewById(R.id.et_search_content)).setText("刷牙");
        choose.findViewById(R.id.iv_class_search).performClick();
        // The search has finished once the earlier seed entry drops out of the list.
        waitFor(() -> !text(choose).contains("早睡早起"));
        listRow(choose.findViewById(R.id.recyclerView), "#按时刷牙# 三分钟刷牙沙漏").performClick();
        HabitKnowledgeActivity knowledge = until(choose, HabitKnowledgeActivity.class);
        waitShown(knowledge, "#按时刷牙#三分钟刷牙沙漏");
        // Choosing on the knowledge page closes both it and the chooser and writes the method's
        // name, in brackets, into the composer.
        knowledge.findViewById(R.id.tv_right).performClick();
        assertTrue(knowledge.isFinishing());
        assertTrue(choose.isFinishing());
        assertEquals("【按时刷牙】", ((TextView) dp.findViewById(R.id.tv_habit_method)).getText().toString());

        // Two of the three students.
        dp.findViewById(R.id.ll_habit_name_list).performClick();
        DPChooseStudentActivity students = until(dp, DPChooseStudentActivity.class);
        waitShown(students, "陈朵朵");
        // A student is ticked through the row's cheline view, not by tapping the row itself.
        listRow(students.findViewById(R.id.lb), "张小明").findViewById(R.id.cheline).performClick();
        listRow(students.findViewById(R.id.lb), "陈朵朵").findViewById(R.id.cheline).performClick();
        students.findViewById(R.id.tv_right).performClick();
        // The result of the student screen has to be delivered before the composer shows the count
        // and the names.
        returnTo(dp, students);
        waitShown(dp, "共2人");
        assertTrue(text(dp).contains("张小明\n陈朵朵"));

        ((EditText) dp.findViewById(R.id.et_content)).setText("午睡起来，张小明和陈朵朵刷牙刷满了三分钟。");

        // A picture from the album: the system picker answers with a file.
        RecyclerView pics = dp.findViewById(R.id.rv_publish_dynamic_pic);
        // The picture list starts with a single tile that opens the source dialog; one chosen
        // picture makes it two children.
        waitFor(() -> pics.getChildCount() == 1);
        pics.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        Dialog picDialog = ShadowDialog.getLatestDialog();
        picDialog.findViewById(R.id.ll_dialog_pic_select_albm).performClick();
        // Choosing the album goes through PicUtils.PickActivity, which asks the system for content
        // with ACTION_GET_CONTENT.
        PicUtils.PickActivity pick = until(dp, PicUtils.PickActivity.class);
        ShadowActivity.IntentForResult system = shadowOf(pick).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, system.intent.getAction());
        // The file only has to exist and hold a few bytes; the result carries its file URI, as a
        // system picker's answer would.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3, 4});
        }
        shadowOf(pick).receiveResult(system.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        returnTo(dp, pick);
        // Reading the picture can take several passes, so each poll advances the looper by 50 ms.
        waitFor(() -> {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            return pics.getChildCount() == 2;
        });

        // Sending finishes the composer, whose result then goes back to the main screen.
        dp.findViewById(R.id.tv_right).performClick();
        returnTo(main, dp);
        // The day's first evaluation earns coins, which the main screen under it shows.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("JFDialogFragment") != null);
        // The dialog's whole text is the coin line followed by a newline.
        assertEquals("积分+5\n", text(((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("JFDialogFragment")).getDialog()));
        waitShown(list, "午睡起来，张小明和陈朵朵刷牙刷满了三分钟。");
        View item = listRow(list, "午睡起来，张小明和陈朵朵刷牙刷满了三分钟。");
        assertTrue(text(item).contains("三分钟刷牙沙漏"));
        assertTrue(text(item).contains("张小明\n陈朵朵"));
        // The posted item carries exactly one photo, the one picked above.
        assertEquals(1, ((RecyclerView) item.findViewById(R.id.recyclerView_photos)).getAdapter().getItemCount());
    }

    /** The camera app gets a content URI to write to; the photo it took joins the pictures. */
    @Test
    public void cameraPhotoJoinsThePictures() throws IOException {
        MainActivity main = startLoggedIn();
        openEvaluationTab(main).findViewById(R.id.tv_right).performClick();
        HabitDPActivity dp = until(main, HabitDPActivity.class);
        RecyclerView pics = dp.findViewById(R.id.rv_publish_dynamic_pic);
        waitFor(() -> pics.getChildCount() == 1);
        pics.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        // The camera choice opens TakeVideoActivity, whose photo button starts the camera app for
        // a result.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_dialog_pic_select_camera).performClick();
        TakeVideoActivity take = until(dp, TakeVideoActivity.class);
        take.findViewById(R.id.tv_take_photo).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(take).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The camera is given a content URI to write to, not a file URI.
        assertEquals("content", ((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getScheme());
        // Writing to PicUtils.tempCameraFile takes the camera app's part; the result intent is
        // null because the photo is expected in that file.
        try (FileOutputStream out = new FileOutputStream(PicUtils.tempCameraFile)) {
            out.write(new byte[]{1, 2, 3, 4});
        }
        shadowOf(take).receiveResult(camera.intent, Activity.RESULT_OK, null);
        returnTo(dp, take);
        waitFor(() -> {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            return pics.getChildCount() == 2;
        });
    }

    @Test
    public void sendingNeedsAMethodAndAStudent() {
        MainActivity main = startLoggedIn();
        openEvaluationTab(main).findViewById(R.id.tv_right).performClick();
        HabitDPActivity dp = until(main, HabitDPActivity.class);
        ((EditText) dp.findViewById(R.id.et_content)).setText("大家都很棒");
        // With text but no method chosen, sending is refused.
        dp.findViewById(R.id.tv_right).performClick();
        assertEquals("请选择习惯养成方法", ShadowToast.getTextOfLatestToast());

        dp.findViewById(R.id.ll_habit_method).performClick();
        HabitChooseActivity choose = until(dp, HabitChooseActivity.class);
        waitShown(choose, "#饭前洗手# 七步洗手儿歌");
        listRow(choose.findViewById(R.id.recyclerView), "#饭前洗手# 七步洗手儿歌").performClick();
        HabitKnowledgeActivity knowledge = until(choose, HabitKnowledgeActivity.class);
        waitShown(knowledge, "七步洗手儿歌");
        knowledge.findViewById(R.id.tv_right).performClick();
        // With a method but no students, sending is still refused and the composer stays open.
        dp.findViewById(R.id.tv_right).performClick();
        assertEquals("请选择学生", ShadowToast.getTextOfLatestToast());
        assertFalse(dp.isFinishing());

        // Confirming the student list with nobody ticked keeps it open.
        dp.findViewById(R.id.ll_habit_name_list).performClick();
        DPChooseStudentActivity students = until(dp, DPChooseStudentActivity.class);
        students.findViewById(R.id.tv_right).performClick();
        assertEquals("请选择学生", ShadowToast.getTextOfLatestToast());
        assertFalse(students.isFinishing());
    }

    /**
     * Clicks the third tab and returns the view of the page at position 2, found by the tag
     * FragmentPagerAdapter gives its fragments ("android:switcher:" + pager id + ":" + position),
     * once seeded content shows in it.
     */
    private static View openEvaluationTab(MainActivity main) {
        main.findViewById(R.id.rb_main_gydp).performClick();
        View page = main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_main + ":2").getView();
        waitShown(page, "七步洗手儿歌");
        return page;
    }

    /** Once done has finished, hands its result to caller, as Android would. */
    private static void returnTo(Activity caller, Activity done) {
        // Looper time advances in 50 ms steps until done has finished itself.
        waitFor(() -> {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            return done.isFinishing();
        });
        // The caller gets done's result code and data for the intent that started done, which the
        // shadow matches to the pending startActivityForResult call.
        shadowOf(caller).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
    }
}
