// Stand-in for the B4A runtime's Msgbox (outside code): modal message boxes. The caller waits in a
// nested message loop until a button (or a dismiss) ends it.
package anywheresoftware.b4a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;

public class Msgbox {
    public static boolean isDismissing;
    static AlertDialog current;
    static int result;

    static class EndModal extends RuntimeException {
    }

    /** Shows the dialog and returns the DialogResponse of the button that closed it. */
    public static int show(Context context, CharSequence message, CharSequence title, String positive, String cancel, String negative, Bitmap icon) {
        DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface d, int which) {
                end(which);
            }
        };
        AlertDialog.Builder b = new AlertDialog.Builder(context).setMessage(message).setTitle(title).setCancelable(false);
        if (positive.length() > 0)
            b.setPositiveButton(positive, click);
        if (cancel.length() > 0)
            b.setNeutralButton(cancel, click);
        if (negative.length() > 0)
            b.setNegativeButton(negative, click);
        if (icon != null)
            b.setIcon(new BitmapDrawable(context.getResources(), icon));
        current = b.show();
        result = DialogInterface.BUTTON_NEUTRAL;
        try {
            loop();
        } catch (EndModal e) {
            // the dialog closed
        }
        return result;
    }

    // Looper.loop() by hand: Robolectric's Looper.loop() on the main looper catches what a message throws and
    // then waits for ever, so the throw could not end it.
    static void loop() {
        try {
            Method next = MessageQueue.class.getDeclaredMethod("next");
            next.setAccessible(true);
            while (true) {
                Message m = (Message) next.invoke(Looper.myQueue());
                m.getTarget().dispatchMessage(m);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    static void end(int which) {
        result = which;
        current = null;
        BA.handler.post(new Runnable() {
            public void run() {
                throw new EndModal();
            }
        });
    }

    public static void dismiss(boolean closeActivity) {
        if (current != null) {
            isDismissing = true;
            current.dismiss();
            end(DialogInterface.BUTTON_NEUTRAL);
        }
    }
}
