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
 * Shows rows built by PaymentQueryCallback2. Each item is a Map with the keys column_1 to
 * column_5.
 */
public class PaymentListAdapter extends BaseAdapter
{
    final UnePaymentActivity activity;
    private Context context;
    public List items;

    public PaymentListAdapter(UnePaymentActivity unepaymentactivity, Context context1, List list)
    {
        context = null;
        items = null;
        activity = unepaymentactivity;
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
        PaymentListViewHolder paymentlistviewholder;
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
            paymentlistviewholder = new PaymentListViewHolder(this);
            paymentlistviewholder.column1View = (TextView)view.findViewById(R.id.column_1);
            paymentlistviewholder.column2View = (TextView)view.findViewById(R.id.column_2);
            paymentlistviewholder.column3View = (TextView)view.findViewById(R.id.column_3);
            paymentlistviewholder.column4View = (TextView)view.findViewById(R.id.column_4);
            paymentlistviewholder.column5View = (TextView)view.findViewById(R.id.column_5);
            view.setTag(paymentlistviewholder);
        } else
        {
            paymentlistviewholder = (PaymentListViewHolder)view.getTag();
        }
        paymentlistviewholder.column1View.setText(s);
        paymentlistviewholder.column2View.setText(s1);
        paymentlistviewholder.column3View.setText(s2);
        paymentlistviewholder.column4View.setText(s3);
        paymentlistviewholder.column5View.setText(((CharSequence) (obj)));
        return view;
    }
}
