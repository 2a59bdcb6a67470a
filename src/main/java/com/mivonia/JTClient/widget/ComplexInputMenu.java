/*
 * Shows a drop-down text menu: a touch area toggles an item area that holds a ListView of strings
 * and a close control. setMenuTextList() replaces the strings, refreshes the private MenuAdapter
 * and sizes the ListView to the total height of its rows. A tap on a row closes the menu before
 * the caller's item listener runs, and the touch area and close control also pass their taps on to
 * optional listeners. closeMenu(), showMenu() and isShowMenu() all work through the item area's
 * visibility.
 */
package com.mivonia.JTClient.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.mivonia.JTClient.R;

import java.util.ArrayList;

public class ComplexInputMenu extends LinearLayout {

    private View mMenuTouchArea;
    private LinearLayout mMenuItemArea;
    private ListView mMenuList;
    /**
     * MenuAdapter reads this field directly; setMenuTextList() stores the caller's list itself,
     * without a copy.
     */
    private ArrayList<String> menuTextList;
    private LinearLayout mCloseMenu;
    private OnItemClickListener onItemClickListener;
    private OnCloseClickListener onCloseClickListener;
    private OnTouchAreaClickListener onTouchAreaClickListener;
    private MenuAdapter menuAdapter;
    private Context context;

    public interface OnItemClickListener{
        void click(AdapterView<?> parent, View view, int position, long id);
    }
    public interface OnCloseClickListener{
        void click(View view);
    }
    public interface OnTouchAreaClickListener{
        void click(View view);
    }

    public ComplexInputMenu(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        LayoutInflater.from(context).inflate(R.layout.widget_complex_input_menu, this,true);
        mMenuTouchArea = findViewById(R.id.menu_touch_area_vw);
        mMenuItemArea = findViewById(R.id.menu_item_area_ll);

        menuTextList = new ArrayList<>();

        menuAdapter = new MenuAdapter();
        mMenuList = findViewById(R.id.menu_listview);
        mMenuList.setAdapter(menuAdapter);
        mMenuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The menu is hidden before the caller's listener runs, so that listener can show
                // it again.
                closeMenu();
                if(onItemClickListener != null){
                    onItemClickListener.click(parent, view, position, id);
                }
            }
        });

        mCloseMenu = findViewById(R.id.close_menu_ll);
        mCloseMenu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides only the item area; the touch area stays visible and can reopen it.
                mMenuItemArea.setVisibility(View.GONE);
                if(onCloseClickListener != null){
                    onCloseClickListener.click(v);
                }
            }
        });

        mMenuTouchArea.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the item area between VISIBLE and GONE, then the caller's
                // listener is told.
                if(mMenuItemArea.getVisibility() == View.VISIBLE){
                    mMenuItemArea.setVisibility(View.GONE);
                }else{
                    mMenuItemArea.setVisibility(View.VISIBLE);
                }
                if(onTouchAreaClickListener != null){
                    onTouchAreaClickListener.click(v);
                }
            }
        });
    }

    //////////////////////////////////////common Function//////////////////////////////////////

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnCloseClickListener(OnCloseClickListener onCloseClickListener){
        this.onCloseClickListener = onCloseClickListener;
    }

    public void setOnTouchAreaClickListener(OnTouchAreaClickListener onTouchAreaClickListener){
        this.onTouchAreaClickListener = onTouchAreaClickListener;
    }

    /**
     * Each row is built fresh and measured with no size limits, then the heights are summed along
     * with the dividers between rows. For 3 rows of 48 px and a 2 px divider, the height is 144 +
     * 2 * 2 = 148, so the list shows every row without scrolling.
     */
    public void setMenuTextList(ArrayList<String> menuTextList) {
        this.menuTextList = menuTextList;
        menuAdapter.notifyDataSetChanged();
        int totalHeight = 0;
        for (int i = 0; i < menuAdapter.getCount(); i++) {
            View listItem = menuAdapter.getView(i, null, mMenuList);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = mMenuList.getLayoutParams();
        params.height = totalHeight
                + (mMenuList.getDividerHeight() * (mMenuList.getCount() - 1));
        mMenuList.setLayoutParams(params);
    }

    public void closeMenu(){
        if(mMenuItemArea.getVisibility() == View.VISIBLE){
            mMenuItemArea.setVisibility(View.GONE);
        }
    }

    public void showMenu(){
        // Only a GONE area is shown; an INVISIBLE one stays as it is.
        if(mMenuItemArea.getVisibility() == View.GONE){
            mMenuItemArea.setVisibility(View.VISIBLE);
        }
    }

    public boolean isShowMenu(){
        return (mMenuItemArea.getVisibility() == View.VISIBLE);
    }

    //////////////////////////////////////Show Text Menu Function//////////////////////////////////////
    class ViewHolder{
        /**
         * Caches the row's text view so a recycled row skips findViewById.
         */
        TextView menuTextTv;
    }
    private class MenuAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // A null list counts as empty; getItem() and getView() are not guarded this way.
            return menuTextList == null ? 0 : menuTextList.size();
        }

        @Override
        public Object getItem(int position) {
            return menuTextList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // A new row is inflated only when there is no recycled view to reuse; a reused row
            // already carries its holder as a tag.
            if(convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.menu_dialog_item, parent, false);
                holder.menuTextTv = convertView.findViewById(R.id.menu_text_tv);
                convertView.setTag(holder);
            }else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.menuTextTv.setText(menuTextList.get(position));
            return convertView;
        }
    }
}
