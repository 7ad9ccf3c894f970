/*
 * Shows a transparent, untitled dialog activity that previews a Facebook post and publishes it.
 * onCreate reads the share type, texts, image source and URL from intent extras and builds a
 * preview image: type 1 uses a named drawable or file, and type 2 uses a screenshot of the view
 * kept in ShareViewHolder. post sends the user's text plus the built-in message through
 * FacebookHelper, and a PostCallback receives the outcome; when its onStart fires, a 3 second
 * timeout closes the dialog if no result has come. A static sharing flag records whether the
 * dialog is open, and the success and error callbacks check it before touching the dialog.
 */
package com.mimetra.facebook;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.mimetra.graphics.BitmapUtil;
import com.mimetra.typeface.FontManager;
import com.mimetra.util.DialogUtil;
import com.mimetra.util.NetworkUtil;
import com.mimetra.util.UiThread;

/**
 * CustomFacebookShareDialog
 */
public class CustomFacebookShareDialog extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before any content is set, so this call comes ahead of
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		
		setContentView(R.layout.dialog_fb_post_custom);
		
		sharing = true;
		
		// 1 = link share, 2 = photo share
		shareType = this.getIntent().getIntExtra("fb_post_share_type", 0);
		// A missing extra reads as 0, so any type other than 1 or 2, including an absent one,
		// throws and the dialog never opens.
		if (shareType == 1 || shareType == 2) {			
			// everything is fine
		} else {
			throw new IllegalStateException("mShareType is " + shareType + ", Error!");
		}
		
		builtinMessage = this.getIntent().getStringExtra("fb_post_builtin_message");
		shareTitle = this.getIntent().getStringExtra("fb_post_share_title");
		shareCaption = this.getIntent().getStringExtra("fb_post_share_caption");
		
		imageResName = this.getIntent().getStringExtra("fb_post_image_res_name");
		imageUri = this.getIntent().getStringExtra("fb_post_image_uri");
		
		shareUrl = this.getIntent().getStringExtra("fb_post_share_url");
		
		
		((TextView) findViewById(R.id.fb_dialog_builtin_text)).setText(builtinMessage);
		// The title view is hidden, yet its text is still filled in below.
		findViewById(R.id.fb_dialog_text_below_image_title).setVisibility(View.GONE);
		((TextView) findViewById(R.id.fb_dialog_text_below_image_title)).setText(shareTitle);
		((TextView) findViewById(R.id.fb_dialog_text_below_image_caption)).setText(shareCaption);
		
		
		if (shareType == 1) {
			if (imageResName != null) {
				// A zero id is taken to mean no drawable has that name, and the name is then
				// handed to loadBitmap instead of decodeResource.
				int imageResId = BitmapUtil.getDrawableId(imageResName, this);
				if (imageResId == 0) {
					shareImage = BitmapUtil.loadBitmap(this, imageResName);
				} else {
					shareImage = BitmapUtil.decodeResource(this, imageResId);
				}
			}
		} else if (shareType == 2) {
			View backScreen = ShareViewHolder.getView();
			if (backScreen != null) {
				// The root view is captured, so the screenshot covers the whole window that holds
				// the stored view, not just that view. The drawing cache is switched off again as
				// soon as the bitmap is made.
				View rootView = backScreen.getRootView();
				rootView.setDrawingCacheEnabled(true);
				shareImage = Bitmap.createBitmap(rootView.getDrawingCache());
				rootView.setDrawingCacheEnabled(false);
			}
		}
		
		if (shareImage != null) {
			// show the share image at the placeholder's size
			ImageView imageView = findViewById(R.id.fb_dialog_post_image);
			// The placeholder's intrinsic size is read before setImageBitmap replaces the
			// drawable. For example, a 200x150 placeholder keeps a 1080x1920 screenshot inside a
			// 200x150 box. The layout must give this ImageView a drawable, or getDrawable() is
			// null here.
			int oldWidth = imageView.getDrawable().getIntrinsicWidth();
			int oldHeight = imageView.getDrawable().getIntrinsicHeight();
			imageView.setImageBitmap(shareImage);
			ViewGroup.LayoutParams params = imageView.getLayoutParams();
			params.width = oldWidth;
			params.height = oldHeight;
		} else {
			findViewById(R.id.fb_dialog_post_image_panel).setVisibility(View.GONE);
		}
		
		// release the view that was kept for the screenshot
		ShareViewHolder.setView(null);
		
		// The two close controls share one behaviour, and the two post controls share another.
		findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				closeDialog();				
			}
			
		});
		
		findViewById(R.id.fb_dialog_topbar_cancel_text).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				closeDialog();
			}
			
		});
		
		findViewById(R.id.fb_dialog_topbar_post_text_panel).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				post();
			}
			
		});
		
		findViewById(R.id.fb_dialog_post_button).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				post();
			}
			
		});
		
		FontManager.getInstance(this).applyFont(getWindow().getDecorView());
	}
	
	private void post() {
		// When offline, a notice is shown and no callback is created, so no timeout starts.
		if (!NetworkUtil.isConnected(this)) {
			DialogUtil.showMessage(this, R.string.no_internet, R.string.notice, -1);
			return;
		}
		// The typed text comes first, then a newline, then the built-in message. Typing Hi with
		// the built-in message Play now posts those two on separate lines.
		String userMessage = ((EditText) findViewById(R.id.fb_dialog_edittext)).getText().toString();
		// A new callback is made for each attempt, so the timeout always checks the finished flag
		// of the latest post.
		callback = new PostCallback(this);
		if (shareType == 1) {
			// Link shares send the URL and the parsed image URI, while photo shares send the
			// preview bitmap itself.
			FacebookHelper.getInstance(this).shareLink(this, 
					shareUrl, 
					Uri.parse(imageUri), 
					userMessage + "\n" + builtinMessage, 
					callback, 
					"CustomFacebookShareDialog.post() - CustomShareContent.ShareType_Link");
		} else if (shareType == 2) {
			FacebookHelper.getInstance(this).sharePhoto(this, 
					shareUrl, 
					shareImage, 
					userMessage + "\n" + builtinMessage, 
					callback, 
					"CustomFacebookShareDialog.post() - CustomShareContent.ShareType_Photo");
		}
		
	}
	
	private void startTimeout() {
		findViewById(R.id.fb_dialog_progressbar).setVisibility(View.VISIBLE);
		
		// Runs on the UI thread after 3 * 1000 = 3000 ms. If the current callback has not finished
		// by then, the spinner is hidden and the dialog closes; otherwise nothing happens.
		UiThread.handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				if (callback != null) {
					if (!callback.finished) {
						findViewById(R.id.fb_dialog_progressbar).setVisibility(View.GONE);
						closeDialog();						
					}
				}
			}
			
		}, 3 * 1000);
	}
	
	private void closeDialog() {
		// Returned with the intent that started this dialog.
		setResult(RESULT_FIRST_USER, this.getIntent());
		
		// Clearing the flag before finish lets callbacks that arrive later skip their dialog work.
		sharing = false;
		
		finish();
	}
	
	@Override
	protected void onStart() {
	    super.onStart();
	    
	    // Set again on every start, for example when returning from the login screen.
	    sharing = true;
	    
	    FacebookHelper fbHelper = FacebookHelper.getInstance(this);
		if (!fbHelper.isLoggedIn()) {
			// Logs in with the helper's permissions when no session exists. No callback is passed,
			// so the outcome is not handled here.
			fbHelper.logIn(this, fbHelper.getPermissions(), null);
		}
		
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The bitmap reference is dropped but not recycled here; recycling happens only after a
		// successful post.
		sharing = false;
		
		this.shareImage = null;
	}
	
	@Override
	public void onBackPressed() {
		// Back also goes through closeDialog, so the sharing flag is cleared and the result is
		// set before the base class finishes.
		closeDialog();
		super.onBackPressed();
	}
	
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
    	
    	// Results reach the helper only once it is initialised, and the login and share screens
    	// report back through this method.
    	if (FacebookHelper.getInstance(this).isInitialized()) {
    		// let the Facebook helper handle the result
    		FacebookHelper.getInstance(this).onActivityResult(requestCode, resultCode, data);
    	}
    	
    }
	
	PostCallback callback;
	int shareType;
	String builtinMessage;
	String shareCaption;
	String shareTitle;
	String imageResName;
	String imageUri;
	String shareUrl;
	Bitmap shareImage;
	
	/**
	 * Static, so one flag serves all instances. It is volatile because the share callbacks and the
	 * timeout task read it.
	 */
	private static volatile boolean sharing = false;
	
	/**
	 * Each outcome sets finished first, so a pending timeout will not close the dialog afterwards.
	 */
	private class PostCallback implements ShareCallback {

		public PostCallback(Activity a) {
			activity = a;
			finished = false;
		}
		
		@Override
		public void onStart() {
			startTimeout();
		}

		@Override
		public void onSuccess(Sharer.Result result) {
			finished = true;
			// The dialog closes only if it is still open, but the success toast below is shown
			// either way.
			if (sharing) {
				closeDialog();
			}
			Toast.makeText(activity, R.string.info_fb_ask_post_result_success, Toast.LENGTH_LONG).show();
			
			if (shareImage != null) {
				// After a success the bitmap is recycled and must not be drawn or posted again, so
				// the image view lets go of it first.
				((ImageView) findViewById(R.id.fb_dialog_post_image)).setImageDrawable(null);
				shareImage.recycle();
				shareImage = null;
			}
		}

		@Override
		public void onCancel() {
			finished = true;
			// After a cancel the dialog stays open, so the user can post again.
			findViewById(R.id.fb_dialog_progressbar).setVisibility(View.GONE);
		}

		@Override
		public void onError(FacebookException error) {
			finished = true;
			// The helper's localized message is appended to the error text, and the spinner is
			// touched only while the dialog is open.
			Toast.makeText(activity, activity.getString(R.string.info_fb_ask_post_result_error) + error.getLocalizedMessage(), Toast.LENGTH_LONG).show();
			if (sharing) {
				findViewById(R.id.fb_dialog_progressbar).setVisibility(View.GONE);
			}
		}
		
		/**
		 * Volatile because the delayed timeout task reads it.
		 */
		public volatile boolean finished;
		
		Activity activity;
		
	}
	
	
}
