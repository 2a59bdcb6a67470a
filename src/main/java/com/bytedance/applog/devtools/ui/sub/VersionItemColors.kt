/*
 * Item colors: a fixed parsed color when hit, and itemDefaultNameColor when not hit.
 */
package com.bytedance.applog.devtools.ui.sub

import android.graphics.Color

fun getDefaultHitColor(): Int = Color.parseColor("#00B42A")

fun getDefaultNoHitColor(): Int = itemDefaultNameColor
