/*
 * Builds dialogs entirely in code, with no layout resources. Both public factories make a body
 * view and pass it to one private builder, which puts the title above it and a row of two
 * equal-width buttons below it. The list factory first resets the saved rating and suggestion. It
 * then writes through one preferences editor on every change, so callers read the current pick
 * from preferences and not from the dialog's views.
 */
package com.sdk.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import java.util.List;

/**
 * Plain dialogs built in code: a title, a body and two buttons, the left one tagged 1 and the
 * right one tagged 2, both handled by the one click listener. The list dialog's body is a rating
 * bar and a single choice of the listed suggestions; each pick is saved at once in the
 * "sdkusersuggest" preferences: "rating" (0 to 5) and "suggest_id" (the suggestion's number from 1,
 * "0" while none is picked).
 */
public final class DialogFactory {

    private DialogFactory() {
    }

    public static Dialog createDialog(Context context, String title, String message,
                                      String leftButton, String rightButton, View.OnClickListener listener) {
        TextView messageView = new TextView(context);
        messageView.setText(message);
        return create(context, title, messageView, leftButton, rightButton, listener);
    }

    public static Dialog createListDialog(Context context, String title, List<String> items,
                                          String leftButton, String rightButton, View.OnClickListener listener) {
        // One editor serves both listeners below, and every put is followed by commit, so each
        // change is written at once and synchronously.
        final SharedPreferences.Editor editor = context.getSharedPreferences("sdkusersuggest", Context.MODE_PRIVATE).edit();
        // The reset runs each time a list dialog is built, so a pick saved from an earlier dialog
        // is never read as a pick made in this one.
        editor.putFloat("rating", 0).putString("suggest_id", "0").commit();
        LinearLayout body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        RatingBar ratingBar = new RatingBar(context);
        ratingBar.setNumStars(5);
        // A step size of 1 keeps the rating whole, from 0 to 5 stars and never 2.5.
        ratingBar.setStepSize(1);
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar bar, float rating, boolean fromUser) {
                // The rating is saved whether or not the change came from the user, since fromUser
                // is not checked.
                editor.putFloat("rating", rating).commit();
            }
        });
        body.addView(ratingBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        RadioGroup choices = new RadioGroup(context);
        for (int i = 0; i < items.size(); i++) {
            RadioButton choice = new RadioButton(context);
            // Ids start at 1 so that a button's id is its suggestion's number: item 0 gets id 1
            // and item 2 gets id 3, which leaves "0" meaning that none is picked.
            choice.setId(i + 1);
            choice.setText(items.get(i));
            choices.addView(choice);
        }
        choices.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId is the id set above, so picking the third suggestion stores "3".
                editor.putString("suggest_id", String.valueOf(checkedId)).commit();
            }
        });
        body.addView(choices);
        return create(context, title, body, leftButton, rightButton, listener);
    }

    private static Dialog create(Context context, String title, View body,
                                 String leftButton, String rightButton, View.OnClickListener listener) {
        Dialog dialog = new Dialog(context);
        // This has to come before setContentView, which the builder calls last; the title is drawn
        // as the first text view instead.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        // The padding is in raw pixels, so its size on screen changes with density.
        content.setPadding(32, 32, 32, 32);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(18);
        content.addView(titleView);
        content.addView(body);
        LinearLayout buttons = new LinearLayout(context);
        // Width 0 with weight 1 on both buttons splits the row evenly between them.
        buttons.addView(button(context, leftButton, 1, listener), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(button(context, rightButton, 2, listener), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        content.addView(buttons);
        dialog.setContentView(content);
        return dialog;
    }

    private static Button button(Context context, String text, int tag, View.OnClickListener listener) {
        Button button = new Button(context);
        button.setText(text);
        // The tag (1 for left, 2 for right) is how the single shared listener tells which button
        // was clicked.
        button.setTag(tag);
        button.setOnClickListener(listener);
        return button;
    }
}
