/*
 * Main screen of an Android app that opens AI files: it drives the activity lifecycle through the
 * B4A runtime and routes every UI, ad, billing and file-picker event to the static subs below.
 * onCreate polls until the layout has a size, then afterFirstLayout creates the activity's BA,
 * runs the globals and raises activity_create and activity_resume. Long flows such as billing,
 * consent, permission requests and file opening are resumable subs whose state fields carry them
 * across each Wait For. The static flag _canshowopenads is shared by all of them: a sub that
 * leaves for another screen clears it so the next activity_resume skips the app-open ad. The
 * public instance methods at the end build third-party dialogs, pickers and viewer intents, and
 * are reached by name through JavaObject.RunMethod.
 */
package com.taltalia.free.ai.file.viewer.open.ai.file;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.BillingClientWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import com.artifex.mupdf.viewer.DocumentActivity;
import com.codemybrainsout.ratingdialog.RatingDialog;
import com.developer.filepicker.controller.DialogSelectionListener;
import com.developer.filepicker.model.DialogProperties;
import com.developer.filepicker.view.FilePickerDialog;
import com.example.B4ANoboButton.B4ANoboButton;
import com.example.B4ASmoothBar.B4ASmoothBar;
import com.jaiselrahman.filepicker.activity.FilePickerActivity;
import com.jaiselrahman.filepicker.config.Configurations;
import com.thecode.aestheticdialogs.AestheticDialog;
import com.thecode.aestheticdialogs.OnDialogClickListener;
import com.yarolegovich.lovelydialog.LovelyInfoDialog;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;
import com.yarolegovich.lovelydialog.LovelyTextInputDialog;

import java.lang.ref.WeakReference;
import java.util.Arrays;

