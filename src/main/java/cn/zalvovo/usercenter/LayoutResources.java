/*
 * Named int constants for layouts: user-center fragments, list and item layouts, the activity
 * layout and the parts of the material dialog. Only activity_user_center is read in the shown
 * code, by UserCenterActivity through setContentView.
 */
package cn.zalvovo.usercenter;

public final class LayoutResources {

	/**
	 * One layout per screen fragment; UserCenterApiFragment inflates fragment_user_center_api
	 * without attaching it to its container.
	 */
	public static final int fragment_user_center = 2130968582;
	public static final int fragment_user_center_setting = 2130968599;
	public static final int fragment_user_center_home_info = 2130968592;
	public static final int fragment_user_center_home_function = 2130968591;
	public static final int fragment_user_center_home = 2130968590;
	public static final int fragment_user_center_foreground = 2130968589;
	public static final int fragment_user_center_about_us = 2130968583;
	public static final int fragment_user_center_title= 2130968600;
	public static final int fragment_user_center_login= 2130968593;
	public static final int fragment_user_center_msg= 2130968598;
	public static final int fragment_user_center_collection= 2130968587;
	public static final int fragment_user_center_collection_item_news= 2130968588;
	public static final int fragment_user_center_api = 2130968586;
	/**
	 * List building blocks: progress and scroll recycler views, item rows, dividers, empty states
	 * and progress footers.
	 */
	public static final int layout_progress_recyclerview = 2130968613;
	public static final int layout_recommend_list_item = 2130968614;
	public static final int layout_msg_item = 2130968611;
	public static final int layout_more_progress = 2130968610;
	/**
	 * Login and registration variants: by phone, by account, and registration by phone.
	 */
	public static final int fragment_user_center_login_by_phone = 2130968595;
	public static final int fragment_user_center_login_by_account = 2130968594;
	public static final int fragment_user_center_login_register_by_phone = 2130968597;
	public static final int fragment_user_center_login_register = 2130968596;
	public static final int layout_top_tab_view = 2130968619;
	public static final int layout_recyclerview_horizontalscroll = 2130968615;
	public static final int layout_super_recycle_divider = 2130968617;
	public static final int layout_ad_super_recycle_empty = 2130968609;
	public static final int layout_msg_super_recycle_empty = 2130968612;
	public static final int fragment_user_center_ad = 2130968584;
	public static final int fragment_user_center_ad_item = 2130968585;
	public static final int layout_super_recycle_progress = 2130968618;
	public static final int layout_recyclerview_verticalscroll = 2130968616;

	//Base
	public static final int activity_user_center = 2130968579;
	//Material Dialog
	public static final int md_dialog_title_layout = 2130968623;
	public static final int md_dialog_base = 2130968620;
	public static final int md_dialog_bottom_layout = 2130968621;
	public static final int md_dialog_content = 2130968622;
}
