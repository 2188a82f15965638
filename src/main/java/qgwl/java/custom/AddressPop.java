/*
 * Shows a full-screen, three-level region picker that reads a region tree from the bundled
 * city.json on a background thread and fills a four-column grid once parsing is done. Each click
 * on a region either drills down one level or, on a leaf, finishes the choice. In single mode a
 * choice is saved to history and sent at once to the listener as parallel id and name lists. In
 * multi mode choices collect in mSelectData as index paths and go out when the confirm button is
 * pressed. Recent choices live in a SQLite history table, capped at three rows and filtered per
 * mode.
 */
package qgwl.java.custom;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;

import qgwl.java.entity.CityBean;
import qgwl.java.entity.SelectCityBean;

public class AddressPop extends PopupWindow {

    /**
     * Region grid; its adapter is set only after initTask finishes parsing, so until then
     * getAdapter() returns null.
     */
    private RecyclerView mList;
    /**
     * Backing list of the grid: whichever level is being browsed, refilled in place and followed
     * by a notify call.
     */
    private List<CityBean> mCurrentCities = new ArrayList<>();
    /**
     * Full region tree built by initJson; index 0 is the synthetic "全国" entry, and every stored
     * position (pos1 to pos3, the click positions) indexes into this tree.
     */
    private List<CityBean> mInitCities = new ArrayList<>();
    private TextView tvCurSelectText;
    /**
     * Browsing depth from 1 (top) to 3; it is raised on each click and lowered again when the
     * clicked item turns out to be a leaf.
     */
    private int mCurLevel = 1;
    /**
     * Holds exactly three slots, one per level, so the set(0..2) calls in the click handler never
     * go out of range.
     */
    private List<CityBean> mClickCities = new ArrayList<>();
    private int mFirstClickPosition;
    private int mSecondClickPosition;
    private int mThirdClickPosition;
    /**
     * Chooses the mode: single mode reports a choice at once; multi mode gathers up to mMaxMulti
     * choices for the confirm button.
     */
    private boolean canMultiSelect;
    private int mMaxMulti = 5;
    /**
     * Names shown in the history grid, at most three, oldest first.
     */
    private List<String> mHistoryData = new ArrayList<>();
    private RecyclerView mHistoryList;
    /**
     * Multi-select choices, each stored as an index path into mInitCities with -1 for unused
     * levels.
     */
    private List<SelectCityBean> mSelectData = new ArrayList<>();
    private LinearLayout mMultiSelectRoot;
    private RecyclerView mSelectList;
    private Button btnMultiSure;
    /**
     * Created lazily by initHistory; addHistory and the history click handler rely on it being
     * set.
     */
    private History mHistoryDb;
    private OnItemClickListener listener;
    private Context mContext;