public class main extends AppCompatActivity implements B4AActivity {
	/**
	 * The instance whose events are live. onCreate and onResume set it and onPause clears it
	 * unless dontPause is set; every static sub reaches its views and its activityBA through it,
	 * so those subs need a live instance.
	 */
	public static main mostCurrent;
	/**
	 * Set once WaitForLayout has handed the measured layout to afterFirstLayout, so a queued poll
	 * that runs later returns at once.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of the process has been raised; it is passed on as
	 * the FirstTime argument.
	 */
	static boolean isFirst = true;
    /**
     * Keeps initializeProcessGlobals to one run per process, even when the activity is created
     * several times.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * The last instance that paused without finishing. A later onCreate finishes it when it is not
     * the new instance, so only one copy of this screen stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When set, onPause still raises activity_pause but leaves processBA unpaused and keeps
     * mostCurrent.
     */
    public static boolean dontPause;
    public Common __c = null;
	public doubletaptoclose _d = null;
public clsadmob _ads = null;
public AdViewWrapper _banneradfixedsize = null;
public AdViewWrapper.InterstitialAdWrapper _iad = null;
public b4xdialog _dialogloading = null;
public B4ASmoothBar _b4asmoothbar1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnltabstrip = null;
public anywheresoftware.b4a.objects.TabStripViewPager _tabmaincontent = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_aboutapp = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblinfoversion = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_viewmoreapps = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_ratingapp = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_viewpolicy = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_shareapp = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_removeads = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_reset = null;
public B4ANoboButton _nobo_buttonopen = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_logoapp = null;
public b4a.example.dateutils _dateutils = null;
public starter _starter = null;
public httputils2service _httputils2service = null;
public xuiviewsutils _xuiviewsutils = null;
/**
 * When false, the next activity_resume skips the app-open ad and then sets it back to true. Subs
 * clear it before they launch another screen or show an interstitial, so coming back from those
 * screens does not show an open ad.
 */
public static boolean _canshowopenads = false;
public static Object _ion = null;
/**
 * Name of the copy left in the internal cache by the last open on Android 10 and above; the next
 * open deletes it before it makes a new copy.
 */
public static String _lastcachedfile = "";
public static anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
public static anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;

/**
 * Both are null until the first key event; each caches the result of subExists once, so the lookup
 * does not repeat on every key press.
 */
private Boolean onKeySubExist = null;
private Boolean onKeyUpSubExist = null;
	@Override
	 public void onCreate(Bundle savedInstanceState) {
		// Sets mostCurrent before anything else so the layout poll and the hooks see this
		// instance.
		super.onCreate(savedInstanceState);
		mostCurrent = this; 
		// processBA is static and built only on the first create in the process. Later creates
		// keep it and finish the previous instance instead.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.taltalia.free.ai.file.viewer.open.ai.file", "com.taltalia.free.ai.file.viewer.open.ai.file.main");
			processBA.loadHtSubs(this.getClass());
	        // Saves the display density once so BALayout can scale dip values for every later
	        // layout.
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout raises resume, so events raised
        // before the layout is ready are not delivered as if the screen were running.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		
        // Clears the shared activity reference until a new activityBA exists after the first
        // layout.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // If startFromActivity returns true, the poll is posted here after 5 ms; otherwise the
        // helper, which is given wl, decides when it runs.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a width. It then fixes the layout params to the
	 * measured size and calls afterFirstLayout exactly once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means Android has not laid out the view yet, so the check is posted
			// again.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured size into the layout params so that percentage layouts loaded
			// later use the real screen size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity-level BA, resets the view id counter and the wrapper, runs the process
	 * and activity globals, then raises activity_create followed by activity_resume.
	 */
	private void afterFirstLayout() {
        // Returns when a newer instance has become current while the layout poll was waiting.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.taltalia.free.ai.file.viewer.open.ai.file", "com.taltalia.free.ai.file.viewer.open.ai.file.main");
        
        // Published as a weak reference so the shared process state does not keep a finished
        // activity alive.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Extra events that are raised only when the runtime runs in shell mode.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.taltalia.free.ai.file.viewer.open.ai.file.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // The process globals must run before _globals, and both must run before activity_create,
        // because create loads layouts into the view wrappers that _globals creates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can move focus to another activity; in that case no resume is raised for
		// this one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				// Invoked through reflection so the menu is rebuilt after activity_create has
				// added its items.
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when the program defines
            // activity_actionbarhomeclick. Reflection is used so the call compiles against any
            // ActionBar level.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        // A hook returning true takes over menu creation and the collected items are skipped.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		
        for (final B4AMenuItem bmi : menuItems) {
            android.view.MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // Each item raises "<eventName>_click" in lower case. For example, an item with the
            // event name "Save" raises save_click.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
		
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The action bar home button is mapped to activity_actionbarhomeclick and consumed here.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // Raised only when the program defines the sub, so no event is dispatched when nobody
       // handles it.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Relays a menu item click, with the item's title as the sender, to the event name it was
	 * created with.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return main.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // Hooks get the key first. When no activity_keypress sub exists, Android handles the key
        // as usual.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and above the back key is consumed at once and activity_keypress runs on a
			// later handler pass. Its answer is applied in HandleKeyDelayed.runDirectly, which may
			// finish the activity.
			if (keyCode == android.view.KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys run the event synchronously and are consumed only when it returns
				// true or nothing.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result from activity_keypress consumes the key. A false result on the
		 * back key finishes the activity; a false result on any other key lets Android handle it.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        // Follows the same order as onKeyDown: hooks first, then activity_keyup, and the key is
        // consumed on a true or null result.
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so later getIntent calls see the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Returns before the first layout has finished, because no activity events exist yet to
        // raise.
        if (_activity == null)
            return;
		// A stale instance that is no longer current raises no pause.
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        // isFinishing distinguishes a user close from a pause, and is passed to activity_pause as
        // UserClosed.
        if (!dontPause)
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Only a real pause marks processBA as paused and clears mostCurrent, so static subs stop
        // reaching this instance.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Remembered only when not finishing, so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared so a destroyed instance is never finished again or kept reachable.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // During the first create activityBA is still null and afterFirstLayout raises the resume
        // itself; later resumes are posted through ResumeMessage.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * A posted resume that runs only when its activity is still mostCurrent. It holds the activity
     * weakly so the queued message cannot keep the activity alive.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			main mc = mostCurrent;
			// Skips the resume if another instance took over, or this one paused, between post and
			// run.
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    if (mc != mostCurrent)
                    return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// processBA dispatches the result to whoever started the activity, which includes the ion
		// listener created in _startactivityforresult.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            // One event is raised for each permission, in array order.
            if (grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            // Raised through the message queue, so activity_permissionresult runs once per
            // permission after this method returns.
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }
/**
 * Only this activity is considered, so the result is true exactly when main has a current
 * instance.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
return vis;}
/**
 * Runs once per activity instance, after _globals. Shows a splash dialog, loads the main layout
 * and two tab pages, starts ads and consent, asks for storage permission on Android 9 and below,
 * and then starts the rating prompt and the online data fetch.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
anywheresoftware.b4a.object.XmlLayoutBuilder _x = null;
anywheresoftware.b4a.objects.collections.List _data1 = null;
JavaObject _j = null;
// The loading dialog is attached to the activity's root view, so it covers the whole screen.
mostCurrent._dialogloading._initialize(mostCurrent.activityBA,(anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(mostCurrent._activity.getObject()))));
_p = _xui.CreatePanel(processBA,"");
// The splash panel is sized to 100% of the width and height before its layout is loaded into it.
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
_p.LoadLayout("xml_loading_splash",mostCurrent.activityBA);
// Runs after the splash layout has loaded, since that load fills _img_logoapp.
mostCurrent._img_logoapp.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Application.getIcon().getObject()));
// The splash stays open until the open ad arrives or fails, or the back key closes it.
mostCurrent._dialogloading._showcustom(_p,"","","");
mostCurrent._d._initialize(processBA,"Tap Back again to exit");
mostCurrent._activity.LoadLayout("Layout",mostCurrent.activityBA);
// Places the tab panel below the smooth bar plus 50dip, which is the banner height used in
// _loadads. For example, with a 168 px bar at density 3 the top is 168 + 150 = 318 px, and on a
// 2000 px screen the height is 2000 - 168 - 150 = 1682 px.
mostCurrent._pnltabstrip.SetLayout((int) (0),(int) (mostCurrent._b4asmoothbar1.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._b4asmoothbar1.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))));
mostCurrent._pnltabstrip.LoadLayout("frm_tabmaincontent",mostCurrent.activityBA);
// Page order matters: page 0 is frm_one and page 1 is frm_three, which match the Home and Settings
// entries added to the smooth bar below.
mostCurrent._tabmaincontent.LoadLayout("frm_one",(java.lang.CharSequence)(anywheresoftware.b4a.BA.ObjectToCharSequence("Form 1")));
mostCurrent._tabmaincontent.LoadLayout("frm_three",(java.lang.CharSequence)(anywheresoftware.b4a.BA.ObjectToCharSequence("Form 3")));
// Starts the ad helper and the asynchronous consent flow. Banners and interstitials exist only
// after that flow reaches _loadads.
_khoitaoads();
_initnobobutton();
mostCurrent._b4asmoothbar1.setListener();
_tongmau0();
_x = new anywheresoftware.b4a.object.XmlLayoutBuilder();
_data1 = new anywheresoftware.b4a.objects.collections.List();
_data1.Initialize();
// Each tab is a map holding a drawable resource id and a title, in the same order as the pages.
_data1.Add((Object)(anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("icon"),(Object)(_x.GetResourceId("drawable","ic_home_white_24dp")),(Object)("title"),(Object)("Home")}).getObject()));
_data1.Add((Object)(anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("icon"),(Object)(_x.GetResourceId("drawable","ic_settings_white_24dp")),(Object)("title"),(Object)("Settings")}).getObject()));
_load_appinfo();
mostCurrent._b4asmoothbar1.addTab(_data1);
// From Android 10 on the storage permission is skipped; files are reached through the content
// chooser in _nobo_buttonopenclick instead.
if (Phone.getSdkVersion()>=29) { 
anywheresoftware.b4a.keywords.Common.LogImpl("6458804","Phien ban android 10 tro len",0);
 }else {
// Cleared before the permission dialog may appear, so returning from the system permission screen
// does not show an open ad.
_canshowopenads = anywheresoftware.b4a.keywords.Common.False;
if (_rp.Check(_rp.PERMISSION_WRITE_EXTERNAL_STORAGE)==anywheresoftware.b4a.keywords.Common.False) { 
_display_request_persmission();
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("6458814","Da duoc cap quyen ?",0);
 };
 };
_j = new JavaObject();
_j.InitializeContext(processBA);
// RunMethod on a context-initialized JavaObject calls StartupRating on this activity.
_j.RunMethod("StartupRating",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
// The download result arrives later in _jobdone under the job name fetch_data_online.
_fetch_data_online();
return "";
}
/**
 * Back closes the loading dialog if it is open and passes the press to the double-tap helper, then
 * returns true so the activity is not finished here. Any other key returns false.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._dialogloading._getvisible()) { 
mostCurrent._dialogloading._close((int) (0));
 };
mostCurrent._d._taptoclose();
if (true) return anywheresoftware.b4a.keywords.Common.True;
}else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
/**
 * Sends the ad helper to the background only when the user closes the activity, not on a plain
 * pause.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
if (_userclosed) { 
mostCurrent._ads._background();
 };
return "";
}
/**
 * Any result other than a grant for the storage permission shows the explanation dialog again,
 * which asks again. This repeats until the user grants it.
 */
public static String  _activity_permissionresult(String _permission,boolean _result) throws Exception{
if ((_permission).equals(_rp.PERMISSION_WRITE_EXTERNAL_STORAGE)) { 
if (_result==anywheresoftware.b4a.keywords.Common.False) { 
_display_request_persmission();
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("6720901","Allow to save file  OK",0);
 };
 };
return "";
}
/**
 * The banner is updated on every resume. The open ad appears only when ads.txt is absent and no
 * sub has cleared _canshowopenads since the last resume.
 */
public static String  _activity_resume() throws Exception{
_update_adsstate();
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"ads.txt")==anywheresoftware.b4a.keywords.Common.False) { 
// On the first resume after launch the flag is still true from _process_globals, so the open ad is
// attempted if one is loaded.
if (_canshowopenads==anywheresoftware.b4a.keywords.Common.True) { 
try { 
mostCurrent._ads._showopenadifavailable((int) (0));
 } 
       catch (Exception e10) {
			processBA.setLastException(e10);
 };
 };
// Reset after each check, so clearing the flag suppresses exactly one resume.
_canshowopenads = anywheresoftware.b4a.keywords.Common.True;
 };
return "";
}
/**
 * A tap on the smooth bar scrolls the pager to the same index, with animation.
 */
public static String  _b4asmoothbar1_tabselected(int _index) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("61376257","Da chon tab thuh "+BA.NumberToString(_index),0);
anywheresoftware.b4a.keywords.Common.LogImpl("61376258","Ho tro chuyen sang tab choi",0);
mostCurrent._tabmaincontent.ScrollTo(_index,anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Opens the rating dialog built by RatingDialog on this activity.
 */
public static String  _btn_ratingapp_click() throws Exception{
JavaObject _j = null;
_j = new JavaObject();
_j.InitializeContext(processBA);
_j.RunMethod("RatingDialog",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
return "";
}
/**
 * Starts the in-app purchase flow; the resumable sub runs until its first Wait For and then
 * returns.
 */
public static void  _btn_removeads_click() throws Exception{
ResumableSub_btn_removeads_Click rsub = new ResumableSub_btn_removeads_Click(null);
rsub.resume(processBA, null);
}
// State machine of a resumable sub: each Wait For returns and the sub resumes at the stored state.
public static class ResumableSub_btn_removeads_Click extends BA.ResumableSub {
/**
 * parent is always passed as null here; the states reach shared fields through the static members
 * of main.
 */
public ResumableSub_btn_removeads_Click(main parent) {
this.parent = parent;
}
main parent;
Object _sf = null;
BillingClientWrapper.BillingResultWrapper _result = null;
List _skudetails = null;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Each Wait For follows the same pattern: it registers this sub for the event, stores the state to
// resume at, and returns. The event's values arrive in result when resume is called again.
anywheresoftware.b4a.keywords.Common.WaitFor("billing_connected", processBA, this, starter._billing.ConnectIfNeeded(processBA));
this.state = 15;
return;
case 15:
this.state = 1;
_result = (BillingClientWrapper.BillingResultWrapper) result[0];
if (true) break;

// A failed connection jumps to state 14 and shows the error toast.
case 1:
this.state = 14;
if (_result.getIsSuccess()) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// Queries the in-app product whose id is held in starter._ads_sdk_id.
_sf = starter._billing.QuerySkuDetails(processBA,"inapp",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(starter._ads_sdk_id)}));
anywheresoftware.b4a.keywords.Common.WaitFor("billing_skuquerycompleted", processBA, this, _sf);
this.state = 16;
return;
case 16:
this.state = 4;
_result = (BillingClientWrapper.BillingResultWrapper) result[0];
_skudetails = (List) result[1];
if (true) break;

case 4:
this.state = 13;
// Exactly one product must come back; zero or several products fall through to the error toast.
if (_result.getIsSuccess() && _skudetails.getSize()==1) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
// The single result is wrapped as SkuDetailsWrapper from a ProductDetails object before the
// billing flow is launched.
_result = starter._billing.LaunchBillingFlow(processBA,(BillingClientWrapper.SkuDetailsWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new BillingClientWrapper.SkuDetailsWrapper(), (com.android.billingclient.api.ProductDetails)(_skudetails.Get((int) (0))))));
if (true) break;

case 7:
this.state = 12;
if (_result.getIsSuccess()) { 
this.state = 9;
}if (true) break;

// A successful launch ends the sub here without reaching the toast; the purchase itself is handled
// elsewhere.
case 9:
this.state = 12;
return;

case 12:
this.state = 13;
if (true) break;

case 13:
this.state = 14;
if (true) break;

// Reached by every failed step: connection, query, product count, or launch.
case 14:
this.state = -1;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Error starting billing process"),anywheresoftware.b4a.keywords.Common.True);
if (true) break;
            }
        }
}
}
/**
 * Asks the starter service to run its Reset_Ads sub.
 */
