/*
 * Handler owned by the splash screen; handleMessage acts on no message, so it serves for posted
 * work such as the delayed screen switch.
 */
package cn.oblenex.template;

import android.os.Handler;
import android.os.Message;

class InitActivityHandler extends Handler {
    final InitActivity activity;

    InitActivityHandler(InitActivity _activity) {
        activity = _activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {

        }

    }
}
