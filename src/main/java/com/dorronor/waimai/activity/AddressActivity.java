/*
 * Hosts the place list used to pick an address. A radio group picks a category, and each pick
 * swaps in a fresh AddressFragment. The search box sends its text to whichever fragment is
 * current. setCity fills the header and is reached through the LocationListener handed to each
 * fragment.
 */
package com.dorronor.waimai.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dorronor.waimai.R;
import com.dorronor.waimai.fragment.AddressFragment;
import com.dorronor.waimai.interfaces.LocationListener;

public class AddressActivity extends FragmentActivity implements LocationListener {
    private TextView tvCity;
    private AddressFragment addressFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // AddressFragment takes its arguments in its constructor, so no saved one is restored.
        super.onCreate(null);
        setContentView(R.layout.activity_address);
        tvCity = findViewById(R.id.tv_city);
        RadioGroup rgCategory = findViewById(R.id.rg_category);
        // The buttons stand in the order of AddressFragment's categories.
        rgCategory.setOnCheckedChangeListener((group, checkedId) ->
                showCategory(group.indexOfChild(group.findViewById(checkedId))));
        EditText etSearch = findViewById(R.id.et_search);
        // Any editor action runs the query, not only the search key. Returning true marks the
        // action as handled.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            addressFragment.search(v.getText().toString());
            return true;
        });
        showCategory(0);
    }

    private void showCategory(int num) {
        // Builds a new fragment each time, given the index and this activity as its
        // LocationListener. replace drops the old fragment, so any earlier reference to it goes
        // stale.
        addressFragment = new AddressFragment(num, this);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, addressFragment).commit();
    }

    @Override
    public void setCity(String city) {
        tvCity.setText(city);
    }
}
