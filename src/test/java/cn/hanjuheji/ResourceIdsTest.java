/*
 * Checks under Robolectric that the user center's constant StringResources.app_name equals the
 * generated R.string.app_name.
 */
package cn.hanjuheji;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.zalvovo.usercenter.StringResources;

/** The user center's hard-coded ids resolve to aapt's resources (public.xml keeps them). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResourceIdsTest {

	@Test
	public void hardCodedIdsMatchGeneratedResources() {
		// The ids are compared first; the second assertion then checks that both ids load the same
		// text.
		assertEquals(R.string.app_name, StringResources.app_name);
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.app_name),
				RuntimeEnvironment.getApplication().getString(StringResources.app_name));
	}
}
