package com.bytedance.applog.devtools

/**
 * Tag of the views a DialogBindView inflates.
 */
class Marker2