public static String  _btn_reset_click() throws Exception{
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(starter.getObject()),"Reset_Ads");
return "";
}
public static String  _btn_shareapp_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize("android.intent.action.SEND","");
_i.SetType("text/plain");
_i.PutExtra("android.intent.extra.TEXT",BA.ObjectToString((anywheresoftware.b4a.keywords.Common.Application.getLabelName()+" is very good app. You can download it from Google Play here : https://play.google.com/store/apps/details?id="+anywheresoftware.b4a.keywords.Common.Application.getPackageName())));
// Wrapped in a chooser so the user picks the app that receives the text.
_i.WrapAsIntentChooser("Share app:");
// Cleared so that returning from the share target does not show an open ad.
_canshowopenads = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
return "";
}
public static String  _btn_viewmoreapps_click() throws Exception{
JavaObject _j = null;
_j = new JavaObject();
_j.InitializeContext(processBA);
// The dialog's event name moreapp makes its OK button raise moreapp_click, which opens the store
// search in _moreapp_click.
_j.RunMethod("LovelyStandardDialog",new Object[]{(Object)("moreapp"),(Object)("Thank you for your using. If you want to view more our app, you can view it on Google Play!"),(Object)("View more my our apps"),(Object)("More apps"),_fontawesometobitmap(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(0xf022)),(float) (30)).getObject(),(Object)(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (58),(int) (92),(int) (101))),(Object)(anywheresoftware.b4a.keywords.Common.Colors.White)});
return "";
}
/**
 * The event name viewpolicy routes the OK button to _viewpolicy_click.
 */
public static String  _btn_viewpolicy_click() throws Exception{
JavaObject _j = null;
_j = new JavaObject();
_j.InitializeContext(processBA);
_j.RunMethod("LovelyStandardDialog",new Object[]{(Object)("viewpolicy"),(Object)("Your privacy is important to View so we’ve developed a Privacy Policy that covers how we collect, use, disclose, transfer and store your personal information"),(Object)("Our Privacy Policy"),(Object)("Privacy Policy"),_fontawesometobitmap(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(0xf21b)),(float) (30)).getObject(),(Object)(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (142),(int) (48))),(Object)(anywheresoftware.b4a.keywords.Common.Colors.White)});
return "";
}
/**
 * Started from _khoitaoads; it ends by calling _loadads whatever the consent outcome.
 */
public static void  _checkconsentandaddads() throws Exception{
ResumableSub_CheckConsentAndAddAds rsub = new ResumableSub_CheckConsentAndAddAds(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_CheckConsentAndAddAds extends BA.ResumableSub {
public ResumableSub_CheckConsentAndAddAds(main parent) {
this.parent = parent;
}
main parent;
AdViewWrapper.MobileAdsWrapper _m = null;
boolean _success = false;


@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_m = new AdViewWrapper.MobileAdsWrapper();
// MobileAds must report ready before any consent call is made.
anywheresoftware.b4a.keywords.Common.WaitFor("mobileads_ready", processBA, this, _m.Initialize(processBA));
this.state = 8;
return;
case 8:
this.state = 1;
anywheresoftware.b4a.keywords.Common.LogImpl("62752515","After MobileAds_Ready",anywheresoftware.b4a.keywords.Common.Colors.Magenta);
if (true) break;

case 1:
this.state = 4;
// Consent information is requested only while the status is UNKNOWN or REQUIRED; other statuses
// skip straight to the form check.
if (parent.mostCurrent._ads._getconsentstatus().equals("UNKNOWN") || parent.mostCurrent._ads._getconsentstatus().equals("REQUIRED")) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, parent.mostCurrent._ads._requestconsentinformation(anywheresoftware.b4a.keywords.Common.False));
this.state = 9;
return;
case 9:
this.state = 4;
_success = (Boolean) result[0];
if (true) break;

case 4:
this.state = 7;
// The form is shown only when consent is still REQUIRED after the request and a form is available.
if (parent.mostCurrent._ads._getconsentstatus().equals("REQUIRED") && parent.mostCurrent._ads._getconsentformavailable()) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, parent.mostCurrent._ads._showconsentform());
this.state = 10;
return;
case 10:
this.state = 7;
_success = (Boolean) result[0];
if (true) break;

case 7:
this.state = -1;
anywheresoftware.b4a.keywords.Common.LogImpl("62752522","Consent: "+parent.mostCurrent._ads._getconsentstatus(),0);
// Ads load after consent handling, including when the request or the form reported failure.
_loadads();
if (true) break;
            }
        }
}
}
/**
 * Called from activity_create and from activity_permissionresult on denial, so the explanation and
 * request repeat until the permission is granted.
 */
public static void  _display_request_persmission() throws Exception{
ResumableSub_Display_Request_Persmission rsub = new ResumableSub_Display_Request_Persmission(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_Display_Request_Persmission extends BA.ResumableSub {
public ResumableSub_Display_Request_Persmission(main parent) {
this.parent = parent;
}
main parent;
JavaObject _na = null;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 4;
// The splash dialog is closed first so the explanation dialog is not hidden behind it.
if (parent.mostCurrent._dialogloading._getvisible()==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent.mostCurrent._dialogloading._close((int) (0));
if (true) break;

case 4:
this.state = -1;
// Cleared so that returning from the permission screen does not show an open ad.
parent._canshowopenads = anywheresoftware.b4a.keywords.Common.False;
_na = new JavaObject();
_na.InitializeContext(processBA);
// Uses the variant without a negative button, so OK is the only button; it raises
// requestruntime_click.
_na.RunMethod("LovelyStandardDialogPermission",new Object[]{(Object)("requestruntime"),(Object)("App need read files on your phone, so please allow to continue!"),(Object)("Allow to read files on your phone"),(Object)("Allow Permission"),_fontawesometobitmap(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(0xf10b)),(float) (30)).getObject(),(Object)(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (246),(int) (43),(int) (43))),(Object)(anywheresoftware.b4a.keywords.Common.Colors.White)});
anywheresoftware.b4a.keywords.Common.WaitFor("requestruntime_click", processBA, this, null);
this.state = 5;
return;
case 5:
this.state = -1;
// The answer arrives through onRequestPermissionsResult as activity_permissionresult.
parent._rp.CheckAndRequest(processBA,parent._rp.PERMISSION_WRITE_EXTERNAL_STORAGE);
if (true) break;
            }
        }
}
}
/**
 * Calls FlatDialog on this activity through RunMethod.
 */
