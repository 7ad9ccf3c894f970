/*
 * Robolectric tests of CustomFacebookShareDialog launched directly with share extras. share builds
 * the intent with a share type and fixed message, caption, image and URL extras; the tests use 1
 * for a link share and 2 for a photo share, and 0 must fail. assertPosted checks what a successful
 * post leaves behind: the dialog finishing with RESULT_FIRST_USER, the success toast, and a post
 * image whose bitmap has not been recycled.
 */
package car.logoquiz.flappybird.logosquiz.icomania.sudoku.car.game;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import com.mimetra.facebook.CustomFacebookShareDialog;
import com.mimetra.facebook.FacebookHelper;
import com.mimetra.facebook.ShareViewHolder;

@RunWith(RobolectricTestRunner.class)
public class FacebookShareTest {
    private static Activity share(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomFacebookShareDialog.class)
                .putExtra("fb_post_share_type", type)
                .putExtra("fb_post_builtin_message", "Built in")
                .putExtra("fb_post_share_caption", "Caption")
                .putExtra("fb_post_image_res_name", "fb_post_image_placeholder")
                .putExtra("fb_post_image_uri", "https://example.com/logo.png")
                .putExtra("fb_post_share_url", "https://example.com/");
        return Robolectric.buildActivity(CustomFacebookShareDialog.class, intent).setup().get();
    }

    private static void assertPosted(Activity dialog) {
        assertTrue(dialog.isFinishing());
        assertEquals(Activity.RESULT_FIRST_USER, shadowOf(dialog).getResultCode());
        assertEquals(dialog.getString(R.string.info_fb_ask_post_result_success), ShadowToast.getTextOfLatestToast());
        Drawable shown = ((ImageView) dialog.findViewById(R.id.fb_dialog_post_image)).getDrawable();
        // Passes if the image is not a bitmap drawable or its bitmap is still usable after
        // posting.
        assertFalse(shown instanceof BitmapDrawable && ((BitmapDrawable) shown).getBitmap().isRecycled());
    }

    @Test
    public void aLinkShareShowsTheMessageAndImageAndPostsIt() {
        Activity dialog = share(1);
        assertEquals("Built in", Screens.text(dialog, R.id.fb_dialog_builtin_text));
        assertEquals("Caption", Screens.text(dialog, R.id.fb_dialog_text_below_image_caption));
        ViewGroup.LayoutParams image = dialog.findViewById(R.id.fb_dialog_post_image).getLayoutParams();
        // The post image is expected to be laid out at 120 by 90.
        assertEquals(120, image.width);
        assertEquals(90, image.height);
        ((EditText) dialog.findViewById(R.id.fb_dialog_edittext)).setText("Mine");
        // Posting from the top bar panel must act like the post button, which is checked next on a
        // new dialog.
        dialog.findViewById(R.id.fb_dialog_topbar_post_text_panel).performClick();
        assertPosted(dialog);
        dialog = share(1);
        dialog.findViewById(R.id.fb_dialog_post_button).performClick();
        assertPosted(dialog);
    }

    @Test
    public void aPhotoShareTakesTheHeldScreenAndClearsTheHolder() {
        // A view from the main screen is held before opening; the photo share must take it and
        // empty the holder.
        ShareViewHolder.setView(Screens.start().findViewById(R.id.btn_play));
        Activity dialog = share(2);
        assertNull(ShareViewHolder.getView());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.fb_dialog_post_image_panel).getVisibility());
        dialog.findViewById(R.id.fb_dialog_post_button).performClick();
        assertPosted(dialog);
    }

    @Test
    public void offlineAPostOnlyTellsThereIsNoInternet() {
        Activity dialog = share(1);
        ConnectivityManager cm = (ConnectivityManager) dialog.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network means offline for the dialog's connectivity check.
        shadowOf(cm).setActiveNetworkInfo(null);
        dialog.findViewById(R.id.fb_dialog_post_button).performClick();
        assertEquals(dialog.getString(R.string.no_internet), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(dialog.isFinishing());
        // Offline, only the no-internet alert appears: no finish and no toast.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void openingLogsInAndCancelCloseAndBackCloseIt() {
        // Clears the helper singleton through reflection, so opening the dialog has to log in
        // again.
        ReflectionHelpers.setStaticField(FacebookHelper.class, "instance", null);
        Activity dialog = share(1);
        assertTrue(FacebookHelper.getInstance(dialog).isLoggedIn());
        dialog.findViewById(R.id.fb_dialog_topbar_cancel_text).performClick();
        assertTrue(dialog.isFinishing());
        assertEquals(Activity.RESULT_FIRST_USER, shadowOf(dialog).getResultCode());
        dialog = share(1);
        dialog.findViewById(R.id.btn_close).performClick();
        assertTrue(dialog.isFinishing());
        dialog = share(2);
        // Back on a photo share must finish the dialog and hide the image panel.
        dialog.onBackPressed();
        assertTrue(dialog.isFinishing());
        assertEquals(View.GONE, dialog.findViewById(R.id.fb_dialog_post_image_panel).getVisibility());
    }

    /**
     * A share type of 0 must make starting the dialog throw IllegalStateException.
     */
    @Test(expected = IllegalStateException.class)
    public void aStartWithoutAShareTypeFails() {
        share(0);
    }
}
