/*
 * Shows pension treatment query rows in a ListView, one ins_query_item_5 row per map. Each map
 * holds values under the keys column_1 to column_5. getView reads the map at the requested
 * position and inflates a row only when no recycled view is given. It caches the row's five
 * TextViews in a TreatmentViewHolder kept as the view's tag, then copies the five values into them
 * in key order. TreatmentQueryCallback builds the list and sets this adapter on
 * PensionTreatmentActivity.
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

/**
 * 养老保险待遇查询result适配器
 */
public class TreatmentAdapter extends BaseAdapter {
    private Context context = null;
    /**
     * The adapter keeps the caller's list reference, not a copy, so getCount and getView always
     * see its current contents.
     */
    public List items = null;
    final PensionTreatmentActivity activity;

    public TreatmentAdapter(PensionTreatmentActivity activity,Context context, List items) {
        this.activity = activity;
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
        // The position doubles as the row id, so ids only identify rows within the current list.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        //得到列表显示数据
        Map item = (Map) items.get(position);

        // Each key must map to a non-null value; a missing key returns null and toString throws
        // NullPointerException.
        String clinicDate = item.get("column_1").toString();
        String totalAmount = item.get("column_2").toString();

        String yezcje = item.get("column_3").toString();

        String zhzfje = item.get("column_4").toString();
        
        String stationName = item.get("column_5").toString();

        //用convertView作为列表项模板
        TreatmentViewHolder holder;
        // Only a null convertView causes inflation; a recycled row already holds its holder as a
        // tag, which skips the five lookups.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.ins_query_item_5, parent, false);
            holder = new TreatmentViewHolder(this);
            holder.column1View = (TextView) view.findViewById(R.id.column_1);
            holder.column2View = (TextView) view.findViewById(R.id.column_2);
            holder.column3View = (TextView) view.findViewById(R.id.column_3);
            holder.column4View = (TextView) view.findViewById(R.id.column_4);
            holder.column5View = (TextView) view.findViewById(R.id.column_5);
            
            view.setTag(holder);
        } else {
            holder = (TreatmentViewHolder) view.getTag();
        }
        holder.column1View.setText(clinicDate);
        holder.column2View.setText(totalAmount);
        holder.column3View.setText(yezcje);
        holder.column4View.setText(zhzfje);
        holder.column5View.setText(stationName);


        return view;
    }


}
