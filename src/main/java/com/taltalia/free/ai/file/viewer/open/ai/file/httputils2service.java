/*
 * Each submitted job gets its own thread. Jobs therefore run at the same time, and JobDone arrives
 * in the order jobs finish, not the order they were submitted.
 */
package com.taltalia.free.ai.file.viewer.open.ai.file;

import anywheresoftware.b4a.keywords.Common;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

// A plain class, not an Android service: the downloads run on a worker thread, and JobDone is raised
// on the target module on the main thread.
public class httputils2service {
public static String  _process_globals() throws Exception{
return "";
}
public static String  _submitjob(final httpjob _job) throws Exception{
new Thread(new Runnable() {
public void run() {
byte[] data = null;
String error = null;
HttpURLConnection c = null;
try {
c = (HttpURLConnection) new URL(_job._req.url).openConnection();
c.setConnectTimeout(_job._req.timeout);
c.setReadTimeout(_job._req.timeout);
int code = c.getResponseCode();
// Only 2xx counts as success. A 404, for example, gives error text "HTTP 404 " plus the server's
// reason phrase, and data stays null.
if (code / 100 != 2) {
error = "HTTP " + code + " " + c.getResponseMessage();
} else {
InputStream in = c.getInputStream();
ByteArrayOutputStream out = new ByteArrayOutputStream();
byte[] b = new byte[8192];
// read returns -1 at the end of the stream, which ends the loop; each chunk is at most 8192 bytes.
for (int n; (n = in.read(b)) > 0; )
out.write(b, 0, n);
in.close();
data = out.toByteArray();
}
} catch (Exception e) {
// data is assigned only after a full read, so an error never comes with partial data.
error = e.toString();
} finally {
// The connection is released on every path, a failed read included.
if (c != null)
c.disconnect();
}
try {
_job._complete(data, error);
// The job is filled in before JobDone is posted, so the handler sees the final fields.
Common.CallSubDelayed2(null, _job._target, "JobDone", _job);
} catch (Exception e) {
// An exception here is rethrown unchecked and ends this worker thread.
throw new RuntimeException(e);
}
}
}).start();
return "";
}
}
