/*
 * Tests Banner and GalleryIndicator on a plain Activity, with no server. The banner helper makes
 * ActorInfo items with only appName set, attaches an ImageBannerAdapter to a Banner and then gives
 * the adapter the items. The indicator, title and pager follow those items. Pages are numbered
 * without end and map to the item at page mod count. The indicator test checks how its size
 * follows its attributes and how the selection is clamped.
 */
package cn.oblenex.template.view.banner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import cn.hanjuheji.R;
import cn.oblenex.template.model.ActorInfo;

/** The banner's endless pages map to data items by modulo; the indicator measures and clamps. */
@RunWith(RobolectricTestRunner.class)
public class BannerRulesTest {

	/**
	 * JUnit makes a new instance for each test, so each test gets its own activity.
	 */
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	private Banner banner(String... names) {
		List<ActorInfo> items = new ArrayList<ActorInfo>();
		for (String name : names) {
			ActorInfo item = new ActorInfo();
			item.appName = name;
			items.add(item);
		}
		Banner banner = new Banner(activity);
		ImageBannerAdapter adapter = new ImageBannerAdapter(null);
		// The adapter is attached before it has items, so the banner must pick up items set on the
		// adapter afterwards.
		banner.setAdapter(adapter);
		adapter.setItems(items);
		return banner;
	}

	@Test
	public void pagesWrapAroundTheItems() {
		Banner banner = banner("a", "b", "c");
		assertEquals(3, banner.indicator.getCount());
		assertEquals("a", banner.title.getText().toString());

		// With 3 items, page 7 is 7 mod 3 = 1, item b. Page 9 below is 9 mod 3 = 0, item a.
		banner.pager.setCurrentItem(7, false);
		assertEquals(1, banner.indicator.getSeletion());
		assertEquals("b", banner.title.getText().toString());
		View page = (View) banner.adapter.instantiateItem(banner.pager, 9);
		assertEquals("a", ((ActorInfo) page.getTag()).appName);

		// advancePage goes from page 7 to 8, and 8 mod 3 = 2 gives item c.
		banner.pager.advancePage();
		assertEquals(8, banner.pager.getCurrentItem());
		assertEquals("c", banner.title.getText().toString());
	}

	@Test
	public void oneItemDoesNotMove() {
		Banner banner = banner("only");
		// With a single item, advancePage leaves the pager at page 0.
		banner.pager.advancePage();
		assertEquals(0, banner.pager.getCurrentItem());
		assertEquals("only", banner.title.getText().toString());
	}

	@Test
	public void noItemsNoPages() {
		Banner banner = banner();
		// Laying out a banner with zero items creates no page views and does not fail.
		activity.setContentView(banner);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, banner.pager.getChildCount());
	}

	@Test
	public void indicatorMeasuresItsDotsAndClampsTheSelection() {
		AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.indicatorStyle, "1")
				.addAttribute(R.attr.indicatorRadius, "4px").addAttribute(R.attr.indicatorCount, "3").build();
		GalleryIndicator indicator = new GalleryIndicator(activity, attrs);
		indicator.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		// Unconstrained, the indicator takes its size from the style, radius and count attributes.
		// Below, AT_MOST 20 caps the width under that 41, and EXACTLY 50 forces the height.
		assertEquals(41, indicator.getMeasuredWidth());
		assertEquals(9, indicator.getMeasuredHeight());
		indicator.measure(View.MeasureSpec.makeMeasureSpec(20, View.MeasureSpec.AT_MOST),
				View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY));
		assertEquals(20, indicator.getMeasuredWidth());
		assertEquals(50, indicator.getMeasuredHeight());

		// The selection is clamped to 0..count-1: with 3 dots, 5 becomes 2 and -1 becomes 0.
		indicator.setSeletion(5);
		assertEquals(2, indicator.getSeletion());
		indicator.setSeletion(-1);
		assertEquals(0, indicator.getSeletion());
		indicator.setSeletion(1);
		// Changing the count resets the selection to 0, even though the old value 1 would still be
		// in range.
		indicator.setCount(4);
		assertEquals(0, indicator.getSeletion());
	}
}
