/*
 * List screen built from two parallel arrays of region names and dialing codes. Picking a row
 * stores the code in a static field and closes the screen, so the caller reads
 * Constants.COUNTRYNUMBER when it resumes.
 */
package com.lanretor.baselibrary.selectcountry;

import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.garnonex.finance.R;
import com.lanretor.baselibrary.base.BaseActivity;

/**
 * 选择国家/地区区号：点击后写入 Constants.COUNTRYNUMBER 并返回
 */
public class CountryActivity extends BaseActivity {
    private static final String[] NAMES = {"中国大陆", "中国香港", "中国澳门", "中国台湾", "美国", "日本", "新加坡"};
    /**
     * Must keep the same length and order as NAMES, because the click position indexes both
     * arrays.
     */
    private static final String[] CODES = {"+86", "+852", "+853", "+886", "+1", "+81", "+65"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_country;
    }

    @Override
    protected void initView() {
        String[] items = new String[NAMES.length];
        for (int i = 0; i < NAMES.length; i++) {
            // Each row shows the name and then the code, e.g. 中国香港  +852.
            items[i] = NAMES[i] + "  " + CODES[i];
        }
        ListView lvCountry = findViewById(R.id.lv_country);
        lvCountry.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, items));
        lvCountry.setOnItemClickListener((parent, view, position, id) -> {
            Constants.COUNTRYNUMBER = CODES[position];
            finish();
        });
    }

    @Override
    protected void initData() {
    }
}
