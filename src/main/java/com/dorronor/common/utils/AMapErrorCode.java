/*
 * Turns a location error code into a message by indexing a fixed table of Chinese texts.
 */
package com.dorronor.common.utils;

public class AMapErrorCode {
    private static final String[] RESULTS = {"定位成功", "重要参数为空", "仅扫描到单个wifi，且没有基站信息",
            "获取到的请求参数为空", "网络连接异常", "定位结果解析失败", "定位服务返回定位失败", "KEY鉴权失败",
            "Android exception常规错误", "定位初始化时出现异常", "定位客户端启动失败", "定位时的基站信息错误",
            "缺少定位权限", "未获得WIFI列表和基站信息，且GPS当前不可用", "GPS信号弱，定位失败", "定位结果被模拟",
            null, null, "WIFI已关闭且处于飞行模式", "没有SIM卡且WIFI已关闭"};

    public static String getResult(int errorCode) {
        // A code below zero, past the end of the table, or on one of the two null slots (16 and
        // 17) falls back to the unknown-error text.
        boolean known = errorCode >= 0 && errorCode < RESULTS.length && RESULTS[errorCode] != null;
        return known ? RESULTS[errorCode] : "未知错误";
    }
}
