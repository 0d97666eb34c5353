/*
 * Checks a start with nothing saved: launching the splash screen runs the app's own application
 * class and puts up the privacy consent dialog with its greeting.
 */
package com.pritedor.teacher.ui.base;

import android.app.Dialog;

import com.pritedor.teacher.AppTest;
import com.pritedor.teacher.HabitApplication;
import com.pritedor.teacher.dialog.PrivateDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertTrue;

public class StartTest extends AppTest {

    @Test
    public void firstStartShowsConsent() {
        Robolectric.setupActivity(SplashActivity.class);
        assertTrue(RuntimeEnvironment.getApplication() instanceof HabitApplication);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog must be the consent dialog and must still be showing once setup has
        // finished.
        assertTrue(dialog instanceof PrivateDialog && dialog.isShowing());
        assertTrue(text(dialog).contains("感谢您信任并使用多维习惯APP。"));
    }
}
