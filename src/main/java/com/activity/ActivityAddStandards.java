/*
 * Shows specification rows that can be dragged to reorder and swiped sideways, using the adapter
 * helper library's ItemDragAndSwipeCallback with an ItemTouchHelper. The rows carry no data of
 * their own: each is an Integer placeholder, starting with mSort rows and growing by one per tap
 * on the add button. A switch toggles between the text block and the save button, and a bound
 * header view sits above the rows.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import com.adapter.AddStandardsAdapter;
import com.base.BaseActivity;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.chad.library.adapter.base.listener.OnItemSwipeListener;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityAddStandardsBinding;
import org.obvaren.dddc.databinding.RecyclerviewAddStandardsViewHeadBinding;
import org.obvaren.dddc.databinding.RecyclerviewAddStandardsViewItemBinding;

public class ActivityAddStandards extends BaseActivity {
    private ActivityAddStandardsBinding mBinding = null;
    private AddStandardsAdapter mAdapter = null;
    private ItemTouchHelper mItemTouchHelper;
    private OnItemDragListener listener;
    private ItemDragAndSwipeCallback mItemDragAndSwipeCallback;

    private RecyclerviewAddStandardsViewHeadBinding mHeadBinding = null;
    private RecyclerviewAddStandardsViewItemBinding mFooterBinding = null;
    /**
     * Number of placeholder rows created in initView.
     */
    private int mSort = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_standards);
        initToolBar(mBinding.toolbar, getString(R.string.title_add_standards));
        initView();
        initClick();
    }

    private void initClick() {
        // Checked shows the save button and hides the text block; unchecked does the reverse.
        mBinding.switchc.setOnCheckedChangeListener((compoundButton, isCheck) -> {
            if (isCheck) {
                mBinding.llText.setVisibility(View.GONE);
                mBinding.btnSave.setVisibility(View.VISIBLE);
            } else {
                mBinding.llText.setVisibility(View.VISIBLE);
                mBinding.btnSave.setVisibility(View.GONE);
            }
        });
        //增加商品
        mBinding.tvAddProdut.setOnClickListener(view -> {
            List<Integer> list = new ArrayList<>();
            // The loop runs once, so each tap appends a single row whose value is 0, whatever its
            // position.
            for (int i = 0; i < 1; i++) {
                list.add(i);
            }
            mAdapter.addData(list);
        });
    }

    private void initView() {
        List<Integer> list = new ArrayList<>();
        // With mSort at 1, the initial data is [0].
        for (int i = 0; i < mSort; i++) {
            list.add(i);
        }
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
        // Created with no data; setNewData supplies the initial list before the adapter is
        // attached.
        mAdapter = new AddStandardsAdapter(context, null);
        final Paint paint = new Paint();
        // Paint for the swipe text; because drawText gets an empty string, only the background
        // fill shows while swiping.
        paint.setAntiAlias(true);
        paint.setTextSize(20);
        paint.setColor(Color.BLACK);
        //注册侧滑事件
        OnItemSwipeListener onItemSwipeListener = new OnItemSwipeListener() {
            @Override
            public void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int pos) {
            }

            @Override
            public void clearView(RecyclerView.ViewHolder viewHolder, int pos) {
            }

            @Override
            public void onItemSwiped(RecyclerView.ViewHolder viewHolder, int pos) {
            }

            @Override
            public void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive) {
                // Fills the whole canvas with the swipe colour while a row is being swiped.
                canvas.drawColor(ContextCompat.getColor(context, R.color.app_swipe_color));
                canvas.drawText("", (float) 0, (float) 40, paint);

            }
        };
        mAdapter.setNewData(list);
        // Order matters: the callback wraps the adapter, the touch helper wraps the callback and
        // is attached to the RecyclerView, and enableDragItem needs that helper.
        mItemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mAdapter);
        mItemTouchHelper = new ItemTouchHelper(mItemDragAndSwipeCallback);
        mItemTouchHelper.attachToRecyclerView(mBinding.rvView);
        // START | END lets a row be swiped in either horizontal direction.
        mItemDragAndSwipeCallback.setSwipeMoveFlags(ItemTouchHelper.START | ItemTouchHelper.END);
        mAdapter.enableSwipeItem();
        mAdapter.setOnItemSwipeListener(onItemSwipeListener);
        mAdapter.enableDragItem(mItemTouchHelper);
        mAdapter.setOnItemDragListener(listener);
        // The header is added before setAdapter and sits above the placeholder rows.
        mAdapter.addHeaderView(getHadeView());
        mBinding.rvView.setAdapter(mAdapter);

    }

    private View getHadeView() {
        // Inflated without a parent; the binding is kept in mHeadBinding.
        View view = View.inflate(context, R.layout.recyclerview_add_standards_view_head, null);
        mHeadBinding = DataBindingUtil.bind(view);
        return view;
    }

    private View getFooterView() {
        View view = View.inflate(context, R.layout.recyclerview_add_standards_view_item, null);
        mFooterBinding = DataBindingUtil.bind(view);
        return view;
    }

}
