// Stand-in for the pinned-section adapter interface (shrunk name e) of the pinned list library.
package com.hb.views;

public interface e {

    /** Whether rows of this view type are section headers that stay pinned at the top. */
    boolean a(int viewType);
}
