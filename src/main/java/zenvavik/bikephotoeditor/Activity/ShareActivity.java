/*
 * Shows a saved image passed in by file path and lets the user preview it full screen or send it
 * to other apps through ACTION_SEND intents. onCreate reads ad unit IDs from GetAdsId, and only
 * when UtilsMAIN.isOnline is true does it load one native ad and preload an interstitial from each
 * network; it then calls bindview to wire the views. bindview turns the path into a FileProvider
 * content URI kept in uri, and the preview dialog and every share intent in onClick reuse it. The
 * interstitial IDs read in onCreate are passed again to FullindustrialAds.ShowAD when the home
 * button is tapped.
 */
package zenvavik.bikephotoeditor.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.NativeAdLayout;

import zenvavik.bikephotoeditor.Ads.FacebookNative;
import zenvavik.bikephotoeditor.Ads.FullindustrialAds;
import zenvavik.bikephotoeditor.Ads.GoogleAdvanceNative;
import zenvavik.bikephotoeditor.Ads.UtilsMAIN;
import zenvavik.bikephotoeditor.R;
import zenvavik.bikephotoeditor.Rest.GetAdsId;
import zenvavik.bikephotoeditor.SubFile.Glob;

import java.io.File;
import java.util.Random;

public class ShareActivity extends AppCompatActivity implements View.OnClickListener {
    ImageView Iv_home;
    private ImageView Iv_back_save;
    private ImageView finalimg;
    private ImageView iv_whatsapp;
    private ImageView iv_facebook;
    private ImageView iv_instragram;
    private ImageView iv_more;
    private ImageView iv_tiwetter, iv_Hike;
    TextView tvFinalImagePath;
    /**
     * Rebuilt at the start of every onClick, so it never carries a target package left over from
     * an earlier click.
     */
    Intent shareIntent;
    /**
     * Content URI of the image being shared, set once in bindview and read by the preview dialog
     * and by each share intent.
     */
    Uri uri;