public static String  _emotiondialog() throws Exception{
JavaObject _j = null;
_j = new JavaObject();
_j.InitializeContext(processBA);
_j.RunMethod("FlatDialog",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
return "";
}
/**
 * Shows the error-style dialog built by FlatDialogError.
 */
public static String  _errornotopenfile() throws Exception{
JavaObject _j = null;
_j = new JavaObject();
_j.InitializeContext(processBA);
_j.RunMethod("FlatDialogError",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
return "";
}
/**
 * Returns a wrapper around the running sub, so a caller could Wait For its completion.
 */
public static Common.ResumableSubWrapper  _fetch_data_online() throws Exception{
ResumableSub_fetch_data_online rsub = new ResumableSub_fetch_data_online(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Uses catchState as a try/catch spread across states. An exception thrown while catchState is 5
 * resumes at state 5 instead of propagating.
 */
public static class ResumableSub_fetch_data_online extends BA.ResumableSub {
public ResumableSub_fetch_data_online(main parent) {
this.parent = parent;
}
main parent;
httpjob _j = null;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        try {
            switch (state) {
                case -1:
// Completes the wrapper returned by _fetch_data_online.
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 6;
// Entering the guarded block: from here on, errors go to state 5.
this.catchState = 5;
this.state = 3;
if (true) break;

case 3:
this.state = 6;
this.catchState = 5;
_j = new httpjob();
_j._initialize(processBA,"fetch_data_online",main.getObject());
// Sets a 300000 ms (five minute) timeout on the request.
_j._getrequest().setTimeout((int) (300000));
// The download only starts here; completion is delivered to _jobdone, not to this sub.
_j._download("https://onedrive.live.com/download?cid=YOUR_CID&resid=YOUR_RESID&authkey=YOUR_AUTHKEY");
if (true) break;

// Reached only when starting the job threw an exception; it shows a toast and clears the catch
// state.
case 5:
this.state = 6;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("An error occurred, please try again"),anywheresoftware.b4a.keywords.Common.False);
if (true) break;

case 6:
this.state = -1;
this.catchState = 0;
if (true) break;
            }
        }
        catch (Exception e) {
			// With no active catch state the exception propagates to the caller.
			if (this.catchState == 0)
			    throw e;
			this.state = this.catchState;
			processBA.setLastException(e);}
    }
}
}
/**
 * Renders one FontAwesome glyph in white, centred on a 32x32 dip transparent panel, and returns it
 * as a bitmap for the dialog icons.
 */
public static B4XViewWrapper.B4XBitmapWrapper  _fontawesometobitmap(String _fontawesome,float _fontsize) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _c1 = null;
anywheresoftware.b4a.objects.B4XCanvas _xcvs = null;
anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont _font = null;
anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _bmp = null;
anywheresoftware.b4a.objects.B4XCanvas.B4XRect _tr = null;
// Replaces the process-wide _xui with a new instance on every call.
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_c1 = new anywheresoftware.b4a.objects.PanelWrapper();
_c1.setObject((android.view.ViewGroup)(_xui.CreatePanel(processBA,"").getObject()));
_c1.SetLayoutAnimated((int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)));
_xcvs = new anywheresoftware.b4a.objects.B4XCanvas();
// The canvas draws onto the panel; CreateBitmap then captures it, and Release frees it.
_xcvs.Initialize((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(_c1.getObject()))));
_font = _xui.CreateFontAwesome(_fontsize);
_bmp = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper();
_tr = new anywheresoftware.b4a.objects.B4XCanvas.B4XRect();
// MeasureText gives the glyph's bounds relative to the baseline, and the draw call below uses
// them.
_tr = _xcvs.MeasureText(_fontawesome,_font);
// Vertically centre the glyph on the canvas
_xcvs.DrawText(processBA,_fontawesome,_xcvs.getTargetRect().getCenterX(),(int) (_xcvs.getTargetRect().getCenterY()-_tr.getHeight()/(double)2-_tr.getTop()),_font,anywheresoftware.b4a.keywords.Common.Colors.White,BA.getEnumFromString(Paint.Align.class,"CENTER"));
_bmp = _xcvs.CreateBitmap();
_xcvs.Release();
if (true) return _bmp;
return null;
}
/**
 * Draws random codes until the string reaches the length. Only digits, A to Z and a to p are kept;
 * other codes are dropped and drawn again. A length of 0 or less returns "" at once.
 */
public static String  _generaterandomstring(int _length) throws Exception{
String _s = "";
int _i = 0;
while (_s.length()<_length) {
_i = anywheresoftware.b4a.keywords.Common.Rnd((int) (48),(int) (123));
// For example, 58 (':') is rejected and 65 ('A') is appended.
if (_i>=48 && _i<=57 || _i>=65 && _i<=90 || _i>=97 && _i<=112) { 
_s = _s+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(_i));
 };
 }
;
if (true) return _s;
return "";
}
/**
 * Gives the process BA as an object, so that _startactivityforresult can call
 * startActivityForResult on it.
 */
public static Object  _getba() throws Exception{
JavaObject _jo = null;
_jo = new JavaObject();
// The class prints as "class <name>", so the "class " prefix is cut off.
_jo.InitializeStatic(BA.ObjectToString(getObject()).substring(6));
return _jo.GetField("processBA");
}
/**
 * Runs once per activity instance from afterFirstLayout, before activity_create. It gives every
 * view and helper field a new wrapper, which layout loading and the subs then fill.
 */
public static String  _globals() throws Exception{
mostCurrent._d = new doubletaptoclose();
mostCurrent._ads = new clsadmob();
mostCurrent._banneradfixedsize = new AdViewWrapper();
mostCurrent._iad = new AdViewWrapper.InterstitialAdWrapper();
mostCurrent._dialogloading = new b4xdialog();
mostCurrent._b4asmoothbar1 = new B4ASmoothBar();
mostCurrent._pnltabstrip = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._tabmaincontent = new anywheresoftware.b4a.objects.TabStripViewPager();
mostCurrent._img_aboutapp = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lblinfoversion = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btn_viewmoreapps = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_ratingapp = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_viewpolicy = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_shareapp = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_removeads = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_reset = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._nobo_buttonopen = new B4ANoboButton();
mostCurrent._img_logoapp = new anywheresoftware.b4a.objects.ImageViewWrapper();
return "";
}
/**
 * Loads the next interstitial once the current one closes. The flag is cleared so the resume that
 * follows the closed ad shows no open ad.
 */
public static String  _iad_adclosed() throws Exception{
_canshowopenads = anywheresoftware.b4a.keywords.Common.False;
try { 
mostCurrent._iad.LoadAd(mostCurrent.activityBA);
 } 
       catch (Exception e5) {
			processBA.setLastException(e5);
 };
return "";
}
/**
 * Styles the Open AI File button and registers its listener; clicks reach _nobo_buttonopenclick.
 */
public static String  _initnobobutton() throws Exception{
mostCurrent._nobo_buttonopen.setListener();
mostCurrent._nobo_buttonopen.setText("Open AI File");
mostCurrent._nobo_buttonopen.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._nobo_buttonopen.setAllCaps(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._nobo_buttonopen.setFontIcon(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(0xf07c)));
// Icon position 1 is passed straight to the button library.
mostCurrent._nobo_buttonopen.setIconPosition((int) (1));
mostCurrent._nobo_buttonopen.setBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (82),(int) (98),(int) (113)));
mostCurrent._nobo_buttonopen.setFocusColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._nobo_buttonopen.setBorderWidth((int) (2));
mostCurrent._nobo_buttonopen.setRadius((int) (10));
mostCurrent._nobo_buttonopen.setTextSize((int) (14));
return "";
}
/**
 * Receives the result of the activity started in _startactivityforresult: args[0] is the result
 * code and args[1] the returned Intent.
 */
public static Common.ResumableSubWrapper  _ion_event(String _methodname,Object[] _args) throws Exception{
ResumableSub_ion_Event rsub = new ResumableSub_ion_Event(null,_methodname,_args);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Reads the files picked in FilePickerActivity and opens the first one. An empty pick offers the
 * manual picker instead.
 */
public static class ResumableSub_ion_Event extends BA.ResumableSub {
public ResumableSub_ion_Event(main parent,String _methodname,Object[] _args) {
this.parent = parent;
this._methodname = _methodname;
this._args = _args;
}
main parent;
String _methodname;
Object[] _args;
anywheresoftware.b4a.objects.IntentWrapper _i = null;
JavaObject _jo = null;
anywheresoftware.b4a.objects.collections.List _uri = null;
JavaObject _na = null;
int _i1 = 0;
JavaObject _anh1 = null;
Object _path = null;
JavaObject _nativejv = null;
/**
 * Loop step and limit, which the generated for loop keeps across states.
 */
int step20;
int limit20;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
{
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);return;}
case 0:
this.state = 1;
// Logs the result code received in args[0].
anywheresoftware.b4a.keywords.Common.LogImpl("6851969",BA.ObjectToString(_args[(int) (0)]),0);
if (true) break;

case 1:
this.state = 15;
// Any result code other than RESULT_OK ends the sub without opening anything.
if (_args[(int) (0)].equals((Object)(Activity.RESULT_OK))) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// The Intent is wrapped twice, first as IntentWrapper and then as JavaObject, so its
// getParcelableArrayListExtra can be called by name.
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i = (anywheresoftware.b4a.objects.IntentWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.IntentWrapper(), (android.content.Intent)(_args[(int) (1)])));
_jo = new JavaObject();
_jo = (JavaObject)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _i.getObject()));
_uri = new anywheresoftware.b4a.objects.collections.List();
// MEDIA_FILES is the extra that FilePickerActivity returns; when it is absent, the list is not
// initialized.
_uri = (anywheresoftware.b4a.objects.collections.List)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_jo.RunMethod("getParcelableArrayListExtra",new Object[]{(Object)("MEDIA_FILES")}))));
if (true) break;

case 4:
this.state = 14;
// An uninitialized list skips straight to the end of the sub without any dialog.
if (_uri.IsInitialized()) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
anywheresoftware.b4a.keywords.Common.LogImpl("6851975","user select normal file",0);
if (true) break;

