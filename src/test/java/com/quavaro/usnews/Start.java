/*
 * Walks the app from its launcher activity. Each activity is started with AppTest.start, and its
 * on-screen text and latest toast are printed. The walk then follows the next intent it started,
 * until an activity starts none.
 */
package com.quavaro.usnews;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.*;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

/** The README's start (not in the default test run). */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The walk ends at the first activity that starts no other during setup and the drained
        // looper.
        while (intent != null) {
            Activity activity = AppTest.start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class));
            System.out.println("== " + activity.getClass().getSimpleName());
            print(activity.getWindow().getDecorView());
            if (ShadowToast.getLatestToast() != null) System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    static void print(View view) {
        if (view instanceof TextView) System.out.println(((TextView) view).getText());
        // Depth-first: a view's own text prints before its children's, and the instanceof test in
        // the loop condition makes non-group views skip the loop.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
    }
}
