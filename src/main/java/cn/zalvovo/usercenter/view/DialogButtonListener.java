/*
 * Receives button clicks from a DialogBuilder dialog. DialogBuilder's build calls only
 * onRightClick, from the negative button.
 */
package cn.zalvovo.usercenter.view;

import android.view.View;

/**
 * Clicks on the buttons of a dialog made by DialogBuilder; the negative button is the right one.
 */
public interface DialogButtonListener {

	void onLeftClick(View view);

	void onRightClick(View view);

	void onMiddleClick(View view);
}
