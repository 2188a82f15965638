/*
 * Lets the user edit a small list of saved names through SeekSQL. Insert adds the first field's
 * text, update passes the second field as the new name and the first as the old one, and delete
 * takes no argument. After any click the list is queried again and a new adapter is set, so the
 * ListView shows whatever query returns.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.BaseActivity;
import com.base.BaseAdapter;
import com.db.SeekSQL;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityActivitySeekBinding;

public class ActivitySeek extends BaseActivity implements View.OnClickListener{
	
	private ActivityActivitySeekBinding mBinding = null;
	private SeekSQL mSeekSQL = null;
	private List<Map<String, Object>> mList = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mBinding = DataBindingUtil.setContentView(this,R.layout.activity_activity_seek);
		initView();
		initData();
	}

	/**
	 * Runs at startup and after every click. Replacing the whole adapter makes the list redraw
	 * from the freshly queried mList.
	 */
	private void initData() {
		mList = mSeekSQL.query();
		mBinding.lvSeek.setAdapter(new SeekAdapter());
	}

	private void initView() {
		mSeekSQL = new SeekSQL(context);
		
		mBinding.btnInsert.setOnClickListener(this);
		mBinding.btnDelete.setOnClickListener(this);
		mBinding.btnUpdate.setOnClickListener(this);
	}
	
	class SeekAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			return mList.size();
		}

		@Override
		public Object getItem(int position) {
			return mList.get(position);
		}

		@Override
        public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			ViewHodler hodler = new ViewHodler();
			View view = View.inflate(ActivitySeek.this, R.layout.listview_seek_item, null);
			hodler.mTextView = (TextView) view.findViewById(R.id.tv_seek);
			view.setTag(hodler);
			
			Map<String,Object> map = mList.get(position);
			// Each row map must hold its display text under the SeekSQL.NAME key.
			hodler.mTextView.setText(map.get(SeekSQL.NAME).toString());
			
			return view;
		}
		
	}
	
	class ViewHodler{
		public TextView mTextView;
	}

	@Override
	public void onClick(View v) {
		
		// Both fields are read and trimmed before the switch, so whichever button was pressed sees
		// the values as they were at click time.
		String name = mBinding.etSeek.getText().toString().trim();
		String newName = mBinding.etSeeks.getText().toString().trim();
		switch (v.getId()) {
		case R.id.btnInsert:
			mSeekSQL.insert(name);
			break;
			
		case R.id.btnDelete:
			mSeekSQL.delete();
			break;
			
		case R.id.btnUpdate:
			mSeekSQL.update(newName,name);		
			break;
			
		default:
			break;		
		}
		
		initData();
	}

}
