/*
 * Backs a ListView of regions from a list that must already be sorted by mapping name. Each row
 * shows its name, and shows a section-letter header only when its initial differs from the
 * previous row's. The initial is the upper-cased first character of the mapping name, or '#' when
 * the name is empty. getPositionForSection finds the first row with a given initial so a side
 * index can jump to it, and updateListView swaps the list and redraws.
 */
package com.mivonia.JTClient.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.mivonia.JTClient.databinding.CityListItemBinding;
import com.mivonia.JTClient.model.Response.RspProCityAreas;

import java.util.List;

/**
 * 省市区列表适配器：按名称首字母分组，每组第一项显示字母标题，配合SideBar跳转
 */
public class CitiesSortAdapter extends BaseAdapter {

    private final Context context;
    private List<RspProCityAreas.RspProCityArea> list;

    public CitiesSortAdapter(Context context, List<RspProCityAreas.RspProCityArea> list) {
        this.context = context;
        this.list = list;
    }

    public void updateListView(List<RspProCityAreas.RspProCityArea> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list shows no rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Example: "bandung" gives 'B', and a null or empty name gives '#'.
     */
    private char getSectionForPosition(int position) {
        String name = list.get(position).getMappingName();
        return TextUtils.isEmpty(name) ? '#' : Character.toUpperCase(name.charAt(0));
    }

    /**
     * 首字母为section的第一项的位置，没有时返回-1
     */
    public int getPositionForSection(int section) {
        // Linear scan, so the first match wins. The section is upper-cased, so 'b' and 'B' find
        // the same row; for Aceh, Bali, Banten, section 'b' returns 1.
        for (int i = 0; i < getCount(); i++) {
            if (getSectionForPosition(i) == Character.toUpperCase(section)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is re-bound rather than inflated again.
        CityListItemBinding binding = convertView == null
                ? CityListItemBinding.inflate(LayoutInflater.from(context), parent, false)
                : CityListItemBinding.bind(convertView);
        char section = getSectionForPosition(position);
        // The header shows on row 0 and wherever the initial changes; with Bali then Banten, only
        // Bali's row shows 'B'.
        boolean first = position == 0 || getSectionForPosition(position - 1) != section;
        binding.cityCatalog.setVisibility(first ? View.VISIBLE : View.GONE);
        binding.cityCatalog.setText(String.valueOf(section));
        binding.countryName.setText(list.get(position).getMappingName());
        return binding.getRoot();
    }
}