    /**
     * @param canMultiSelect 是否选取多个城市
     */
    public AddressPop(Context context, boolean canMultiSelect) {
        mContext = context;
        this.canMultiSelect = canMultiSelect;

        // Focusable with a transparent background drawable, so the popup takes touch and back
        // events and can be dismissed from outside.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(android.R.color.transparent)));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        View inflate = View.inflate(mContext, R.layout.pop_address, null);
        mList = inflate.findViewById(R.id.list);
        mList.setLayoutManager(new GridLayoutManager(mContext, 4));
        TextView tvBackPreLevel = inflate.findViewById(R.id.tv_back_pre_level);
        tvCurSelectText = inflate.findViewById(R.id.tv_cur_select_text);
        mHistoryList = inflate.findViewById(R.id.history_list);
        mMultiSelectRoot = inflate.findViewById(R.id.ll_selected);
        mSelectList = inflate.findViewById(R.id.selected_list);
        btnMultiSure = inflate.findViewById(R.id.btn_multi_sure);
        // Parsing runs off the UI thread; initTask later attaches the CityAdapter on the UI
        // thread, so clicks cannot reach the grid before its data exists.
        Executors.defaultThreadFactory().newThread(new initTask()).start();
        // Seeds the three per-level slots so later set() calls find an existing index.
        for (int i = 0; i < 3; i++) {
            mClickCities.add(new CityBean());
        }
        setContentView(inflate);
        // Must run after the views are looked up, because it toggles their visibility and loads
        // the history grid for the chosen mode.
        setCanMultiSelect(canMultiSelect);
        tvBackPreLevel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going up from level 3 re-derives the second-level list from mFirstClickPosition,
                // because mCurrentCities holds only the current level and keeps no copy of earlier
                // ones. At level 1 nothing happens.
                if (mCurLevel == 3) {
                    mCurLevel--;
                    mCurrentCities.clear();
                    mCurrentCities.addAll(mInitCities.get(mFirstClickPosition).getChild());
                    mList.getAdapter().notifyDataSetChanged();
                    tvCurSelectText.setText(mInitCities.get(mFirstClickPosition).getName());
                } else if (mCurLevel == 2) {
                    mCurLevel--;
                    mCurrentCities.clear();
                    // Back at the top the whole tree is shown again and the title resets to the
                    // nationwide label.
                    mCurrentCities.addAll(mInitCities);
                    mList.getAdapter().notifyDataSetChanged();
                    tvCurSelectText.setText("全国");
                }
            }
        });

    }

    public AddressPop(Context context) {
        this(context, false);
    }

    /**
     * @param canMultiSelect 是否选取多个城市
     */
    public void setCanMultiSelect(boolean canMultiSelect) {
        // Switching modes shows or hides the selection strip and confirm button and reloads
        // history for the new mode, since history rows are stored per mode.
        this.canMultiSelect = canMultiSelect;
        if (!canMultiSelect) {
            mMultiSelectRoot.setVisibility(View.GONE);
            btnMultiSure.setVisibility(View.GONE);
            // Rebinds the grid when selections exist so that CityAdapter clears the highlights
            // left over from multi mode.
            if (mList.getAdapter() != null && mSelectData.size() != 0) {
                mList.getAdapter().notifyDataSetChanged();
            }
        } else {
            mMultiSelectRoot.setVisibility(View.VISIBLE);
            btnMultiSure.setVisibility(View.VISIBLE);
            mSelectList.setLayoutManager(new GridLayoutManager(mContext, 4));
            mSelectList.setAdapter(new SelectDestAdapter());
            btnMultiSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup closes even with no listener; in that case the selections are not
                    // written to history.
                    dismiss();
                    if (listener != null) {
                        List<String> ids = new ArrayList<>();
                        List<String> names = new ArrayList<>();
                        // Each selection becomes one "&"-joined id string and one name string. For
                        // example, a province-only pick with id 5 gives "5&", province 5 plus city
                        // 7 gives "5&7&", and a full path gives "5&7&9" with no trailing
                        // ampersand.
                        for (SelectCityBean cityBean : mSelectData) {
                            String id = "";
                            String name = "";
                            id += mInitCities.get(cityBean.getPos1()).getRegions_id() + "&";
                            name += mInitCities.get(cityBean.getPos1()).getName() + "&";
                            if (cityBean.getPos2() != -1) {
                                id += mInitCities.get(cityBean.getPos1()).getChild().get(cityBean.getPos2()).getRegions_id() + "&";
                                name += mInitCities.get(cityBean.getPos1()).getChild().get(cityBean.getPos2()).getName() + "&";
                                if (cityBean.getPos3() != -1) {
                                    id += mInitCities.get(cityBean.getPos1()).getChild().get(cityBean.getPos2())
                                            .getChild().get(cityBean.getPos3()).getRegions_id();
                                    name += mInitCities.get(cityBean.getPos1()).getChild().get(cityBean.getPos2())
                                            .getChild().get(cityBean.getPos3()).getName();
                                }
                            }
                            ids.add(id);
                            names.add(name);
                            // Each confirmed selection is recorded in history, so with more than
                            // three selections only the last three survive the cap in addHistory.
                            addHistory(cityBean.getName(), cityBean.getPos1(), cityBean.getPos2(), cityBean.getPos3());
                        }
                        listener.onItemClick(ids, names);
                    }
                }
            });
        }
        initHistory();
    }

    /**
     * Rebuilds the history grid from rows whose isMulti column matches the current mode, stored as
     * the text "true" or "false".
     */
    private void initHistory() {
        mHistoryData.clear();
        mHistoryList.setLayoutManager(new GridLayoutManager(mContext, 3));
        if (mHistoryDb == null) {
            mHistoryDb = new History(mContext);
        }
        // The same String.valueOf form is written by addHistory, so the two must stay in step for
        // the filter to match.
        Cursor query = mHistoryDb.getReadableDatabase().rawQuery("select * from history where isMulti=?", new String[]{String.valueOf(canMultiSelect)});
        while (query.moveToNext()) {
            mHistoryData.add(query.getString(query.getColumnIndex("name")));
        }
        query.close();
        mHistoryList.setAdapter(new HistoryAdapter());
    }



    /**
     * Writes one history row and mirrors it in mHistoryData. The three-row cap counts rows of both
     * modes together, because the count query has no isMulti filter.
     */
    private void addHistory(String name, int pos1, int pos2, int pos3) {
        SQLiteDatabase db = mHistoryDb.getWritableDatabase();
        Cursor query = db.rawQuery("select * from history ", null);
        // At the cap, only the first row the cursor returns is taken (note the break), and every
        // row carrying that name is deleted.
        if (query.getCount() == 3) {
            while (query.moveToNext()) {
                String curName = query.getString(query.getColumnIndex("name"));
                db.delete("history", " name=?", new String[]{curName});
                break;
            }
        }
        query.close();
        ContentValues contentValues = new ContentValues();
        contentValues.put("name", name);
        contentValues.put("pos1", pos1);
        contentValues.put("pos2", pos2);
        contentValues.put("pos3", pos3);
        contentValues.put("isMulti", String.valueOf(canMultiSelect));
        db.insert("history", null, contentValues);

        // Keeps the in-memory list at three by dropping its oldest entry before appending.
        if (mHistoryData.size() == 3) {
            mHistoryData.remove(0);
        }
        mHistoryData.add(name);
        mHistoryList.getAdapter().notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * 单选结束时回调选中的城市
     */
    private void handleSingleSelectClick() {
        // Builds the path from the top level down to mCurLevel with the stored click positions.
        // For example, a leaf chosen at level 2 yields two ids and two names: province first, then
        // city.
        List<String> ids = new ArrayList<>();
        List<String> names = new ArrayList<>();
        if (mCurLevel >= 1) {
            ids.add(mInitCities.get(mFirstClickPosition).getRegions_id());
            names.add(mInitCities.get(mFirstClickPosition).getName());
        }
        if (mCurLevel >= 2) {
            ids.add(mInitCities.get(mFirstClickPosition).getChild().get(mSecondClickPosition).getRegions_id());
            names.add(mInitCities.get(mFirstClickPosition).getChild().get(mSecondClickPosition).getName());
        }
        if (mCurLevel >= 3) {
            ids.add(mInitCities.get(mFirstClickPosition).getChild().get(mSecondClickPosition).getChild().get(mThirdClickPosition).getRegions_id());
            names.add(mInitCities.get(mFirstClickPosition).getChild().get(mSecondClickPosition).getChild().get(mThirdClickPosition).getName());
        }
        dismiss();
        if (listener != null) {
            listener.onItemClick(ids, names);
        }
    }

    /**
     * 多选城市点击之后的操作
     *
     * @param tv       点击的列表项
     * @param position 列表项的位置
     */
    private void handleMultiSelectClick(TextView tv, int position) {
        // The limit is checked before any toggle, so once mMaxMulti entries exist the click only
        // shows the toast.
        if (mSelectData.size() >= mMaxMulti) {
            Toast.makeText(mContext, "超出最大数" + mMaxMulti, Toast.LENGTH_SHORT).show();
            return;
        }
        tv.setSelected(!tv.isSelected());
        // Ids containing a comma belong to the synthetic "whole region" entries that initJson
        // prepends to each list.
        String curId = mCurrentCities.get(position).getRegions_id();

        //选取之后，是否存在本地的的数据可能与新的数据冲突
        boolean isChanged = false;
        if (tv.isSelected()) {
            //如果点击的是全国，需要再次判断一次
            boolean isAll = curId.contains(",");
            // Choosing a whole-region entry drops the narrower choices it covers. At level 1 the
            // only such entry is "全国", which removes every selection.
            if (isAll) {
                Iterator<SelectCityBean> iterator = mSelectData.iterator();
                while (iterator.hasNext()) {
                    SelectCityBean next = iterator.next();
                    String toCompareId = "";
                    if (mCurLevel == 1) {
                        //直接移除本地所有数据
                        iterator.remove();
                        isChanged = true;
                    } else {
                        // At level 2 a selection is dropped when the whole-province entry of its
                        // own province (child 0) has the clicked id, meaning the selection lies
                        // inside the province just chosen.
                        if (mCurLevel == 2 && next.getPos2() != -1) {
                            toCompareId = mInitCities.get(next.getPos1()).getChild().get(0).getRegions_id();
                        }
                        // At level 3 the comparison uses child 0 of the selection's second-level
                        // list, the synthetic whole-city entry.
                        if (mCurLevel == 3 && next.getPos3() != -1) {
                            toCompareId = mInitCities.get(next.getPos1()).getChild()
                                    .get(next.getPos2()).getChild().get(0).getRegions_id();
                        }
                        if (curId.equals(toCompareId)) {
                            iterator.remove();
                            isChanged = true;
                        }
                    }
                }
            }
            //剔除已在集合中的数据
            Iterator<SelectCityBean> dataIterator = mSelectData.iterator();
            while (dataIterator.hasNext()) {
                SelectCityBean next = dataIterator.next();
                if (next.getName().equals("全国")) {
                    dataIterator.remove();
                    continue;
                }
                String selectCityId = getSelectCityId(next);
                if (!selectCityId.contains(",")) {
                    //不是全国，不作处理
                    continue;
                }
                if (mCurLevel == 2) {
                    if (selectCityId.equals(mCurrentCities.get(0).getRegions_id())) {
                        dataIterator.remove();
                        isChanged = true;
                    }
                }
                if (mCurLevel == 3) {
                    String firstCurId = mCurrentCities.get(0).getRegions_id();
                    String firstChildId = mInitCities.get(mFirstClickPosition).getChild().get(0).getRegions_id();
                    // At level 3 the covering entries are the whole-city entry (first item of the
                    // current list) and the whole-province entry (first child of the province).
                    if (selectCityId.equals(firstCurId) || selectCityId.equals(firstChildId)) {
                        dataIterator.remove();
                        isChanged = true;
                    }
                }
            }

            // Both grids are redrawn so that highlights match the pruned selection list.
            if (isChanged) {
                mSelectList.getAdapter().notifyDataSetChanged();
                mList.getAdapter().notifyDataSetChanged();
            }
        }
        if (tv.isSelected()) {
            //添加数据
            SelectCityBean data = new SelectCityBean();
            data.setName(tv.getText().toString());
            // The unused deeper levels are stored as -1, which getSelectCityId and the confirm
            // button use to know where a path stops.
            if (mCurLevel == 1) {
                data.setPos1(mFirstClickPosition);
                data.setPos2(-1);
                data.setPos3(-1);
            }
            if (mCurLevel == 2) {
                data.setPos1(mFirstClickPosition);
                data.setPos2(mSecondClickPosition);
                data.setPos3(-1);
            }
            if (mCurLevel == 3) {
                data.setPos1(mFirstClickPosition);
                data.setPos2(mSecondClickPosition);
                data.setPos3(mThirdClickPosition);
            }
            mSelectData.add(data);
            mSelectList.getAdapter().notifyDataSetChanged();
        } else {
            //移除数据
            for (SelectCityBean next : mSelectData) {
                if (next.getName().equals(tv.getText().toString())) {
                    mSelectData.remove(next);
                    mSelectList.getAdapter().notifyDataSetChanged();
                    break;
                }
            }
        }

    }

    /**
     * Resolves a selection to the region id at its deepest set level: pos3 if set, otherwise pos2,
     * otherwise pos1.
     */
    private String getSelectCityId(SelectCityBean cityBean) {
        List<CityBean> preData = null;
        int pos = -1;
        if (cityBean.getPos3() != -1) {
            preData = mInitCities.get(cityBean.getPos1()).getChild().get(cityBean.getPos2()).getChild();
            pos = cityBean.getPos3();
        } else if (cityBean.getPos2() != -1) {
            preData = mInitCities.get(cityBean.getPos1()).getChild();
            pos = cityBean.getPos2();
        } else {
            preData = mInitCities;
            pos = cityBean.getPos1();
        }
        return preData.get(pos).getRegions_id();
    }

    /**
     * Grid of the level currently being browsed; its click handler drives level changes, history
     * and result delivery.
     */
    private class CityAdapter extends RecyclerView.Adapter<CityAdapter.VH> {

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            return new VH(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_address, parent, false));
        }

        @Override
        public void onBindViewHolder(VH holder, final int position) {
            // In multi mode an item is highlighted when any selection resolves to its id.
            // Otherwise the selected flag is cleared, because recycled views may still carry it.
            final TextView tv = ((TextView) holder.itemView);
            tv.setText(mCurrentCities.get(position).getName());

            //多选时标记已选中的城市
            if (canMultiSelect && mSelectData != null && mSelectData.size() != 0) {
                for (SelectCityBean selectCityBean : mSelectData) {
                    String selectCityId = getSelectCityId(selectCityBean);
                    tv.setSelected(mCurrentCities.get(position).getRegions_id().equals(selectCityId));
                    if (tv.isSelected())
                        break;
                }
            } else {
                if (tv.isSelected()) {
                    tv.setSelected(false);
                }
            }
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    //没有区域id的项不做操作
                    if (mCurrentCities.get(position).getRegions_id().equals(""))
                        return;
                    if (!canMultiSelect) {
                        tvCurSelectText.setText(tv.getText().toString());
                    } else {
                        //多选时仅在未达上限且未到最后一级时更新标题
                        if (mSelectData.size() < mMaxMulti && mCurLevel < 3) {
                            tvCurSelectText.setText(tv.getText().toString());
                        }
                    }
                    // mCurLevel is raised first and then read as "the level being entered": 2
                    // means a top-level item was clicked, 3 a second-level one, and 4 a
                    // third-level one.
                    mCurLevel++;
                    if (mCurLevel <= 3) {
                        if (mCurLevel == 2) {
                            mFirstClickPosition = position;
                            // The top-level branch only checks the child list for null. The
                            // second-level branch also treats an empty list as a leaf.
                            mClickCities.set(0, mCurrentCities.get(position));
                            if (mCurrentCities.get(position).getChild() != null) {
                                //说明有下一级数据
                                mCurrentCities.clear();
                                // Reads children from mInitCities by position, which matches
                                // mCurrentCities because at level 1 the grid shows the whole tree
                                // in the same order.
                                List<CityBean> child = mInitCities.get(position).getChild();
                                mCurrentCities.addAll(child);
                            } else {
                                //没有下一级城市的处理方式
                                mCurLevel--;
                                //多选城市需要更新数据
                                if (canMultiSelect) {
                                    handleMultiSelectClick(tv, position);
                                } else {
                                    //默认点击的是城市列表也需要更新最近信息
                                    addHistory(mCurrentCities.get(position).getName()
                                            , mFirstClickPosition, -1, -1);
                                    handleSingleSelectClick();
                                }
                                return;
                            }
                        }
                        if (mCurLevel == 3) {
                            mSecondClickPosition = position;
                            mClickCities.set(1, mCurrentCities.get(position));
                            if (mCurrentCities.get(position).getChild() != null
                                    && mCurrentCities.get(position).getChild().size() != 0) {
                                //说明有下一级数据
                                mCurrentCities.clear();
                                mCurrentCities.addAll(mInitCities.get(mFirstClickPosition).getChild()
                                        .get(position).getChild());
                                // Returning here skips the final callback; the grid simply shows
                                // the third level.
                                notifyDataSetChanged();
                                return;
                            } else {
                                //没有下一级城市的处理方式
                                mCurLevel--;
                                //多选城市需要更新数据
                                if (canMultiSelect) {
                                    handleMultiSelectClick(tv, position);
                                    return;
                                } else {
                                    //默认点击的是城市列表也需要更新最近信息
                                    addHistory(mCurrentCities.get(position).getName()
                                            , mFirstClickPosition, mSecondClickPosition, -1);
                                    handleSingleSelectClick();
                                    return;
                                }
                            }
                        } else {
                            // Reached after a drill-down from level 1 to level 2; only a redraw is
                            // needed.
                            notifyDataSetChanged();
                            return;
                        }
                    } else {
                        //三级城市点击结束
                        mThirdClickPosition = position;
                        // A third-level click pushes the counter to 4, so it is reset to 3 to keep
                        // the back button and later clicks within range.
                        mCurLevel = 3;
                        mClickCities.set(2, mCurrentCities.get(position));
                        //多选城市需要更新数据
                        if (canMultiSelect) {
                            handleMultiSelectClick(tv, position);
                            return;
                        } else {

                            //默认点击的是城市列表也需要更新最近信息
                            addHistory(mCurrentCities.get(position).getName()
                                    , mFirstClickPosition, mSecondClickPosition, mThirdClickPosition);
                        }

                    }
                    //单选结束，回调选中的城市
                    handleSingleSelectClick();
                }
            });
        }

        @Override
        public int getItemCount() {
            return mCurrentCities.size();
        }


        class VH extends RecyclerView.ViewHolder {
            public VH(View itemView) {
                super(itemView);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(List<String> ids, List<String> names);
    }



    /**
     * Parses on the worker thread, then posts the adapter to the UI thread; mContext must be an
     * Activity or the cast fails.
     */
    private class initTask implements Runnable {
        @Override
        public void run() {
            initJson();
            ((Activity) mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mList.setAdapter(new CityAdapter());
                }
            });
        }
    }

    /**
     * Joins the asset's lines without separators and walks list.regions, converting each entry to
     * a CityBean with Gson. If reading or parsing fails the error is only printed; mCurrentCities
     * stays empty because it is filled only on success.
     */
    private void initJson() {
        StringBuilder json = new StringBuilder();
        try {
            InputStreamReader isr = new InputStreamReader(mContext.getAssets().open("city.json"), "utf-8");
            BufferedReader reader = new BufferedReader(isr);
            String pre;
            while ((pre = reader.readLine()) != null) {
                json.append(pre);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        String fastJson = json.toString();
        Gson gson = new Gson();
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(fastJson);
            JSONObject list = jsonObject.getJSONObject("list");
            JSONArray regions = list.getJSONArray("regions");
            for (int i = 0; i < regions.length(); i++) {
                JSONObject cur = regions.getJSONObject(i);
                CityBean cityBean = gson.fromJson(cur.toString(), CityBean.class);
                mInitCities.add(cityBean);
                CityBean curCity = new CityBean();
                String regions_id = cityBean.getRegions_id();
                curCity.setParent("");
                // Each province gets a leading synthetic child standing for the whole province,
                // its id made of the province id plus ",0,0". For example, province 5 gives
                // "5,0,0".
                curCity.setRegions_id(cityBean.getRegions_id() + ",0,0");
                curCity.setName(cityBean.getName());
                cityBean.getChild().add(0, curCity);
                // A size of 2 means one real second-level region next to the synthetic one; that
                // region is replaced by its own children, so the province's list goes straight to
                // them.
                if (cityBean.getChild().size() == 2) {
                    //只有一个二级城市时，直接展开它的下一级
                    List<CityBean> child = cityBean.getChild().get(1).getChild();
                    cityBean.getChild().remove(1);
                    cityBean.getChild().addAll(child);
                } else {
                    //遍历二级城市
                    for (CityBean city : cityBean.getChild()) {
                        if (city.getChild() == null || city.getChild().size() == 0) {
                            continue;
                        }
                        //有三级城市，添加当前城市
                        CityBean curCityNext = new CityBean();
                        curCityNext.setParent("");
                        curCityNext.setRegions_id(cityBean.getRegions_id() + "," + city.getRegions_id() + ",0");
                        curCityNext.setName(city.getName());
                        city.getChild().add(0, curCityNext);
                    }
                }
            }
            CityBean cityBean = new CityBean();
            cityBean.setName("全国");
            cityBean.setRegions_id("0,0,0");
            cityBean.setParent("");
            // The nationwide entry goes first at index 0, which shifts every province to index 1
            // and up. All stored pos1 values depend on this order.
            mInitCities.add(0, cityBean);
            mCurrentCities.addAll(mInitCities);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Lists recent choices, always drawn highlighted; a click looks up the stored index path by
     * name and replays it.
     */
    private class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.VH> {

        @Override
        public HistoryAdapter.VH onCreateViewHolder(ViewGroup parent, int viewType) {
            return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address, parent, false));
        }

        @Override
        public void onBindViewHolder(HistoryAdapter.VH holder, final int position) {

            final TextView tv = (TextView) holder.itemView;
            tv.setText(mHistoryData.get(position));
            tv.setSelected(true);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Takes the first row with the clicked name, whatever its mode; the stored
                    // positions must still match the current tree order.
                    Cursor query = mHistoryDb.getReadableDatabase().rawQuery("select * from history where name=?", new String[]{mHistoryData.get(position)});
                    if (query.moveToNext()) {
                        int pos1 = query.getInt(query.getColumnIndex("pos1"));
                        int pos2 = query.getInt(query.getColumnIndex("pos2"));
                        int pos3 = query.getInt(query.getColumnIndex("pos3"));
                        if (listener != null) {
                            List<String> ids = new ArrayList<>();
                            List<String> names = new ArrayList<>();
                            ids.add(mInitCities.get(pos1).getRegions_id());
                            names.add(mInitCities.get(pos1).getName());
                            if (pos2 != -1) {
                                ids.add(mInitCities.get(pos1).getChild().get(pos2).getRegions_id());
                                names.add(mInitCities.get(pos1).getChild().get(pos2).getName());
                                if (pos3 != -1) {
                                    ids.add(mInitCities.get(pos1).getChild().get(pos2).getChild().get(pos3).getRegions_id());
                                    names.add(mInitCities.get(pos1).getChild().get(pos2).getChild().get(pos3).getName());
                                }
                            }

                            //点击历史后，默认提交
                            if (!canMultiSelect) {
                                dismiss();
                                listener.onItemClick(ids, names);
                            } else {
                                // In multi mode a history item is added as a selection unless one
                                // with the same leaf name already exists. It is not written to
                                // history again.
                                for (SelectCityBean selectCityBean : mSelectData) {
                                    if (selectCityBean.getName().equals(names.get(names.size() - 1))) {
                                        return;
                                    }
                                }
                                SelectCityBean data = new SelectCityBean();
                                data.setName(names.get(names.size() - 1));
                                data.setPos1(pos1);
                                data.setPos2(pos2);
                                data.setPos3(pos3);
                                mSelectData.add(data);
                                mSelectList.getAdapter().notifyDataSetChanged();
                                mList.getAdapter().notifyDataSetChanged();
                            }
                        }
                    }
                    query.close();
                }
            });
        }

        @Override
        public int getItemCount() {
            return mHistoryData.size();
        }
        class VH extends RecyclerView.ViewHolder {

            public VH(View itemView) {
                super(itemView);
            }
        }
    }

    /**
     * Strip of current multi-select choices; tapping one removes it.
     */
    private class SelectDestAdapter extends RecyclerView.Adapter<SelectDestAdapter.VH> {

        @Override
        public SelectDestAdapter.VH onCreateViewHolder(ViewGroup parent, int viewType) {
            return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address_select, parent, false));
        }

        @Override
        public void onBindViewHolder(final SelectDestAdapter.VH holder, final int position) {

            final TextView tv = ((TextView) holder.itemView);
            tv.setText(mSelectData.get(position).getName());
            tv.setSelected(true);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //移除选取项
                    mSelectData.remove(position);
                    notifyDataSetChanged();
                    // Redraws the region grid too, so the removed choice loses its highlight
                    // there.
                    mList.getAdapter().notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return mSelectData.size();
        }

        class VH extends RecyclerView.ViewHolder {

            public VH(View itemView) {
                super(itemView);
            }
        }
    }
}
