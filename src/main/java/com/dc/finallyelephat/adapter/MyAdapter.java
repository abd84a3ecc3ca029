/*
 * Collects ItemBean rows one at a time, skips any whose name is already present, and draws each
 * row as a status icon, a name and a status text. setItem adds the item and then refreshes the
 * list. getView reads the stored list by position and reuses rows through a ViewHolder kept in the
 * view's tag. The row type picks the icon: 0 for error, 1 for a refresh icon that spins endlessly,
 * and 2 for finished.
 */
package com.dc.finallyelephat.adapter;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dc.finallyelephat.R;
import com.dc.finallyelephat.bean.ItemBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MyAdapter extends BaseAdapter {

    public static final String TAG = MyAdapter.class.getSimpleName();
    /**
     * The adapter owns this list, which starts empty; setItem is the only code that adds to it,
     * and nothing removes from it.
     */
    private List<ItemBean> datas = new ArrayList<>();

    /**
     * 填充数据(每次都进来并添加items这里做重名判断)
     */
    public void setItem(ItemBean item) {
        Log.i(TAG, "setItem: is called");
        if (item == null) {
            Log.i(TAG, "setItem: item is null do nothing");
        } else {
            // Duplicates are judged by name alone. If an item named "WIFI" is passed twice, the
            // first object stays, so a later status update with the same name is not stored.
            if (datas != null && !haveSameItem(item)) {
                //将ItemBean对象添加到集合中
                datas.add(item);
                Log.i(TAG, "setItem:  data size=" + datas.size());
            }
            // This runs even when the item was a duplicate, so the visible rows redraw anyway.
            notifyDataSetChanged();
        }
    }

    /**
     * Scans the list in order and returns true at the first stored item whose name equals the new
     * item's name; a null item gives false.
     */
    private boolean haveSameItem(ItemBean item) {
        boolean result = false;
        if (item != null) {
            Iterator<ItemBean> iterator = datas.iterator();
            while (iterator.hasNext()) {
                ItemBean data = iterator.next();
                if (data.getName().equals(item.getName())){
                    Log.i(TAG, "haveSameItem  return true");
                    return true;
                }
            }
            Log.i(TAG, "haveSameItem  return false");
            return result;
        }
        Log.i(TAG, "haveSameItem: item ==null return false");
        return result;
    }

    @Override
    public int getCount() {
        // Gives the same result as datas.size(), including 0 for an empty list.
        return datas.isEmpty() ? 0 : datas.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            //加载视图
            view = View.inflate(viewGroup.getContext(), R.layout.lv_item, null);
            MyAdapter.ViewHolder holder = new ViewHolder();
            holder.iv_status = view.findViewById(R.id.iv_status);
            holder.tv_name = view.findViewById(R.id.tv_name);
            holder.tv_status = view.findViewById(R.id.tv_status);
            view.setTag(holder);
        }
        // This works for both fresh and recycled rows, because every inflated row has its holder
        // put in its tag.
        MyAdapter.ViewHolder holder = (MyAdapter.ViewHolder) view.getTag();
        //赋值
        ItemBean itemBean = datas.get(i);

        int type = itemBean.getType();
        String name = itemBean.getName();
        String statusText = itemBean.getStatusText();
        boolean needDialog = itemBean.isNeedDialog();
        // When needDialog is true, nothing is set, so a recycled row keeps whatever the previous
        // item drew into it.
        if (!needDialog){
            //状态设置
            setImageStatus(holder, type);
            //名字
            setName(holder, name);
            //状态文案设置
            setStatus(holder, statusText);
        }
        return view;
    }



    private void setStatus(MyAdapter.ViewHolder holder, String statusText) {
        if (holder == null || holder.tv_status == null) {
            holder.tv_status.setText(statusText);
        }
        holder.tv_status.setText(statusText);
    }

    private void setName(MyAdapter.ViewHolder holder, String name) {
        if (holder == null || holder.tv_name == null) {
            holder.tv_name.setText(name);
        }
        holder.tv_name.setText(name);
    }

    private void setImageStatus(MyAdapter.ViewHolder holder, int type) {
        if (holder == null || holder.iv_status == null) {
            switch (type) {
                case 0:
                    holder.iv_status.clearAnimation();
                    holder.iv_status.setImageResource(R.drawable.icon_error);
                    break;
                case 1:
                    //绕着中间旋转360
                    holder.iv_status.setImageResource(R.drawable.testing_refresh);
                    RotateAnimation animation = new RotateAnimation(0f, 360f, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                            RotateAnimation.RELATIVE_TO_SELF, 0.5f);
                    animation.setRepeatMode(RotateAnimation.RESTART);//重新重复
                    animation.setRepeatCount(RotateAnimation.INFINITE);//无限
                    animation.setDuration(2000);
                    //开始动画
                    holder.iv_status.startAnimation(animation);
                    break;
                case 2:
                    holder.iv_status.clearAnimation();
                    holder.iv_status.setImageResource(R.drawable.icon_finish);
                    break;
            }
        }

        // The type decides the icon; any type other than 0, 1 or 2 leaves the icon and its
        // animation unchanged.
        switch (type) {
            case 0:
                // clearAnimation stops a spin left over from a type-1 item that used this recycled
                // row earlier.
                holder.iv_status.clearAnimation();
                holder.iv_status.setImageResource(R.drawable.icon_error);
                break;
            case 1:
                //绕着中间旋转360
                holder.iv_status.setImageResource(R.drawable.testing_refresh);
                // The pivot is half the view's own width and height, so the icon turns around its
                // center. One turn takes 2000 ms and restarts from 0 forever, until the animation
                // is cleared.
                RotateAnimation animation = new RotateAnimation(0f, 360f, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                        RotateAnimation.RELATIVE_TO_SELF, 0.5f);
                animation.setRepeatMode(RotateAnimation.RESTART);//重新重复
                animation.setRepeatCount(RotateAnimation.INFINITE);//无限
                animation.setDuration(2000);
                //开始动画
                holder.iv_status.startAnimation(animation);
                break;
            case 2:
                holder.iv_status.clearAnimation();
                holder.iv_status.setImageResource(R.drawable.icon_finish);
                break;
        }

    }

    private static class ViewHolder {
        private ImageView iv_status;
        private TextView tv_name;
        private TextView tv_status;
    }
}
