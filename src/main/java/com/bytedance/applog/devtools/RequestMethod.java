/*
 * Request method constants ALL, GET and POST, printed by their constant names.
 */
package com.bytedance.applog.devtools;

/**
 * HTTP请求方式
 */
public enum RequestMethod {
    ALL,

    GET,

    POST;

    @Override
    public String toString() {
        return name();
    }
}
