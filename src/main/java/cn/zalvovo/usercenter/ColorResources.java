/*
 * Named int constants for the user center's colours; nothing in this class reads them. Each one is
 * a compile-time constant, so javac copies its value into every class that uses it. A changed
 * value takes effect in those classes only after they are recompiled.
 */
package cn.zalvovo.usercenter;

public final class ColorResources {
	
	
	public static final int btn_main= 2131361801;
	public static final int divider_main= 2131361810;
	public static final int font_main= 2131361814;
	public static final int bg_container= 2131361794;
	public static final int md_dialog_default_text_color= 2131361822;
	public static final int hint_color= 2131361821;
	public static final int md_dialog_main_color= 2131361823;
	public static final int progress_main_color= 2131361824;
	public static final int bg_main = 2131361796;
	public static final int border_main = 2131361800;
	public static final int gray=2131361817;
	public static final int dark_gray = 2131361809;
	public static final int font_home_info_btn=2131361812;
	public static final int bg_fragment=2131361795;
	public static final int font_msg_unread=2131361816;
	public static final int font_msg_read=2131361815;
	public static final int blue=2131361799;
	public static final int ripple_bg_main=2131361826;
	/**
	 * Shadows come in start, center and end triplets for white, green and gray, so a new shade
	 * needs all three.
	 */
	public static final int shadow_start_white=2131361836;
	public static final int shadow_center_white=2131361830;
	public static final int shadow_end_white=2131361833;
	public static final int shadow_start_green=2131361835;
	public static final int shadow_center_green=2131361829;
	public static final int shadow_end_green=2131361832;
	public static final int shadow_start_gray=2131361834;
	public static final int shadow_center_gray=2131361828;
	public static final int shadow_end_gray=2131361831;
	public static final int font_login_others=2131361813;
	public static final int btn_register=2131361803;
	public static final int font_fun_name=2131361811;
	public static final int bg_title=2131361797;
	public static final int ripple_bg_white=2131361827;
	public static final int btn_main_white=2131361802;
	
}
