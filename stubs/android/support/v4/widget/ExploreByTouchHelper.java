// Stand-in for the support library's ExploreByTouchHelper: exposes parts of one host view to
// accessibility services as virtual views. Hover events the host hands on become hover
// accessibility events of the virtual view under the pointer, and the host's node provider gives
// a node for each visible virtual view.
package android.support.v4.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.ArrayList;
import java.util.List;

public abstract class ExploreByTouchHelper extends View.AccessibilityDelegate {

    public static final int INVALID_ID = Integer.MIN_VALUE;

    private final View host;
    private final AccessibilityManager manager;
    private int hoveredId = INVALID_ID;

    private final AccessibilityNodeProvider provider = new AccessibilityNodeProvider() {
        @Override
        public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
            if (virtualViewId == HOST_VIEW_ID) {
                AccessibilityNodeInfo info = AccessibilityNodeInfo.obtain(host);
                host.onInitializeAccessibilityNodeInfo(info);
                List ids = new ArrayList();
                getVisibleVirtualViews(ids);
                for (Object id : ids) {
                    info.addChild(host, (Integer) id);
                }
                return info;
            }
            AccessibilityNodeInfo info = AccessibilityNodeInfo.obtain(host, virtualViewId);
            info.setParent(host);
            info.setPackageName(host.getContext().getPackageName());
            // The support library throws when this callback sets no parent bounds or no text or
            // content description; this stub returns the node as the callback left it.
            onPopulateNodeForVirtualView(virtualViewId, new AccessibilityNodeInfoCompat(info));
            return info;
        }

        @Override
        public boolean performAction(int virtualViewId, int action, Bundle arguments) {
            // Every id, the host's included, goes to the subclass here; the support library runs
            // the host's own action for the host id and handles accessibility focus actions
            // itself.
            return onPerformActionForVirtualView(virtualViewId, action, arguments);
        }
    };

    public ExploreByTouchHelper(View host) {
        this.host = host;
        manager = (AccessibilityManager) host.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
    }

    public boolean dispatchHoverEvent(MotionEvent event) {
        if (!manager.isEnabled() || !manager.isTouchExplorationEnabled()) {
            return false;
        }
        int id = event.getActionMasked() == MotionEvent.ACTION_HOVER_EXIT
                ? INVALID_ID : getVirtualViewAt(event.getX(), event.getY());
        if (id != hoveredId) {
            int previous = hoveredId;
            hoveredId = id;
            if (id != INVALID_ID) {
                sendEventForVirtualView(id, AccessibilityEvent.TYPE_VIEW_HOVER_ENTER);
            }
            if (previous != INVALID_ID) {
                sendEventForVirtualView(previous, AccessibilityEvent.TYPE_VIEW_HOVER_EXIT);
            }
        }
        return id != INVALID_ID;
    }

    private void sendEventForVirtualView(int virtualViewId, int eventType) {
        AccessibilityEvent event = AccessibilityEvent.obtain(eventType);
        event.setPackageName(host.getContext().getPackageName());
        event.setSource(host, virtualViewId);
        onPopulateEventForVirtualView(virtualViewId, event);
        if (host.getParent() != null) {
            host.getParent().requestSendAccessibilityEvent(host, event);
        }
    }

    @Override
    public AccessibilityNodeProvider getAccessibilityNodeProvider(View view) {
        return provider;
    }

    protected abstract int getVirtualViewAt(float x, float y);

    protected abstract void getVisibleVirtualViews(List virtualViewIds);

    protected abstract void onPopulateEventForVirtualView(int virtualViewId, AccessibilityEvent event);

    protected abstract void onPopulateNodeForVirtualView(int virtualViewId, AccessibilityNodeInfoCompat node);

    protected abstract boolean onPerformActionForVirtualView(int virtualViewId, int action, Bundle arguments);
}
