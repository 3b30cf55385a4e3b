package com.sdk.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

/**
 * Plain dialogs built in code: a title, text lines and two buttons, the left one tagged 1 and the
 * right one tagged 2, both handled by the one click listener.
 */
public final class DialogFactory {

    private DialogFactory() {
    }

    public static Dialog createDialog(Context context, String title, String message,
                                      String leftButton, String rightButton, View.OnClickListener listener) {
        return create(context, title, Collections.singletonList(message), leftButton, rightButton, listener);
    }

    public static Dialog createListDialog(Context context, String title, List<String> items,
                                          String leftButton, String rightButton, View.OnClickListener listener) {
        return create(context, title, items, leftButton, rightButton, listener);
    }

    private static Dialog create(Context context, String title, List<String> lines,
                                 String leftButton, String rightButton, View.OnClickListener listener) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(32, 32, 32, 32);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(18);
        content.addView(titleView);
        for (String line : lines) {
            TextView lineView = new TextView(context);
            lineView.setText(line);
            content.addView(lineView);
        }
        LinearLayout buttons = new LinearLayout(context);
        buttons.addView(button(context, leftButton, 1, listener), new LinearLayout.LayoutParams(0, -2, 1));
        buttons.addView(button(context, rightButton, 2, listener), new LinearLayout.LayoutParams(0, -2, 1));
        content.addView(buttons);
        dialog.setContentView(content);
        return dialog;
    }

    private static Button button(Context context, String text, int tag, View.OnClickListener listener) {
        Button button = new Button(context);
        button.setText(text);
        button.setTag(tag);
        button.setOnClickListener(listener);
        return button;
    }
}
