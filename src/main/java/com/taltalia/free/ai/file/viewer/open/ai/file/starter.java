/*
 * Runs the app's starter Android service, which sets up the B4A process runtime and manages the
 * remove-ads in-app purchase. A nested receiver forwards broadcasts into the service. onCreate
 * builds the shared processBA once per process, runs main's process globals and raises
 * service_create, which initialises billing, starts a purchase restore and initialises the file
 * provider. Purchase flows run as resumable state machines: each resume call moves through
 * numbered states, returns when a WaitFor is pending, and continues when the matching billing
 * event supplies its result. The static _adsremoved flag and an ads.txt file in internal storage
 * hold the no-ads state, and main is told through Update_AdsState after each change.
 */
package com.taltalia.free.ai.file.viewer.open.ai.file;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.BillingClientWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;

import b4a.example.dateutils;

import com.android.billingclient.api.Purchase;

public class starter extends  Service {
	/**
	 * Wraps the incoming broadcast as the extra "b4a_internal_intent" and starts this service
	 * through StarterHelper, so broadcast handling runs inside the service.
	 */
	public static class starter_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
            BA.LogInfo("** Receiver (starter) OnReceive **");
            android.content.Intent in = new android.content.Intent(context, starter.class);
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, true, BA.class);
		}

	}
    /**
     * Set to the latest instance in onCreate; _service_start reaches the ServiceHelper through it.
     */
    static starter mostCurrent;
	/**
	 * Shared by every static sub below; it is built only while still null, so a recreated service
	 * reuses the existing runtime.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return starter.class;
	}
    @Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        if (processBA == null) {
		    processBA = new BA(this, null, null, "com.taltalia.free.ai.file.viewer.open.ai.file", "com.taltalia.free.ai.file.viewer.open.ai.file.starter");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
		    }
            try {
                // Runs main's initializeProcessGlobals by reflection before the subs are loaded;
                // any failure is rethrown unchecked, which aborts onCreate.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Registers this class's methods by name in htSubs, which is where raiseEvent and
            // handleStart look up subs such as service_start.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        // Each new instance gets its own helper and registers itself as processBA.service, even
        // when processBA already existed.
        _service = new ServiceHelper(this);
        processBA.service = this;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "com.taltalia.free.ai.file.viewer.open.ai.file.starter", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
        // When StarterHelper reports no waiting layouts, the service stops itself right after
        // creation.
        if (!ServiceHelper.StarterHelper.runWaitForLayouts()) {
            BA.LogInfo("stopping spontaneous created service");
            stopSelf();
        }
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
	    // Forwards the legacy start callback with zero flags and start id.
	    onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
        // If StarterHelper does not run the start now, it is queued with addWaitForLayout; the
        // queued runnable raises service_create and then handleStart, and finally removes its own
        // wait entry.
        if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }
        }))
	        ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
            public void run() {
                processBA.setActivityPaused(false);
                BA.LogInfo("** Service (starter) Create **");
                processBA.raiseEvent(null, "service_create");
                handleStart(intent);
                ServiceHelper.StarterHelper.removeWaitForLayout();
            }
        });
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
        // The system will not recreate the service on its own after killing it.
        return Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        processBA.raiseEvent(null, "service_taskremoved");
    }
    /**
     * Raises service_start only if such a sub is registered. If that sub takes parameters, the
     * intent is first wrapped by handleStartIntent; otherwise the sub is raised with no arguments.
     */
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (starter) Start **");
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
    
    @Override
	public void onDestroy() {
        super.onDestroy();
        // Only logs; service_destroy is not raised from here.
        BA.LogInfo("** Service (starter) Destroy (ignored)**");
    }
    @Override
    public android.os.IBinder onBind(android.content.Intent intent) {
        // Binding is not supported, so bind requests get no binder.
        return null;
    }
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Initialised with the event prefix "billing" in _service_create, which matches the _billing_*
 * handlers below.
 */
public static anywheresoftware.b4a.objects.BillingClientWrapper _billing = null;
/**
 * Becomes true after a verified remove-ads purchase and false after it is consumed; ads.txt
 * mirrors it on disk.
 */
public static boolean _adsremoved = false;
/**
 * Product id compared with each purchase SKU in every purchase loop.
 */
