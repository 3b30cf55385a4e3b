/*
 * Callbacks that the update check and its dialog buttons fire on listeners registered with
 * RatingDialogManager.
 */
package com.a.a.rating;

public interface SuggestListener {
    /**
     * 弹出更新提示
     */
    public void onPrompt(String url);

    /**
     * 强制更新时，点击更新对话框按钮后回调
     */
    public void onConfirm();

    /**
     * 非强制更新时点击更新对话框按钮后，或检查更新失败时回调
     */
    public void onCancel();
}
