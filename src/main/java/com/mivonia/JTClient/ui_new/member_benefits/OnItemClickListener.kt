/*
 * Callback through which the goods adapter reports the adapter position of a tapped row.
 */
package com.mivonia.JTClient.ui_new.member_benefits

interface OnItemClickListener {
    fun onItemClick(position: Int)
}
