// The app's ads helper class module (clsadmob), on the ad stand-in: consent is never required (the
// status is kept between runs, as the consent service keeps it) and the open ad is a placeholder
// full-screen ad.
package com.taltalia.free.ai.file.viewer.open.ai.file;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;

/**
 * Keeps one open ad at a time, plus the unit, module and event it was fetched with, so the ad can
 * be fetched again after it closes.
 */
public class clsadmob {
public BA ba;
public Common __c = null;
public AdViewWrapper.InterstitialAdWrapper _openad = null;
public String _openadunit = "";
public Object _openadmodule = null;
public String _openadevent = "";
/**
 * Zero until _background records the wall-clock time in milliseconds.
 */
public long _backgroundtime = 0L;
public String  _initialize(BA _ba) throws Exception{
ba = _ba;
return "";
}
public String  _background() throws Exception{
_backgroundtime = System.currentTimeMillis();
return "";
}
// The ad stand-in takes a unit id as opaque text: nothing is decoded.
public String  _decrypt(String _text,long _key) throws Exception{
return _text;
}
public android.content.SharedPreferences  _consentstore() throws Exception{
// The preferences file is private, so the stored status survives app restarts.
return ba.context.getSharedPreferences("consent", 0);
}
public String  _getconsentstatus() throws Exception{
// Reads UNKNOWN until a consent request has written a status.
return _consentstore().getString("status", "UNKNOWN");
}
public boolean  _getconsentformavailable() throws Exception{
return false;
}
// Raises complete(True) later with the returned sender.
public Object  _requestconsentinformation(boolean _testmode) throws Exception{
// A fresh sender per call means a wait on it matches only this request's complete event.
Object _sender = new Object();
Common.LogImpl("6", "Consent information requested", 0);
// commit writes synchronously, so the status is stored before complete is raised.
_consentstore().edit().putString("status", "NOT_REQUIRED").commit();
ba.raiseEventFromUI(_sender, "complete", true);
return _sender;
}
public Object  _showconsentform() throws Exception{
Object _sender = new Object();
ba.raiseEventFromUI(_sender, "complete", true);
return _sender;
}
public BA  _moduleba() throws Exception{
return BA.moduleBA(_openadmodule);
}
// Loads an open ad; <eventName>_receivead is then raised on the module.
public String  _fetchopenad(String _adunit,Object _module,String _eventname) throws Exception{
_openadunit = _adunit;
_openadmodule = _module;
// The name is stored lowercased once, and the close wait later builds its event name from this
// same text.
_openadevent = _eventname.toLowerCase(BA.cul);
_openad = new AdViewWrapper.InterstitialAdWrapper();
// The ad is bound to the calling module's BA, so its events are raised there.
_openad.Initialize(_moduleba(), _openadevent, _adunit);
_openad.LoadAd(_moduleba());
return "";
}
public String  _showopenadifavailable(int _dummy) throws Exception{
// Does nothing when no ad was fetched or it has not finished loading; the call is not queued for
// later.
if (_openad != null && _openad.getReady()) { 
ResumableSub_ShowOpenAd rsub = new ResumableSub_ShowOpenAd(this);
rsub.resume(ba, null);
 };
return "";
}
// State machine: shows the open ad, waits for it to close, then fetches the next one.
public static class ResumableSub_ShowOpenAd extends BA.ResumableSub {
public ResumableSub_ShowOpenAd(clsadmob parent) {
this.parent = parent;
}
clsadmob parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
return;
case 0:
// The state is set before showing so that, once the close event resumes this sub, the switch
// continues at case 1.
state = 1;
parent._openad.Show(parent._moduleba());
// Still ready means nothing was shown (no activity): no close will come.
if (parent._openad.getReady()) { 
state = -1;
continue;
}
Common.LogImpl("6", "Open ad shown", 0);
// The ad itself is the sender, so only this ad's close resumes the sub.
Common.WaitFor(parent._openadevent + "_adclosed", parent._moduleba(), this, parent._openad);
return;
case 1:
state = -1;
// Refetching replaces _openad with a new wrapper, so a later call shows a fresh ad.
parent._fetchopenad(parent._openadunit, parent._openadmodule, parent._openadevent);
continue;
}
}
}
}
}
