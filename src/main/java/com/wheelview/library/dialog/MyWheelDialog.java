/*
 * Shows cascading province, city and, under ALL, district wheels over a region tree parsed once
 * from the city.json asset. Each wheel lists the children of the item currently chosen in the
 * wheel before it. Moving the province wheel refills the cities and then the districts; moving the
 * city wheel refills only the districts. OK turns the current wheel indexes back into regions and
 * reports them as an Address, while cancel calls onCancelClick. The tree and all wheels live on
 * the dialog, and the constructor must load the tree before it builds the views that read it.
 */
package com.wheelview.library.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.view.wheelview.WheelView;
import com.view.wheelview.adapter.ArrayWheelAdapter;
import com.wheelview.library.dialog.callback.OnWheelClickListener;
import com.wheelview.library.dialog.entity.Address;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Province, city and district wheels over the regions in the asset city.json
 * ({list:{regions:[{regions_id, name, child:[...]}]}}).
 */
public class MyWheelDialog extends Dialog {
    private final LoadStyle mLoadStyle;
    private final OnWheelClickListener mListener;
    /**
     * Province tree, loaded once and never replaced; every wheel list is derived from it plus the
     * wheels' current indexes.
     */
    private final List<Region> mProvinces;
    private WheelView mProvinceWheel;
    private WheelView mCityWheel;
    /**
     * Stays null under PROVINCE_CITY, so every method that touches it checks for null first.
     */
    private WheelView mCountryWheel;

