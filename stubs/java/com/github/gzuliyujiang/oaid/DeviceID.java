// Stand-in for Android_CN_OAID's DeviceID: no OAID provider (vendor SDK) is present.
package com.github.gzuliyujiang.oaid;

import android.content.Context;

public final class DeviceID {
    private DeviceID() {
    }

    public static boolean supportedOAID(Context context) {
        // Always false here, even on devices where the library finds a vendor OAID provider.
        return false;
    }
}
