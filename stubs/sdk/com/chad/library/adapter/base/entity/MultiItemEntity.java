// Stand-in for BaseRecyclerViewAdapterHelper 2.x's MultiItemEntity (the 2.x API is not served): a list item that names its view type.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
