// Stand-in for the B4A runtime's ButtonWrapper (outside code): a tap raises <event>_click.
package anywheresoftware.b4a.objects;

import android.widget.Button;

public class ButtonWrapper extends ViewWrapper<Button> {
}
