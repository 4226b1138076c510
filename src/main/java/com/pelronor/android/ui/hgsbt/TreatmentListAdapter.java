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
 * Shows rows built by TreatmentQueryCallback2. Each item is a Map with the keys column_1 to
 * column_5.
 */
public class TreatmentListAdapter extends BaseAdapter
{
    final UneTreatmentActivity activity;
    private Context context;
    public List items;

    public TreatmentListAdapter(UneTreatmentActivity unetreatmentactivity, Context context1, List list)
    {
        context = null;
        items = null;
        activity = unetreatmentactivity;
        items = list;
        context = context1;
    }

    public int getCount()
    {
        return items.size();
    }

    public Object getItem(int i)
    {
        return items.get(i);
    }

    public long getItemId(int i)
    {
        // The position is used as the id, so ids change whenever the list is replaced.
        return (long)i;
    }

    public View getView(int i, View view, ViewGroup viewgroup)
    {
        TreatmentViewHolder2 treatmentviewholder2;
        // All five keys must be present and non-null, or toString throws.
        Object obj = (Map)items.get(i);
        String s = ((Map) (obj)).get("column_1").toString();
        String s1 = ((Map) (obj)).get("column_2").toString();
        String s2 = ((Map) (obj)).get("column_3").toString();
        String s3 = ((Map) (obj)).get("column_4").toString();
        obj = ((Map) (obj)).get("column_5").toString();
        // A recycled row already carries its holder in its tag, so the five lookups run only when
        // a row is first inflated.
        if(view == null)
        {
            // Passing the parent with attachToRoot false keeps the row's layout params without
            // adding the row to the parent here.
            view = LayoutInflater.from(context).inflate(R.layout.ins_query_item_5, viewgroup, false);
            treatmentviewholder2 = new TreatmentViewHolder2(this);
            treatmentviewholder2.column1View = (TextView)view.findViewById(R.id.column_1);
            treatmentviewholder2.column2View = (TextView)view.findViewById(R.id.column_2);
            treatmentviewholder2.column3View = (TextView)view.findViewById(R.id.column_3);
            treatmentviewholder2.column4View = (TextView)view.findViewById(R.id.column_4);
            treatmentviewholder2.column5View = (TextView)view.findViewById(R.id.column_5);
            view.setTag(treatmentviewholder2);
        } else
        {
            treatmentviewholder2 = (TreatmentViewHolder2)view.getTag();
        }
        treatmentviewholder2.column1View.setText(s);
        treatmentviewholder2.column2View.setText(s1);
        treatmentviewholder2.column3View.setText(s2);
        treatmentviewholder2.column4View.setText(s3);
        treatmentviewholder2.column5View.setText(((CharSequence) (obj)));
        return view;
    }
}