case 7:
this.state = 10;
// An empty selection offers the manual picker through an OK dialog whose event name is oldway.
if (_uri.getSize()==0) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
anywheresoftware.b4a.keywords.Common.LogImpl("6851977","User dont select any files",0);
anywheresoftware.b4a.keywords.Common.LogImpl("6851979","Hien thong bao hoi la co muon mo kieu thu cong khong, neu dong y thi tien hanh mo kieu truyen thong",0);
_na = new JavaObject();
_na.InitializeContext(processBA);
_na.RunMethod("LovelyStandardDialog",new Object[]{(Object)("oldway"),(Object)("If you can not find your files. You can try open direct it!"),(Object)("Open file picker"),(Object)("Try other file picker"),_fontawesometobitmap(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(0xf07c)),(float) (30)).getObject(),(Object)(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (58),(int) (92),(int) (101))),(Object)(anywheresoftware.b4a.keywords.Common.Colors.White)});
anywheresoftware.b4a.keywords.Common.WaitFor("oldway_click", processBA, this, null);
this.state = 16;
return;
// Runs only after OK in the oldway dialog; it opens the manual picker and ends the sub.
case 16:
this.state = 10;
_openmanualway();
anywheresoftware.b4a.keywords.Common.LogImpl("6851986","Show kieu cu",0);
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.Null);
return;

case 10:
this.state = 13;
step20 = 1;
// For example, with three files limit20 is 2, but the state set after the first pass leaves the
// loop with only index 0 opened.
limit20 = (int) (_uri.getSize()-1);
_i1 = (int) (0) ;
this.state = 17;
if (true) break;

case 17:
this.state = 13;
// State 12 runs the body while _i1 is within the limit; state 13 ends the loop.
if ((step20 > 0 && _i1 <= limit20) || (step20 < 0 && _i1 >= limit20)) this.state = 12;
if (true) break;

case 18:
this.state = 17;
_i1 = ((int)(0 + _i1 + step20)) ;
if (true) break;

case 12:
this.state = 18;
_anh1 = new JavaObject();
_anh1 = (JavaObject)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _uri.Get(_i1)));
// Each entry is a picked-file object, and its getPath is called by name to get the file path.
_path = _anh1.RunMethod("getPath",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
// The interstitial, if one is ready, is shown before the viewer starts.
_showfullads();
_canshowopenads = anywheresoftware.b4a.keywords.Common.False;
_nativejv = new JavaObject();
_nativejv.InitializeContext(processBA);
_nativejv.RunMethod("OpenAiFile",new Object[]{(Object)(BA.ObjectToString(_path))});
// Only the first selected file is opened.
this.state = 13;
if (true) break;

case 13:
this.state = 14;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.Null);
return;

case 14:
this.state = 15;
if (true) break;

case 15:
this.state = -1;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.Null);
return;
            }
        }
}
}
public static String  _jobdone(httpjob _job) throws Exception{
anywheresoftware.b4a.keywords.Regex _r = null;
anywheresoftware.b4a.objects.IntentWrapper _i = null;
int _msgboxresult = 0;
// Failed jobs are ignored without any message.
if (_job._success==anywheresoftware.b4a.keywords.Common.True) { 
try { 
if ((_job._jobname).equals("fetch_data_online")) { 
_r = anywheresoftware.b4a.keywords.Common.Regex;
// Index 1 is the second line, so lines are counted from 0.
if ((_r.Split(anywheresoftware.b4a.keywords.Common.CRLF,_job._getstring())[(int) (1)]).equals("1")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(_r.Split(anywheresoftware.b4a.keywords.Common.CRLF,_job._getstring())[(int) (3)]),BA.ObjectToCharSequence("Update new version"),mostCurrent.activityBA);
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize(_i.ACTION_VIEW,_r.Split(anywheresoftware.b4a.keywords.Common.CRLF,_job._getstring())[(int) (2)]);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
// The activity finishes after the view intent starts.
mostCurrent._activity.Finish();
if (true) return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
 }else 
{
if ((_r.Split(anywheresoftware.b4a.keywords.Common.CRLF,_job._getstring())[(int) (4)]).equals("1")) { 
_msgboxresult = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(_r.Split(anywheresoftware.b4a.keywords.Common.CRLF,_job._getstring())[(int) (5)]),BA.ObjectToCharSequence("New Interesred Apps"),"OK","Cancel","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
// Only the positive button opens the address; Cancel leaves the activity running.
if (_msgboxresult==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize(_i.ACTION_VIEW,_r.Split(anywheresoftware.b4a.keywords.Common.CRLF,_job._getstring())[(int) (6)]);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
mostCurrent._activity.Finish();
if (true) return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
 };
 }}
;
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
 };
 };
return "";
}
/**
 * Starts the ad helper before the consent sub uses it.
 */
public static String  _khoitaoads() throws Exception{
mostCurrent._ads._initialize(processBA);
_checkconsentandaddads();
return "";
}
/**
 * Fills the about panel with the app icon, label and version code, for example "<label> - Version:
 * 12".
 */
public static String  _load_appinfo() throws Exception{
mostCurrent._img_aboutapp.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Application.getIcon().getObject()));
mostCurrent._lblinfoversion.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Application.getLabelName()+" - Version: "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Application.getVersionCode())));
return "";
}
/**
 * Creates the banner, the interstitial and the open ad from strings passed through _ads._decrypt,
 * then allows open ads.
 */
public static String  _loadads() throws Exception{
String _strbanner = "";
String _strfullads = "";
String _stropenad = "";
_strbanner = mostCurrent._ads._decrypt("fd0dss0sxe06377<7;:33::7689264397966;:",(long) (3));
_strfullads = mostCurrent._ads._decrypt("fd0dss0sxe06377<7;:33::768929995898349",(long) (3));
_stropenad = mostCurrent._ads._decrypt("fd0dss0sxe06377<7;:33::768929:639:3493",(long) (3));
// The banner raises its events under the prefix BannerAdFixedSize.
mostCurrent._banneradfixedsize.Initialize2(mostCurrent.activityBA,"BannerAdFixedSize",_strbanner,AdViewWrapper.SIZE_BANNER);
// Centres a 320x50 dip banner under the smooth bar: x = (width - 320dip) / 2. For example, a 1080
// px wide screen at density 3 gives x = (1080 - 960) / 2 = 60.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._banneradfixedsize.getObject()),(int) ((mostCurrent._activity.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (320)))/(double)2),(int) (mostCurrent._b4asmoothbar1.getHeight()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (320)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._banneradfixedsize.LoadAd();
mostCurrent._iad.Initialize(mostCurrent.activityBA,"iad",_strfullads);
mostCurrent._iad.LoadAd(mostCurrent.activityBA);
// The open ad reports back to this module under the prefix OpenAd, which reaches _openad_receivead
// and _openad_failedtoreceivead.
mostCurrent._ads._fetchopenad(_stropenad,getObject(),"OpenAd");
// Allows the next resume to show the open ad once it has loaded.
_canshowopenads = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Reached from the OK button of the moreapp dialog.
 */
public static String  _moreapp_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
try { 
_i = new anywheresoftware.b4a.objects.IntentWrapper();
// A missing store app makes StartActivity throw; the catch records the error and shows a toast.
_i.Initialize(_i.ACTION_VIEW,"market://search?q=pub:examplepublisher");
_canshowopenads = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
 } 
       catch (Exception e7) {
			processBA.setLastException(e7);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Has error to open!"),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Starts the open-file flow for the main button.
 */
public static void  _nobo_buttonopenclick() throws Exception{
ResumableSub_nobo_buttonopenclick rsub = new ResumableSub_nobo_buttonopenclick(null);
rsub.resume(processBA, null);
}
/**
 * On Android 10 and above, the chosen content is copied into the internal cache and opened from
 * there; older versions use the manual file dialog instead.
 */
public static class ResumableSub_nobo_buttonopenclick extends BA.ResumableSub {
public ResumableSub_nobo_buttonopenclick(main parent) {
this.parent = parent;
}
main parent;
Phone _p = null;
Phone.ContentChooser _cc = null;
boolean _success = false;
String _dir = "";
String _filename = "";
String _tenfileluu = "";
boolean _success2 = false;
JavaObject _nativejv = null;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_p = new Phone();
anywheresoftware.b4a.keywords.Common.LogImpl("6196610",BA.NumberToString(_p.getSdkVersion()),0);
// Cleared up front because either branch leaves the app for a picker.
_canshowopenads = anywheresoftware.b4a.keywords.Common.False;
if (true) break;

case 1:
this.state = 14;
// For example, Android 10 reports 29 and takes the content chooser branch, while Android 9 (28)
// takes the manual dialog.
if (_p.getSdkVersion()>=29) { 
this.state = 3;
}else {
this.state = 13;
}if (true) break;

case 3:
this.state = 4;
_cc = new Phone.ContentChooser();
_cc.Initialize("cc");
// Any MIME type is accepted; the chooser does not filter by extension.
_cc.Show(processBA,"*/*","Choose AI file");
anywheresoftware.b4a.keywords.Common.WaitFor("cc_result", processBA, this, null);
this.state = 15;
return;
// cc_result delivers the success flag, the folder and the file name of the chosen content.
case 15:
this.state = 4;
_success = (Boolean) result[0];
_dir = (String) result[1];
_filename = (String) result[2];
if (true) break;

case 4:
this.state = 11;
// A cancelled chooser ends the sub without opening anything.
if (_success) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_tenfileluu = "";
// Copy the chosen content into the internal cache under a random name, so it can be opened as a file.
// The copy made for the previous open is deleted first, so the cache holds one copy at most.
if ((_lastcachedfile).equals("")==anywheresoftware.b4a.keywords.Common.False) anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),_lastcachedfile);
_tenfileluu = _generaterandomstring((int) (16))+".ai";
// Recorded before the copy finishes, so the next open deletes this name even when the copy failed.
_lastcachedfile = _tenfileluu;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, anywheresoftware.b4a.keywords.Common.File.CopyAsync(processBA,_dir,_filename,anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),_tenfileluu));
this.state = 16;
return;
// The CopyAsync completion carries only the success flag.
case 16:
this.state = 7;
_success2 = (Boolean) result[0];
anywheresoftware.b4a.keywords.Common.LogImpl("6196625","Success: "+BA.ObjectToString(_success2),0);
if (true) break;

