/*
 * Shows a full-screen, transparent panel of reward rows. Each row offers coins for one action:
 * rating, liking one of two pages, sharing or following on Twitter, a Google Plus add, a YouTube
 * subscription, a video ad, a survey or installing a house-ad app. onCreate builds the rows in a
 * fixed order, each through setupAwardRow, which fills the icon, text and "+coins" label and
 * either attaches the row's click listener or shows its disabled line. Whether an action is
 * already done is read from SocialPrefs or RewardState, and each tap writes that flag. The survey
 * row shares surveyReady and surveyCoins with the survey provider's callbacks, and that listener
 * is cleared in onDestroy.
 */
package veldetec.icon.pop.quiz.common.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mimetra.ads.offer.SurveyProvider;
import com.mimetra.ads.offer.VideoAdProvider;
import com.mimetra.app.reward.CoinRewards;
import com.mimetra.util.SocialPrefs;

import veldetec.icon.pop.quiz.common.BaseQuizActivity;
import veldetec.icon.pop.quiz.common.QuizScreen;
import veldetec.icon.pop.quiz.common.R;
import veldetec.icon.pop.quiz.common.util.ClickTracker;
import veldetec.icon.pop.quiz.common.util.CoinConfig;
import veldetec.icon.pop.quiz.common.util.RewardState;

import java.util.Random;

public class OldFreeCoinsDialog extends BaseQuizActivity {
    
