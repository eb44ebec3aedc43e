/*
 * Checks the market list screen against a MarketServer started for each test. It covers the first
 * page, opening links, load more, refresh, and keyword search through
 * NearMarketSearchDialogFragment. It also checks that an error reply or a stopped server leaves
 * the list as it was. The helpers wait on the refresh layout's state and on MarketFragment's log
 * lines.
 */
package com.dorronor.waimai.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.EditText;

import com.dorronor.backend.MarketServer;
import com.dorronor.common.utils.Api;
import com.dorronor.waimai.R;
import com.dorronor.waimai.activity.MainActivity;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MarketFragmentTest {
    private MarketServer server;
    private MarketFragment fragment;

    @Before
    public void start() throws Exception {
        // A fresh server for each test, stopped in stop.
        server = new MarketServer(0);
        Api.BASE_URL = server.baseUrl();
        // Set before MainActivity is built, because the list's first request reads this point.
        Api.LAT = 39.9090;
        Api.LON = 116.4600;
        fragment = (MarketFragment) Robolectric.buildActivity(MainActivity.class).setup().get()
                .getSupportFragmentManager().findFragmentById(android.R.id.content);
        // The first page fills the list to PAGE_SIZE rows.
        Ui.await(() -> Ui.rows(fragment.rvList) == MarketServer.PAGE_SIZE);
    }

    @After
    public void stop() {
        server.stop();
    }

    private void refreshAndAwait(String logged) throws InterruptedException {
        // Waits for any earlier refresh or load to finish, then clears the log so that only this
        // refresh's lines count.
        Ui.await(() -> fragment.srlRefresh.getState() == RefreshState.None);
        ShadowLog.clear();
        fragment.srlRefresh.autoRefresh();
        // Done once a MarketFragment log line contains logged and the layout is idle again.
        Ui.await(() -> ShadowLog.getLogsForTag("MarketFragment").stream().anyMatch(log -> log.msg.contains(logged))
                && fragment.srlRefresh.getState() == RefreshState.None);
    }

    private void inDialog(String text, int tap) throws InterruptedException {
        // Relies on getInstance giving the same dialog that tapping tvSearch shows.
        NearMarketSearchDialogFragment dialog = NearMarketSearchDialogFragment.getInstance();
        fragment.tvSearch.performClick();
        Ui.await(() -> dialog.getDialog() != null);
        ((EditText) dialog.getDialog().findViewById(R.id.tv_search)).setText(text);
        dialog.getDialog().findViewById(tap).performClick();
        // The dialog is gone once getDialog returns null.
        Ui.await(() -> dialog.getDialog() == null);
    }

    @Test
    public void listsPageOneOpensLinksThenLoadMoreAppendsAndRefreshReplaces() throws Exception {
        assertTrue(Ui.texts(fragment.rvList).startsWith("国贸生鲜超市 | 建国门外大街1号 | 建外农贸市场 | "));
        Application app = RuntimeEnvironment.getApplication();
        Ui.clickRow(fragment.rvList, 0);
        // Row 0 opens nothing, while row 1 starts a view intent for its link.
        assertNull(shadowOf(app).getNextStartedActivity());
        Ui.clickRow(fragment.rvList, 1);
        assertEquals("http://localhost/market/1", shadowOf(app).getNextStartedActivity().getDataString());
        fragment.srlRefresh.autoLoadMore();
        // One load-more appends a page, bringing the list to six rows.
        Ui.await(() -> Ui.rows(fragment.rvList) == 6);
        refreshAndAwait("onSuccess");
        // Refresh replaces the list with page one again.
        assertEquals(MarketServer.PAGE_SIZE, Ui.rows(fragment.rvList));
    }

    @Test
    public void searchFromTheDialogFiltersTheListAndShowsTheKeyword() throws Exception {
        // Tapping tv_content instead of the search icon leaves the search title at its hint.
        inDialog("农贸", R.id.tv_content);
        assertEquals("请输入您要搜索的市场名", fragment.tvSearch.getText().toString());

        // Surrounding spaces are trimmed, so the title shows the bare keyword and the list holds
        // its three matches.
        inDialog(" 农贸 ", R.id.iv_search);
        Ui.await(() -> Ui.rows(fragment.rvList) == 3);
        assertEquals("农贸", fragment.tvSearch.getText().toString());
        assertTrue(Ui.texts(fragment.rvList).startsWith("建外农贸市场 | "));

        // An empty keyword drops the filter and brings the hint back.
        inDialog("", R.id.iv_search);
        Ui.await(() -> Ui.rows(fragment.rvList) == MarketServer.PAGE_SIZE);
        assertEquals("请输入您要搜索的市场名", fragment.tvSearch.getText().toString());
    }

    @Test
    public void anErrorReplyOrNoServerLeavesTheListAndStopsTheIndicator() throws Exception {
        String listed = Ui.texts(fragment.rvList);
        // NaN can't go into the body, so the service can't read it and answers error "1".
        Api.LAT = Double.NaN;
        // Waits for the logged reply carrying error "1"; the rows must not change.
        refreshAndAwait("\"error\":\"1\"");
        assertEquals(listed, Ui.texts(fragment.rvList));

        // With no server the request fails, so onErrorAnimate is logged instead.
        server.stop();
        refreshAndAwait("onErrorAnimate");
        assertEquals(listed, Ui.texts(fragment.rvList));
    }
}
