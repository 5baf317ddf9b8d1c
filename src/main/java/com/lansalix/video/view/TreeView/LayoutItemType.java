package com.lansalix.video.view.TreeView;

/**
 * A tree row item that names its row layout (bean/ParentNode).
 */
public interface LayoutItemType {
    /**
     * The layout resource id used for this item's row.
     */
    int getLayoutId();
}