    /**
     * Set true by onSurveyAvailable and false on completion or unavailability; the survey row's
     * click listener reads it to choose between opening the survey and showing the no-survey
     * dialog.
     */
    boolean surveyReady = false;
    /**
     * Reward shown on the survey row and added on completion; starts at 50 and drops to 30 once an
     * availability callback reports completed as true.
     */
    int surveyCoins = 50;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this comes ahead of
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);       
    	super.onCreate(savedInstanceState);
        
        // transparent
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

    	// The layout comes from CoinConfig; the rows looked up below without a null check must
    	// exist in every layout it can return, while the Facebook share row is checked for null.
    	setContentView(CoinConfig.getFreeCoinsLayout(this));
    	
    	// Stretches the window to full screen after the content is set, so the transparent
    	// background spans the whole display.
    	getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    	
    	View rateCoinsLayout = findViewById(R.id.layout_rate_coins);
    	// With rating enabled, the row stays visible after the user rates but is drawn disabled,
    	// because enabled is passed as not-yet-rated.
    	if(com.mimetra.config.FeatureConfig.isRateEnabled()) {
        	setupAwardRow(rateCoinsLayout, getResources().getDrawable(R.drawable.icon_rate_star), 
        			R.string.to_rate_game, 160,
        			new View.OnClickListener() {
    					@Override
    					public void onClick(View view) {
    					    ClickTracker.trackClick(OldFreeCoinsDialog.this);
    						com.mimetra.util.MarketUtil.openAppPage(OldFreeCoinsDialog.this, getPackageName());
    						// The rated flag is stored as soon as the store page opens; nothing
    						// confirms a rating was actually left.
    						SocialPrefs.setRated(OldFreeCoinsDialog.this, true);
    					}
    				}, !SocialPrefs.isRated(this), false);        		
    	} else {
    		rateCoinsLayout.setVisibility(View.GONE);
    	}	
    	
    	View fbCoinsLayout = findViewById(R.id.layout_fb_coins);
    	// Unlike the rate row, this row is removed entirely once liked, so in the else branch the
    	// enabled argument is always true.
    	if(RewardState.isFbPageLiked(this, 1)) {
    		fbCoinsLayout.setVisibility(View.GONE);
    	} else {
    		setupAwardRow(fbCoinsLayout, getResources().getDrawable(R.drawable.icon_fb_like_1), 
    				R.string.like_on_facebook_page_1, 100, 
    				new View.OnClickListener() {
    					@Override
    					public void onClick(View v) {
    					    ClickTracker.trackClick(OldFreeCoinsDialog.this);
    						Intent facebook = new Intent(Intent.ACTION_VIEW, Uri.parse(getText(R.string.like_facebook_url).toString()));
    						startActivity(facebook);
    						RewardState.setFbPageLiked(OldFreeCoinsDialog.this, true, 1);
    					}
    				}, !RewardState.isFbPageLiked(this, 1), false);
    	}
    	
        // the second Facebook page row
    	View fbCoinsLayout2 = findViewById(R.id.layout_fb_2_coins);
    	// The second page row appears only when CoinConfig enables it and page 2 is not yet liked;
    	// otherwise it is hidden.
    	if(CoinConfig.isFbPage2Enabled(this) && !RewardState.isFbPageLiked(this, 2)) {
    	    // Set it only if we need to show it.
    	    final String fb2 = com.mimetra.config.LinkConfig.getFbPage2Url(this);
    	    // A missing URL for an enabled page 2 throws, so onCreate fails instead of showing a
    	    // row with no link target.
    	    if (fb2 == null) {
                throw new IllegalStateException("The FB Like Page 2 has not been set! ");
            }
            setupAwardRow(fbCoinsLayout2, getResources().getDrawable(R.drawable.icon_fb_like_2), 
                    R.string.like_on_facebook_page_2, 100, 
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ClickTracker.trackClick(OldFreeCoinsDialog.this);
                            Intent facebook = new Intent(Intent.ACTION_VIEW, Uri.parse(fb2));
                            startActivity(facebook);
                            RewardState.setFbPageLiked(OldFreeCoinsDialog.this, true, 2);
                        }
                    }, !RewardState.isFbPageLiked(this, 2), false);
    	} else {
    	    fbCoinsLayout2.setVisibility(View.GONE);
    	}
    	
    	// The Facebook share row is always hidden.
    	View fbShareLayoutview = findViewById(R.id.layout_fb_share_coins);
    	// Null-checked because not every layout includes a share row.
    	if(fbShareLayoutview != null) {
    	    fbShareLayoutview.setVisibility(View.GONE);
    	}
    	
    	View twitterShareLayout = findViewById(R.id.layout_twitter_share_coins);
        
    	// Twitter share
        setupAwardRow(twitterShareLayout, getResources().getDrawable(R.drawable.icon_twitter_2), 
                R.string.share_twitter_1, 100, 
                new View.OnClickListener() {                
                    @Override
                    public void onClick(View v) {
                        ClickTracker.trackClick(OldFreeCoinsDialog.this);
                        // the tweet
                        final String appName = getString(R.string.app_share_string);
                        
                        // coinRewards is not declared in this class, so it comes from
                        // BaseQuizActivity; the shared link is its share link and the text is the
                        // app share string.
                        com.mimetra.util.MarketUtil.shareOnTwitter(OldFreeCoinsDialog.this, appName, coinRewards.getShareLink());
                        RewardState.setTwitterShared(OldFreeCoinsDialog.this, true);
                    }
                }, !RewardState.isTwitterShared(this), false);
            
    	// the opportunity to follow on twitter.
        setupAwardRow(findViewById(R.id.layout_twitter_coins), getResources().getDrawable(R.drawable.twitter_icon), 
                R.string.follow_twitter_1, 100, 
                new View.OnClickListener() {                
                    @Override
                    public void onClick(View v) {
                        ClickTracker.trackClick(OldFreeCoinsDialog.this);
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getText(R.string.follow_twitter_url).toString()));
                        startActivity(intent);
                        RewardState.setTwitterFollowed(OldFreeCoinsDialog.this, true);
                    }
                }, !RewardState.isTwitterFollowed(this), false);    
    	

        // Google plus
    	View googlePlusView = findViewById(R.id.layout_googleplus_coins);
        // The Google Plus row opens the app's store page, like the rate row, and passes checkFlag
        // true, so setupAwardRow hides or shows it from FeatureConfig.isFlagged().
        setupAwardRow(googlePlusView, getResources().getDrawable(R.drawable.gplus_2), 
                R.string.gplus_add_1, 100, 
                new View.OnClickListener() {                
                    @Override
                    public void onClick(View v) {
                        ClickTracker.trackClick(OldFreeCoinsDialog.this);
                        com.mimetra.util.MarketUtil.openAppPage(OldFreeCoinsDialog.this, getPackageName());
                        SocialPrefs.setGplusAdded(OldFreeCoinsDialog.this, true);
                    }
                }, !SocialPrefs.isGplusAdded(this), true);    
    
    	View youtubeView = findViewById(R.id.layout_subscribe_youtube_coins);
        // The video, survey and house-ad rows follow; the house-ad row must be set up last,
        // because it hides other rows, and the video row's checkFlag pass can make that row
        // visible again.
        setupAwardRow(youtubeView, getResources().getDrawable(R.drawable.icon_youtube), 
                R.string.subscribe_youtube, 100, 
                new View.OnClickListener() {                
                    @Override
                    public void onClick(View v) {
                        ClickTracker.trackClick(OldFreeCoinsDialog.this);
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getText(R.string.subscribe_youtube_url).toString()));
                        startActivity(intent);
                        RewardState.setYoutubeSubscribed(OldFreeCoinsDialog.this, true);
                    }
                }, !RewardState.isYoutubeSubscribed(this), false);
        
        // Set up the video ad row.
        setupWatchVideoCoins();
        
        // Set up the survey row.
        setupSurveyCoins();
        
        // Set up the app install ad row.
        setupDownloadGameCoins(this);
        
        // close button
        View closeView = findViewById(R.id.btn_close);
        // Closing always goes through closeDialog, so the caller gets the same result code every
        // time.
        closeView.setOnClickListener(new View.OnClickListener() {            
            @Override
            public void onClick(View v) {
                closeDialog();                
            }
        });
        
        // Applied after all rows are filled so the font reaches every text view under the decor
        // view; a view added later would not get it.
        com.mimetra.typeface.FontManager.getInstance(this).applyFont(getWindow().getDecorView());
    }
    
    /**
     * Asks HouseAdPicker for an ad at the "popup_1st" placement and hides the row when none comes
     * back. Otherwise it fills the row, logs a show event and hides the second page and Twitter
     * share rows. For ads with a bonus reward, a random one-in-three chance also hides the
     * Facebook share, video and survey rows. This must run after setupWatchVideoCoins, since that
     * method's setupAwardRow call with checkFlag true can set the video row back to VISIBLE.
     */
    private void setupDownloadGameCoins(final Activity activity) {
        final View layout = findViewById(R.id.layout_download_game_coins);
        
        final com.mimetra.app.housead.model.HouseAd adBean = com.mimetra.app.housead.HouseAdPicker.pickAd((com.mimetra.app.BaseApplication) activity.getApplication(), "popup_1st", true, false, com.mimetra.app.housead.model.HouseAd.InstallFilter.Dont_Care);
        if (adBean == null) {
            layout.setVisibility(View.GONE);
            return;
        }
        
        // This row has its own name field for the advertised app, which setupAwardRow does not
        // touch.
        TextView nameView = layout.findViewById(R.id.free_award_name_text);
        nameView.setText(adBean.name);
        
        // An ad with a bonus reward shows "+400", any other ad "+250"; the row is always enabled.
        int score = adBean.hasBonusReward() ? 400 : 250;
        setupAwardRow(layout, adBean.getIcon(activity), R.string.install_open_app_2_lines, score, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(activity);
                com.mimetra.util.MarketUtil.openAppPage(activity, adBean.packageName);
                
                // Records the click with the ad's package and name, then sends an analytics event
                // for the same package.
                com.mimetra.app.housead.HouseAdClicks.recordClick(activity, adBean.packageName, adBean.name);
                // Track the click event.
                com.mimetra.util.EventTracker.track(com.mimetra.util.EventTracker.Event.HsAdInFreeCoinsClick, adBean.packageName);
            }
        
        }, true, false);
        
        com.mimetra.util.EventTracker.track(com.mimetra.util.EventTracker.Event.HsAdInFreeCoinsShow, adBean.packageName);
        
        // Hide more options when the app install ad is shown.
        // First to hide the facebook like Page 2.
        View fbLayout = findViewById(R.id.layout_fb_2_coins);
        if(fbLayout != null) {
            fbLayout.setVisibility(View.GONE);
        }
        
        View twitterShareLayout = findViewById(R.id.layout_twitter_share_coins);
        if(twitterShareLayout != null) {
            twitterShareLayout.setVisibility(View.GONE);
        }
        
        // Sometimes hide more rows for the higher reward ads.
        if (adBean.hasBonusReward() && new Random().nextInt(3) == 1) {
            View fbShareLayout = findViewById(R.id.layout_fb_share_coins);
            if(fbShareLayout != null) {
                fbShareLayout.setVisibility(View.GONE);
            }
            
            // the video ads...
            View layoutWatchVideo = findViewById(R.id.layout_watch_video_coins);
            if (layoutWatchVideo != null) {
                layoutWatchVideo.setVisibility(View.GONE);
            }
            
            // the survey ads... 
            View layoutSurvey = findViewById(R.id.layout_survey_coins);
            if (layoutSurvey != null) {
                layoutSurvey.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hides the survey row when surveys are disabled. Otherwise it draws the row at once and
     * registers a listener on the application-wide survey provider. That listener updates
     * surveyReady and surveyCoins, rebuilds the row when a survey becomes available and awards
     * coins when one is completed.
     */
    private void setupSurveyCoins() {
        final View layoutSurvey = findViewById(R.id.layout_survey_coins);
        if (! com.mimetra.config.FeatureConfig.isSurveyEnabled(this)) {
            if (layoutSurvey != null) {
                layoutSurvey.setVisibility(View.GONE);
            }
            return;
        }
        
        final SurveyProvider surveyProvider = ((com.mimetra.app.BaseApplication) getApplication()).getSurveyProvider();
        
        final Runnable runnable = new Runnable() {
            
            @Override
            public void run() {
                // Each run draws the row with the current surveyCoins, so a rerun after
                // availability changes the label, for example from "+50" to "+30".
                setupAwardRow(layoutSurvey, getResources().getDrawable(R.drawable.icon_form), 
                        R.string.take_survey, surveyCoins, 
                        new View.OnClickListener() {                
                            @Override
                            public void onClick(View v) {
                                ClickTracker.trackClick(OldFreeCoinsDialog.this);
                                // Until an availability callback arrives, or after a survey is
                                // completed, a tap shows the no-survey dialog instead of a survey.
                                if (surveyReady)
                                    surveyProvider.showSurvey();
                                else {
                                    // Show the no-survey available dialog.
                                    final AlertDialog dialog = com.mimetra.util.DialogUtil.createDialog(OldFreeCoinsDialog.this, 
                                            R.string.no_survey_available, R.string.take_survey, -1);
                                    dialog.show();
                                }
                            }
                        }, true, false);
            }
        };
        // Show the survey row right away.
        runnable.run();
        
        // Replaces any listener on the shared provider; onDestroy sets it back to null so the
        // provider stops calling into this activity.
        surveyProvider.setSurveyListener(new com.mimetra.ads.offer.listener.SurveyListener() {            
            @Override
            public void onSurveyClosed() {
                
            }
            @Override
            public void onSurveyCompleted(boolean completed, int amount) {
                // Award the coins.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        
                        // Adds the local surveyCoins value, not the callback's amount, and resets
                        // surveyReady so the next tap shows the no-survey dialog until another
                        // survey is available.
                        coinRewards.addCoins(surveyCoins);
                        surveyReady = false;
                        // Puts the awarded coin count into the survey award string resource.
                        final String message = String.format(getString(
                                R.string.award_some_coins_for_survey), surveyCoins);
                        AlertDialog awardDialog = com.mimetra.util.DialogUtil.createTextDialog(OldFreeCoinsDialog.this, message
                            , R.string.award_free_coins, -1);
                        awardDialog.show();                            
                    }
                });
            }
            
            @Override
            public void onSurveyUnavailable() {
                surveyReady = false;
                hideProgressBar();
            }

            @Override
            public void onSurveyAvailable(boolean completed, int amount) {
                // hideProgressBar posts its own UI-thread work, so it can be called directly from
                // this callback.
                hideProgressBar();
                surveyReady = true;
                if (completed) {
                    // Once lowered to 30, nothing in this activity raises the reward back to 50.
                    surveyCoins = 30;
                }
                // Reruns the row setup on the UI thread so the label and listener reflect the new
                // state.
                runOnUiThread( runnable );
            }
            
            @Override
            public void onSurveyRequestFinished() {
                hideProgressBar();
            }
        });        
    }


    /**
     * Looks up the header progress bar and, if the layout has one, posts a UI-thread task to hide
     * it, so survey callbacks on any thread can call it.
     */
    private void hideProgressBar() {
        final ProgressBar progressBar = findViewById(R.id.pbHeaderProgress);
        if (progressBar != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressBar.setVisibility(View.GONE);       
                }
            });        
        }
    }

    /**
     * When video ads are enabled, draws the row with the CoinRewards.VIDEO_COINS label and
     * checkFlag true. A tap shows a video only if the provider is initialized, enabled and has a
     * video ready; otherwise it shows the no-video dialog.
     */
    private void setupWatchVideoCoins() {
        final View watchVideoLayout = findViewById(R.id.layout_watch_video_coins);

        // Hide this row if video ads are disabled.
        if (! com.mimetra.config.FeatureConfig.isVideoAdEnabled(this)) {
            watchVideoLayout.setVisibility(View.GONE);
        } else {
            final VideoAdProvider videoAd = getVideoAdProvider();
            setupAwardRow(watchVideoLayout, getResources().getDrawable(R.drawable.icon_watch_video), 
                    R.string.watch_video_ad,
                    CoinRewards.VIDEO_COINS, 
                    new View.OnClickListener() {                
                        @Override
                        public void onClick(View v) {
                            ClickTracker.trackClick(OldFreeCoinsDialog.this);
                            if (videoAd.isInitialized() && videoAd.isEnabled() && videoAd.isVideoReady()) {
                                com.mimetra.ads.offer.listener.VideoAdListener videoListener = new com.mimetra.ads.offer.listener.VideoAdListener() {
                                    // Starts true, so if onHide arrives without a prior
                                    // onVideoCompleted, no coins are awarded and the incomplete
                                    // dialog is shown.
                                    boolean skipped = true;
                                    @Override
                                    public void onVideoCompleted(String videoType, boolean videoSkipped) {
                                        skipped = videoSkipped;
                                        com.mimetra.util.LogUtil.debug("OldFreeCoinsDialog", "onVideoCompleted() unityAds, skipped - " + skipped);
                                    }
                                    
                                    @Override
                                    public void onHide() {
                                        // onHide may come from the ad provider's thread, so
                                        // awarding and dialogs are posted to the UI thread.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                com.mimetra.util.LogUtil.debug("OldFreeCoinsDialog", "onHide() unityAds, mSkipped - " + skipped);
                                                if (!skipped) {
                                                    // The coin amount is decided inside
                                                    // coinRewards.awardVideoCoins, not here.
                                                    coinRewards.awardVideoCoins();
                                                    AlertDialog awardDialog = com.mimetra.util.DialogUtil.createTextDialog(OldFreeCoinsDialog.this, 
                                                            "\nYou have been awarded 10 coins for watching the video.\n",
                                                            R.string.award_free_coins, -1);
                                                    awardDialog.show();  
                                                } else {
                                                    AlertDialog incompleteDialog = com.mimetra.util.DialogUtil.createDialog(OldFreeCoinsDialog.this,
                                                            R.string.video_complete_no_award,
                                                            R.string.watch_video_ad, -1);
                                                    incompleteDialog.show();  
                                                }

                                            }
                                        });
                                    }
                                };
                                // A fresh listener is set on every tap, so each video's skipped
                                // state starts at true again.
                                videoAd.setVideoListener(videoListener);
                                videoAd.showVideo();
                            } else {
                                final AlertDialog dialog = com.mimetra.util.DialogUtil.createDialog(OldFreeCoinsDialog.this, 
                                        R.string.no_video_ad_available, R.string.watch_video_ad, -1);
                                dialog.show();
                            }
                        }
                    }, true, true);
        }
    }
    
    /**
     * Tells the base activity not to show a banner on this screen.
     */
    @Override
    protected boolean shouldShowBanner() {
        return false;
    }
    
    
    /**
     * Fills one reward row: the icon, the text from textId and the label "+" followed by coins
     * (100 becomes "+100"). A disabled row shows its disabled line and is made unclickable,
     * without attaching the listener. Visibility is changed only when checkFlag is true, hidden
     * when FeatureConfig.isFlagged() is true and shown otherwise, so a caller's earlier GONE is
     * kept when checkFlag is false.
     */
    private void setupAwardRow(View view, Drawable drawable, int textId, int coins, View.OnClickListener listener, boolean enabled, boolean checkFlag) {
        ImageView iconView = view.findViewById(R.id.free_award_icon);
        iconView.setImageDrawable(drawable);
        
        TextView textView = view.findViewById(R.id.free_award_text);
        textView.setText(textId);
        
        TextView numberView = view.findViewById(R.id.free_award_coins_number);
        numberView.setText("+" + coins);
        
        if(! enabled) {
            view.findViewById(R.id.disabled_line).setVisibility(View.VISIBLE);
            view.setClickable(false);
        } else {
            view.findViewById(R.id.disabled_line).setVisibility(View.GONE);
            view.setClickable(true);
            view.setOnClickListener(listener);
        }
        
        if(checkFlag) {
            if(com.mimetra.config.FeatureConfig.isFlagged()) {
                // If flagged, hide this.
                view.setVisibility(View.GONE);
            } else {
                // If not, show this.
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    private void closeDialog() {    
        // Returns RESULT_FIRST_USER with the launching intent as the result data.
        setResult(Activity.RESULT_FIRST_USER, getIntent());
        finish();
    }
    
    @Override
    protected boolean isBackEnabled() {
        return true;
    }
    
    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Clearing the survey listener here stops callbacks that arrive after the activity ends from
     * touching its views or coins.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((com.mimetra.app.BaseApplication) getApplication()).getSurveyProvider().setSurveyListener(null);
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Intent details are logged only in debug builds and only when an intent came back.
        if (data != null && com.mimetra.util.LogUtil.DEBUG) {
            com.mimetra.util.LogUtil.info("OldFreeCoinsDialog", "Extras = " + data.getExtras());
            com.mimetra.util.LogUtil.info("OldFreeCoinsDialog", "Action = " + data.getAction());
            com.mimetra.util.LogUtil.info("OldFreeCoinsDialog", "Data = " + data.getData());
        }
        
        if (com.mimetra.util.LogUtil.DEBUG) {
            com.mimetra.util.LogUtil.info("OldFreeCoinsDialog", "request = " + requestCode);
            com.mimetra.util.LogUtil.info("OldFreeCoinsDialog", "response = " + resultCode);
        }
        
        // Every result, whatever its request or result code, ends in refreshAfterResult from the
        // base activity.
        refreshAfterResult();
    }
    
    @Override
    protected boolean shouldHideTitle() {
        return false;
    }

    /**
     * Returns null because this screen shows no quiz.
     */
    @Override
    protected QuizScreen getAdapterView() {
        return null;
    }

    /**
     * Intentionally does nothing; all setup happens in onCreate.
     */
    @Override
    protected void onLayoutReady() {
        
    }

}
