// Stand-in for the B4A runtime's File keyword (outside code): the app's folders and file operations.
// Dir "ContentDir" with a content Uri as the file name reads through the ContentResolver.
package anywheresoftware.b4a.objects.streams;

import android.net.Uri;
import android.os.Environment;

import anywheresoftware.b4a.BA;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class File {
    public static final String ContentDir = "ContentDir";

    public static String getDirInternal() {
        return BA.applicationContext.getFilesDir().getPath();
    }

    public static String getDirInternalCache() {
        return BA.applicationContext.getCacheDir().getPath();
    }

    public static String getDirRootExternal() {
        return Environment.getExternalStorageDirectory().getPath();
    }

    public static boolean Exists(String dir, String fileName) {
        return new java.io.File(dir, fileName).exists();
    }

    public static boolean Delete(String dir, String fileName) {
        return new java.io.File(dir, fileName).delete();
    }

    public static void WriteString(String dir, String fileName, String text) throws IOException {
        OutputStream out = new FileOutputStream(new java.io.File(dir, fileName));
        try {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } finally {
            out.close();
        }
    }

    public static InputStream OpenInput(String dir, String fileName) throws IOException {
        if (dir.equals(ContentDir))
            return BA.applicationContext.getContentResolver().openInputStream(Uri.parse(fileName));
        return new FileInputStream(new java.io.File(dir, fileName));
    }

    /** Copies off the main thread, then raises complete(success) with the returned sender. */
    public static Object CopyAsync(final BA ba, final String dir1, final String name1, final String dir2, final String name2) {
        final Object sender = new Object();
        new Thread(new Runnable() {
            public void run() {
                boolean success = false;
                try {
                    InputStream in = OpenInput(dir1, name1);
                    OutputStream out = new FileOutputStream(new java.io.File(dir2, name2));
                    try {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) > 0; )
                            out.write(buffer, 0, n);
                        success = true;
                    } finally {
                        in.close();
                        out.close();
                    }
                } catch (Exception e) {
                    BA.Log("CopyAsync: " + e);
                }
                ba.raiseEventFromUI(sender, "complete", success);
            }
        }).start();
        return sender;
    }
}
