// Stand-in for the support library's AccessibilityNodeInfoCompat: a wrapper over the framework's
// node with the members NumberPickerAccessHelper calls.
package android.support.v4.view.accessibility;

import android.graphics.Rect;
import android.view.accessibility.AccessibilityNodeInfo;

public class AccessibilityNodeInfoCompat {

    private final AccessibilityNodeInfo info;

    public AccessibilityNodeInfoCompat(AccessibilityNodeInfo info) {
        this.info = info;
    }

    public static final int ACTION_CLICK = AccessibilityNodeInfo.ACTION_CLICK;

    public void addAction(int action) {
        info.addAction(action);
    }

    public void setBoundsInParent(Rect bounds) {
        info.setBoundsInParent(bounds);
    }

    public void setText(CharSequence text) {
        info.setText(text);
    }
}
