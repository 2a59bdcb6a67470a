/*
 * Two request state constants, REQUESTING and COMPLETED, with no other members.
 */
package com.bytedance.applog.devtools;

public enum RequestState {

    REQUESTING,

    COMPLETED
}
