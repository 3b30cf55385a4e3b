/*
 * Eager singleton that reads template settings from resources on each call, so the values always
 * follow the resources of the context passed in.
 */
package cn.oblenex.template.e;

import android.content.Context;

import cn.hanjuheji.R;

/**
 * The template's settings (resources in res/values/template.xml).
 */
public final class TemplateConfig {

	private static final TemplateConfig instance = new TemplateConfig();

	private TemplateConfig() {
	}

	public static TemplateConfig getInstance() {
		return instance;
	}

	/** The template type: 0 hides the chapter and type rows of the video screen. */
	public int getType(Context context) {
		// Reads the template_type integer resource anew each time; nothing is cached.
		return context.getResources().getInteger(R.integer.template_type);
	}
}
