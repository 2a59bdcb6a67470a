package com.mivonia.JTClient.application;

/**
 * 跨页面的刷新标记
 */
public class ApplicationTrigger {

    /**
     * 运单查询历史需要刷新
     */
    public static boolean IsNeedRefreshSearchHistoryList = false;
}