    /**
     * The interstitial IDs are kept in fields because onClick hands them to ShowAD again when home
     * is tapped.
     */
    private String FBInterstitial1;
    String GInterstitial1, ShareContent;
    String FBANative, FBNativeBanner, GBanner, GANative;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);

        GetAdsId getAdsId = new GetAdsId(ShareActivity.this);

        FBInterstitial1 = getAdsId.mPrefFBInterstitial1();
        GInterstitial1 = getAdsId.mPrefGoogleInterstitial1();
        ShareContent=getAdsId.mPrefShareContent();
        FBANative = getAdsId.mPrefFBNative();
        GANative = getAdsId.mPrefGoogleNative();
        GBanner = getAdsId.mPrefGoogleBanner();
        FBNativeBanner = getAdsId.mPrefFBNativeBanner();
        // Ads are only requested when online; with no connection the screen still binds and every
        // share button works without ads.
        if (UtilsMAIN.isOnline(getApplicationContext())) {
            // With both native IDs set, nextInt(2) yields 0 or 1 with about equal odds: 1 loads
            // into the NativeAdLayout container and 0 into the CardView placeholder, so each visit
            // requests only one native ad.
            if (!FBANative.equals("") && !GANative.equals("")) {
                Random rand = new Random();
                int rn = rand.nextInt(2);
                if (rn == 1) {
                    FacebookNative.loadFBNativeAd((NativeAdLayout) findViewById(R.id.native_ad_container1), getApplicationContext(), FBANative);
                } else {
                    CardView ad = (CardView) findViewById(R.id.fl_adplaceholder);
                    GoogleAdvanceNative.refreshAd(getApplicationContext(), ad,GANative);
                }
            } else {
                // Otherwise the first non-empty ID is used, and when both are empty no native ad
                // is requested.
                if (!FBANative.equals("")) {
                    FacebookNative.loadFBNativeAd((NativeAdLayout) findViewById(R.id.native_ad_container1), getApplicationContext(), FBANative);
                } else if (!GANative.equals("")) {
                    CardView ad = (CardView) findViewById(R.id.fl_adplaceholder);
                    GoogleAdvanceNative.refreshAd(getApplicationContext(), ad,GANative);
                }
            }
            // Each network's interstitial is initialised with its ID before its load call, so both
            // are loading by the time ShowAD can run from the home button.
            FullindustrialAds.initAdmobInterstitial(getApplicationContext(), GInterstitial1);
            FullindustrialAds.loadAdmobInterstitial();

            FullindustrialAds.initFBInterstitial(getApplicationContext(), FBInterstitial1);
            FullindustrialAds.loadFBInterstitial();
        }
        // Runs whether or not ads were requested, since uri and every click listener are set up
        // here.
        bindview();
    }

    private void bindview() {
        Iv_back_save = (ImageView) findViewById(R.id.Iv_back_save);
        Iv_back_save.setOnClickListener(this);
        Iv_home = (ImageView) findViewById(R.id.Iv_home);
        Iv_home.setOnClickListener(this);

        finalimg = (ImageView) findViewById(R.id.finalimg);
        // The launching intent must carry the "imagurl" extra; new File throws
        // NullPointerException when it is null.
        String imgalbumpath = getIntent().getStringExtra("imagurl");
        Toast.makeText(this, imgalbumpath+"", Toast.LENGTH_SHORT).show();
        File file = new File(imgalbumpath);
        // The authority is the package name plus a fixed suffix and has to match a FileProvider
        // declared for the app; getUriForFile throws IllegalArgumentException if the file lies
        // outside that provider's configured paths.
        uri = FileProvider.getUriForFile(this, (getApplicationContext().getPackageName() + ".zenvavik.bikephotoeditor.provider"), file);
        finalimg.setImageURI(uri);
        finalimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Full-screen preview of the shared image
                final Dialog dialog = new Dialog(ShareActivity.this, android.R.style.Theme_Translucent);
                // The dialog window is sized to the display in pixels; the 1.0 factors leave the
                // values unchanged, so a 1080 by 1920 display gives a 1080 by 1920 window.
                DisplayMetrics displayMetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                double height = displayMetrics.heightPixels;
                double width = displayMetrics.widthPixels;
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                dialog.setContentView(R.layout.activity_full_screen_view);
                dialog.getWindow().setLayout((int) (width * 1.0), (int) (height * 1.0));
                // Tapping outside the image closes the preview.
                dialog.setCanceledOnTouchOutside(true);
                ImageView fullScreenImage = (ImageView) dialog.findViewById(R.id.iv_image);
                fullScreenImage.setImageURI(uri);
                dialog.show();
            }
        });

        tvFinalImagePath = (TextView) findViewById(R.id.tvFinalImagePath);
        tvFinalImagePath.setText(imgalbumpath);

        iv_whatsapp = (ImageView) findViewById(R.id.iv_whatsapp);
        iv_whatsapp.setOnClickListener(this);
        iv_facebook = (ImageView) findViewById(R.id.iv_facebook);
        iv_facebook.setOnClickListener(this);
        iv_instragram = (ImageView) findViewById(R.id.iv_instragram);
        iv_instragram.setOnClickListener(this);
        iv_more = (ImageView) findViewById(R.id.iv_more);
        iv_more.setOnClickListener(this);
        iv_tiwetter = (ImageView) findViewById(R.id.iv_tiwetter);
        iv_tiwetter.setOnClickListener(this);

        Animation myAnim1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
        Iv_home.startAnimation(myAnim1);
    }

    @Override
    public void onClick(View v) {

        // The common intent is built before the switch; the back and home cases ignore it, and
        // each app case only adds a target package to it.
        shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_TEXT,"I love using " + Glob.Edit_Folder_name + " ,it's simple and incredible. You should try it here:- " + Glob.app_link);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        switch (v.getId()) {
            case R.id.Iv_back_save:
                onBackPressed();
                finish();
                break;
            // Opens MyCreation, then shows an interstitial using both stored IDs.
            case R.id.Iv_home:
                startActivity(new Intent(ShareActivity.this, MyCreation.class));
                FullindustrialAds.ShowAD(FBInterstitial1,GInterstitial1);
                break;
            // setPackage limits the intent to that one app; if it is not installed, startActivity
            // throws ActivityNotFoundException, which the catch turns into a toast. The next three
            // cases follow the same pattern with other packages.
            case R.id.iv_whatsapp:
                try {
                    shareIntent.setPackage("com.whatsapp");
                    startActivity(shareIntent);
                } catch (Exception e) {
                    Toast.makeText(this,"WhatsApp doesn't installed",Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.iv_facebook:
                try {
                    shareIntent.setPackage("com.facebook.katana");
                    startActivity(shareIntent);
                } catch (Exception e) {
                    Toast.makeText(this,"Facebook doesn't installed",Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.iv_instragram:
                try {
                    shareIntent.setPackage("com.instagram.android");
                    startActivity(shareIntent);
                } catch (Exception e) {
                    Toast.makeText(this,"Instagram doesn't installed",Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.iv_tiwetter:
                try {
                    shareIntent.setPackage("com.twitter.android");
                    startActivity(shareIntent);
                } catch (Exception e) {
                    Toast.makeText(this,"Twitter doesn't installed",Toast.LENGTH_LONG).show();
                }                break;
            case R.id.iv_more:
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/*");
                shareIntent.putExtra(Intent.EXTRA_TEXT,"I love using " + Glob.Edit_Folder_name + " ,it's simple and incredible. You should try it here:- " + Glob.app_link);
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(Intent.createChooser(shareIntent, "Share Image using"));
                break;
            default:
                break;
        }
    }

    /**
     * Builds the same full-screen preview as the finalimg click, but loads the image from the
     * Glob.shareuri path through a file URI instead of using uri.
     */
    private void opendialog() {
        final Dialog dialog = new Dialog(ShareActivity.this, android.R.style.Theme_Translucent);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        double height = displayMetrics.heightPixels;
        double width = displayMetrics.widthPixels;
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(R.layout.activity_full_screen_view);
        dialog.getWindow().setLayout((int) (width * 1.0), (int) (height * 1.0));
        dialog.setCanceledOnTouchOutside(true);
        ImageView fullScreenImage = (ImageView) dialog.findViewById(R.id.iv_image);
        fullScreenImage.setImageURI(Uri.fromFile(new File(Glob.shareuri)));
        dialog.show();
    }

    /**
     * Only delegates to the default back handling.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
