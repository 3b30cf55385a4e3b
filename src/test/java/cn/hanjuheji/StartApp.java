/*
 * A smoke test that drives at most two screens. It starts the server, builds the launch activity
 * (or the one named by -Dstart) under Robolectric, and waits until the visible texts settle. It
 * then prints them and follows the activity that screen started. Texts are gathered by a
 * depth-first walk of the view tree. Nothing is asserted.
 */
package cn.hanjuheji;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as a user does: the stand-in server, then the launcher activity under Robolectric;
 * prints the visible texts of the splash and of the screen it opens. Run: mvn -B test -Dtest=StartApp
 * (the user center: add -Dstart=cn.zalvovo.usercenter.UserCenterActivity)
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		StandIn.start();
		String packageName = RuntimeEnvironment.getApplication().getPackageName();
		// -Dstart=<activity> starts another launcher entry (the user center's)
		Intent intent = System.getProperty("start") != null
				? new Intent(Intent.ACTION_MAIN).setClassName(packageName, System.getProperty("start"))
				: RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(packageName);
		// The loop stops early when a screen starts no further activity, because the intent is
		// then null.
		for (int screen = 0; screen < 2 && intent != null; screen++) {
			@SuppressWarnings("unchecked")
			Activity activity = Robolectric.buildActivity(
					(Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
			// until the screen closes or its texts stayed the same for a second (replies arrived)
			List<String> last = null;
			// same counts unchanged polls in a row, and any change resets it to 0. Fifty polls of
			// 20 ms is about one second of real time.
			for (int same = 0; !activity.isFinishing() && same < 50; Thread.sleep(20)) {
				// idleFor moves the looper's clock forward 200 ms, so delayed posts such as a
				// splash timer fire without any real waiting.
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
				List<String> now = texts(activity.getWindow().getDecorView());
				same = now.equals(last) ? same + 1 : 0;
				last = now;
			}
			System.out.println("\n== " + activity.getClass().getSimpleName() + ": "
					+ texts(activity.getWindow().getDecorView()));
			// The activity the screen asked to start, or null when it started none.
			intent = shadowOf(activity).getNextStartedActivity();
		}
	}

	/**
	 * A view that is not visible is skipped along with all its children. Empty texts are left out,
	 * and buttons are TextViews, so their labels are included.
	 */
	private static List<String> texts(View view) {
		List<String> texts = new ArrayList<String>();
		if (view.getVisibility() != View.VISIBLE) {
			return texts;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return texts;
	}
}
