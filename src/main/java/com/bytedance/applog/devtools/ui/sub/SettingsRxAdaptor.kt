/*
 * Renders SettingsItem rows with one row layout. A DropSettingsItem gets a drop-down menu and a
 * SwitchSettingsItem gets a switch. onBindViewHolder hides both controls first, then turns on
 * whichever controls the item's type calls for. A recycled row therefore never keeps a control
 * from its previous item.
 */
package com.bytedance.applog.devtools.ui.sub

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.applog.devtools.R

class SettingsRxAdaptor : RecyclerView.Adapter<SettingsViewHolder>() {
    /**
     * The adapter's own copy of the items; setItems replaces its content rather than keeping the
     * caller's list.
     */
    private val data = mutableListOf<SettingsItem>()

    private fun setDropMenuItem(holder: SettingsViewHolder, dropItem: DropSettingsItem) {
        holder.menu.visibility = View.VISIBLE
        holder.menu.textView.text = dropItem.value
        holder.menu.setItems(dropItem.menus)
        // The listener is replaced on every bind, so a recycled menu reports selections to the
        // item it now shows.
        holder.menu.setOnMenuItemSelectListener { dropItem.onDropSelect(it) }
    }

    /**
     * The old listener is cleared before isChecked is set, so a recycled row's previous
     * listener does not get the new value.
     */
    private fun setSwitchItem(holder: SettingsViewHolder, switchItem: SwitchSettingsItem) {
        holder.sw.visibility = View.VISIBLE
        holder.sw.setOnCheckedChangeListener(null)
        holder.sw.isChecked = switchItem.value
        holder.sw.setOnCheckedChangeListener { compoundButton, b -> switchItem.onSwitch(b) }
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: SettingsViewHolder, position: Int) {
        val item = data[position]

        holder.label.text = item.label
        // An item of neither type shows only its label; an item of both types shows both controls.
        holder.sw.visibility = View.GONE
        holder.menu.visibility = View.GONE

        if (item is DropSettingsItem) {
            setDropMenuItem(holder, item)
        }

        if (item is SwitchSettingsItem) {
            setSwitchItem(holder, item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingsViewHolder {
        return SettingsViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.applog_devtools_settings_item, parent, false)
        )
    }

    fun setItems(its: List<SettingsItem>) {
        data.clear()
        data.addAll(its)
        // Rebinds all rows, because the new list may differ in length and order.
        notifyDataSetChanged()
    }

}
