// Stand-in for the analytics SDK's LogProcessorHolder: the processors every SDK log line is handed to.
package com.bytedance.applog.log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LogProcessorHolder {

    private static final List<ILogProcessor> processors = new CopyOnWriteArrayList<>();

    public static void addProcessor(ILogProcessor processor) {
        if (!processors.contains(processor)) {
            processors.add(processor);
        }
    }

    static void dispatch(LogInfo log) {
        for (ILogProcessor p : processors) {
            p.onLog(log);
        }
    }
}
