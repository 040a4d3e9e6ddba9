/*
 * Remembers the uptime of the last unanswered tap and compares each new tap with it.
 */
package com.taltalia.free.ai.file.viewer.open.ai.file;

import android.os.SystemClock;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

// Closes the activity when Back is tapped twice within two seconds; the first tap shows the message.
public class doubletaptoclose {
public BA ba;
public String _message = "";
public long _lasttap = 0L;
public String  _initialize(BA _ba,String _msg) throws Exception{
ba = _ba;
_message = _msg;
// Starting 2000 ms in the past makes the first tap always show the message, even at uptime 0: 0 -
// (-2000) = 2000, which is not below 2000.
_lasttap = -2000;
return "";
}
public String  _taptoclose() throws Exception{
long _now = SystemClock.uptimeMillis();
// For example, with the last tap at 5000, a tap at 6500 gives 1500 and closes; a tap at 7000 gives
// 2000 and shows the message again.
if (_now-_lasttap<2000) { 
ba.currentActivity().finish();
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence(_message),Common.False);
_lasttap = _now;
 };
return "";
}
}
