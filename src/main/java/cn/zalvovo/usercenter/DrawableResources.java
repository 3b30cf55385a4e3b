/*
 * Named int constants for drawables: icons, a photo, shadows, button shapes and selectors, icons
 * for other login options, an editor background and a white background with corners. They are
 * compile-time constants, so the classes that use them hold copies of the values.
 */
package cn.zalvovo.usercenter;

public final class DrawableResources {
	//图标
	public static final int ico_unlogged = 2130837524;
	public static final int icon_next = 2130837531;
	public static final int shape_oval = 2130837557;
	public static final int icon_tag_focus = 2130837536;
	public static final int icon_tu = 2130837537;
	//Photo
	public static final int rin_photo = 2130837543;
	//Shadow
	public static final int shadow_down_white = 2130837549;
	/**
	 * Downward shadows in white, green and gray, followed by a full white shadow and a right-side
	 * one.
	 */
	public static final int shadow_down_green = 2130837548;
	public static final int shadow_down_gray = 2130837547;
	public static final int shadow_full_white = 2130837550;
	public static final int shadow_right = 2130837551;
	//ButtonShape
	public static final int btn_login_press = 2130837515;
	public static final int btn_login_normal = 2130837514;
	public static final int btn_dow_nor_h = 2130837513;
	public static final int selector_btn_login = 2130837545;
	/**
	 * Icons for the other login options.
	 */
	public static final int iocn_login_qq = 2130837540;
	public static final int iocn_login_wx = 2130837541;
	public static final int iocn_login_xl = 2130837542;
	public static final int btn_reg_normal = 2130837516;
	public static final int btn_reg_press = 2130837517;
	public static final int selector_btn_register = 2130837546;
	public static final int shape_get_code_btn = 2130837556;
	public static final int icon_pr_set = 2130837535;
	public static final int icon_pr_new = 2130837533;
	public static final int icon_pr_ce = 2130837532;
	public static final int icon_pr_re = 2130837534;
	//EditText
	public static final int shape_editor_bg = 2130837555;
	//Corner
	public static final int bg_white_corners = 2130837512;
}