case 7:
this.state = 10;
if (_success2) { 
this.state = 9;
}if (true) break;

// The viewer gets the absolute cache path; a failed copy skips both the ad and the viewer.
case 9:
this.state = 10;
_showfullads();
_nativejv = new JavaObject();
_nativejv.InitializeContext(processBA);
_nativejv.RunMethod("OpenAiFile",new Object[]{(Object)(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache()+"/"+_tenfileluu)});
if (true) break;

case 10:
this.state = 11;
if (true) break;

case 11:
this.state = 14;
if (true) break;

// The manual dialog reports its pick through openfile_selected.
case 13:
this.state = 14;
_openmanualway();
if (true) break;

case 14:
this.state = -1;
if (true) break;
            }
        }
}
}
/**
 * Formats a size with units of 1000. For example, 1500000 gives 1.5 and then " MB" (1.5 MB); 999
 * gives "999.00" with no unit; -2500 gives "-2.5 KB". Values over 1000 TB stay in TB.
 */
public static String  _numberdisplayfix(double _value) throws Exception{
int _i = 0;
String[] _filefactor = null;
if (_value<0) { 
if (true) return "-"+_numberdisplayfix(-_value);
 };
_i = (int) (0);
_filefactor = new String[]{" b"," KB"," MB"," GB"," TB"};
// Stops at the last unit, so the index never runs past the array.
while (_value>=1000 && _i<_filefactor.length-1) {
_value = _value/(double)1000;
_i = (int) (_i+1);
 }
;
// Without a unit the value is printed with exactly two decimals; with a unit, with up to two.
if (_i==0) { 
if (true) return anywheresoftware.b4a.keywords.Common.NumberFormat2(_value,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False);
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.NumberFormat2(_value,(int) (1),(int) (2),(int) (0),anywheresoftware.b4a.keywords.Common.False)+_filefactor[_i];
 };
return "";
}
/**
 * A failed open ad still closes the splash, so the user is not left on the loading screen.
 */
public static String  _openad_failedtoreceivead(String _error) throws Exception{
try { 
if (mostCurrent._dialogloading._getvisible()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._dialogloading._close((int) (0));
 };
 } 
       catch (Exception e24) {
			processBA.setLastException(e24);
 };
return "";
}
/**
 * Runs when the open ad has loaded: it closes the splash and shows the ad unless ads were removed.
 */
public static void  _openad_receivead() throws Exception{
ResumableSub_OpenAd_ReceiveAd rsub = new ResumableSub_OpenAd_ReceiveAd(null);
rsub.resume(processBA, null);
}
/**
 * A try/catch spread over states: errors while catchState is 13 jump to state 13 and the sub still
 * logs and ends.
 */
public static class ResumableSub_OpenAd_ReceiveAd extends BA.ResumableSub {
public ResumableSub_OpenAd_ReceiveAd(main parent) {
this.parent = parent;
}
main parent;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        try {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 14;
this.catchState = 13;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 13;
if (true) break;

case 4:
this.state = 11;
// The ad is shown even when the splash was already closed; only the close and the pause depend on
// visibility.
if (parent.mostCurrent._dialogloading._getvisible()==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
parent.mostCurrent._dialogloading._close((int) (0));
// Waits 200 ms after closing the dialog before the ad is shown.
anywheresoftware.b4a.keywords.Common.Sleep(main.mostCurrent.activityBA,this,(int) (200));
this.state = 15;
return;
case 15:
this.state = 7;
if (true) break;

case 7:
this.state = 10;
// ads.txt in the internal folder marks ads as removed; while it exists no open ad is shown.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"ads.txt")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
parent.mostCurrent._ads._showopenadifavailable((int) (0));
if (true) break;

case 10:
this.state = 11;
if (true) break;

case 11:
this.state = 14;
if (true) break;

case 13:
this.state = 14;
this.catchState = 0;
if (true) break;

case 14:
this.state = -1;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("63145739","aopen ads received",0);
if (true) break;
            }
        }
        catch (Exception e) {
			if (this.catchState == 0)
			    throw e;
			this.state = this.catchState;
			processBA.setLastException(e);}
    }
}
}
/**
 * Configures the media file picker to show only files ending in "ai", one per pick, from the
 * external root, then starts it for a result that arrives in ion_Event.
 */
public static String  _openbeautyfile() throws Exception{
_filepickerconfigurations _setting = null;
JavaObject _dialog = null;
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
anywheresoftware.b4a.keywords.Common.LogImpl("6393217","Da click nobo",0);
_setting = new _filepickerconfigurations();
_setting.Initialize();
// Images, videos and audio are hidden and capture is off, so only plain files are listed.
_setting.setShowImages = anywheresoftware.b4a.keywords.Common.False;
_setting.setShowVideos = anywheresoftware.b4a.keywords.Common.False;
_setting.setShowAudios = anywheresoftware.b4a.keywords.Common.False;
_setting.setShowFiles = anywheresoftware.b4a.keywords.Common.True;
_setting.enableImageCapture = anywheresoftware.b4a.keywords.Common.False;
_setting.enableVideoCapture = anywheresoftware.b4a.keywords.Common.False;
_setting.setCheckPermission = anywheresoftware.b4a.keywords.Common.False;
_setting.setSuffixes = new String[]{"ai"};
_setting.setSingleChoiceMode = anywheresoftware.b4a.keywords.Common.True;
// -1 is passed as the maximum selection together with single choice mode.
_setting.setMaxSelection = (int) (-1);
_setting.setSingleClickSelection = anywheresoftware.b4a.keywords.Common.True;
_setting.setSkipZeroSizeFiles = anywheresoftware.b4a.keywords.Common.True;
_setting.setLandscapeSpanCount = (int) (5);
_setting.setPortraitSpanCount = (int) (3);
// Browsing starts at the external storage root.
_setting.setRootPath = anywheresoftware.b4a.keywords.Common.File.getDirRootExternal();
_setting.setIgnoreNoMedia = anywheresoftware.b4a.keywords.Common.False;
_setting.setIgnoreHiddenFile = anywheresoftware.b4a.keywords.Common.False;
_dialog = new JavaObject();
_dialog.InitializeContext(processBA);
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
// The fields are passed to createIntent in the order of its parameters; any mismatch in order
// would misassign the booleans.
_intent = (anywheresoftware.b4a.objects.IntentWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.IntentWrapper(), (android.content.Intent)(_dialog.RunMethod("createIntent",new Object[]{(Object)(_setting.setShowImages),(Object)(_setting.setShowVideos),(Object)(_setting.setShowAudios),(Object)(_setting.setShowFiles),(Object)(_setting.enableImageCapture),(Object)(_setting.enableVideoCapture),(Object)(_setting.setCheckPermission),(Object)(_setting.setSuffixes),(Object)(_setting.setMaxSelection),(Object)(_setting.setSingleChoiceMode),(Object)(_setting.setSingleClickSelection),(Object)(_setting.setSkipZeroSizeFiles),(Object)(_setting.setLandscapeSpanCount),(Object)(_setting.setPortraitSpanCount),(Object)(_setting.setRootPath),(Object)(_setting.setIgnoreNoMedia),(Object)(_setting.setIgnoreHiddenFile)}))));
// Cleared because the picker is another activity and returning from it would otherwise show an
// open ad.
_canshowopenads = anywheresoftware.b4a.keywords.Common.False;
_startactivityforresult(_intent);
return "";
}
/**
 * Handles the paths from the manual dialog; only the first path is opened, and an empty array
 * opens nothing.
 */
