/*
 * Loads images by resource name, asset path or resource id.
 */
package com.mimetra.graphics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class BitmapUtil {
	public static int getDrawableId(String name, Context context) {
		// Returns 0 when the app's package has no drawable of that name.
		return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
	}

	public static Bitmap loadBitmap(Context context, String path) {
		// The path is relative to the assets folder. A missing or unreadable file gives null
		// instead of an exception, and the stream is closed either way.
		try (InputStream in = context.getAssets().open(path)) {
			return BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			return null;
		}
	}

	public static Bitmap decodeResource(Context context, int id) {
		return BitmapFactory.decodeResource(context.getResources(), id);
	}
}
