// STAND-IN: replaces the afinal image loader, which no registry serves; it hands on to Volley's ImageRequest.
package net.tsz.afinal;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import java.util.Map;
import java.util.WeakHashMap;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.Volley;

public final class FinalBitmap {

	private static FinalBitmap instance;

	private final RequestQueue queue;
	/** The url each view was last given: a reused row drops the late reply of its earlier url. */
	private final Map<ImageView, String> urls = new WeakHashMap<ImageView, String>();

	private FinalBitmap(Context context) {
		queue = Volley.newRequestQueue(context);
	}

	public static synchronized FinalBitmap create(Context context) {
		if (instance == null) {
			instance = new FinalBitmap(context.getApplicationContext());
		}
		return instance;
	}

	/** Loads the image at url into the view. */
	public void display(final ImageView imageView, final String url) {
		urls.put(imageView, url);
		if (url == null || url.length() == 0) {
			return;
		}
		// Unlike afinal, which first checks a memory cache of decoded bitmaps, every call here
		// queues a new Volley request.
		queue.add(new ImageRequest(url, new Response.Listener<Bitmap>() {
			@Override
			public void onResponse(Bitmap bitmap) {
				if (url.equals(urls.get(imageView))) {
					imageView.setImageBitmap(bitmap);
				}
			}
		}, 0, 0, Bitmap.Config.RGB_565, null));
	}
}