    public MyWheelDialog(Context context, DialogStyle dialogStyle, LoadStyle loadStyle, OnWheelClickListener listener) {
        super(context);
        this.mLoadStyle = loadStyle;
        this.mListener = listener;
        // The load style and the tree must be set before createView runs, because createView reads
        // both.
        this.mProvinces = loadRegions(context);
        // Window features have to be requested before content is set, so this call comes ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(createView(context));
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            WindowManager.LayoutParams params = window.getAttributes();
            int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            if (dialogStyle == DialogStyle.NORMAL) {
                window.setGravity(Gravity.BOTTOM);
                // NORMAL spans the full screen width; STANDARD takes 85% of it, e.g. a 1080-pixel
                // screen gives (int) 918.0 = 918.
                params.width = screenWidth;
            } else {
                window.setGravity(Gravity.CENTER);
                params.width = (int) (screenWidth * 0.85);
            }
            window.setAttributes(params);
        }
        setCanceledOnTouchOutside(true);
    }

    private View createView(Context context) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = button(context, "取消", Color.parseColor("#999999"));
        TextView title = button(context, "选择地区", Color.parseColor("#333333"));
        TextView ok = button(context, "确定", Color.parseColor("#E4393C"));
        // All three bar items are 46dp tall; on a density-3 screen dp() gives 138.
        bar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(context, 46)));
        bar.addView(title, new LinearLayout.LayoutParams(0, dp(context, 46), 1));
        bar.addView(ok, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(context, 46)));
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        mProvinceWheel = new WheelView(context);
        mCityWheel = new WheelView(context);
        wheels.addView(mProvinceWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(mCityWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        // The third wheel is built only for ALL, which leaves mCountryWheel null otherwise.
        if (mLoadStyle == LoadStyle.ALL) {
            mCountryWheel = new WheelView(context);
            wheels.addView(mCountryWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(wheels);

        mProvinceWheel.setViewAdapter(new ArrayWheelAdapter<>(context, names(mProvinces)));
        // The listeners are attached before the initial fill, and updateCities already chains to
        // updateCountries, so one call below fills every wheel.
        mProvinceWheel.setOnWheelChangedListener((wheel, oldValue, newValue) -> updateCities());
        mCityWheel.setOnWheelChangedListener((wheel, oldValue, newValue) -> updateCountries());
        // Fills the city and district wheels from the province shown first, so the picker never
        // opens with empty lower wheels while provinces exist.
        updateCities();

        // Both buttons dismiss first and then notify; with no listener, the buttons only close the
        // dialog.
        cancel.setOnClickListener(v -> {
            dismiss();
            if (mListener != null) {
                mListener.onCancelClick();
            }
        });
        ok.setOnClickListener(v -> {
            dismiss();
            if (mListener != null) {
                mListener.onOkClick(getSelected());
            }
        });
        return root;
    }

    private void updateCities() {
        // A new adapter replaces the city list outright; updateCountries then follows so the
        // district wheel tracks the city now shown.
        mCityWheel.setViewAdapter(new ArrayWheelAdapter<>(getContext(), names(children(mProvinces, mProvinceWheel))));
        updateCountries();
    }

    private void updateCountries() {
        if (mCountryWheel == null) {
            return;
        }
        // The city list is re-derived from the province wheel instead of cached, so it always
        // matches what is shown.
        List<Region> cities = children(mProvinces, mProvinceWheel);
        mCountryWheel.setViewAdapter(new ArrayWheelAdapter<>(getContext(), names(children(cities, mCityWheel))));
    }

    private Address getSelected() {
        Region province = pick(mProvinces, mProvinceWheel);
        List<Region> cities = children(mProvinces, mProvinceWheel);
        Region city = pick(cities, mCityWheel);
        // Without a district wheel the district stays null, which id() and name() turn into "".
        Region country = mCountryWheel == null ? null : pick(children(cities, mCityWheel), mCountryWheel);
        // A level with nothing chosen, for example an empty list, yields "" for both its ID and
        // its name.
        return new Address(id(province), name(province), id(city), name(city), id(country), name(country));
    }

    private static Region pick(List<Region> list, WheelView wheel) {
        int index = wheel.getCurrentItem();
        // An index outside the list, including any index into an empty list, gives null instead of
        // throwing.
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    private static List<Region> children(List<Region> list, WheelView wheel) {
        Region region = pick(list, wheel);
        // No choice gives a fresh empty list. parse always fills children, so a chosen region
        // never yields null here.
        return region == null ? new ArrayList<Region>() : region.children;
    }

    private static String[] names(List<Region> list) {
        String[] names = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            names[i] = list.get(i).name;
        }
        return names;
    }

    private static String id(Region region) {
        return region == null ? "" : region.id;
    }

    private static String name(Region region) {
        return region == null ? "" : region.name;
    }

    private static TextView button(Context context, String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(context, 16), 0, dp(context, 16), 0);
        return view;
    }

    private static int dp(Context context, int value) {
        // Rounds to the nearest pixel: 16dp at density 1.5 is 24.0 + 0.5, which truncates to 24.
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The regions of city.json; an unreadable file gives none.
     */
    private static List<Region> loadRegions(Context context) {
        StringBuilder json = new StringBuilder();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("city.json"), "utf-8"));
            String line;
            // The lines are joined without separators; JSON only needs line breaks as whitespace
            // between tokens, so parsing still works.
            while ((line = reader.readLine()) != null) {
                json.append(line);
            }
            reader.close();
            // The tree is read from list.regions; a missing key throws JSONException and ends in
            // the empty result below.
            return parse(new JSONObject(json.toString()).getJSONObject("list").getJSONArray("regions"));
        } catch (IOException | org.json.JSONException e) {
            e.printStackTrace();
            // With an empty tree every wheel has 0 items, and OK reports an Address of all "".
            return new ArrayList<>();
        }
    }

    private static List<Region> parse(JSONArray array) {
        List<Region> list = new ArrayList<>();
        // A level with no "child" array arrives here as null and becomes an empty list, so
        // children is never null.
        if (array == null) {
            return list;
        }
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.optJSONObject(i);
            // Entries that are not objects are skipped, so a region's wheel index can differ from
            // its position in the JSON array.
            if (object == null) {
                continue;
            }
            Region region = new Region();
            region.id = object.optString("regions_id");
            region.name = object.optString("name");
            // Recurses one level per nested "child"; a district's children are parsed too, even
            // though no wheel shows them.
            region.children = parse(object.optJSONArray("child"));
            list.add(region);
        }
        return list;
    }

    private static class Region {
        String id;
        String name;
        List<Region> children;
    }
}
