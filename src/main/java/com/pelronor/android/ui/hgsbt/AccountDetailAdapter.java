/*
 * Shows a list of row maps in a ListView, one ins_query_item_5 row per map. Each map holds values
 * under the keys column_1 to column_5. getView reads the map at the requested position and
 * inflates a row only when no recycled view is passed in. It caches the row's five TextViews in an
 * AccountDetailViewHolder stored as the view's tag, then copies the five values into them in key
 * order. AccountDetailQueryCallback builds the list and installs this adapter on
 * PensionAccountDetailActivity.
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
 * 养老账户明细查询result适配器
 */
public class AccountDetailAdapter extends BaseAdapter {
    private Context context = null;
    /**
     * The adapter keeps the caller's list reference, not a copy, so getCount and getView always
     * read its current contents.
     */
    public List items = null;
    final PensionAccountDetailActivity activity;

    public AccountDetailAdapter(PensionAccountDetailActivity activity, Context context, List items) {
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

        // Each key must map to a non-null value, because a missing key makes get return null and
        // toString then throws NullPointerException.
        String ysznc = item.get("column_1").toString();
        String szsdje = item.get("column_2").toString();

        String qbye = item.get("column_3").toString();

        String znjsny = item.get("column_4").toString();
        
        String djlx = item.get("column_5").toString();

        //用convertView作为列表项模板
        AccountDetailViewHolder holder;
        // A new row is inflated only when convertView is null; a recycled view already carries its
        // holder as a tag, which skips the five findViewById lookups.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.ins_query_item_5, parent, false);
            holder = new AccountDetailViewHolder(this);
            holder.column1View = (TextView) view.findViewById(R.id.column_1);
            holder.column2View = (TextView) view.findViewById(R.id.column_2);
            holder.column3View = (TextView) view.findViewById(R.id.column_3);
            holder.column4View = (TextView) view.findViewById(R.id.column_4);
            holder.column5View = (TextView) view.findViewById(R.id.column_5);
            
            view.setTag(holder);
        } else {
            holder = (AccountDetailViewHolder) view.getTag();
        }
        holder.column1View.setText(ysznc);
        holder.column2View.setText(szsdje);
        holder.column3View.setText(qbye);
        holder.column4View.setText(znjsny);
        holder.column5View.setText(djlx);


        return view;
    }


}
