/*
 * Builds a drop-down menu widget. The constructor inflates the layout and wires a ListView to an
 * inner adapter that reads the outer menuTextList field. Tapping the touch area toggles the item
 * area between shown and gone, the close area hides it, and picking a row hides it before passing
 * the row on. setMenuTextList swaps in new strings and then sizes the list to the sum of its rows
 * so it does not scroll. Each click also goes to an optional outside listener when one is set.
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

/**
 * 输入框带下拉菜单控件
 */
public class ComplexInputMenuShort extends LinearLayout {

    private LinearLayout mMenuItemArea;
    private View mMenuTouchArea;
    private LinearLayout mCloseMenu;
    private ListView mMenuList;

    private Context context;

    private ArrayList<String> menuTextList;
    private MenuAdapter menuAdapter;

    private OnCloseClickListener onCloseClickListener;
    private OnItemClickListener onItemClickListener;
    private OnTouchAreaClickListener onTouchAreaClickListener;

    public ComplexInputMenuShort(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        // Inflating with attachToRoot true makes this LinearLayout the parent, so the findViewById
        // calls below search the inflated children.
        LayoutInflater.from(context).inflate(R.layout.widget_complex_input_short_menu, this, true);

        mMenuTouchArea = findViewById(R.id.menu_touch_area_vw);
        mMenuItemArea = findViewById(R.id.menu_item_area_ll);
        menuTextList = new ArrayList<>();
        menuAdapter = new MenuAdapter();
        mMenuList = findViewById(R.id.menu_listview);
        mMenuList.setAdapter(menuAdapter);

        mMenuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Hiding first means the menu is already gone when the outside listener runs, so a
                // listener that calls showMenu reopens it.
                closeMenu();
                if(onItemClickListener!=null){
                    onItemClickListener.click(parent,view,position,id);
                }
            }
        });

        mCloseMenu = findViewById(R.id.close_menu_ll);
        mCloseMenu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mMenuItemArea.setVisibility(GONE);
                if(onCloseClickListener!=null){
                    onCloseClickListener.click(v);
                }
            }
        });
        mMenuTouchArea.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggle: any state other than VISIBLE, including INVISIBLE, becomes VISIBLE.
                if(mMenuItemArea.getVisibility()==VISIBLE){
                    mMenuItemArea.setVisibility(GONE);
                }else {
                    mMenuItemArea.setVisibility(VISIBLE);
                }
                if(onTouchAreaClickListener!=null){
                    onTouchAreaClickListener.click(v);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnCloseClickListener(OnCloseClickListener onCloseClickListener){
        this.onCloseClickListener = onCloseClickListener;
    }

    public void setOnTouchAreaClickListener(OnTouchAreaClickListener onTouchAreaClickListener){
        this.onTouchAreaClickListener = onTouchAreaClickListener;
    }

    public void setMenuTextList(ArrayList<String> menuTextList){
        // The list is kept by reference, not copied; the adapter reads this field, so later
        // changes to the caller's list show only after notifyDataSetChanged. A null list gives a
        // count of zero.
        this.menuTextList = menuTextList;
        menuAdapter.notifyDataSetChanged();
        //更新完数据后自适应高度
        int totalHeight = 0;
        for (int i=0;i<menuAdapter.getCount();i++){
            // Each row is built fresh with no recycled view and measured with unspecified size
            // specs (0,0) to get its natural height.
            View item = menuAdapter.getView(i,null,mMenuList);
            item.measure(0,0);
            //获取item的高度和
            totalHeight+=item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = mMenuList.getLayoutParams();
        // Height is the rows plus the dividers between them: three 48 px rows with a 1 px divider
        // give 144 + 2 = 146 px.
        params.height = totalHeight+(mMenuList.getDividerHeight()*(mMenuList.getCount()-1));
        mMenuList.setLayoutParams(params);
    }

    /**
     * Adapter over the outer menuTextList field, one text row per string, with the position used
     * as the item id.
     */
    private class MenuAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            if(menuTextList==null){
                return 0;
            }
            return menuTextList.size();
        }

        @Override
        public Object getItem(int i) {
            return menuTextList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {

            ViewHolder viewHolder;
            // A null view means nothing to recycle, so a row is inflated and its TextView cached
            // in the tag; otherwise the cached holder is reused.
            if(view==null){
                viewHolder = new ViewHolder();
                view = LayoutInflater.from(context).inflate(R.layout.menu_dialog_item,viewGroup,false);
                viewHolder.menuTextTv = view.findViewById(R.id.menu_text_tv);
                view.setTag(viewHolder);
            }else {
                viewHolder = (ViewHolder) view.getTag();
            }

            viewHolder.menuTextTv.setText(menuTextList.get(i));

            return view;
        }

    }

    class ViewHolder {
        TextView menuTextTv;//菜单文字
    }

    public interface OnCloseClickListener{
        void click(View v);
    }

    public interface  OnItemClickListener{
        void click(AdapterView<?> parent, View view, int position, long id);
    }

    public interface  OnTouchAreaClickListener{
        void click(View v);
    }

    public void closeMenu(){
        if(mMenuItemArea.getVisibility()==VISIBLE){
            mMenuItemArea.setVisibility(GONE);
        }
    } //关闭菜单

    public void showMenu(){
        if(mMenuItemArea.getVisibility()==GONE){
            mMenuItemArea.setVisibility(VISIBLE);
        }
    } //显示菜单

    public boolean isShowMenu(){
        return mMenuItemArea.getVisibility() == VISIBLE;
    }
}
