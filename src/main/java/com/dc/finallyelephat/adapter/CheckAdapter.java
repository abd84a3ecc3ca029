/*
 * Shows a list of CheckItem rows. Each row has a name and either a spinner while its check runs or
 * a done icon with status text once it finishes. The adapter keeps the caller's list by reference,
 * so changes the caller makes appear once the adapter is notified. getView reuses row views and
 * caches their child views in a ViewHolder stored under a tag key.
 */
package com.dc.finallyelephat.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dc.finallyelephat.R;
import com.dc.finallyelephat.bean.CheckItem;

import java.util.ArrayList;

public class CheckAdapter extends BaseAdapter {

    //检测项列表数据
    private ArrayList<CheckItem> checkedItem;

    /**
     * The list must be non-null, because getCount and getItem read it without any check.
     */
    public CheckAdapter(ArrayList<CheckItem> checkItems) {
        this.checkedItem = checkItems;
    }

    @Override
    public int getCount() {
        return checkedItem.size();
    }

    @Override
    public CheckItem getItem(int i) {
        return checkedItem.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so ids shift when items are inserted or removed before a
        // row.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null view means no recycled row is available, so a new one is inflated and its child
        // views are looked up once.
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_check,
                    viewGroup, false);

            holder = new ViewHolder();
            holder.pb = view.findViewById(R.id.pb_load);
            holder.imgFinish = view.findViewById(R.id.img_finish);
            holder.textStatus = view.findViewById(R.id.text_status);
            holder.textName = view.findViewById(R.id.text_name);
            // The holder is stored under a tag key, so the view's plain tag slot stays free.
            view.setTag(R.id.tag_holder,holder);
        } else {
            holder = (ViewHolder) view.getTag(R.id.tag_holder);
        }
        CheckItem checkItem = getItem(i);

        holder.textName.setText(checkItem.getName());
        //当前项是否检测完成，
        if (checkItem.isCheckFinish()) {
            holder.imgFinish.setVisibility(View.VISIBLE);
            holder.pb.setVisibility(View.GONE);
            holder.textStatus.setText(checkItem.getStatus());
        } else {
            // An unfinished item hides the done icon and shows the spinner, undoing whatever a
            // recycled row showed before.
            holder.imgFinish.setVisibility(View.GONE);
            holder.pb.setVisibility(View.VISIBLE);
            // The status is cleared because a recycled row may still hold the previous item's
            // status text.
            holder.textStatus.setText("");
        }
        return view;

    }

    static final class ViewHolder {
        ProgressBar pb;
        ImageView imgFinish;
        TextView textStatus;
        TextView textName;
    }
}
