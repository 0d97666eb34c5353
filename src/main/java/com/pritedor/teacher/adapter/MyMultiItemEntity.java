/*
 * Item type for MyMultiItemAdapter, adding nothing to MultiItemEntity.
 */
package com.pritedor.teacher.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public interface MyMultiItemEntity extends MultiItemEntity {
}
