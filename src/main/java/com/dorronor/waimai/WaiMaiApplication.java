package com.dorronor.waimai;

import android.app.Application;

import com.dorronor.common.utils.Api;
import com.dorronor.common.utils.Utils;
import com.dorronor.waimai.model.LocationEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Gives the utils their context, and saves each picked address's point where MarketFragment reads it.
 */
public class WaiMaiApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Utils.context = this;
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onLocationEvent(LocationEvent event) {
        Api.LAT = event.getLat();
        Api.LON = event.getLng();
    }
}