public static String  _openfile_selected(String[] _files) throws Exception{
JavaObject _showdialog = null;
_canshowopenads = anywheresoftware.b4a.keywords.Common.False;
if (_files.length-1 >= 0) {
_showfullads();
_showdialog = new JavaObject();
_showdialog.InitializeContext(processBA);
_showdialog.RunMethod("OpenAiFile",new String[]{_files[(int) (0)]});
}
return "";
}
/**
 * Opens the directory dialog at the external root for files with the "ai" extension; the trailing
 * 0 is its selection mode.
 */
public static String  _openmanualway() throws Exception{
JavaObject _d = null;
_canshowopenads = anywheresoftware.b4a.keywords.Common.False;
_d = new JavaObject();
_d.InitializeContext(processBA);
_d.RunMethod("showFileOpenDialog",new Object[]{(Object)(new String[]{"ai"}),(Object)("Open file to read"),(Object)(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()),(Object)(0)});
return "";
}
/**
 * Runs each module's process globals once per process, in this order. Any failure is rethrown
 * unchecked, which stops activity startup.
 */
public static void initializeProcessGlobals() {
    if (processGlobalsRun == false) {
	    processGlobalsRun = true;
		try {
		        b4a.example.dateutils._process_globals();
		main._process_globals();
		starter._process_globals();
		httputils2service._process_globals();
		xuiviewsutils._process_globals();
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
/**
 * Process-wide state set once per process. _canshowopenads starts true so the first resume may
 * show an open ad.
 */
public static String  _process_globals() throws Exception{
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_canshowopenads = anywheresoftware.b4a.keywords.Common.True;
_ion = new Object();
_lastcachedfile = "";
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
return "";
}
/**
 * Logs text sent from the rating dialog's feedback form.
 */
public static String  _rating_feedback(String _feedback) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("61703937","Nguoi dung gop y: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_feedback))+"",0);
return "";
}
/**
 * Shows the interstitial if it is ready and then loads the next one; if it is not ready, only
 * starts a load. Nothing happens while ads.txt exists.
 */
public static String  _showfullads() throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"ads.txt")==anywheresoftware.b4a.keywords.Common.False) { 
_canshowopenads = anywheresoftware.b4a.keywords.Common.False;
try { 
// A missing interstitial throws here; the catch records the error and the caller carries on to
// open the file.
if (mostCurrent._iad.getReady()) { 
mostCurrent._iad.Show(mostCurrent.activityBA);
_canshowopenads = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._iad.LoadAd(mostCurrent.activityBA);
 }else {
mostCurrent._iad.LoadAd(mostCurrent.activityBA);
};
 } 
       catch (Exception e13) {
			processBA.setLastException(e13);
 };
 };
return "";
}
/**
 * Starts the intent through processBA with a listener proxy for IOnActivityResult, so the result
 * comes back as ion_Event.
 */
public static String  _startactivityforresult(anywheresoftware.b4a.objects.IntentWrapper _i) throws Exception{
JavaObject _jo = null;
_jo = new JavaObject();
// The BA object is fetched by reflection through _getba and then wrapped.
_jo = (JavaObject)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _getba()));
// The result comes back through the "ion" event.
_jo.RunMethod("startActivityForResult",new Object[]{_ion = _jo.CreateEvent(processBA, "anywheresoftware.b4a.IOnActivityResult", "ion", anywheresoftware.b4a.keywords.Common.Null),(Object)(_i.getObject())});
return "";
}
/**
 * Keeps the smooth bar in step with swipes: the page's tab is selected and every other tab is
 * deselected. For example, with two tabs and position 1, tab 0 is deselected and tab 1 selected.
 */
public static String  _tabmaincontent_pageselected(int _position) throws Exception{
int _i1 = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("61769473","Da keo tab chuyen sang "+BA.NumberToString(_position),0);
{
final int step3 = 1;
// The tab count comes from the bar; a count of 0 gives a limit of -1 and the loop does not run.
final int limit3 = (int) (mostCurrent._b4asmoothbar1.getTotalTab(_position)-1);
_i1 = (int) (0) ;
for (;_i1 <= limit3 ;_i1 = _i1 + step3 ) {
if (_position==_i1) { 
mostCurrent._b4asmoothbar1.setIndexTab(_position);
 }else {
mostCurrent._b4asmoothbar1.setDeIndexTab(_i1);
 };
 }
};
return "";
}
/**
 * Colour scheme 0, applied in activity_create; the other three schemes have the same form with
 * different colours.
 */
public static String  _tongmau0() throws Exception{
mostCurrent._b4asmoothbar1.setSelectorColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (24),(int) (134),(int) (160)));
mostCurrent._b4asmoothbar1.setbackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (99),(int) (122)));
mostCurrent._b4asmoothbar1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
return "";
}
public static String  _tongmau1() throws Exception{
mostCurrent._b4asmoothbar1.setSelectorColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (77),(int) (71),(int) (166)));
mostCurrent._b4asmoothbar1.setbackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (17),(int) (10),(int) (136)));
mostCurrent._b4asmoothbar1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
return "";
}
public static String  _tongmau2() throws Exception{
mostCurrent._b4asmoothbar1.setSelectorColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (243),(int) (115),(int) (98)));
mostCurrent._b4asmoothbar1.setbackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (239),(int) (68),(int) (46)));
mostCurrent._b4asmoothbar1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
return "";
}
public static String  _tongmau3() throws Exception{
mostCurrent._b4asmoothbar1.setSelectorColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (224),(int) (150),(int) (166)));
mostCurrent._b4asmoothbar1.setbackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (214),(int) (115),(int) (136)));
mostCurrent._b4asmoothbar1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
return "";
}
/**
 * Runs on each resume. When ads.txt exists it shows a thank-you toast and hides the banner;
 * otherwise it makes the banner visible.
 */
public static String  _update_adsstate() throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"ads.txt")==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("All ADS has been removed!!Thank you for your buying"),anywheresoftware.b4a.keywords.Common.False);
// The catch covers resumes before _loadads has created the banner, because the consent flow that
// leads to it is asynchronous.
try { 
mostCurrent._banneradfixedsize.setVisible(anywheresoftware.b4a.keywords.Common.False);
 } 
       catch (Exception e6) {
			processBA.setLastException(e6);
 };
 }else {
try { 
mostCurrent._banneradfixedsize.setVisible(anywheresoftware.b4a.keywords.Common.True);
 } 
       catch (Exception e10) {
			processBA.setLastException(e10);
 };
 };
return "";
}
/**
 * Reached from the OK button of the viewpolicy dialog; it opens the policy page in a browser and
 * clears the open-ad flag first.
 */
public static String  _viewpolicy_click() throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneIntents _p = null;
_p = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
_canshowopenads = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_p.OpenBrowser("https://privacy.example/Privacy-Policy.html")));
anywheresoftware.b4a.keywords.Common.LogImpl("62228228","Viewpolicy here",0);
return "";
}

// The methods below are invoked by name through JavaObject.RunMethod.
public void RatingDialog() {
    // Builds the rating prompt shown by the rating button with a threshold of 5 stars.
    new RatingDialog.Builder(this)
            .threshold(5.0F)
            .title("Thank you for your using.\r\n If you like our app, you can rate it to help us??")
            .playstoreUrl("https://play.google.com/store/apps/details?id=" + BA.packageName)
            .onRatingBarFormSumbit(new RatingDialog.Builder.RatingDialogFormListener() {
                @Override
                public void onFormSubmitted(String feedback) {
                    // Feedback from the form is raised as rating_feedback, which only logs it.
                    processBA.raiseEventFromUI(this, "rating_feedback", feedback);
                }
            })
            .build()
            .show();
}
public void StartupRating() {
    // Same dialog as RatingDialog with session(3) added, which leaves it to the library's session
    // count when it appears at startup.
    new RatingDialog.Builder(this)
            .threshold(5.0F)
            .title("Thank you for your using.\r\n If you like our app, you can rate it to help us??")
            .playstoreUrl("https://play.google.com/store/apps/details?id=" + BA.packageName)
            .session(3)
            .onRatingBarFormSumbit(new RatingDialog.Builder.RatingDialogFormListener() {
                @Override
                public void onFormSubmitted(String feedback) {
                    processBA.raiseEventFromUI(this, "rating_feedback", feedback);
                }
            })
            .build()
            .show();
}
/**
 * A two-button dialog: OK raises "<eventName>_click" in the program, for example moreapp_click or
 * oldway_click, and the No button only closes it.
 */
public void LovelyStandardDialog(final String eventName, String message, String title, String topTitle, Bitmap icon, int topColor, int topTitleColor) {
    new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.VERTICAL)
            .setTopColor(topColor)
            .setTopTitleColor(topTitleColor)
            .setIcon(icon)
            .setTopTitle(topTitle)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The event name is built at click time from the captured eventName, so one
                    // method serves every caller.
                    processBA.raiseEventFromUI(this, eventName + "_click", (Object[]) null);
                    BA.Log("Positive clicked");
                }
            })
            .setNegativeButton(android.R.string.no, null)
            .show();
}
/**
 * Same as LovelyStandardDialog but with OK as its only button, which raises "<eventName>_click".
 */
