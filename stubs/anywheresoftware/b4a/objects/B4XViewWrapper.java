// Stand-in for the B4A runtime's B4XViewWrapper (outside code): a cross-platform view, with XUI, fonts
// and bitmaps.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class B4XViewWrapper extends ViewWrapper<View> {
    public static class XUI {
        /**
         * The event name is ignored, so this panel raises no events, unlike B4A's CreatePanel.
         */
        public B4XViewWrapper CreatePanel(BA ba, String eventName) {
            B4XViewWrapper p = new B4XViewWrapper();
            p.setObject(new BALayout(ba.context));
            return p;
        }

        public B4XFont CreateFontAwesome(float size) {
            return new B4XFont(Typeface.createFromAsset(BA.applicationContext.getAssets(), "FontAwesome.ttf"), size);
        }
    }

    public static class B4XFont {
        public final Typeface typeface;
        public final float size;

        public B4XFont(Typeface typeface, float size) {
            this.typeface = typeface;
            this.size = size;
        }
    }

    public static class B4XBitmapWrapper extends AbsObjectWrapper<Bitmap> {
    }
}
