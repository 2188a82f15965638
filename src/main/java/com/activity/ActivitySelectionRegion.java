/*
 * Shows the region selection screen by inflating its layout directly, with no data binding or
 * BaseActivity setup.
 */
package com.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import org.obvaren.dddc.R;

/**
 * 选择地区
 */
public class ActivitySelectionRegion extends AppCompatActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selection_region);
    }
}