public static String _ads_sdk_id = "";
public static String _billing_key = "";
public static com.taltalia.free.ai.file.viewer.open.ai.file.fileprovider _provider = null;
public dateutils _dateutils = null;
public com.taltalia.free.ai.file.viewer.open.ai.file.main _main = null;
public com.taltalia.free.ai.file.viewer.open.ai.file.httputils2service _httputils2service = null;
public com.taltalia.free.ai.file.viewer.open.ai.file.xuiviewsutils _xuiviewsutils = null;
/**
 * On success, each raw Purchase is wrapped, and a matching SKU goes to _handleadspurchase, which
 * runs until its first wait before the loop continues; other SKUs are only logged. A failed result
 * is ignored.
 */
public static String  _billing_purchasesupdated(anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _result,anywheresoftware.b4a.objects.collections.List _purchases) throws Exception{
anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper _p = null;
if (_result.getIsSuccess()) { 
{
_p = new anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper();
final anywheresoftware.b4a.BA.IterableList group3 = _purchases;
final int groupLen3 = group3.getSize()
;int index3 = 0;
;
for (; index3 < groupLen3;index3++){
_p = (anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper(), (com.android.billingclient.api.Purchase)(group3.Get(index3))));
if ((_p.getSku()).equals(_ads_sdk_id)) { 
_handleadspurchase(_p);
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("63407880","Unexpected product...",0);
 };
 }
};
 };
return "";
}
/**
 * These bodies are empty; the results of these events are picked up by the WaitFor calls in the
 * state machines below.
 */
