/*
 * Checks the address screen under Robolectric. It covers the places listed for a simulated fix,
 * switching categories, keyword search, and picking a row. It also covers the error and retry path
 * when there is no fix. Each test starts AddressActivity through start and reads results with the
 * Ui helpers.
 */
package com.dorronor.waimai.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dorronor.common.utils.Api;
import com.dorronor.waimai.R;
import com.dorronor.waimai.activity.AddressActivity;
import com.dorronor.waimai.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddressFragmentTest {
    private AddressActivity activity;
    private AddressFragment fragment;

    /**
     * The fix is simulated before the activity is built, so the first location request sees it.
     * With no fix the wait ends at once, because its condition is already true.
     */
    private void start(boolean located) throws InterruptedException {
        if (located) {
            Ui.locateAt(39.9090, 116.4600);
        }
        activity = Robolectric.buildActivity(AddressActivity.class).setup().get();
        // This is the first AddressFragment, category 0. Switching categories replaces it, so
        // later checks read content_view from the activity instead.
        fragment = (AddressFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        Ui.await(() -> !located || Ui.rows(fragment.rvAddress) == 8);
    }

    @Test
    public void listsNearbyPlacesOfTheChosenCategory() throws Exception {
        start(true);
        // The city arrives through AddressActivity.setCity.
        assertEquals("北京市", ((TextView) activity.findViewById(R.id.tv_city)).getText().toString());
        assertTrue(Ui.texts(fragment.rvAddress).startsWith("国贸商城 | 建国门外大街1号 | 国贸大厦 | "));

        ((RadioGroup) activity.findViewById(R.id.rg_category)).getChildAt(1).performClick();
        Ui.await(() -> Ui.texts(activity.findViewById(R.id.content_view))
                .equals("国贸大厦 | 建国门外大街1号 | 银泰中心 | 建国门外大街2号 | 建外SOHO | 东三环中路39号 | "));
    }

    @Test
    public void keywordSearchSkipsTipsWithoutAPointAndShowsEmptyForNone() throws Exception {
        start(true);
        EditText search = activity.findViewById(R.id.et_search);
        search.setText("无此地");
        // Goes through AddressActivity's editor listener to AddressFragment.search.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Ui.await(() -> Ui.texts(fragment.statusview).equals("暂无数据 | "));

        search.setText("国贸");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Ui.await(() -> Ui.rows(fragment.rvAddress) == 3 && fragment.rvAddress.getVisibility() == View.VISIBLE);
    }

    @Test
    public void pickingARowSavesItsPointAndOpensTheMarkets() throws Exception {
        start(true);
        // Tapping row 1 saves that place's point into Api and starts MainActivity.
        Ui.clickRow(fragment.rvAddress, 1);
        assertEquals(39.9095, Api.LAT, 1e-9);
        assertEquals(116.4590, Api.LON, 1e-9);
        assertEquals(MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noPositionShowsTheErrorAndRetryLocatesAgain() throws Exception {
        // No simulated fix, so locating fails.
        start(false);
        Ui.await(() -> Ui.texts(fragment.statusview).equals("加载失败，点击重试 | "));
        assertTrue(ShadowToast.showedToast("获取位置失败"));
        // The latest toast is AMapErrorCode's table text at index 13.
        assertEquals("未获得WIFI列表和基站信息，且GPS当前不可用", ShadowToast.getTextOfLatestToast());

        Ui.locateAt(39.9090, 116.4600);
        // The status view's first child acts as the retry button.
        fragment.statusview.getChildAt(0).performClick();
        Ui.await(() -> Ui.rows(fragment.rvAddress) == 8 && fragment.rvAddress.getVisibility() == View.VISIBLE);
        // A search callback with a null result puts the retry status back.
        fragment.onPoiSearched(null, 1802);
        assertEquals("加载失败，点击重试 | ", Ui.texts(fragment.statusview));

        // A category picked while the retry's search is under way.
        SystemClock.sleep(500);
        // Taps retry again after the clock has moved 500 ms, the span in which
        // Utils.isFastDoubleClick counts a call as a repeat. The category is then switched while
        // that search is still running.
        fragment.statusview.getChildAt(0).performClick();
        ((RadioGroup) activity.findViewById(R.id.rg_category)).getChildAt(1).performClick();
        // Must end with the new fragment's three places.
        Ui.await(() -> Ui.rows(activity.findViewById(R.id.content_view)) == 3);
    }
}
