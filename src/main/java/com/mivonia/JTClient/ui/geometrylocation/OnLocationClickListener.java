/*
 * Package-private, so only classes in the geometrylocation package can implement it.
 */
package com.mivonia.JTClient.ui.geometrylocation;

import android.view.View;

/**
 * Click callback used by GeometryLocationAdapter.
 */
interface OnLocationClickListener {
    void  onClickListener(View v);
}
