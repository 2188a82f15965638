/*
 * Plain base over SwipeBackActivity; its onCreate only calls the superclass.
 */
package com.base;

import android.os.Bundle;

import com.base.swipeback.SwipeBackActivity;

public class BaseBackActiviy extends SwipeBackActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

}
