/*
 * Shows one two-page spread image at a time and turns spreads with horizontal flings. The current
 * spread is kept as a drawable resource id in page. The fling listener moves that id by one within
 * the p000 to p610 range and reloads the image. onTouchEvent passes every touch to the detector,
 * and a help toast appears once on creation.
 */
package org.ah.holyqurandualpage.indopak15;

import android.app.Activity;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.Toast;

public class MainActivity extends Activity {
    /**
     * Stepping this by one moves to the next drawable id, so the spread images need consecutive
     * ids in reading order.
     */
    private int page = R.drawable.p000;
    private ImageView image;
    private GestureDetector gestures;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        image = findViewById(R.id.image);
        image.setImageResource(page);
        gestures = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent down, MotionEvent up, float velocityX, float velocityY) {
                // The book reads right to left: a swipe to the right shows the next two pages.
                float dx = up.getX() - down.getX();
                // A zero dx, or a fling past either end, leaves page unchanged but still reloads
                // the same image.
                if (dx > 0 && page < R.drawable.p610) {
                    page++;
                } else if (dx < 0 && page > R.drawable.p000) {
                    page--;
                }
                image.setImageResource(page);
                return true;
            }
        });
        Toast help = new Toast(this);
        help.setView(getLayoutInflater().inflate(R.layout.help, null));
        help.show();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Falls back to the default handling only when the detector does not consume the event.
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
