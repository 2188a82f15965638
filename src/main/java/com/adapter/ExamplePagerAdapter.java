/*
 * Serves a fixed list of fragments as pager pages, with titles taken from a parallel list of names
 * at the same position.
 */
package com.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class ExamplePagerAdapter extends FragmentPagerAdapter {

  private List<String> mName;
  private List<Fragment> mDataList;

  public ExamplePagerAdapter(FragmentManager fragmentManager, List<String> name,List<Fragment> dataList) {
    super(fragmentManager);
    mName = name;
    mDataList = dataList;
  }

  @Override
  public int getCount() {
    // A null fragment list gives zero pages.
    return mDataList == null ? 0 : mDataList.size();
  }

  @Override
  public Fragment getItem(int position) {
    return mDataList.get(position);
  }

  @Override
  public CharSequence getPageTitle(int position) {
    // There must be at least as many names as fragments.
    return mName.get(position);
  }
}
