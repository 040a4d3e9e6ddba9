package com.taltalia.free.ai.file.viewer.open.ai.file;

import anywheresoftware.b4a.BA;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

// A plain class, not an Android service: the downloads run on a worker thread.
public class httputils2service {
public static String  _process_globals() throws Exception{
return "";
}
public static String  _submitjob(final httpjob _job) throws Exception{
new Thread(new Runnable() {
public void run() {
byte[] data = null;
String error = null;
try {
HttpURLConnection c = (HttpURLConnection) new URL(_job._req.url).openConnection();
c.setConnectTimeout(_job._req.timeout);
c.setReadTimeout(_job._req.timeout);
int code = c.getResponseCode();
if (code / 100 != 2) {
error = "HTTP " + code + " " + c.getResponseMessage();
} else {
InputStream in = c.getInputStream();
ByteArrayOutputStream out = new ByteArrayOutputStream();
byte[] b = new byte[8192];
for (int n; (n = in.read(b)) > 0; )
out.write(b, 0, n);
in.close();
data = out.toByteArray();
}
c.disconnect();
} catch (Exception e) {
error = e.toString();
}
final byte[] fdata = data;
final String ferror = error;
BA.handler.post(new Runnable() {
public void run() {
try {
_job._complete(fdata, ferror);
BA ba = (BA) ((Class<?>) _job._target).getField("processBA").get(null);
ba.raiseEvent(null, "jobdone", _job);
} catch (RuntimeException e) {
throw e;
} catch (Exception e) {
throw new RuntimeException(e);
}
}
});
}
}).start();
return "";
}
}
