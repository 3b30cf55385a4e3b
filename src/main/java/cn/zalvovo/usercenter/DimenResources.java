/*
 * Named int constants for sizes: margins, dividers, font sizes, title bars, the material dialog,
 * message and recommendation items, the avatar, function items, the swipe progress bar and
 * shadows. The Chinese headings mark the groups. Every field is a compile-time constant, so each
 * class that uses one holds a copy of its value.
 */
package cn.zalvovo.usercenter;

public final class DimenResources {
	//边距
	public static final int activity_vertical_margin = 2131166287;
	public static final int activity_horizontal_margin = 2131166286;
	//分割线
	public static final int divider_height_normal = 2131166289;
	public static final int divider_left_padding = 2131166290;
	//字体
	public static final int font_size_main = 2131166291;
	public static final int font_size_small = 2131166293;
	public static final int font_size_secondary = 2131166292;
	public static final int font_size_title = 2131166294;
	/**
	 * Sits in the font group, but it names a drag-scroll step for an item touch helper, not a text
	 * size.
	 */
	public static final int item_touch_helper_max_drag_scroll_per_frame = 2131166295;
	//登陆按钮高度
	public static final int login_btn_item_height = 2131166296;
	//标题栏高度
	public static final int title_bar_height = 2131166320;
	/**
	 * Height of the title bar model, with its left and right inner padding.
	 */
	public static final int title_bar_model_height = 2131166321;
	public static final int ui_model_left_padding = 2131166322;
	public static final int ui_model_right_padding = 2131166323;
	//MaterialDialog
	
	public static final int md_dialog_padding_bottom = 2131166307;
	public static final int md_dialog_padding_top = 2131166308;
	
	public static final int md_diaog_title_padding_left_right = 2131166315;
	public static final int md_diaog_title_padding_top = 2131166316;
	public static final int md_diaog_title_padding_bottom = 2131166314;
	
	/**
	 * Content padding; the widget entry is kept apart from the left/right, top and bottom ones.
	 */
	public static final int md_dialog_content_padding_left_right = 2131166304;
	public static final int md_dialog_content_padding_top = 2131166305;
	public static final int md_dialog_content_padding_bottomm = 2131166303;
	public static final int md_dialog_content_padding_widget = 2131166306;
	
	/**
	 * Bottom bar padding, including the spacing around its buttons.
	 */
	public static final int md_dialog_bottom_padding_left_right = 2131166299;
	public static final int md_dialog_bottom_padding_top = 2131166300;
	public static final int md_dialog_bottom_padding_bottom = 2131166297;
	public static final int md_dialog_bottom_padding_button = 2131166298;
	
	public static final int md_dialog_button_padding_left_right = 2131166301;
	public static final int md_dialog_button_padding_top_bottom = 2131166302;
	
	/**
	 * Text sizes for the dialog's button, content and title.
	 */
	public static final int md_dialog_text_button_size = 2131166311;
	public static final int md_dialog_text_content_size = 2131166312;
	public static final int md_dialog_text_title_size = 2131166313;
	
	/**
	 * Border width and corner radius of the dialog's progress indicator.
	 */
	public static final int md_dialog_progress_border_width = 2131166309;
	public static final int md_dialog_progress_radius = 2131166310;
	//Msg
	public static final int user_msg_top_and_bottom_margin = 2131166335;
	public static final int user_msg_item_height = 2131166330;
	public static final int user_msg_left_model_width = 2131166332;
	public static final int user_msg_left_model_height = 2131166331;
	public static final int user_msg_right_model_width = 2131166334;
	public static final int user_msg_right_model_height = 2131166333;
	//Recommend
	public static final int user_recommend_item_height = 2131166336;
	public static final int user_recommend_left_model_width = 2131166339;
	public static final int user_recommend_left_model_height = 2131166338;
	public static final int user_recommend_left_padding = 2131166340;
	/**
	 * Height reserved for the rating bar in a recommendation item.
	 */
	public static final int user_recommend_item_ratingheight = 2131166337;
	//Home User Info
	public static final int user_avatar_width = 2131166326;
	public static final int user_avatar_height = 2131166325;
	public static final int user_avatar_border = 2131166324;
	//Home User Fun
	public static final int user_fun_item_height = 2131166329;
	public static final int user_fun_icon_width = 2131166328;
	public static final int user_fun_icon_height = 2131166327;
	//Swipe progress bar
	public static final int swipe_progress_bar_height = 2131166319;

	//Shadow
	public static final int shadow_down_height = 2131166317;
	public static final int shadow_right_width = 2131166318;
}
