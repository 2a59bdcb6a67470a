package com.bytedance.applog.devtools.ui.sub

import android.graphics.Color

/**
 * Gray shared by item views for trailing text, parsed once at load.
 */
val itemEndColor = Color.parseColor("#A0A0A0")

val itemDefaultNameColor = Color.parseColor("#1D2129")
