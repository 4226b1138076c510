/*
 * Supplies the treatment list with one five-column row per item. Each item is a Map keyed
 * "column_1" to "column_5", filled by TreatmentQueryCallback2. getView reads those values as text
 * and sets them on the TextViews of an ins_query_item_5 row. It reuses the TreatmentViewHolder2
 * kept in a recycled row's tag, so the views are found only once per inflated row.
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

public class TreatmentListAdapter extends BaseAdapter
{
    final UneTreatmentActivity activity;
    private Context context;
    /**
     * TreatmentQueryCallback2 keeps this same list, and the adapter only reads it. Any element
     * missing a key, or holding a null value, makes toString throw in getView.
     */
    public List items;

    public TreatmentListAdapter(UneTreatmentActivity activity, Context context, List items)
    {
        this.activity = activity;
        this.items = items;
        this.context = context;
    }

    public int getCount()
    {
        return items.size();
    }

    public Object getItem(int position)
    {
        return items.get(position);
    }

    public long getItemId(int position)
    {
        // Using the position as the id means ids shift if items are reordered.
        return position;
    }

    public View getView(int position, View view, ViewGroup parent)
    {
        TreatmentViewHolder2 holder;
        Map item = (Map)items.get(position);
        String column1 = item.get("column_1").toString();
        String column2 = item.get("column_2").toString();
        String column3 = item.get("column_3").toString();
        String column4 = item.get("column_4").toString();
        String column5 = item.get("column_5").toString();
        // Without a view to reuse, a row is inflated and its holder stored with setTag. A reused
        // view returns that holder, so every row given back must have been made by this method.
        if(view == null)
        {
            view = LayoutInflater.from(context).inflate(R.layout.ins_query_item_5, parent, false);
            holder = new TreatmentViewHolder2(this);
            holder.column1View = (TextView)view.findViewById(R.id.column_1);
            holder.column2View = (TextView)view.findViewById(R.id.column_2);
            holder.column3View = (TextView)view.findViewById(R.id.column_3);
            holder.column4View = (TextView)view.findViewById(R.id.column_4);
            holder.column5View = (TextView)view.findViewById(R.id.column_5);
            view.setTag(holder);
        } else
        {
            holder = (TreatmentViewHolder2)view.getTag();
        }
        holder.column1View.setText(column1);
        holder.column2View.setText(column2);
        holder.column3View.setText(column3);
        holder.column4View.setText(column4);
        holder.column5View.setText(column5);
        return view;
    }
}
