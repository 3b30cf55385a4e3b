/*
 * Collects resource ids and flags, then build turns them into a Dialog. A zero id hides the
 * matching view, the negative id decides whether the bottom bar shows, and only the negative
 * button is wired to the listener.
 */
package cn.zalvovo.usercenter.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.zalvovo.usercenter.IdResources;
import cn.zalvovo.usercenter.LayoutResources;
import cn.zalvovo.usercenter.StyleResources;

/**
 * Builds the user center's dialogs from the md_dialog_* layouts: a title, a text with an optional
 * progress wheel and an optional negative (right) button.
 */
public final class DialogBuilder {

	private final Context context;
	/**
	 * title, content and negative are string resource ids; 0, the default, means unset.
	 */
	private int title;
	private int content;
	private boolean progress;
	private int negative;
	private DialogButtonListener listener;

	private DialogBuilder(Context context) {
		this.context = context;
	}

	public static DialogBuilder create(Context context) {
		return new DialogBuilder(context);
	}

	public DialogBuilder setTitle(int title) {
		this.title = title;
		return this;
	}

	/**
	 * Another name for setContent.
	 */
	public DialogBuilder setMessage(int message) {
		return setContent(message);
	}

	public DialogBuilder setContent(int content) {
		this.content = content;
		return this;
	}

	public DialogBuilder withProgress() {
		progress = true;
		return this;
	}

	/**
	 * Another name for withProgress.
	 */
	public DialogBuilder showLoading() {
		return withProgress();
	}

	public DialogBuilder setNegativeButton(int text) {
		negative = text;
		return this;
	}

	public DialogBuilder setButtonListener(DialogButtonListener listener) {
		this.listener = listener;
		return this;
	}

	/**
	 * Every call makes a new Dialog from the builder's current values, so one builder can produce
	 * several dialogs.
	 */
	public Dialog build() {
		Dialog dialog = new Dialog(context, StyleResources.MaterialDialogStyle);
		dialog.setContentView(LayoutResources.md_dialog_base);
		setText(dialog, IdResources.txt_title, title);
		setText(dialog, IdResources.txt_content, content);
		dialog.findViewById(IdResources.img_progress).setVisibility(progress ? View.VISIBLE : View.GONE);
		// Without a negative text the whole bottom layout is hidden, not just the button.
		if (negative != 0) {
			setText(dialog, IdResources.txt_negative, negative);
			dialog.findViewById(IdResources.btn_negative).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The listener is read from the builder at click time. A listener set after
					// build still reaches this dialog, and a null listener makes the click do
					// nothing.
					if (listener != null) {
						listener.onRightClick(v);
					}
				}
			});
		} else {
			dialog.findViewById(IdResources.layout_bottom).setVisibility(View.GONE);
		}
		return dialog;
	}

	/**
	 * A non-zero id sets the text. 0 hides the view, so a dialog with a title and no content shows
	 * only the title.
	 */
	private static void setText(Dialog dialog, int id, int text) {
		TextView view = (TextView) dialog.findViewById(id);
		if (text != 0) {
			view.setText(text);
		} else {
			view.setVisibility(View.GONE);
		}
	}
}
