/*
 * Carries one download: the request, the target module and, once the download ends, the body,
 * success flag and error text. _download hands the job to httputils2service, which fills it in
 * through _complete.
 */
package com.taltalia.free.ai.file.viewer.open.ai.file;

import anywheresoftware.b4a.BA;

public class httpjob {
public String _jobname = "";
public boolean _success = false;
public String _errormessage = "";
public Object _target = null;
public httprequest _req = null;
public byte[] _body = null;
public static class httprequest {
public String url;
/**
 * Milliseconds, applied to both the connect and the read timeout.
 */
public int timeout = 30000;
public void setTimeout(int ms) {
timeout = ms;
}
}
public String  _initialize(BA _ba, String _name, Object _target) throws Exception{
_jobname = _name;
this._target = _target;
_req = new httprequest();
return "";
}
public httprequest  _getrequest() throws Exception{
return _req;
}
public String  _download(String _link) throws Exception{
_req.url = _link;
// Returns at once; the result arrives later through JobDone on the target.
httputils2service._submitjob(this);
return "";
}
// Called by httputils2service when the request ends: a null error means success.
public String  _complete(byte[] _data, String _error) throws Exception{
_body = _data;
_errormessage = _error == null ? "" : _error;
_success = _error == null;
return "";
}
public String  _getstring() throws Exception{
// Decodes the body as UTF-8. After a failed job the body is null and this throws.
return new String(_body, "UTF-8");
}
}
