/*
 * Tree-view item holding a parent name that always uses the parentnode layout.
 */
package com.lansalix.video.bean;

import com.lansalix.video.R;
import com.lansalix.video.view.TreeView.LayoutItemType;

public class ParentNode implements LayoutItemType {

    public String ParentName;

    public ParentNode(String parentName) {

        ParentName = parentName;
    }


    @Override
    public int getLayoutId() {
        return R.layout.parentnode;
    }
}
