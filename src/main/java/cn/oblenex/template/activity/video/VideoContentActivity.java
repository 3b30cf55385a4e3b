/*
 * Video detail page. onCreate reads the VideoSummary passed under "BaseVideoFragment" and, if it
 * is present, binds the views and fires three requests. Detail goes to VideoInfoCallback, related
 * videos go to AllSeeListCallback (which calls showAllSeeList), and banner settings go to
 * FavoriteStatusCallback (which sets bannerShown). The chapter row has a label at child 0 and one
 * tab per chapterNames entry after it; ChapterTabClickListener and highlightChapterTab keep it in
 * step with chapterPager. CommentSendClickListener and CommentSendCallback update commentList,
 * commentAdapter and commentCountText.
 */
package cn.oblenex.template.activity.video;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.hanjuheji.R;
import cn.oblenex.template.api.VideoApi;
import cn.oblenex.template.e.TemplateConfig;
import cn.oblenex.template.model.bean.VideoBrief;
import cn.oblenex.template.model.bean.VideoDetail;
import cn.oblenex.template.model.bean.VideoSummary;
import cn.oblenex.template.f.AnalyticsHelper;
import cn.oblenex.template.f.UiUtils;
import cn.oblenex.template.view.AutoChapterHeightViewPager;
import cn.oblenex.template.view.CustomGridView;
import cn.oblenex.template.view.TagHorizontalScrollView;
import cn.oblenex.template.view.VideoImageByHeight;

import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;

public class VideoContentActivity extends Activity {

	private int screenWidth = 0; // 屏幕宽度
	/**
	 * A quarter of the screen width, recomputed by both row builders.
	 */
	private int itemWidth = 0; // 栏目宽度
	private CustomGridView urlGridView;
	private TextView titleText,nameText;
	TextView typeText,authorText,descText,commentCountText;
	private ImageView backButton;
	ImageView thumbnailImage;
	Button playButton;
	EditText commentInput;
	private TagHorizontalScrollView chapterTagScroll,typeTagScroll;
	/**
	 * chapterRadioGroup holds the label and then the chapter tabs; columnRadioGroup holds the
	 * related items, one per list entry in order.
	 */
	LinearLayout chapterRadioGroup,chapterMoreColumns,columnRadioGroup,moreColumnsLayout;
	private LinearLayout typeLayout,chapterTypeLayout;
	RelativeLayout chapterColumnLayout,columnLayout;
	private ImageView chapterShadeLeft, chapterShadeRight,shadeLeft, shadeRight;
	AutoChapterHeightViewPager chapterPager;
	ListView commentList;
	/**
	 * CommentSendCallback replaces it when the comment list was empty and notifies it otherwise.
	 */
	CommentAdapter commentAdapter;
	/**
	 * Source for buildChapterTabs: tab j + 1 shows entry j.
	 */
	List<String> chapterNames = new ArrayList<String>(); // 所有栏目的名字
	/**
	 * Read by onPause and onResume; stays false until FavoriteStatusCallback gets isShow == 1.
	 */
	boolean bannerShown = false;
	int pageSize = 40;
	/**
	 * initViews and the requests need it; if the extra is missing, onCreate sets nothing up.
	 */
	VideoSummary videoItem; // 从上一个页面带进来的视频信息
	VideoDetail videoDetail;// 当前页面视频的注细信息

	/**
	 * index is a pager page. Child index + 1 turns black and selected, and every other tab turns
	 * gray and unselected, so index 0 highlights the first chapter tab. The label at child 0 is
	 * left alone.
	 */
	void highlightChapterTab(int index)
	{
		for (int i = 1; i < chapterRadioGroup.getChildCount(); i++) {
			View localView = chapterRadioGroup.getChildAt(i);
			if (i == index + 1) {
				((TextView) localView).setTextColor(getResources().getColor(
						R.color.black));
				localView.setSelected(true);
			} else {
				((TextView) localView).setTextColor(getResources().getColor(
						R.color.gray_54));
				localView.setSelected(false);
			}
		}
	}
	
