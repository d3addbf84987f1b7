/*
 * Maps two layout resources to binding objects after checking the root view's tag, and names the
 * base adapters mapper as its one dependency. A static table turns a layout id into an internal
 * index, and that index picks both the expected tag string and the GeneratedBinding variant.
 */
package com.ralvolia.core.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import easy.launcher.DataBinderMapper;
import easy.launcher.DataBindingComponent;
import easy.launcher.GeneratedBinding;
import easy.launcher.LayoutResources;
import easy.launcher.StringHelper;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps a layout resource id to internal index 1 or 2. SparseIntArray.get returns 0 for an
     * unknown id, and the > 0 checks treat that as not handled.
     */
    public static final SparseIntArray layoutIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray(2);
        layoutIds = sparseIntArray;
        sparseIntArray.put(LayoutResources.blank_space_binding, 1);
        sparseIntArray.put(LayoutResources.stub_databinding_item, 2);
    }

    @Override // easy.launcher.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int internalId = layoutIds.get(layoutId);
        if (internalId > 0) {
            Object tag = view.getTag();
            // For a known layout, a root view without a tag throws instead of returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (internalId == 1) {
                if ("layout/blank_space_binding_0".equals(tag)) {
                    return new GeneratedBinding(4, view);
                }
                throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for blank_space_binding is invalid. Received: "));
            }
            if (internalId == 2) {
                if ("layout/stub_databinding_item_0".equals(tag)) {
                    return new GeneratedBinding(10, view);
                }
                throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for stub_databinding_item is invalid. Received: "));
            }
        }
        // Reached only for layout ids missing from the table.
        return null;
    }

    @Override // easy.launcher.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // This path never builds a binding. It returns null for an empty array, an unknown layout,
        // or a first view that has a tag, and it throws only when a known layout's first view has
        // no tag.
        if (views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override // easy.launcher.DataBinderMapper
    public final List collectDependencies() {
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }
}
