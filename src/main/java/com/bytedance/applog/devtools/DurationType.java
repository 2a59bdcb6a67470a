/*
 * Two duration constants, FOREVER and ONCE, with no other members.
 */
package com.bytedance.applog.devtools;

public enum DurationType {

    FOREVER,

    ONCE
}
