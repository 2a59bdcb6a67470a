package com.bytedance.applog.devtools

object ShenonCodeHandler {
    fun handle(code: String) {
        // Handling a code only clears it; nothing else happens here.
        VolcEngineAuthUtils.clearShenonCode(code)
    }
}
