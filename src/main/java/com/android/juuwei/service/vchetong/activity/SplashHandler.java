/*
 * Handles splash-screen messages. A message whose what is 1000 opens the login screen, and every
 * message is then passed on to Handler's default handling.
 */
package com.android.juuwei.service.vchetong.activity;

import android.os.Handler;
import android.os.Message;

class SplashHandler extends Handler {
    final SplashActivity activity;

    SplashHandler(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {

            case 1000:
                activity.goToLogin();
                break;
        }
        super.handleMessage(msg);
    }
}
