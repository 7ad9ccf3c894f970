/*
 * Each reward has a getter and setter pair over one SocialPrefs flag key. The page reward takes
 * the page number into its key, so page 1 and page 2 are separate rewards.
 */
package veldetec.icon.pop.quiz.common.util;

import android.content.Context;

import com.mimetra.util.SocialPrefs;

/**
 * The social reward flags; setting one for the first time pays 100 coins.
 */
public class RewardState {
	/**
	 * The amount passed with every flag set.
	 */
	private static final int COINS = 100;

	public static boolean isFbPageLiked(Context context, int page) {
		return SocialPrefs.getFlag(context, "fb_page_liked_" + page);
	}

	public static void setFbPageLiked(Context context, boolean liked, int page) {
		// Page 2 uses the key "fb_page_liked_2", for example.
		SocialPrefs.setFlag(context, "fb_page_liked_" + page, liked, COINS);
	}

	public static boolean isTwitterShared(Context context) {
		return SocialPrefs.getFlag(context, "twitter_shared");
	}

	public static void setTwitterShared(Context context, boolean shared) {
		SocialPrefs.setFlag(context, "twitter_shared", shared, COINS);
	}

	public static boolean isTwitterFollowed(Context context) {
		return SocialPrefs.getFlag(context, "twitter_followed");
	}

	public static void setTwitterFollowed(Context context, boolean followed) {
		SocialPrefs.setFlag(context, "twitter_followed", followed, COINS);
	}

	public static boolean isYoutubeSubscribed(Context context) {
		return SocialPrefs.getFlag(context, "youtube_subscribed");
	}

	public static void setYoutubeSubscribed(Context context, boolean subscribed) {
		SocialPrefs.setFlag(context, "youtube_subscribed", subscribed, COINS);
	}
}
