/*
 * Five style constants: three for the material dialog and its button text, and two for function
 * items and their list.
 */
package cn.zalvovo.usercenter;

public final class StyleResources {

	public static final int MaterialDialogStyle = 2131230724;
	public static final int MaterialDialogButtonStyle = 2131230722;
	public static final int MaterialDialogButtonTextStyle = 2131230723;

	public static final int user_center_fun_item = 2131230726;
	public static final int user_center_fun_item_rv = 2131230727;
}
