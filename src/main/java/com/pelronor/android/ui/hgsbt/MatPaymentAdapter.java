/*
 * Feeds a ListView from a list of maps and shows each one through the ins_query_item_5 layout as
 * five text columns. Rows are recycled with a MatPaymentItemHolder kept in the view's tag, so
 * findViewById runs only when a row is first inflated.
 */
package com.pelronor.android.ui.hgsbt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

public class MatPaymentAdapter extends BaseAdapter {

	final MatPaymentActivity activity;
	private Context context = null;
	/**
	 * getView casts each element to Map. Each element needs non-null values under column_1 to
	 * column_5, or toString throws.
	 */
	public List items = null;

	public MatPaymentAdapter(MatPaymentActivity matPaymentActivity,
			Context context, List items) {
		this.activity = matPaymentActivity;
		this.items = items;
		this.context = context;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an id follows the row's place in items rather than
		// its content.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		Map item = (Map) items.get(position);
		String column_1 = item.get("column_1").toString();
		String column_2 = item.get("column_2").toString();
		String column_3 = item.get("column_3").toString();
		String column_4 = item.get("column_4").toString();
		String column_5 = item.get("column_5").toString();
		MatPaymentItemHolder holder;
		// A null convertView means a new row: it is inflated with attachToRoot false so the
		// ListView adds it itself, and its five TextViews are cached in the tag.
		if (view == null) {
			view = LayoutInflater.from(context).inflate(
					R.layout.ins_query_item_5, parent,false);
			holder = new MatPaymentItemHolder(this);
			holder.column1View = (TextView) view.findViewById(R.id.column_1);
			holder.column2View = (TextView) view.findViewById(R.id.column_2);
			holder.column3View = (TextView) view.findViewById(R.id.column_3);
			holder.column4View = (TextView) view.findViewById(R.id.column_4);
			holder.column5View = (TextView) view.findViewById(R.id.column_5);
			view.setTag(holder);
		} else {
			holder = (MatPaymentItemHolder) view.getTag();
		}
		holder.column1View.setText(column_1);
		holder.column2View.setText(column_2);
		holder.column3View.setText(column_3);
		holder.column4View.setText(column_4);
		holder.column5View.setText(column_5);
		return view;
	}
}
