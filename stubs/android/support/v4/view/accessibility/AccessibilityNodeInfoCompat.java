// Stand-in for the support library's AccessibilityNodeInfoCompat: a wrapper over the framework's
// node with the members NumberPickerAccessHelper calls, under their shrunk names.
package android.support.v4.view.accessibility;

import android.graphics.Rect;
import android.view.accessibility.AccessibilityNodeInfo;

public class AccessibilityNodeInfoCompat {

    private final AccessibilityNodeInfo info;

    public AccessibilityNodeInfoCompat(AccessibilityNodeInfo info) {
        this.info = info;
    }

    /** Adds an action. */
    public void a(int action) {
        info.addAction(action);
    }

    /** Sets the bounds in the parent. */
    public void b(Rect bounds) {
        info.setBoundsInParent(bounds);
    }

    /** Sets the text. */
    public void c(CharSequence text) {
        info.setText(text);
    }
}