	/**
	 * 跳转到相关视频
	 * */
	void startVideoDetail(VideoSummary summary) {
		AnalyticsHelper.onEvent(this,"label_all_see_video_click");
		// Opens another instance of this activity with the summary under the key onCreate reads;
		// this page stays beneath it.
		Intent intent = new Intent(VideoContentActivity.this,
				VideoContentActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("BaseVideoFragment", summary);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	/**
	 * 跳转到播放视频页面
	 * */
	void startPlayVideo(String url) {
		AnalyticsHelper.onEvent(this,"label_video_play");
		Intent intent = new Intent(VideoContentActivity.this,
				PlayVideoActivity.class);// 开启播放页面
		// PlayVideoActivity loads this extra; if it is empty, the player sets up no WebView.
		intent.putExtra("url", url);
		startActivity(intent);
	}

	/**
	 * 相关视频列表List<VideoBrief>
	 * */
	int currentIndex = 0;

	void showAllSeeList(List<VideoBrief> listEntity) {
		screenWidth = UiUtils.getScreenWidth(this);
		// A 1080-pixel screen gives 270 per item, so each related item is (int)(270 * 0.9) = 243
		// pixels wide.
		itemWidth = screenWidth / 4;
		// Clearing first keeps repeated responses from stacking rows, and keeps child i matching
		// list entry i for AllSeeItemClickListener.
		columnRadioGroup.removeAllViews();
		typeTagScroll.setParam(VideoContentActivity.this, screenWidth,
				columnRadioGroup, shadeLeft, shadeRight, moreColumnsLayout,
				columnLayout);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				(int) (itemWidth * 0.9), LinearLayout.LayoutParams.MATCH_PARENT);
		for (int i = 0; i < listEntity.size(); i++) {
			currentIndex = i;
			View item = LayoutInflater.from(VideoContentActivity.this)
					.inflate(R.layout.item_allsee, null);
			VideoImageByHeight imageView = (VideoImageByHeight) item
					.findViewById(R.id.img_all_item);// 图片
			TextView textView = (TextView) item
					.findViewById(R.id.all_item_name);// 名字
			UiUtils.loadImage(this, imageView, listEntity.get(i).thumbnail);
			textView.setText(listEntity.get(i).videoName);
			// Each item gets the whole list; the listener finds its own position by child index.
			item.setOnClickListener(new AllSeeItemClickListener(this,listEntity));
			columnRadioGroup.addView(item, i, params);
		}
	}
	
	/**
	 * 初始化页面控件
	 * */
	private void initViews() {
		backButton = (ImageView) findViewById(R.id.back);
		titleText = (TextView) findViewById(R.id.tv_video_title);
		nameText = (TextView) findViewById(R.id.tv_video_name);
		typeText = (TextView) findViewById(R.id.tv_video_type);
		authorText = (TextView) findViewById(R.id.tv_video_author);
		descText = (TextView) findViewById(R.id.tv_video_desc);
		thumbnailImage = (ImageView) findViewById(R.id.img_video_thumbnail);// 缩略图
		playButton = (Button) findViewById(R.id.btn_play);// 播放按钮
		commentList = (ListView) findViewById(R.id.lv_comment);// 下方评论列表
		commentCountText = (TextView) findViewById(R.id.tv_comments);
		commentInput = (EditText) findViewById(R.id.et_comment);
		urlGridView = (CustomGridView) findViewById(R.id.gv_urls);// 具体网址列表
		chapterPager = (AutoChapterHeightViewPager) findViewById(R.id.vp_chapter);
		chapterTypeLayout = (LinearLayout) findViewById(R.id.ll_chapter_type1);
		typeLayout = (LinearLayout) findViewById(R.id.ll_type1);
		// Type 0 hides both type rows.
		if(TemplateConfig.getInstance().getType(this)==0){
		  chapterTypeLayout.setVisibility(View.GONE);
		  typeLayout.setVisibility(View.GONE);
		}
		typeTagScroll = (TagHorizontalScrollView) findViewById(R.id.mTagHorizontalScrollView);
		columnRadioGroup = (LinearLayout) findViewById(R.id.mRadioGroup_content);
		moreColumnsLayout = (LinearLayout) findViewById(R.id.ll_more_columns);
		columnLayout = (RelativeLayout) findViewById(R.id.rl_column);
		shadeLeft = (ImageView) findViewById(R.id.shade_left);
		shadeRight = (ImageView) findViewById(R.id.shade_right);
		chapterTagScroll = (TagHorizontalScrollView) findViewById(R.id.mChapterTagHorizontalScrollView);
		chapterRadioGroup = (LinearLayout) findViewById(R.id.mChapterRadioGroup_content);
		chapterMoreColumns = (LinearLayout) findViewById(R.id.mChapterll_more_columns);
		chapterColumnLayout = (RelativeLayout) findViewById(R.id.mChapter_column);
		chapterShadeLeft = (ImageView) findViewById(R.id.mChaptershade_left);
		chapterShadeRight = (ImageView) findViewById(R.id.mChaptershade_right);

		// The thumbnail and both name fields come from the passed summary, before any detail
		// arrives.
		UiUtils.loadImage(this, thumbnailImage, videoItem.thumbnail);
		titleText.setText(videoItem.videoName);
		nameText.setText(videoItem.videoName);

		backButton.setOnClickListener(new BackClickListener(this));
		findViewById(R.id.btn_comment).setOnClickListener(new CommentSendClickListener(this));
	}

	
	private void loadAllSeeList() {// 加载相关视频网址
		VideoApi.loadRelated(VideoContentActivity.this,
				new AllSeeListCallback(this));
	}

	/**
	 * 分集布局
	 * */
	final void buildChapterTabs() {
		// Same width math as showAllSeeList.
		screenWidth = UiUtils.getScreenWidth(VideoContentActivity.this);
		itemWidth = screenWidth / 4;
		chapterRadioGroup.removeAllViews();
		chapterTagScroll.setParam(VideoContentActivity.this, screenWidth,
				chapterRadioGroup, chapterShadeLeft, chapterShadeRight,
				chapterMoreColumns, chapterColumnLayout);
		LinearLayout.LayoutParams tabParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		tabParams.gravity = Gravity.CENTER;

		// This label at child 0 is why tab indices start at 1.
		TextView label = new TextView(VideoContentActivity.this);
		// Padding is in pixels, while text size is in dip.
		label.setPadding(30, 10, 30, 10);
		label.setGravity(Gravity.CENTER);
		label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
		label.setText("剧情  ");
		chapterRadioGroup.addView(label, 0);

		for (int j = 0; j < chapterNames.size(); j++) {
			TextView tab = new TextView(VideoContentActivity.this);
			// The tag and the child index are both j + 1, one more than the pager page.
			tab.setTag(j + 1);
			// The first chapter starts out black and the rest gray.
			if (j == 0) {
				tab.setTextColor(getResources().getColor(
						R.color.black));
			} else {
				tab.setTextColor(getResources().getColor(
						R.color.gray_54));
			}
			tab.setPadding(30, 10, 30, 10);
			tab.setGravity(Gravity.CENTER);
			tab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
			tab.setText(chapterNames.get(j));
			tab.setOnClickListener(new ChapterTabClickListener(this));
			chapterRadioGroup.addView(tab, j + 1, tabParams);
		}
	}

	private void loadVideoDetail() {// 加载视频详细信息
		// Requests the detail of the passed video by its id.
		VideoApi.loadDetail(this, videoItem.videoId,
				new VideoInfoCallback(VideoContentActivity.this));
	}

	void loadBannerSettings()
	{
		VideoApi.loadSettings(this, new FavoriteStatusCallback(this));
	}
	/**
	 * 系统函数重写
	 * */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video);
		videoItem = (VideoSummary) getIntent().getSerializableExtra(
					"BaseVideoFragment");

			// Without a summary the page stays empty and bannerShown stays false, so pause and
			// resume only call TCAgent.
			if (videoItem != null) {
				initViews();// 初始化控件
				loadVideoDetail();
				loadAllSeeList();// 相关视频列表的加载
				loadBannerSettings();// Banner控制是否显示
			}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The banner exists only when FavoriteStatusCallback set bannerShown.
		if (bannerShown)
			UiUtils.pauseSmartBanner(this);// Banner控制是否显示
		// Paired with TCAgent.onResume for TalkingData session tracking.
		TCAgent.onPause(this);// 日志记录器
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (bannerShown)
			UiUtils.resumeSmartBanner(this);// Banner控制是否显示
		TCAgent.onResume(this);// 日志记录器
	}

	
	
}
