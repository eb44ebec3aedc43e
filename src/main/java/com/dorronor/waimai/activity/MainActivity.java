/*
 * Shows MarketFragment as the whole screen's content.
 */
package com.dorronor.waimai.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.dorronor.waimai.fragment.MarketFragment;

public class MainActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only on a fresh start. After recreation the fragment manager has already restored
        // the fragment, and replacing it here would swap in a new instance.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new MarketFragment()).commit();
        }
    }
}
