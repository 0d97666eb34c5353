/*
 * Drives the class tab of the main screen against the seed data each test starts with. The tests
 * check the page's texts and unread badges, opening attendance, load more and pull-to-refresh
 * through synthetic drags, and replacing the class photo through the album picker and cropper,
 * whose results Robolectric feeds back. Every test begins at classPage. Before its text is read,
 * list re-measures the list tall enough to bind all rows, and drag turns a finger path into touch
 * events.
 */
package com.pritedor.teacher.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.pritedor.teacher.AppTest;
import com.pritedor.teacher.HabitApplication;
import com.pritedor.teacher.R;
import com.pritedor.teacher.ui.MainActivity;
import com.pritedor.teacher.ui.kaoqin.KaoqinCenterActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ClassInFragmentTest extends AppTest {

    @Test
    public void classPageShowsTheClassAndOpensAttendance() {
        MainActivity main = classPage();
        String page = text(list(main));
        for (String s : new String[]{"向日葵班", "ID:100001", "明天园内进行消防演练，请老师们提前做好准备。", "今天的户外活动，小朋友们玩得很开心。",
                "本周习惯之星", "早睡早起", "按时刷牙"}) {
            assertTrue(s, page.contains(s));
        }
        // A parent's private message and the school's notice are unread.
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_class_sixin_unread).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_class_tongzhi_unread).getVisibility());
        // The tap only posts work; idling the main looper runs it, so the started activity is
        // recorded on the application.
        main.findViewById(R.id.ll_class_attendance).performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(KaoqinCenterActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void loadMoreEndsAndRefreshStartsOver() {
        MainActivity main = classPage();
        // A finger moving up from 400 to 100 scrolls toward the end of the list; the wait is for
        // the end-of-list text.
        drag(list(main), 400, 100);
        waitFor(() -> text(list(main)).contains("没有更多了"));
        // Dragging down from 100 to 400 at the top pulls to refresh; the end-of-list text is gone
        // once the list starts over.
        drag(list(main), 100, 400);
        waitFor(() -> !text(list(main)).contains("没有更多了"));
        String page = text(list(main));
        // Equal first and last indexes mean the post appears once, so the refresh replaced the
        // loaded rows rather than appending to them.
        assertEquals(page.indexOf("今天的户外活动"), page.lastIndexOf("今天的户外活动"));
    }

    @Test
    public void changeClassPhotoFromAlbum() throws Exception {
        MainActivity main = classPage();
        main.findViewById(R.id.iv_class_photo).performClick();
        // Idling commits the fragment transaction, so findFragmentByTag can find the fragment.
        ShadowLooper.idleMainLooper();
        ((BanjiPhotoChangeNoticeFragment) main.getSupportFragmentManager().findFragmentByTag("BanjiPhotoChangeNoticeFragment"))
                .getView().findViewById(R.id.line_root2).performClick();
        // The option opens a dialog, and its album entry starts the picker for a result.
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_slect_pic_album).performClick();
        String picked = picture("album_1.jpg");
        // The picker's result carries the chosen paths under select_result; startedForResult also
        // asserts that the picker was started.
        shadowOf(main).receiveResult(startedForResult(main, "PickActivity"), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(picked))));
        String cropped = picture("enjoycrop_1.jpg");
        // The crop result's data extra holds the cropped file's path.
        shadowOf(main).receiveResult(startedForResult(main, "EnjoyCropActivity"), Activity.RESULT_OK, new Intent().putExtra("data", cropped));
        ImageView photo = main.findViewById(R.id.iv_class_photo);
        // Until the upload's answer comes back, the image view is asked for the local cropped
        // file.
        waitFor(() -> shown(photo).equals(cropped));
        // The class keeps the uploaded photo: the page shows it after a refresh.
        drag(list(main), 100, 400);
        // After the refresh, the image comes from the class data again, so it must be a URL ending
        // in .jpg instead of the local path.
        waitFor(() -> !shown(photo).equals(cropped));
        assertTrue(shown(photo), shown(photo).startsWith("http") && shown(photo).endsWith(".jpg"));
    }

    /** The class page's list, laid out tall enough for all its rows. */
    private static View list(Activity main) {
        View list = main.findViewById(R.id.irv_fragment_class);
        // Laying the list out at 1080 x 3000 on every call binds rows that arrived since the last
        // call, so their text can be read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 3000);
        return list;
    }

    /** A finger drag from fromY to toY. */
    private static void drag(View v, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        // Ten moves split the path evenly, 10 ms apart; e.g. 400 to 100 moves 30 px per step.
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, fromY + (toY - fromY) * i / 10, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 100, toY, 0));
        // Idling runs any work posted while the gesture was handled.
        ShadowLooper.idleMainLooper();
    }

    /** What Glide was last asked to show in the view. */
    private static String shown(ImageView v) throws Exception {
        // The tag object must have a private field named model; reflection reads it from the tag's
        // own class.
        Field model = v.getTag().getClass().getDeclaredField("model");
        model.setAccessible(true);
        return String.valueOf(model.get(v.getTag()));
    }

    private static String picture(String name) throws Exception {
        File file = new File(HabitApplication.images, name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes a 216 x 104 JPEG under HabitApplication.images, so the returned path carries
            // the name the caller chose.
            Bitmap.createBitmap(216, 104, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }
}
