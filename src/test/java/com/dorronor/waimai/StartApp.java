/*
 * Runs the app under Robolectric against a MarketServer and prints the texts on the address
 * screen. With a pick property set, it also taps that row and prints the market screen that opens.
 */
package com.dorronor.waimai;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.dorronor.backend.MarketServer;
import com.dorronor.common.utils.Api;
import com.dorronor.waimai.activity.AddressActivity;
import com.dorronor.waimai.activity.MainActivity;
import com.dorronor.waimai.fragment.Ui;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start, as the README runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        // Points the app at the test's MarketServer before any request is made.
        Api.BASE_URL = new MarketServer(0).baseUrl();
        // An empty lat property skips the simulated fix, so the address screen starts with no
        // position. When unset, lat and lng default to a fixed point.
        if (!System.getProperty("lat", "39.9090").isEmpty()) {
            Ui.locateAt(Double.parseDouble(System.getProperty("lat", "39.9090")),
                    Double.parseDouble(System.getProperty("lng", "116.4600")));
        }
        AddressActivity address = Robolectric.buildActivity(AddressActivity.class).setup().get();
        // Lets the location and the first search settle for one simulated second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        System.out.println("地址: " + Ui.texts(address.getWindow().getDecorView()));
        // If pick is unset or negative, the run stops after listing the addresses.
        int pick = Integer.getInteger("pick", -1);
        if (pick >= 0) {
            Ui.clickRow(address.findViewById(R.id.content_view), pick);
            // Builds MainActivity from the very intent the row tap started.
            MainActivity main = Robolectric.buildActivity(MainActivity.class,
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
            RecyclerView markets = main.findViewById(R.id.rvList);
            // Waits until the market list has rows, since it fills from a background request.
            Ui.await(() -> Ui.rows(markets) > 0);
            System.out.println("市场: " + Ui.texts(main.getWindow().getDecorView()));
        }
    }
}
