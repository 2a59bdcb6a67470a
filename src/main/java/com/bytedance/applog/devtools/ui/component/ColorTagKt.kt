/*
 * Default translucent black background shared by ColorTag instances.
 */
@file:JvmName("ColorTagKt")

package com.bytedance.applog.devtools.ui.component

import android.graphics.Color

val defaultBgColor = Color.parseColor("#7B000000")