public static void  _billing_acknowledgecompleted(anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _result) throws Exception{
}
public static void  _billing_connected(anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _result) throws Exception{
}
public static void  _billing_consumecompleted(anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _result) throws Exception{
}
public static void  _billing_purchasesquerycompleted(anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _result,anywheresoftware.b4a.objects.collections.List _list1) throws Exception{
}
public static void  _consumeadsproduct(final anywheresoftware.b4a.objects.collections.List _purchases) throws Exception{
// With a null parent, the first resume runs synchronously up to the first Consume wait.
ResumableSub_ConsumeAdsProduct rsub = new ResumableSub_ConsumeAdsProduct(null,_purchases);
rsub.resume(processBA, null);
}
// State machine: consumes the remove-ads purchase and clears the stored no-ads flag.
public static class ResumableSub_ConsumeAdsProduct extends BA.ResumableSub {
public ResumableSub_ConsumeAdsProduct(starter parent,List _purchases) {
this.parent = parent;
this._purchases = _purchases;
}
starter parent;
List _purchases;
/**
 * These fields persist across resumes, so the loop index and length survive each pause for a
 * consume result.
 */
BillingClientWrapper.PurchaseWrapper _p = null;
BillingClientWrapper.BillingResultWrapper _result = null;
BA.IterableList group1;
int index1;
int groupLen1;

@Override
public void resume(BA ba, Object[] result) throws Exception{
// For example, with two purchases where only the second matches: index 0 goes 17→3→4→15→18 and is
// skipped. Index 1 goes 4→6, calls Consume, parks in 19 and returns. The event resumes at 19, and
// then 7→9→10→13→14→15→18. Index 2 fails the check in 17 and ends via 16.
while (true) {
switch (state) {
case -1:
return;
case 0:
state = 1;
continue;
case 1:
state = 16;
_p = new BillingClientWrapper.PurchaseWrapper();
group1 = _purchases;
index1 = 0;
groupLen1 = group1.getSize();
state = 17;
continue;
case 3:
state = 4;
continue;
case 4:
state = 15;
if ((_p.getSku()).equals(_ads_sdk_id)) { 
state = 6;
}
continue;
case 6:
state = 7;
// Execution returns here and continues in state 19 when billing_consumecompleted delivers its
// result.
Common.WaitFor("billing_consumecompleted", processBA, this, _billing.Consume(processBA,_p.getPurchaseToken(),""));
state = 19;
return;
case 7:
state = 14;
// A failed consume goes straight to 14, leaving the flag, the file and main untouched.
if (_result.getIsSuccess()) { 
state = 9;
}
continue;
case 9:
state = 10;
Common.LogImpl("63604485","consumed",0);
_adsremoved = false;
continue;
case 10:
state = 13;
// The delete runs only when the file exists, so a missing ads.txt is not an error.
if (File.Exists(File.getDirInternal(),"ads.txt")) { 
state = 12;
}
continue;
case 12:
state = 13;
File.Delete(File.getDirInternal(),"ads.txt");
continue;
case 13:
state = 14;
// Queued with CallSubDelayed rather than called directly, so main handles the update when it can.
Common.CallSubDelayed(processBA,main.getObject(),"Update_AdsState");
continue;
case 14:
state = 15;
continue;
case 15:
state = 18;
continue;
case 16:
state = -1;
continue;
case 17:
state = 16;
if (index1 < groupLen1) {
state = 3;
_p = (BillingClientWrapper.PurchaseWrapper) (AbsObjectWrapper.ConvertToWrapper(new BillingClientWrapper.PurchaseWrapper(), (Purchase)(group1.Get(index1))));
}
continue;
case 18:
state = 17;
index1++;
continue;
case 19:
state = 7;
_result = (BillingClientWrapper.BillingResultWrapper) result[0];
continue;
default:
continue;
}
}
}
}
public static void  _handleadspurchase(anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper _p) throws Exception{
ResumableSub_HandleAdsPurchase rsub = new ResumableSub_HandleAdsPurchase(null,_p);
rsub.resume(processBA, null);
}
// State machine: verifies and acknowledges a remove-ads purchase, then stores the no-ads flag.
public static class ResumableSub_HandleAdsPurchase extends BA.ResumableSub {
public ResumableSub_HandleAdsPurchase(starter parent,BillingClientWrapper.PurchaseWrapper _p) {
this.parent = parent;
this._p = _p;
}
starter parent;
BillingClientWrapper.PurchaseWrapper _p;
BillingClientWrapper.BillingResultWrapper _result = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{
// State 1 stops when the purchase state is not 1; state 3 returns with nothing pending, so the
// machine never resumes. Verification runs in state 7 and acknowledgement in states 10–14, and
// state 13 stores the no-ads state.
while (true) {
switch (state) {
case -1:
return;
case 0:
state = 1;
continue;
case 1:
state = 6;
if (_p.getPurchaseState() != 1) { 
state = 3;
}
continue;
case 3:
state = 6;
return;
case 6:
state = 7;
continue;
case 7:
state = 10;
// SKUs beginning with "android.test" skip signature verification; every other SKU must pass
// VerifyPurchase with _billing_key or the flow logs and stops.
if (!_p.getSku().startsWith("android.test") && !_billing.VerifyPurchase(_p,_billing_key)) { 
state = 9;
}
continue;
case 9:
state = 10;
Common.LogImpl("63473413","Invalid purchase",0);
return;
case 10:
state = 13;
// Already acknowledged purchases skip the acknowledge wait and go directly to state 13.
if (!_p.getIsAcknowledged()) { 
state = 12;
}
continue;
case 12:
state = 13;
Common.WaitFor("billing_acknowledgecompleted", processBA, this, _billing.AcknowledgePurchase(processBA,_p.getPurchaseToken(),""));
state = 14;
return;
case 13:
state = -1;
_adsremoved = true;
Common.LogImpl("63473422","AdsRemoved",0);
// Overwrites ads.txt with "noads", keeping the on-disk state in line with _adsremoved.
File.WriteString(File.getDirInternal(),"ads.txt","noads");
Common.CallSubDelayed(processBA,main.getObject(),"Update_AdsState");
continue;
case 14:
state = 13;
// The acknowledgement result is only logged; state 13 runs whether or not it succeeded.
_result = (BillingClientWrapper.BillingResultWrapper) result[0];
Common.LogImpl("63473419","Acknowledged: "+BA.ObjectToString(_result.getIsSuccess()),0);
continue;
default:
continue;
}
}
}
}
public static String  _process_globals() throws Exception{
// Assigns the starting values of the statics: a new provider and billing client, the flag cleared,
// and the product id and key strings set.
_provider = new com.taltalia.free.ai.file.viewer.open.ai.file.fileprovider();
_billing = new anywheresoftware.b4a.objects.BillingClientWrapper();
_adsremoved = false;
_ads_sdk_id = "removeadsaifile";
_billing_key = "YOUR_BILLING_PUBLIC_KEY";
return "";
}
public static void  _reset_ads() throws Exception{
ResumableSub_Reset_Ads rsub = new ResumableSub_Reset_Ads(null);
rsub.resume(processBA, null);
}
// State machine: queries in-app purchases and consumes the remove-ads product.
public static class ResumableSub_Reset_Ads extends BA.ResumableSub {
public ResumableSub_Reset_Ads(starter parent) {
this.parent = parent;
}
starter parent;
BillingClientWrapper.BillingResultWrapper _result = null;
List _purchases = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{
// Connect (waiting in 9), then query in-app purchases (waiting in 10), then hand the list to
// _consumeadsproduct. A failed result at either step jumps to 8 and ends.
while (true) {
switch (state) {
case -1:
return;
case 0:
state = 1;
Common.WaitFor("billing_connected", processBA, this, _billing.ConnectIfNeeded(processBA));
state = 9;
return;
case 1:
state = 8;
if (_result.getIsSuccess()) { 
state = 3;
}
continue;
case 3:
state = 4;
Common.WaitFor("billing_purchasesquerycompleted", processBA, this, _billing.QueryPurchases(processBA,"inapp"));
state = 10;
return;
case 4:
state = 7;
if (_result.getIsSuccess()) { 
state = 6;
}
continue;
case 6:
state = 7;
// Starts a separate machine; this one ends without waiting for the consumption to finish.
_consumeadsproduct(_purchases);
continue;
case 7:
state = 8;
continue;
case 8:
state = -1;
continue;
case 9:
state = 1;
_result = (BillingClientWrapper.BillingResultWrapper) result[0];
continue;
case 10:
state = 4;
_result = (BillingClientWrapper.BillingResultWrapper) result[0];
// The query event delivers the result in slot 0 and the purchase list in slot 1.
_purchases = (List) result[1];
continue;
default:
continue;
}
}
}
}
public static void  _restorepurchases() throws Exception{
ResumableSub_RestorePurchases rsub = new ResumableSub_RestorePurchases(null);
rsub.resume(processBA, null);
}
// State machine: queries in-app purchases and handles any remove-ads purchase found.
public static class ResumableSub_RestorePurchases extends BA.ResumableSub {
public ResumableSub_RestorePurchases(starter parent) {
this.parent = parent;
}
starter parent;
BillingClientWrapper.BillingResultWrapper _result = null;
List _purchases = null;
BillingClientWrapper.PurchaseWrapper _p = null;
BA.IterableList group6;
int index6;
int groupLen6;

@Override
public void resume(BA ba, Object[] result) throws Exception{
// Uses the same connect-and-query sequence as Reset_Ads, then loops over the list in states 21 and
// 22 the same way ConsumeAdsProduct does, handing each matching SKU on instead of consuming it.
while (true) {
switch (state) {
case -1:
return;
case 0:
state = 1;
Common.WaitFor("billing_connected", processBA, this, _billing.ConnectIfNeeded(processBA));
state = 19;
return;
case 1:
state = 18;
if (_result.getIsSuccess()) { 
state = 3;
}
continue;
case 3:
state = 4;
Common.WaitFor("billing_purchasesquerycompleted", processBA, this, _billing.QueryPurchases(processBA,"inapp"));
state = 20;
return;
case 4:
state = 17;
if (_result.getIsSuccess()) { 
state = 6;
}
continue;
case 6:
state = 7;
continue;
case 7:
state = 16;
_p = new BillingClientWrapper.PurchaseWrapper();
group6 = _purchases;
index6 = 0;
groupLen6 = group6.getSize();
state = 21;
continue;
case 9:
state = 10;
continue;
case 10:
state = 15;
if ((_p.getSku()).equals(_ads_sdk_id)) { 
state = 12;
}
continue;
case 12:
state = 15;
// Each matching purchase starts its own HandleAdsPurchase machine, so several matches would each
// verify and store the flag.
_handleadspurchase(_p);
continue;
case 15:
state = 22;
continue;
case 16:
state = 17;
continue;
case 17:
state = 18;
continue;
case 18:
state = -1;
continue;
case 19:
state = 1;
_result = (BillingClientWrapper.BillingResultWrapper) result[0];
continue;
case 20:
state = 4;
_result = (BillingClientWrapper.BillingResultWrapper) result[0];
_purchases = (List) result[1];
// Logs whether the query succeeded before state 4 checks it.
Common.LogImpl("63342340","Query completed: "+BA.ObjectToString(_result.getIsSuccess()),0);
continue;
case 21:
state = 16;
if (index6 < groupLen6) {
state = 9;
_p = (BillingClientWrapper.PurchaseWrapper) (AbsObjectWrapper.ConvertToWrapper(new BillingClientWrapper.PurchaseWrapper(), (Purchase)(group6.Get(index6))));
}
continue;
case 22:
state = 21;
index6++;
continue;
default:
continue;
}
}
}
}
public static String  _service_create() throws Exception{
// Billing must be initialised first because _restorepurchases immediately calls ConnectIfNeeded on
// it; the provider is set up once the restore reaches its first wait.
_billing.Initialize(processBA,"billing");
_restorepurchases();
_provider._initialize(processBA);
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// Stops the automatic foreground mode through the helper of the current instance.
mostCurrent._service.StopAutomaticForeground();
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static boolean  _application_error(anywheresoftware.b4a.objects.B4AException _error,String _stacktrace) throws Exception{
// Returns true for every error, whatever its content.
return true;
}
}
