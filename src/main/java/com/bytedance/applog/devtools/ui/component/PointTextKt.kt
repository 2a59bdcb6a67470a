/*
 * Grey default color for point text, the same value used for unselected nav labels and placeholder
 * text.
 */
package com.bytedance.applog.devtools.ui.component

import android.graphics.Color

internal val pointTextDefaultColor = Color.parseColor("#86909C")
