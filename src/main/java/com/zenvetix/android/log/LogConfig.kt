package com.zenvetix.android.log

/**
 * @describe {namePrefix:前缀,cacheDays:日志持续时间,level:日志级别，consoleLogOpen日志打印开关} [日志配置类]
 * @describe {namePrefix:prefix,cacheDays:Persistence time,level:Log level，consoleLogOpen Log print switch} [Log configuration class]
 */
data class LogConfig(
    val namePrefix: String = JTLog.getProcessNameHashCode(),
    val cacheDays: Int = 7,
    val level: Int = 0,
    val consoleLogOpen: Boolean = false
)
