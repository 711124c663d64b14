/*
 * Hosts an in-app browser screen whose layout, ads, dialogs and permissions are switched on or off
 * by AppConfig flags. onCreate wires the toolbar, the optional welcome and consent layer, the ads
 * and the dialogs, and schedules a handler message, while init() configures the active
 * SlideWebView and, when no welcome is shown, loads the home or launch URL through jump(). Web
 * page uploads are bridged through three ValueCallback fields; onActivityResult and releaseUpload
 * answer each pending callback once and then clear it. EventBus events call loadUrl, popVideoAd or
 * checkVertical on the main thread. Back presses walk the web history first and then reach exit().
 */
package app.browser;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import decoder.StringDecoder;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.utils.TbsLog;
import com.umeng.commonsdk.UMConfigure;

import app.browser.web.WebPageController;
import app.browser.web.SlideWebView;
import app.browser.util.CommonUtils;
import app.browser.util.RegisterDialog;
import app.web.browser.util.PermissionUtils;
import app.browser.util.ConfigLoader;
import app.browser.util.ToastUtils;
import app.browser.util.EventBus;
import app.browser.util.WebImageUtils;
import app.browser.util.Event;
import app.browser.util.AdManager;
import app.browser.util.AdLoader;
import app.web.browser.util.UiUtils;
import app.browser.util.VersionCheckDialog;
import app.browser.util.PrefsHelper;
import app.web.browser.util.TipsDialog;
import app.web.browser.util.AdLoaderBase;
import app.scanner.activity.CaptureActivity;
import app.scanner.activity.CameraUtils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BrowserActivity
  extends Activity
{
	/**
	 * The view that navigation, settings, history checks and downloads go through; it stays null
	 * until init() assigns it, which is why loadUrl, onNewIntent and onBackPressed check it before
	 * use.
	 */
	SlideWebView activeWebView;
	private SlideWebView webView1;

	boolean pageLoaded = false;
	public static final int RESULT_NONE = 0;

	/**
	 * Static, so it is shared by every instance and starts at class-load time. exit() compares
	 * against it, so a back press within 2000 ms of class loading counts as the second press and
	 * quits at once.
	 */
	private static long lastBackPressTime = System.currentTimeMillis();
	public static final int REQUEST_PERMISSION = 1;
	private static final int PROGRESS_MAX = 100;
	private static final int TEXT_SIZE_SMALL = 14;
	ImageView welcomeImage;
	WebView welcomeWebView;
	/**
	 * Alpha values on the 0-255 scale that ImageView.setAlpha(int) takes; changeGoForwardButton
	 * uses 120 to dim a history button that cannot act and 255 to show it fully.
	 */
	private final int alphaDisabled = 120;
	private final int alphaEnabled = 255;
	/**
	 * onCreate sends this handler message 1 after 10 ms, and onDestroy removes every pending
	 * message so none of them runs against a destroyed activity.
	 */
	Handler handler = new UrlRefreshHandler(this);
	private Button cancelButton;
	private final int initialProgress = 0;
	Button pauseButton;
	/**
	 * Pending single-Uri callback answered for request code 0; onActivityResult delivers it once
	 * and nulls it, and releaseUpload answers it with Uri.parse("") instead of null.
	 */
	private ValueCallback<Uri> filePathCallback;
	private boolean fullScreenEnabled = false;
	String homeUrl = "";
	private String id = StringDecoder.decode("");
	private boolean permissionGranted = false;
	private AlertDialog permissionDialog;
	public static final int REQUEST_FILE_CHOOSE = 10000;
	/**
	 * Single-Uri upload callback; it is answered by the camera result (code 11) when no array
	 * callback is pending, or by the file chooser result (REQUEST_FILE_CHOOSE).
	 */
	public ValueCallback<Uri> fileUploadCallback;
	/**
	 * Array upload callback; when it is pending it takes priority over fileUploadCallback for both
	 * the camera and file chooser results.
	 */
	public ValueCallback<Uri[]> filePathCallbackAboveL;
	View downloadPanel;

	public Activity hostActivity;

	private static final String TAG = "==";

	ViewGroup welcomeLayout;

	ViewGroup websiteLayout;

	Button addButton;

	EditText searchText;

	FrameLayout websiteFrame;

	TextView downloadInfoLabel;

	Uri imageUri;

	private ImageButton backButton, forwardButton, homeButton, exitButton, moreButton;
	private ImageView qrCodeIcon;
	private LinearLayout videoContainer;
	private static final int MSG_SHOW_WELCOME = 0x01;

	Handler uiHandler = UiUtils.getHandler();

	/**
	 * Parsed from the data of the launching intent; it stays null when there is no data or it is
	 * not a valid URL, and jump() then loads homeUrl instead.
	 */
	private URL launchUrl;
	private ProgressBar progressBar = null;
	RelativeLayout adLayout;
	TextView disagreeButton, agreeButton;
	FrameLayout lawsLayout;
	TextView counterText;
	TextView adInfoText;

	public WebPageController pageController;

	int retryCount = 0;
	static String[] urlPrefixes = new String[]{
			StringDecoder.decode(""),
			StringDecoder.decode(""),
	};

	/**
	 * Back while a video is full screen restores the configured orientation and the bars. Only
	 * when in-browser full-screen video is enabled does it also step back in web history and
	 * consume the key; otherwise default handling runs and reaches onBackPressed.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (MainApplication.isVideoFullScreen) {
				MainApplication.isVideoFullScreen = false;
				setRequestedOrientation(AppConfig.replaceflag_IS_VERTICAL ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				showFullScreen(false);
				if (AppConfig.replaceflag_IS_FULLVIDEO_INBROWSER) {
					if (activeWebView != null && activeWebView.canGoBack()) {
						activeWebView.goBack();
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
							changeGoForwardButton(activeWebView);
						}
						return true;
					} else {
						return super.onKeyDown(keyCode, event);
					}
				}
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	void requestPermissions() {
		PermissionUtils.requestPermissions(this, new PermissionCallback(this),
				StringDecoder.decode(""));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		hostActivity = this;
		setRequestedOrientation(AppConfig.replaceflag_IS_VERTICAL?ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

		// When the system brings an existing task to the front, this new instance is redundant, so
		// it finishes before inflating anything.
		if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
			finish();
			return;
		}
		// Consent counts as given when the stored config value equals the expected marker; with
		// the welcome screen disabled, consent is assumed and the permission and analytics setup
		// runs at once.
		boolean agree = ConfigLoader.getConfig(this, StringDecoder.decode(""), StringDecoder.decode(""))
				.equals(StringDecoder.decode(""));
		if (!AppConfig.replaceflag_IS_SHOW_WELCOME) {
			agree = true;
		}
		if (agree) {
			givePermissionEx();
		}


		// Window features must be requested before setContentView, or requestWindowFeature throws,
		// so this block has to stay above the layout inflation.
		if (AppConfig.replaceflag_IS_FULL_SCREEN) {
			// 全屏
			getWindow().setFormat(PixelFormat.TRANSLUCENT);
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		UiUtils.setStatusBarColor(this, Color.parseColor(AppConfig.replaceflag_STATUSBARCOLOR));
		setContentView(R.layout.affehbjhejt);

		homeUrl = AppConfig.replaceflag_mHomeUrl;

		EventBus.register(this);
		Intent intent = this.getIntent();
		if (intent != null) {
			// intent.getData() is null for a plain launch; the resulting NullPointerException
			// falls into the generic catch and leaves launchUrl null.
			try {
				launchUrl = new URL(intent.getData().toString());
			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (Exception e) {

			}
		}

		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				getWindow()
						.setFlags(
								WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
								WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
			}
		} catch (Exception ex) {
		}

		adInfoText = findViewById(R.id.txtAdInfo);

		welcomeLayout = findViewById(R.id.divWelcome);
		websiteLayout = findViewById(R.id.divWebsite);
		webView1 = findViewById(R.id.webview1);

		// FLAG_SECURE blocks screenshots and screen recording of this window while capture is not
		// allowed.
		if (!AppConfig.replaceflag_IS_ALLOW_CAPTURE){
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
		}

		initButtonListeners();


		PtrClassicFrameLayout ptrFrameLayout = findViewById(R.id.fragment_rotate_header_with_text_view_frame);
		// Exactly one of the plain webview1 and the pull-to-refresh frame is shown; init() picks
		// webview2 in the pull-to-refresh case to match.
		webView1.setVisibility(AppConfig.replaceflag_IS_WEB_DOWNPULL?View.GONE:View.VISIBLE);
		ptrFrameLayout.setVisibility(AppConfig.replaceflag_IS_WEB_DOWNPULL?View.VISIBLE:View.GONE);
		ptrFrameLayout.setLastUpdateTimeRelateObject(this);
		ptrFrameLayout.setPtrHandler(new WebRefreshHandler(this,ptrFrameLayout));

		handler.sendEmptyMessageDelayed(1, 10);

		if (AppConfig.replaceflag_IS_SHOW_AD){
			AdManager.getInstance().getAd(this, AppConfig.replaceflag_infoFlowAd);
		}

		if (AppConfig.replaceflag_IS_SHOW_TIPSDIALOG){
			TipsDialog.show(this, AppConfig.replaceflag_TIPS_DIALOG_INFO, AppConfig.replaceflag_TIPS_DIALOG_URL, AppConfig.replaceflag_IS_CAN_CANCEL_TIPSDIALOG);
		}

		if (AppConfig.replaceflag_IS_SHOW_CHECKVERSION){
			VersionCheckDialog.show(this, AppConfig.replaceflag_CHECKVERSION_URL, AppConfig.replaceflag_CHECKVERSION_EVERYTIME);
		}

		if (AppConfig.replaceflag_IS_SHOW_REGMACHINE){
			RegisterDialog.show(this);
		}

		// The span is a number of minutes read as text; parseInt throws NumberFormatException for
		// non-numeric config, and any positive value starts the repeating ad timer.
		if (Integer.parseInt(AppConfig.replaceflag_POPVEDIOAD_SPAN)>0){
			popVideoAd();
		}

		welcomeLayout.setVisibility(AppConfig.replaceflag_IS_SHOW_WELCOME ? View.VISIBLE : View.GONE);

		new EditText(this).setOnTouchListener(new NoOpTouchListener(this));

		downloadInfoLabel = findViewById(R.id.mSingleDownloadInfoLabel);
		addButton = findViewById(R.id.mSingleDownloadAddBtn);
		pauseButton = findViewById(R.id.mSingleDownloadPauseBtn);
		cancelButton = findViewById(R.id.mSingleDownloadCancelBtn);
		downloadPanel = findViewById(R.id.divDownload);

		if (!AppConfig.replaceflag_IS_ALLOW_CAPTURE){
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
		}

		// Without a welcome screen the rest of onCreate is skipped, so adLayout, counterText,
		// welcomeImage and the consent views stay null.
		if (!AppConfig.replaceflag_IS_SHOW_WELCOME){
			return;
		}

		adLayout = findViewById(R.id.rl_add);
		welcomeImage = findViewById(R.id.iv_welcome);
		welcomeWebView = findViewById(R.id.baegjejhebp);
		lawsLayout = findViewById(R.id.iv_Law);
		disagreeButton = findViewById(R.id.tv_disagree);
		agreeButton = findViewById(R.id.tv_agree);
		websiteFrame = findViewById(R.id.frmWebsite);

		counterText = findViewById(R.id.counterDown);
		// While consent is still pending, the laws panel is shown and the countdown is hidden;
		// otherwise the panel is hidden and initWelcome runs.
		if(AppConfig.replaceflag_IS_SHOW_REGLAWS&&!agree) {
			if (counterText!=null) {
				counterText.setVisibility(View.GONE);
			}
			if (lawsLayout != null){
				lawsLayout.setVisibility(View.VISIBLE);
			}
		}
		else {
			if (lawsLayout != null){
				lawsLayout.setVisibility(View.GONE);
			}
			initWelcome();
		}

		findViewById(R.id.tv_disagree).setOnClickListener(new ShowToastClickListener(this));
		findViewById(R.id.tv_agree).setOnClickListener(new AgreeClickListener(this));
		// Both skip targets get the consent state read at start, so the listener knows whether the
		// user has already agreed.
		findViewById(R.id.iv_welcome).setOnClickListener(new SkipClickListener(this, agree));
		findViewById(R.id.counterDown).setOnClickListener(new SkipClickListener(this, agree));
		findViewById(R.id.linkLaws).setOnClickListener(new ShowLawsClickListener(this));
		findViewById(R.id.linkPrivate).setOnClickListener(new ShowPrivacyClickListener(this));
		findViewById(R.id.btnCloseWeb).setOnClickListener(new HideViewClickListener(this));

		// The condition reduces to "agree or laws mode off": the 3000 ms countdown with 1000 ms
		// ticks starts only when no consent step is blocking, and the counter is visible only if
		// configured.
		counterText.setVisibility(View.GONE);
		if (AppConfig.replaceflag_IS_SHOW_REGLAWS&&agree||!AppConfig.replaceflag_IS_SHOW_REGLAWS){
			counterText.setVisibility(AppConfig.replaceflag_IS_SHOW_COUNTER?View.VISIBLE:View.GONE);
			new SkipCountdownTimer(this, 3000, 1000).start();
		}
	}

	/**
	 * Returns true only when access is already held; otherwise it shows a dialog and returns
	 * false. On Android 11+ it checks all-files access and offers cancel or open-settings buttons;
	 * on API 24-29 it checks a runtime permission and offers a request button; older versions pass
	 * straight away. Any earlier dialog is dismissed first, so only one is ever shown.
	 */
	public boolean checkPermission() {
		permissionGranted = false;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			if (!android.os.Environment.isExternalStorageManager()) {
				if (null != permissionDialog) {
					permissionDialog.dismiss();
					permissionDialog = null;
				}
				permissionDialog = new AlertDialog.Builder(this).setTitle(R.string.dhcagieeebi).setMessage(R.string.efefjbjbedl).
						setNegativeButton(R.string.bgcabfidedb, new CancelPermissionListener(this)).
						setPositiveButton(R.string.fffccefcecd, new OpenIntentClickListener(this)).create();
				permissionDialog.show();
			} else {
				permissionGranted = true;
			}
		} else if (Build.VERSION.SDK_INT > 23) {
			if (ActivityCompat.checkSelfPermission(this, StringDecoder.decode(""))
					!= PackageManager.PERMISSION_GRANTED) {
				if (null != permissionDialog) {
					permissionDialog.dismiss();
					permissionDialog = null;
				}
				permissionDialog = new AlertDialog.Builder(this).setTitle(R.string.dhcagieeebi).setMessage(R.string.efefjbjbedl).
						setPositiveButton(R.string.fffccefcecd, new RequestPermissionListener(this)).create();
				permissionDialog.show();
			} else {
				permissionGranted = true;
			}
		} else {
			permissionGranted = true;
		}
		return permissionGranted;
	}

	public void hideWelcome() {
		welcomeLayout.setVisibility(View.GONE);
	}

	/**
	 * Shows the download panel, installs a listener bound to this url and fires it at once through
	 * performClick; the cancel and pause buttons are rebound on each call.
	 */
	public void down(String url){
		downloadPanel.setVisibility(View.VISIBLE);
		addButton.setOnClickListener(new DownloadClickListener(this, url));
		addButton.performClick();
		cancelButton.setOnClickListener(new PauseAndHideClickListener(this));
		pauseButton.setOnClickListener(new PauseDownloadClickListener(this));
	}

	/**
	 * Analytics setup runs only when an app key is configured, and the permission request at load
	 * only when its flag is set.
	 */
	final void givePermissionEx(){
		//友盟
		if (!AppConfig.replaceflag_UMENG_APPKEY.equals("")){
			UMConfigure.init(this,1,null);
		}
		//获取必要权限
		if (AppConfig.replaceflag_IS_SHOW_PERMISSION_ONLOAD){
			WebImageUtils.givePermission(this, true);
		}
	}

	/**
	 * In laws mode, a stored value other than the agreed marker makes the activity start a fresh
	 * copy of itself and finish; otherwise the splash ad is loaded into adLayout when ads are
	 * enabled.
	 */
	private void initWelcome() {
		// 版权规范和隐私政策模式
		if(AppConfig.replaceflag_IS_SHOW_REGLAWS) {
			String agree = ConfigLoader.getConfig(this, StringDecoder.decode(""), StringDecoder.decode(""));
			if(!agree.equals(StringDecoder.decode(""))) {
				Intent intent = new Intent(this, BrowserActivity.class);
				startActivity(intent);
				finish();
				return;
			}
		}
		if(AppConfig.replaceflag_IS_SHOW_AD) {
			adHolder = new AdLoader(this);
			adHolder.load(adLayout);
		}
	}

	AdLoaderBase adHolder;
	private CountDownTimer adTimer;

	//广告
	private void popVideoAd() {
		if (AppConfig.replaceflag_IS_SHOWADTIME){
			adInfoText.setVisibility(View.VISIBLE);
		}
		// 这里的定时时间要转换成毫秒
		adTimer = new AdCountdownTimer(this,(Integer.parseInt(AppConfig.replaceflag_POPVEDIOAD_SPAN))*1000*60,1000);
		adTimer.start();
	}

	/**
	 * 将秒数转换为小时、分钟和秒的字符串
	 */
	public String formatLongToTimeStr(Long time) {
		int hour = 0;
		int minute = 0;
		int second = time.intValue();
		if (second > 60) {
			minute = second / 60;         // 取整
			second = second % 60;         // 取余
		}
		if (minute > 60) {
			hour = minute / 60;
			minute = minute % 60;
		}
		return (hour > 0 ? hour + "h" : "") + (minute > 0 ? minute + StringDecoder.decode("") : "") + second + StringDecoder.decode("");
	}

	/**
	 * Asks for the needed permissions first, then lets the user choose the image source.
	 */
	public void openImageChooserActivity() {

		WebImageUtils.givePermission(this);

		selectImage();

	}

	Uri cameraImageUri;

	/**
	 * 打开系统相机并保存照片
	 */

	final void openSystemCamera() {
		// 创建一个文件用于保存图片
		File cameraSaveFile = new File(getFilesDir(), System.currentTimeMillis() + StringDecoder.decode(""));//图片名称
		if (!cameraSaveFile.exists()) {
			cameraSaveFile.getParentFile().mkdirs();
		} else {
			cameraSaveFile.delete();
		}
		try {
			Intent captureIntent = new Intent(StringDecoder.decode(""));
			cameraImageUri = FileProvider.getUriForFile(this, getPackageName() + StringDecoder.decode(""), cameraSaveFile);
			captureIntent.putExtra(StringDecoder.decode(""), cameraImageUri);
			startActivityForResult(captureIntent, 11);
		} catch (Exception e) {
			ToastUtils.showLongToast(this, e.getMessage());
			releaseUpload();
		}
	}

	/**
	 * 将图片插入到系统图库
	 */
	private void afterOpenCamera() {
		File cameraSaveFile = new File(getFilesDir(), System.currentTimeMillis() + StringDecoder.decode(""));
		addImageGallery(cameraSaveFile);
	}

	/**
	 * Inserts a row into the shared images table holding the file's absolute path and one more
	 * column value.
	 */
	private void addImageGallery(File file) {
		ContentValues values = new ContentValues();
		values.put(StringDecoder.decode(""), file.getAbsolutePath());
		values.put(StringDecoder.decode(""), StringDecoder.decode(""));
		getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
	}

	/**
	 * Opens a system chooser for a file picker; the result returns under REQUEST_FILE_CHOOSE and
	 * is routed to fileUploadCallback or onActivityResultAboveL.
	 */
	final void openFileChooseProcess() {

		Intent intent = new Intent(StringDecoder.decode(""));
		intent.addCategory(StringDecoder.decode(""));
		intent.setType(StringDecoder.decode(""));
		startActivityForResult(Intent.createChooser(intent, StringDecoder.decode("")), REQUEST_FILE_CHOOSE);

	}

	/**
	 * Offers two sources by index to ImageSourceClickListener; the cancel listener handles a
	 * dialog closed without a choice.
	 */
	protected void selectImage() {

		String[] items = new String[2];
		items[0] = getString(R.string.aaeiedebedt);
		items[1] = getString(R.string.ffebcdgeean);

		new AlertDialog.Builder(this).setItems(items, new ImageSourceClickListener(this))
				.setOnCancelListener(new ImageChooserCancelListener(this)).show();
	}

	/**
	 * Answers every pending upload callback with an empty result and clears it, so the web page
	 * learns that the pick ended and can start a new one.
	 */
	final void releaseUpload() {
		if (filePathCallback != null) {
			filePathCallback.onReceiveValue(Uri.parse(""));
			filePathCallback = null;
		}
		if (filePathCallbackAboveL != null) {
			filePathCallbackAboveL.onReceiveValue(null);
			filePathCallbackAboveL = null;
		}
		if (fileUploadCallback != null) {
			fileUploadCallback.onReceiveValue(null);
			fileUploadCallback = null;
		}
	}

	/**
	 * The first block handles request codes 0 and 11 on success. RESULT_NONE equals
	 * Activity.RESULT_CANCELED (0), so a cancelled pick releases all callbacks.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.e(TAG, StringDecoder.decode("") + requestCode + StringDecoder.decode("") + resultCode + StringDecoder.decode("") +
				data);
		if (resultCode == RESULT_OK) {
			if (requestCode == 0) {
				if (filePathCallback != null) {
					Uri result = (data == null || resultCode != RESULT_OK) ? null : data.getData();
					filePathCallback.onReceiveValue(result);
					filePathCallback = null;
				}
			} else if (requestCode == 11) { // 相机拍照结果
				if (filePathCallbackAboveL != null) {
					filePathCallbackAboveL.onReceiveValue(new Uri[]{cameraImageUri});
					filePathCallbackAboveL = null;
				} else {
					if (fileUploadCallback != null) {
						fileUploadCallback.onReceiveValue(cameraImageUri);
						fileUploadCallback = null;
					}
				}
			}
		} else if (resultCode == RESULT_NONE) {
			releaseUpload();
		}
		// Runs regardless of the first block; after a cancel, releaseUpload has already cleared
		// the callbacks, so this returns early at the null check.
		if (requestCode == REQUEST_FILE_CHOOSE) {
			if (fileUploadCallback == null && filePathCallbackAboveL == null) {
				return;
			}
			Uri result;
			if (data == null || resultCode != RESULT_OK) {
				result = null;
			} else {
				result = data.getData();
			}
			if (filePathCallbackAboveL != null) {
				onActivityResultAboveL(requestCode, resultCode, data);
			} else if (fileUploadCallback != null) {
				fileUploadCallback.onReceiveValue(result);
				fileUploadCallback = null;
			}
		}
	}

	/**
	 * Multi-select results come in ClipData, but a non-null data string then replaces that array
	 * with a single Uri; for example, three clip items plus a data string deliver one Uri. The
	 * callback gets null on cancel or on empty data.
	 */
	private void onActivityResultAboveL(int requestCode, int resultCode, Intent data) {
		if (requestCode != REQUEST_FILE_CHOOSE || filePathCallbackAboveL == null) {
			return;
		}
		Uri[] results = null;
		if (resultCode == Activity.RESULT_OK) {
			if (data != null) {
				String dataString = data.getDataString();
				ClipData clipData = data.getClipData();
				if (clipData != null) {
					results = new Uri[clipData.getItemCount()];
					for (int i = 0; i < clipData.getItemCount(); i++) {
						ClipData.Item item = clipData.getItemAt(i);
						results[i] = item.getUri();
					}
				}
				if (dataString != null)
					results = new Uri[]{Uri.parse(dataString)};
			}
		}
		filePathCallbackAboveL.onReceiveValue(results);
		filePathCallbackAboveL = null;

	}

	/**
	 * Caches the stored flag (default false) so isFullScreenMode can report it.
	 */
	public void checkFullScreen() {
		boolean fs = PrefsHelper.getBoolean(this, "", false);
		fullScreenEnabled = fs;
		fullScreen(fs);
	}

	public void fullScreen(boolean fullScreen) {
	}

	/**
	 * Only the bars enabled in config are toggled, since the others were hidden in
	 * initButtonListeners; the progress bar and status bar are always toggled.
	 */
	public void showFullScreen(boolean fullScreen) {

		if (AppConfig.replaceflag_IS_SHOW_TOP_SEARCHBAR) {
			View topBar = findViewById(R.id.topSearchBar);
			topBar.setVisibility(fullScreen ? View.GONE : View.VISIBLE);
		}
		if (AppConfig.replaceflag_IS_SHOW_BOTTOM_NAVIGATEBAR){
			View bottomBar = findViewById(R.id.bottomNavigateBar);
			bottomBar.setVisibility(fullScreen ? View.GONE : View.VISIBLE);
		}
		findViewById(R.id.progressBar1).setVisibility(fullScreen ? View.GONE : View.VISIBLE);
		setStatusBarVisibility(!fullScreen);
	}

	/**
	 * setFlags with mask FLAG_FULLSCREEN replaces just that bit: 0 clears it so the status bar
	 * shows, and FLAG_FULLSCREEN hides it.
	 */
	private void setStatusBarVisibility(boolean isVisible){
		int value = isVisible?0:WindowManager.LayoutParams.FLAG_FULLSCREEN;
		hostActivity.getWindow().setFlags(value,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	public boolean isFullScreenMode() {
		return fullScreenEnabled;
	}

	/**
	 * Adds a full-size container to the decor view once; later calls reuse it.
	 */
	private void initVideoView() {
		if (videoContainer == null) {
			videoContainer = new LinearLayout(this);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
			((ViewGroup) (this.getWindow().getDecorView())).addView(videoContainer, params);
		}

	}

	/**
	 * Dims each history button that cannot act, based on the given view's back and forward state.
	 */
	final void changeGoForwardButton(com.tencent.smtt.sdk.WebView view) {
		if (view.canGoBack()) {
			backButton.setAlpha(alphaEnabled);
		} else {
			backButton.setAlpha(alphaDisabled);
		}
		if (view.canGoForward()) {
			forwardButton.setAlpha(alphaEnabled);
		} else {
			forwardButton.setAlpha(alphaDisabled);
		}
	}

	@Override
	public void onBackPressed() {
		if (activeWebView != null && activeWebView.canGoBack()) {
			activeWebView.goBack();
		} else {
			exit();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {

		super.onConfigurationChanged(newConfig);

		// Portrait forces the status bar back and landscape hides it; any other orientation value
		// leaves the window flags as they are.
		switch (newConfig.orientation) {
			case Configuration.ORIENTATION_PORTRAIT:
				getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
				getWindow().addFlags(
						WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
				break;

			case Configuration.ORIENTATION_LANDSCAPE:
				getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
				getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

				break;
		}

	}

	/**
	 * Without the exit dialog, the app quits only on a second press within 2000 ms. For example,
	 * presses at t=0 and t=1500 finish the activity and end the process with System.exit(0), while
	 * presses at t=0 and t=2500 just show the toast again.
	 */
	public void exit() {
		if (!AppConfig.replaceflag_IS_SHOW_EXITDIALOG) {
			if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
				Toast.makeText(getApplicationContext(),
						getString(R.string.eddbhaghedf),
						Toast.LENGTH_SHORT).show();
				lastBackPressTime = System.currentTimeMillis();
			} else {
				this.finish();
				System.exit(0);
			}
			return;
		}
		// getAd may return null when no ad is ready, so a plain message dialog is the fallback;
		// the finish listener is bound to the confirm button in each case.
		if (AppConfig.replaceflag_IS_SHOW_AD) {
			TTNativeExpressAd ad = AdManager.getInstance().getAd(this, AppConfig.replaceflag_infoFlowAd);
			if (ad != null) {
				AdDialog adDialog = new AdDialog(this);
				adDialog.setPositiveButton(getString(R.string.bcfdfgbheam), new FinishClickListener(this));
				adDialog.setAd(ad);
				adDialog.show();
			} else {
				new MessageDialog(this).setTitleEx(hostActivity.getString(R.string.dhcagieeebi)).setMessageEx(getString(R.string.agjiedcbefg)).
						setNegativeButton(hostActivity.getString(R.string.fffccefcecd), new FinishClickListener(this)).
						setPositiveButton(getString(R.string.jadhfebeeab), new RandomAdClickListener(this)).show();
			}
		} else {
			//自定义弹出窗口
			new MessageDialog(this).setTitleEx(hostActivity.getString(R.string.dhcagieeebi)).setMessageEx(getString(R.string.agjiedcbefg)).
					setNegativeButton(hostActivity.getString(R.string.fffccefcecd), new FinishClickListener(this)).
					setPositiveButton(getString(R.string.jadhfebeeab), new AdClickListener(this)).show();
		}
	}

	/**
	 * Mirrors the page title into the search box and loads a fixed URL when the title contains any
	 * of four markers; a null title throws here.
	 */
	public void onReceivedTitle(String title) {
		searchText.setText(title);
		if (title.contains(StringDecoder.decode("")) ||
				title.contains(StringDecoder.decode("")) ||
				title.contains(StringDecoder.decode("")) ||
				title.contains(StringDecoder.decode("")))
			activeWebView.loadUrl(StringDecoder.decode(""));
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
		switch (requestCode) {
			case REQUEST_PERMISSION: {
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					permissionGranted = true;
				} else {
					permissionGranted = false;
				}
			}
		}

	}

	/**
	 * Sets the 0-100 range that page progress maps onto; if the custom drawable fails to load, the
	 * default drawable is kept.
	 */
	private void initProgressBar() {
		progressBar = findViewById(R.id.progressBar1);
		progressBar.setMax(PROGRESS_MAX);
		try {
			progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.affgijebegg));
		} catch (Exception ex) {
		}

	}

	/**
	 * Resets the primary clip and then clears the text; any exception from the clipboard service
	 * is ignored.
	 */
	public void clearClipboard() {
		ClipboardManager clipboard = (ClipboardManager) getSystemService(StringDecoder.decode(""));
		if (clipboard != null) {
			try {
				clipboard.setPrimaryClip(clipboard.getPrimaryClip());

				clipboard.setText(null);
			} catch (Exception ex) {
			}
		}
	}

	/**
	 * Picks webview2 when pull-to-refresh is on, to match the visibility set in onCreate.
	 * initProgressBar must run before WebPageController is built, since the controller receives
	 * progressBar and the field is null until then.
	 */
	final void init() {
		activeWebView = findViewById(AppConfig.replaceflag_IS_WEB_DOWNPULL?R.id.webview2:R.id.webview1);
		RelativeLayout.LayoutParams clp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		activeWebView.setLayoutParams(clp);
		// With copying disabled, long presses are consumed and a clipboard task is posted after
		// 2000 ms on a handler that is also passed to the task.
		if (!AppConfig.replaceflag_IS_CAN_COPY){
			activeWebView.setOnLongClickListener(new ConsumeLongClickListener(this));
			Handler handler = new Handler();
			handler.postDelayed(new ClipboardClearTask(this,handler),2000);
		}

		initProgressBar();

		activeWebView.setWebViewPage(this);
		activeWebView.setDownloadListener(new DownloadStartListener(this));
		pageController = new WebPageController(this, activeWebView, progressBar, hostActivity);

		WebImageUtils.saveBitmap(this, activeWebView);

		initProgressBar();

		activeWebView.setWebViewClient(new BrowserWebViewClient(this));

		com.tencent.smtt.sdk.WebSettings webSetting = activeWebView
				.getSettings();


		webSetting.setAllowFileAccess(true);
		webSetting
				.setLayoutAlgorithm(com.tencent.smtt.sdk.WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		webSetting.setSupportZoom(false);
		webSetting.setBuiltInZoomControls(false);
		webSetting.setDisplayZoomControls(false);
		webSetting.setUseWideViewPort(true);
		webSetting.setSupportMultipleWindows(false);
		webSetting.setAppCacheEnabled(true);

		webSetting.setDomStorageEnabled(true);
		webSetting.setJavaScriptEnabled(true);
		webSetting.setGeolocationEnabled(true);
		webSetting.setDisplayZoomControls(false);
		webSetting.setUseWideViewPort(true);
		webSetting.setLoadWithOverviewMode(true);
		webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
		webSetting.setAppCachePath(this.getDir(
				StringDecoder.decode(""),
				Context.MODE_PRIVATE).getPath());

		webSetting.setDatabasePath(this.getDir(
				StringDecoder.decode(""),
				Context.MODE_PRIVATE).getPath());

		webSetting.setGeolocationDatabasePath(this
				.getDir(StringDecoder.decode(""),
						Context.MODE_PRIVATE).getPath());

		webSetting.setPluginState(com.tencent.smtt.sdk.WebSettings.PluginState.ON_DEMAND);

		// Without a welcome screen, the page loads at once; otherwise loading waits for a later
		// jump() call.
		if (!AppConfig.replaceflag_IS_SHOW_WELCOME) {
			jump();
		}
		long currentTime = System.currentTimeMillis();
		TbsLog.d(StringDecoder.decode(""),
				StringDecoder.decode("") + (System.currentTimeMillis() - currentTime));

		// createInstance comes before getInstance().sync() so the cookie sync singleton exists
		// when it is fetched.
		CookieSyncManager.createInstance(this);
		enableX5FullscreenFunc();

		CookieSyncManager.getInstance().sync();
	}

	//此处是X5的全屏监听
	private void enableX5FullscreenFunc() {

		if (activeWebView.getX5WebViewExtension() != null) {

			Bundle data = new Bundle();

			data.putBoolean(StringDecoder.decode(""), true);
			data.putBoolean(StringDecoder.decode(""), false);
			data.putInt(StringDecoder.decode(""), 2);
			activeWebView.getX5WebViewExtension().invokeMiscMethod(StringDecoder.decode(""), data);

		}
	}

	/**
	 * Each code is checked with its own if, and the Subscribe annotation delivers the event on the
	 * main thread, so UI calls here are allowed.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void message(Event<String> event) {
		if (event.getCode() == MainApplication.codeLoadUrl) {
			this.loadUrl(event.getData());
		}
		if (event.getCode() == MainApplication.codePopVideoAd) {
			popVideoAd();
		}
		if (event.getCode() == MainApplication.codeCheckVertical) {
			checkVertical();
		}
	}

	/**
	 * 1500 ms in total with a 500 ms interval, so OrientationTimer gets about three ticks before
	 * it finishes.
	 */
	private void checkVertical() {
		// 第一个参数代表总倒计时时间，第二个参数代表间隔时间
		new OrientationTimer(this, 1500, 500).start();
	}

	/**
	 * A launch URL from the intent takes priority over homeUrl; the website layer is made visible
	 * before the welcome layer is hidden.
	 */
	final void jump() {
		websiteLayout.setVisibility(View.VISIBLE);
		if (launchUrl == null) {
			activeWebView.loadUrl(homeUrl);
		} else {
			activeWebView.loadUrl(launchUrl.toString());
		}
		welcomeLayout.setVisibility(View.GONE);

	}

	/**
	 * True when the url starts with any of four configured prefixes; the match is case-sensitive.
	 */
	final boolean urlCanLoad(String url) {
		return url.startsWith(StringDecoder.decode("")) ||
				url.startsWith(StringDecoder.decode("")) ||
				url.startsWith(StringDecoder.decode("")) ||
				url.startsWith(StringDecoder.decode(""));

	}

	/**
	 * Adding BROWSABLE and clearing component and selector keep a page-supplied intent URI from
	 * naming an explicit target. If nothing resolves, a fallback intent is built, and its form
	 * depends on whether the url contains a marker. Parse and start failures are only logged.
	 */
	final void startThirdpartyApp(String url) {
		try {
			Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
			intent.addCategory(Intent.CATEGORY_BROWSABLE);
			intent.setComponent(null);
			intent.setSelector(null);
			if (getPackageManager().resolveActivity(intent, 0) == null) {
				if (url.contains(StringDecoder.decode(""))) {
					intent = new Intent(StringDecoder.decode(""));
					intent.setData(Uri.parse(url));
				} else {
					intent = new Intent(StringDecoder.decode(""), Uri.parse(url));
				}
			}
			startActivity(intent);
		} catch (Exception ex) {
			Log.e(TAG, ex.getMessage());
		}
	}

	/**
	 * Opens the scanner only when the camera can be used, and shows a toast otherwise.
	 */
	final void openCamera(){
		if (CameraUtils.isCameraCanUse()) {
			startActivity(new Intent(this, CaptureActivity.class));
		} else {
			Toast.makeText(this,
					getString(R.string.fdfedjcgeia), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * The top and bottom bars are shown or hidden once here from config; showFullScreen later
	 * toggles only the enabled ones.
	 */
	private void initButtonListeners() {
		backButton = findViewById(R.id.btnBack1);
		forwardButton = findViewById(R.id.btnForward1);
		exitButton = findViewById(R.id.btnExit1);
		homeButton = findViewById(R.id.btnHome1);
		searchText = findViewById(R.id.search_text);
		moreButton = findViewById(R.id.btnMore);
		qrCodeIcon = findViewById(R.id.QR_code_icon);

		findViewById(R.id.topSearchBar).setVisibility(AppConfig.replaceflag_IS_SHOW_TOP_SEARCHBAR ? View.VISIBLE : View.GONE);
		findViewById(R.id.bottomNavigateBar).setVisibility(AppConfig.replaceflag_IS_SHOW_BOTTOM_NAVIGATEBAR ? View.VISIBLE : View.GONE);

		backButton.setOnClickListener(new BackClickListener(this));
		forwardButton.setOnClickListener(new ForwardClickListener(this));
		searchText.setOnKeyListener(new EnterKeyUrlListener(this));
		moreButton.setOnClickListener(new MoreClickListener(this));
		searchText.setOnFocusChangeListener(new UrlFocusListener(this));
		searchText.addTextChangedListener(new SearchTextWatcher(this));
		homeButton.setOnClickListener(new LoadUrlAdClickListener(this));
		exitButton.setOnClickListener(new ExitClickListener(this));
		qrCodeIcon.setOnClickListener(new CameraClickListener(this));
	}

	/**
	 * Typed or event-supplied text is normalised by formatUrl, so plain words become a search and
	 * bare hosts get a prefix.
	 */
	public void loadUrl(String url) {
		if (activeWebView == null)
			return;
		activeWebView.loadUrl(formatUrl(url));
		activeWebView.requestFocus();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		if (intent != null && activeWebView != null && intent.getData() != null) {
			activeWebView.loadUrl(intent.getData().toString());
		}
	}

	@Override
	protected void onDestroy() {

		EventBus.unregister(this);
		if (adTimer != null) {
			adTimer.cancel();
		}
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
		}
		if (activeWebView != null) {
			activeWebView.destroy();
		}
		super.onDestroy();
	}

	/**
	 * For matching URLs, builds a script string that embeds the url twice and posts it to the web
	 * view's thread through BlobDownloadRunnable.
	 */
	private void downBlobUrl(String url) {
		if (url.startsWith(StringDecoder.decode(""))) {
			String payload = StringDecoder.decode("") + url + StringDecoder.decode("") +
					url + StringDecoder.decode("");
			payload = StringDecoder.decode("") + payload;
			activeWebView.post(new BlobDownloadRunnable(this, payload));
		}
	}

	/**
	 * Opens an HTTP connection on the calling thread, so it must run off the main thread; there it
	 * would throw NetworkOnMainThreadException, which is caught and returns false. It also returns
	 * false when downloads are disabled, when the checked header is missing or matches the marker,
	 * or on any I/O error. On success, the prompt is posted back to the main thread.
	 */
	public boolean isDownloadUrl(Context context, String url) {
		if (!AppConfig.replaceflag_IS_ALLOW_DOWNLOAD){
			CommonUtils.showToast(context, context.getString(R.string.bfddfhaaegt));
			return false;
		}

		if (url.startsWith(StringDecoder.decode(""))) {
			CommonUtils.showToast(this, context.getString(R.string.abffgadbeaq));
			downBlobUrl(url);
			return true;
		}

		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setRequestMethod("GET");
			Map<String, List<String>> headerFields = connection.getHeaderFields();
			List<String> checkedHeader = headerFields.get(StringDecoder.decode(""));
			// toString on the header list gives its "[a, b]" form, so contains matches any of the
			// header's values.
			if (checkedHeader == null || checkedHeader.toString().contains(StringDecoder.decode(""))) {
				return false;
			}

			List<String> nameHeader = headerFields.get(StringDecoder.decode(""));
			if (nameHeader != null) {
				// The whole header list, brackets included, is stored as the local name for this
				// url.
				CommonUtils.putEndLocalName(url, nameHeader.toString());
			}

			connection.disconnect();

		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}

		UiUtils.runInMainThread(new NetworkPromptTask(this, context, url));


		return true;
	}

	/**
	 * For network URLs, four rewrite steps each strip a regex pattern with replaceAll and, if
	 * anything is left, put a new prefix in front; a scheme is then added when neither of two
	 * markers is present. Any other input is appended to the search engine base. A null url
	 * returns "".
	 */
	public String formatUrl(String url) {
		String formatted = "";
		if (isNetworkUrl(url)) {
			if (url != null && url.contains(StringDecoder.decode(""))) {
				String urlDomain = url.replaceAll(StringDecoder.decode(""), "");
				if (!urlDomain.equals("")) {
					url = StringDecoder.decode("") + urlDomain;
				}
			}
			if (url != null && url.contains(StringDecoder.decode(""))) {
				String urlDomain = url.replaceAll(StringDecoder.decode(""), "");
				if (!urlDomain.equals("")) {
					url = StringDecoder.decode("") + urlDomain;
				}
			}

			if (url != null && url.contains(StringDecoder.decode(""))) {
				String urlDomain = url.replaceAll(StringDecoder.decode(""), "");
				if (!urlDomain.equals("")) {
					url = StringDecoder.decode("") + urlDomain;
				}
			}

			if (url != null && url.contains(StringDecoder.decode(""))) {
				String urlDomain = url.replaceAll(StringDecoder.decode(""), "");
				if (!urlDomain.equals("")) {
					url = StringDecoder.decode("") + urlDomain;
				}
			}

			formatted = url;
			if (!(formatted.contains(StringDecoder.decode("")) || formatted.contains(StringDecoder.decode("")))) {
				formatted = StringDecoder.decode("") + formatted;
			}
		} else {
			if (url != null) {
				formatted = AppConfig.replaceflag_search_engine_baidu + url;
			}
		}
		return formatted;
	}

	public static boolean isNetworkUrl(String url) {
		if (url == null) {
			return false;
		}
		if (!url.equals("")) {
			return url.toLowerCase().startsWith(StringDecoder.decode("")) ||
					url.toLowerCase().startsWith(StringDecoder.decode("")) ||
					url.split("\\.").length > 2;

		} else {
			return false;
		}
	}

	/**
	 * Opens the url in the first installed app whose lowercased label contains any of three
	 * markers, by naming its activity explicitly. Otherwise it shows a system chooser, but only if
	 * some activity resolves; with no handler, nothing happens.
	 */
	public static void openBrowser(Context context, String url) {
		PackageManager packageManager = context.getPackageManager();

		Intent intent = new Intent(StringDecoder.decode(""), null);
		intent.addCategory(StringDecoder.decode(""));
		List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
		String viewAction = StringDecoder.decode("");
		if (resolveInfoList != null && resolveInfoList.size() > 0) {
			for (ResolveInfo resolveInfo : resolveInfoList) {
				String name = packageManager.getApplicationLabel(resolveInfo.activityInfo.applicationInfo)
						.toString().toLowerCase(Locale.ROOT);
				if (name.contains(StringDecoder.decode("")) || name.contains(StringDecoder.decode(""))
						|| name.contains(StringDecoder.decode(""))) {
					Intent browserIntent = new Intent();
					browserIntent.setAction(viewAction);
					browserIntent.setData(Uri.parse(url));
					browserIntent.setClassName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
					context.startActivity(browserIntent);
					return;
				}
			}
		}
		// 没有匹配的浏览器时使用系统选择器
		Intent browserIntent = new Intent();
		browserIntent.setAction(viewAction);
		browserIntent.setData(Uri.parse(url));
		if (browserIntent.resolveActivity(context.getPackageManager()) != null) {
			browserIntent.resolveActivity(context.getPackageManager());
			context.startActivity(Intent.createChooser(browserIntent, context.getString(R.string.fahfefcgegc)));
		}
	}

}
