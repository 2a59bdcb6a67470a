package com.mivonia.JTClient.model.Response;

import java.io.Serializable;

/**
 * Both fields null means the order is not overdue; callers must check for null before using
 * either.
 */
public class RspOrderArrivalTime implements Serializable {
  //为空则表示 当前 未超时效
  public String arrivalTime = null; // 到达时间
  //为空则表示 当前 未超时效
  public Integer dayType = null; // 0- 普通时段, 否则为高峰时段
}
