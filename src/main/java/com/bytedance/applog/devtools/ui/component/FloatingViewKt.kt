/*
 * Shared click timing, edge margin and preference keys for the floating button.
 */
@file:JvmName("FloatingViewKt")

package com.bytedance.applog.devtools.ui.component

const val TOUCH_TIME_THRESHOLD = 150
const val MARGIN_EDGE = 20f
const val SP_FLOAT_BTN_X_KEY = "float_btn_x"
const val SP_FLOAT_BTN_Y_KEY = "float_btn_y"
