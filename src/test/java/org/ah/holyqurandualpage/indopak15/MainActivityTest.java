/*
 * Robolectric tests that drive MainActivity with synthesized touch gestures and then read back
 * which drawable resource the image view was built from. swipe fakes a fling and shown reports the
 * current spread. The tests cover the launcher entry, page turning with clamping at both ends, and
 * the start-up help toast.
 */
package org.ah.holyqurandualpage.indopak15;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * setup runs the activity through creation, so the first image and the help toast already
     * exist when each test starts.
     */
    private final Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    private void swipe(float fromX, float toX) {
        // The down, four moves and up span 50 ms at a fixed y of 400, giving the detector a
        // horizontal velocity from the moves.
        long t = 1000;
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 400, 0));
        for (int i = 1; i <= 4; i++) {
            // For a swipe from 100 to 500 this gives 200, 300, 400 and 500.
            float x = fromX + (toX - fromX) * i / 4;
            activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, 400, 0));
        }
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, toX, 400, 0));
    }

    private int shown() {
        ImageView image = activity.findViewById(R.id.image);
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void launcherStartsMainActivityOnFirstSpread() {
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        assertEquals(R.drawable.p000, shown());
    }

    @Test
    public void swipesTurnSpreadsAndStopAtBothEnds() {
        swipe(100, 500);
        swipe(100, 500);
        // Two forward turns and one back leave the view one spread past the start, which is p002.
        swipe(500, 100);
        assertEquals(R.drawable.p002, shown());
        swipe(500, 100);
        swipe(500, 100);
        assertEquals(R.drawable.p000, shown());
        // These forward swipes must end on p610, the upper bound checked in onFling.
        for (int i = 0; i < 306; i++) {
            swipe(100, 500);
        }
        assertEquals(R.drawable.p610, shown());
    }

    @Test
    public void startShowsHelpToast() {
        Toast toast = ShadowToast.getLatestToast();
        assertEquals(R.id.help_layout_root, toast.getView().getId());
        TextView text = (TextView) ((ViewGroup) toast.getView()).getChildAt(0);
        assertEquals(activity.getString(R.string.help), text.getText().toString());
    }
}
