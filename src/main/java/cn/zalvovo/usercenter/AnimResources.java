/*
 * Gives the fragment_translate_in animator id a constant in this package.
 */
package cn.zalvovo.usercenter;

import cn.hanjuheji.R;

/** Animator resources of the user center's page changes (platform fragments take animators). */
public final class AnimResources {

	public static final int fragment_translate_in = R.animator.fragment_translate_in;
}
