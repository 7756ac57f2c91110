/*
 * Lists CityData's cities sorted by their index value and returns the chosen one. The names list
 * is built from the sorted contacts, so row positions match the click handler's lookups. The
 * caller gets the display text, not an id.
 */
package com.sollevik.epilepsyhealth.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import com.sollevik.epilepsyhealth.R;
import com.sollevik.epilepsyhealth.constans.CityData;
import com.sollevik.epilepsyhealth.mvp.other.BaseActivity;
import com.sollevik.epilepsyhealth.ui.widget.ContactItemInterface;

/**
 * 选择城市：按拼音排序列出城市，点击后以extra "city"返回RESULT_OK（请求码2）。
 */
public class CityListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getToolbarTitle().setText("选择城市");
        List<ContactItemInterface> cities = CityData.getSampleContactList();
        // Sorts the list CityData returned in place, ordering by the compareTo of getItemForIndex.
        Collections.sort(cities, new Comparator<ContactItemInterface>() {
            @Override
            public int compare(ContactItemInterface a, ContactItemInterface b) {
                return a.getItemForIndex().compareTo(b.getItemForIndex());
            }
        });
        // Built after sorting, so row i of the ListView and names.get(i) below name the same city.
        final List<String> names = new ArrayList<>();
        for (ContactItemInterface item : cities) {
            names.add(item.getDisplayInfo());
        }
        ListView cityList = findViewById(R.id.city_list);
        cityList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        cityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent();
                intent.putExtra("city", names.get(i));
                // Only a click sets a result; leaving with back keeps Android's default
                // RESULT_CANCELED with no intent data.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city_list;
    }
}
