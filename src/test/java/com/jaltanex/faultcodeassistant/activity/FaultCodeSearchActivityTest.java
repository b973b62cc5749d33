/*
 * Robolectric tests that drive the search screen through its views. A search lists matching rows
 * or shows the no-result view, the clear icon empties the field, and the advertisement carousel
 * advances on the main looper's clock and opens product pages when tapped. Each test opens a fresh
 * screen in openSearchScreen, and the carousel tests advance time through the shared main looper
 * shadow.
 */
package com.jaltanex.faultcodeassistant.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jaltanex.faultcodeassistant.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FaultCodeSearchActivityTest {
    private FaultCodeSearchActivity activity;
    private EditText input;
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());

    @Before
    public void openSearchScreen() {
        activity = Robolectric.buildActivity(FaultCodeSearchActivity.class).setup().get();
        input = activity.findViewById(R.id.et_fault_code);
    }

    @Test
    public void searchListsEveryMatchingRowAndResetsBeforeEachSearch() {
        ViewGroup results = activity.findViewById(R.id.layout_search_result);
        View noResult = activity.findViewById(R.id.layout_no_search_result);
        View search = activity.findViewById(R.id.btn_search);

        // An empty field shows a toast and leaves both the result list and the no-result view
        // untouched.
        search.performClick();
        assertEquals(activity.getString(R.string.message_input_fault_first),
                ShadowToast.getTextOfLatestToast());
        assertEquals(0, results.getChildCount());
        assertEquals(View.GONE, noResult.getVisibility());

        // Lowercase input still finds the uppercase code, and both matching rows appear in the
        // order F3, then F6.
        input.setText("p0300");
        search.performClick();
        assertEquals(2, results.getChildCount());
        assertRow(results.getChildAt(0), "F3", "P0300", "检测到随机/多缸失火", "失火",
                "检查火花塞、点火线圈和喷油器");
        assertRow(results.getChildAt(1), "F6", "P0300", "检测到随机/多缸失火", "失火",
                "检查点火系统、燃油压力和气缸压缩");

        // A miss clears the two earlier rows before it shows the no-result view.
        input.setText("P9999");
        search.performClick();
        assertEquals(0, results.getChildCount());
        assertEquals(View.VISIBLE, noResult.getVisibility());

        // Surrounding spaces are ignored, and a hit hides the no-result view again.
        input.setText(" P0171 ");
        search.performClick();
        assertEquals(1, results.getChildCount());
        assertEquals(View.GONE, noResult.getVisibility());
    }

    /**
     * Checks the five text views of one row against texts in display order: car series, code,
     * definition, keyword, others.
     */
    private static void assertRow(View row, String... texts) {
        int[] ids = { R.id.tv_suitable_car_series, R.id.tv_fault_code, R.id.tv_chinese_definition,
                R.id.tv_keyword, R.id.tv_others };
        for (int i = 0; i < ids.length; i++) {
            assertEquals(texts[i], ((TextView) row.findViewById(ids[i])).getText().toString());
        }
    }

    @Test
    public void clearIconShowsWithTextAndATapNearTheRightEdgeEmptiesTheField() {
        // Index 2 of getCompoundDrawables is the right drawable, which holds the clear icon.
        assertNull(input.getCompoundDrawables()[2]);
        input.setText("P0300");
        assertNotNull(input.getCompoundDrawables()[2]);

        // An up event at x = 1 lies outside the clear zone, so the text stays.
        input.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        assertEquals("P0300", input.getText().toString());

        // Event coordinates are relative to the view, so width - 1 is the last pixel inside its
        // right edge.
        input.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP,
                input.getWidth() - 1, 1, 0));
        assertEquals("", input.getText().toString());
        assertNull(input.getCompoundDrawables()[2]);

        // With no icon shown, a tap on the right part is an ordinary tap that focuses the field.
        activity.findViewById(R.id.btn_search).requestFocus();
        input.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
                input.getWidth() - 1, 1, 0));
        input.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP,
                input.getWidth() - 1, 1, 0));
        assertTrue(input.isFocused());

        // The zone follows the field when it sits away from its parent's left edge.
        input.offsetLeftAndRight(100);
        // Setting text again brings the icon back, since the tap zone acts only while the icon is
        // shown.
        input.setText("P0300");
        input.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP,
                input.getWidth() - 1, 1, 0));
        assertEquals("", input.getText().toString());
    }

    @Test
    public void carouselShowsPage0After2000msThenMovesEvery3000msAndWraps() {
        ViewPager pager = activity.findViewById(R.id.vp_advertisement);
        RadioGroup indicator = activity.findViewById(R.id.rg_advertisement);
        int[] buttons = { R.id.rb_0, R.id.rb_1, R.id.rb_2, R.id.rb_3, R.id.rb_4 };

        // The pager's delay starts once it is attached, a frame or two after the screen opens.
        looper.idleFor(Duration.ofMillis(1900));
        // Nothing is checked before the first page is shown, so the id is -1.
        assertEquals(-1, indicator.getCheckedRadioButtonId());
        looper.idleFor(Duration.ofMillis(200));
        assertEquals(0, pager.getCurrentItem());
        assertEquals(R.id.rb_0, indicator.getCheckedRadioButtonId());

        // Each 3000 ms step moves one page on. Ticks 1 to 5 give pages 1, 2, 3, 4 and then 0,
        // wrapping after the fifth page.
        for (int tick = 1; tick <= 5; tick++) {
            looper.idleFor(Duration.ofMillis(3000));
            assertEquals(tick % 5, pager.getCurrentItem());
            assertEquals(buttons[tick % 5], indicator.getCheckedRadioButtonId());
        }
        assertTrue(pager.getChildCount() > 0);
        // The pager's page views come from the activity's adViews list.
        assertTrue(activity.adViews.contains(pager.getChildAt(0)));

        // A page set by hand updates the indicator at once, and the next tick moves on from it, to
        // page 4.
        pager.setCurrentItem(3);
        assertEquals(R.id.rb_3, indicator.getCheckedRadioButtonId());
        looper.idleFor(Duration.ofMillis(3000));
        assertEquals(4, pager.getCurrentItem());
        assertEquals(R.id.rb_4, indicator.getCheckedRadioButtonId());
    }

    @Test
    public void tappingAShownAdvertisementOpensItsProductPage() {
        // 5200 ms covers the 2000 ms first delay, one 3000 ms step and the attach frames, so page
        // 1 is showing.
        looper.idleFor(Duration.ofMillis(5200));
        assertTapOpens(1, "http://www.shop.example/product?id=25");

        ((ViewPager) activity.findViewById(R.id.vp_advertisement)).setCurrentItem(2);
        assertTapOpens(2, "http://www.shop.example/product?id=27");
    }

    /**
     * Taps the image of the given page in adViews and checks that the next started activity is a
     * view intent for url. getNextStartedActivity consumes the intent, so each call sees only the
     * latest tap.
     */
    private void assertTapOpens(int page, String url) {
        ((View) activity.adViews.get(page)).findViewById(R.id.tuijian_header_img).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }
}