public void LovelyStandardDialogPermission(final String eventName, String message, String title, String topTitle, Bitmap icon, int topColor, int topTitleColor) {
    new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.VERTICAL)
            .setTopColor(topColor)
            .setTopTitleColor(topTitleColor)
            .setIcon(icon)
            .setTopTitle(topTitle)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    processBA.raiseEventFromUI(this, eventName + "_click", (Object[]) null);
                    BA.Log("Positive clicked");
                }
            })
            .show();
}
/**
 * A plain information dialog with a title and a message.
 */
public void LovelyInfoDialog(String message, String title) {
    new LovelyInfoDialog(this).setTitle(title).setMessage(message).show();
}
public void LovelyTextInputDialog(String message, String title) {
    // The dialog accepts only text that matches \w+: one or more letters, digits or underscores.
    // For example "abc_1" passes, while "a b" and the empty string show the error text.
    new LovelyTextInputDialog(this, 1)
            .setTitle(title)
            .setMessage(message)
            .setInputFilter("Error string", new LovelyTextInputDialog.TextFilter() {
                @Override
                public boolean check(String text) {
                    return text.matches("\\w+");
                }
            })
            .setConfirmButton(android.R.string.ok, new LovelyTextInputDialog.OnTextInputConfirmListener() {
                @Override
                public void onTextInputConfirmed(String text) {
                    // The confirmed text is only logged.
                    BA.Log("text enter : " + text);
                }
            })
            .show();
}
/**
 * A non-cancelable success dialog that closes when clicked.
 */
public void FlatDialog() {
    new AestheticDialog.Builder(this, "RAINBOW_THEME", "DIALOG_SUCCESS")
            .setTitle("Title")
            .setMessage("Message")
            .setCancelable(false)
            .setDarkMode(true)
            .setGravity(android.view.Gravity.CENTER)
            .setAnimation(9)
            .setOnClickListener(new OnDialogClickListener() {
                @Override
                public void onClick(AestheticDialog.Builder dialog) {
                    dialog.dismiss();
                }
            })
            .show();
}
/**
 * An error dialog shown when no file was selected to open; a click closes it.
 */
public void FlatDialogError() {
    new AestheticDialog.Builder(this, "TOASTER_THEME", "DIALOG_ERROR")
            .setTitle("Not select file")
            .setMessage("Please select to open!")
            .setDarkMode(true)
            .setGravity(android.view.Gravity.CENTER)
            .setAnimation(9)
            .setOnClickListener(new OnDialogClickListener() {
                @Override
                public void onClick(AestheticDialog.Builder dialog) {
                    dialog.dismiss();
                }
            })
            .show();
}
/**
 * Shows a success dialog with a different theme and animation and no click handler.
 */
public void EmotionDialog() {
    new AestheticDialog.Builder(this, "DRAKE_THEME", "DIALOG_SUCCESS")
            .setTitle("Title")
            .setAnimation(12)
            .setMessage("Message")
            .show();
}
/**
 * Builds the FilePickerActivity intent with its Configurations under the extra "CONFIGS". Its
 * picks come back in the result extra MEDIA_FILES read by ion_Event.
 */
public Intent createIntent(boolean showImages, boolean showVideos, boolean showAudios, boolean showFiles,
        boolean imageCapture, boolean videoCapture, boolean checkPermission, String[] suffixes, int maxSelection,
        boolean singleChoiceMode, boolean singleClickSelection, boolean skipZeroSizeFiles, int landscapeSpanCount,
        int portraitSpanCount, String rootPath, boolean ignoreNoMedia, boolean ignoreHiddenFile) {
    Intent pickerIntent = new Intent(this, FilePickerActivity.class);
    pickerIntent.putExtra("CONFIGS", new Configurations.Builder()
            .setShowImages(showImages)
            .setShowVideos(showVideos)
            .setShowAudios(showAudios)
            .setShowFiles(showFiles)
            .enableImageCapture(imageCapture)
            .enableVideoCapture(videoCapture)
            .setCheckPermission(checkPermission)
            .setSuffixes(suffixes)
            .setSingleChoiceMode(singleChoiceMode)
            .setMaxSelection(maxSelection)
            .setSingleClickSelection(singleClickSelection)
            .setSkipZeroSizeFiles(skipZeroSizeFiles)
            .setLandscapeSpanCount(landscapeSpanCount)
            .setPortraitSpanCount(portraitSpanCount)
            .setRootPath(rootPath)
            .setIgnoreNoMedia(ignoreNoMedia)
            .setIgnoreHiddenFile(ignoreHiddenFile)
            .build());
    return pickerIntent;
}
public void OpenAiFile(String path) {
    Intent viewIntent = new Intent(this, DocumentActivity.class);
    viewIntent.setAction("android.intent.action.VIEW");
    viewIntent.setData(Uri.fromFile(new java.io.File(path)));
    startActivity(viewIntent);
}
/**
 * Same as OpenAiFile but takes a ready-made Uri, such as a content URI.
 */
public void OpenAiFileUri(Uri uri) {
    Intent viewIntent = new Intent(this, DocumentActivity.class);
    viewIntent.setAction("android.intent.action.VIEW");
    viewIntent.setData(uri);
    startActivity(viewIntent);
}
/**
 * Shows a directory dialog restricted to the given extensions that also lists hidden files; the
 * chosen paths are raised as openfile_selected.
 */
public void showFileOpenDialog(String[] extensions, String title, String rootDir, int selectionMode) {
    DialogProperties properties = new DialogProperties();
    properties.selection_mode = selectionMode;
    // Selection type 0 is passed as is to the picker library.
    properties.selection_type = 0;
    properties.root = new java.io.File(rootDir);
    // Both error_dir and offset are set to /mnt.
    properties.error_dir = new java.io.File("/mnt");
    properties.offset = new java.io.File("/mnt");
    properties.extensions = extensions;
    properties.show_hidden_files = true;
    FilePickerDialog pickerDialog = new FilePickerDialog(this, properties);
    pickerDialog.setTitle(title);
    pickerDialog.setDialogSelectionListener(new DialogSelectionListener() {
        @Override
        public void onSelectedFilePaths(String[] files) {
            // The paths array is passed as a single argument, so _openfile_selected receives it as
            // String[].
            processBA.raiseEvent(this, "openfile_selected", new Object[]{files});
        }
    });
    pickerDialog.show();
}

// Event subs awaited with Wait For; the values reach the resumable subs directly.
public static void  _billing_connected(BillingClientWrapper.BillingResultWrapper _result) throws Exception{
}
public static void  _billing_skuquerycompleted(BillingClientWrapper.BillingResultWrapper _result,List _skudetails) throws Exception{
}
public static void  _cc_result(boolean _success,String _dir,String _filename) throws Exception{
}
public static void  _complete(boolean _success) throws Exception{
}
public static void  _mobileads_ready() throws Exception{
}
public static void  _oldway_click() throws Exception{
}
public static void  _requestruntime_click() throws Exception{
}
/**
 * Holds the settings for the media file picker. Each field mirrors one Configurations builder
 * call, and _openbeautyfile passes them to createIntent in parameter order.
 */
public static class _filepickerconfigurations{
public boolean IsInitialized;

public boolean setShowImages;
public boolean setShowVideos;
public boolean setShowAudios;
public boolean setShowFiles;
public boolean enableImageCapture;
public boolean enableVideoCapture;
public boolean setCheckPermission;
public String[] setSuffixes;
public int setMaxSelection;
public boolean setSingleChoiceMode;
public boolean setSingleClickSelection;
public boolean setSkipZeroSizeFiles;
public int setLandscapeSpanCount;
public int setPortraitSpanCount;
public String setRootPath;
public boolean setIgnoreNoMedia;
public boolean setIgnoreHiddenFile;
/**
 * Resets every field to false, 0 or empty and marks the object initialized; _openbeautyfile then
 * overwrites the fields it needs.
 */
public void Initialize() {
IsInitialized = true;
this.setShowImages = false;
this.setShowVideos = false;
this.setShowAudios = false;
this.setShowFiles = false;
this.enableImageCapture = false;
this.enableVideoCapture = false;
this.setCheckPermission = false;
this.setSuffixes = new String[0];
Arrays.fill(setSuffixes, "");
this.setMaxSelection = 0;
this.setSingleChoiceMode = false;
this.setSingleClickSelection = false;
this.setSkipZeroSizeFiles = false;
this.setLandscapeSpanCount = 0;
this.setPortraitSpanCount = 0;
this.setRootPath = "";
this.setIgnoreNoMedia = false;
this.setIgnoreHiddenFile = false;
}
@Override
 public String toString() {
     // Prints the field values through the runtime's type formatter.
     return BA.TypeToString(this, false);
 }}
}
