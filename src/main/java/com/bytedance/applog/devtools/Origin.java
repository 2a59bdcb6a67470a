/*
 * Two origin constants, CLIENT and SERVER, with no other members.
 */
package com.bytedance.applog.devtools;

public enum Origin {

    CLIENT,

    SERVER
}
