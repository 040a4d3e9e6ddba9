// Stand-in for the B4A runtime's B4AMenuItem (outside code): an options menu item added from B4A code.
package anywheresoftware.b4a;

import android.graphics.drawable.Drawable;

public class B4AMenuItem {
    public CharSequence title;
    public Drawable drawable;
    public boolean addToBar;
    public String eventName;
}
