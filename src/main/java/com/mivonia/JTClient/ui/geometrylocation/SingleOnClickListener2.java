package com.mivonia.JTClient.ui.geometrylocation;

import android.view.View;

/**
 * Click callback used by GeometryLocationAdapter.
 */
interface SingleOnClickListener2 {
    void  onClickListener(View v);
}
