/*
 * Drives SelectPsTimeTypeDialog and the two search result fragments inside a bare
 * FragmentActivity. It checks the dialog's text, its click keys and the sync row's visibility,
 * including after recreation. It also checks ButterKnife binding and unbinding of the fragments'
 * views.
 */
package com.dorronor.waimai.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.dorronor.waimai.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DialogsAndSearchFragmentsTest {
    /**
     * Each test gets a fresh host activity that has already been taken through setup.
     */
    private final ActivityController<FragmentActivity> controller =
            Robolectric.buildActivity(FragmentActivity.class).setup();
    private final FragmentManager manager = controller.get().getSupportFragmentManager();

    @Test
    public void selectPsTimeTypeDialogReportsEachKeyAndHidesTheSyncRow() {
        List<String> keys = new ArrayList<>();
        SelectPsTimeTypeDialog dialog = new SelectPsTimeTypeDialog(R.layout.dialog_select_ps_time_type, true);
        dialog.setShengyuSyncTime("10分钟");
        dialog.setOnItemClickedListener(keys::add);
        dialog.show(manager, "ps");
        // Runs the show transaction now, so getDialog returns the built dialog.
        manager.executePendingTransactions();
        Dialog shown = dialog.getDialog();
        assertEquals("10分钟", ((TextView) shown.findViewById(R.id.tv_lTime)).getText().toString());
        // Clicks in this order, so the collected keys must come back in the same order.
        for (int id : new int[]{R.id.tv_fast, R.id.tv_cancel, R.id.tv_unified, R.id.ll_syncBtn}) {
            shown.findViewById(id).performClick();
        }
        assertEquals(List.of("fast", "cancel", "unified", "sync_time"), keys);
        assertEquals(View.VISIBLE, shown.findViewById(R.id.ll_syncBtn).getVisibility());
        dialog.setLlSyncBtnVisibility(false);
        assertEquals(View.GONE, shown.findViewById(R.id.ll_syncBtn).getVisibility());

        // After recreation the restored dialog shows the sync row again, so hiding it does not
        // carry over.
        controller.recreate();
        shown = ((SelectPsTimeTypeDialog) controller.get().getSupportFragmentManager().findFragmentByTag("ps")).getDialog();
        assertEquals(View.VISIBLE, shown.findViewById(R.id.ll_syncBtn).getVisibility());
    }

    @Test
    public void searchResultFragmentsBindTheirViewsAndUnbindThem() {
        SearchForBusinessFragment business = new SearchForBusinessFragment();
        SearchForGoodsFragment goods = new SearchForGoodsFragment();
        // commitNow runs both adds at once, which creates both views and binds their fields.
        manager.beginTransaction().add(android.R.id.content, business).add(android.R.id.content, goods).commitNow();
        assertNotNull(business.rvBusiness);
        // The goods fragment's own binding fills the statusview field it inherits.
        assertNotNull(goods.statusview);

        // Removing the fragments destroys their views, and unbinding nulls the fields.
        manager.beginTransaction().remove(business).remove(goods).commitNow();
        assertNull(business.rvBusiness);
        assertNull(goods.statusview);
    }
}
