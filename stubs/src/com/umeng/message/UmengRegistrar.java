// Stands in for Umeng Push's UmengRegistrar: the device is never registered, so its id is "" as for an
// unregistered device.
package com.umeng.message;

import android.content.Context;

public class UmengRegistrar {

    public static String getRegistrationId(Context context) {
        return "";
    }
}
