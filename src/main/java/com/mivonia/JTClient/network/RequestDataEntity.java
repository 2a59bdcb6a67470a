/*
 * Wraps any request object as JSON in the parameter field, so toString yields JSON whose parameter
 * value is itself an escaped JSON string.
 */
package com.mivonia.JTClient.network;

import com.google.gson.Gson;

/**
 * 请求的 data 字段：{"parameter":"<参数 json 字符串>"}
 */
public class RequestDataEntity {

    /**
     * A null argument or the no-argument constructor keeps "{}", giving {"parameter":"{}"}.
     */
    private String parameter = "{}";

    public RequestDataEntity() {
    }

    public RequestDataEntity(Object parameter) {
        if (parameter != null) {
            this.parameter = new Gson().toJson(parameter);
        }
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
