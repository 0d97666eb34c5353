/*
 * Checks that a saved login opens the main screen and that tapping the class tab shows the seeded
 * class 向日葵班.
 */
package com.pritedor.teacher.ui;

import com.pritedor.teacher.AppTest;
import com.pritedor.teacher.R;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class MainTest extends AppTest {

    @Test
    public void savedLoginReachesMainScreen() {
        MainActivity main = startLoggedIn();
        main.findViewById(R.id.rb_main_class).performClick();
        waitFor(() -> text(main).contains("向日葵班"));
    }
}
