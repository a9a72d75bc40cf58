/*
 * Data-binding mapper for this module. Neither layout lookup has any entries, so it produces no
 * bindings of its own and only maps binding-variable ids to names. Layouts that do bind are
 * handled by the two mappers returned from collectDependencies, which the data binding framework
 * also consults.
 */
package com.drabelix.dal;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Empty, and SparseIntArray.get returns 0 for a missing key, so every layoutId check below
     * reads 0.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

    private static class InnerBrLookup {
        /**
         * Keys are binding-variable ids and values are their names; id 0 is "_all". An id outside
         * 0 to 24 makes convertBrIdToString return null.
         */
        static final SparseArray<String> sKeys = new SparseArray<>(25);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "extraInfo");
            sKeys.put(2, "extraInfoVisibility");
            sKeys.put(3, "fabColor");
            sKeys.put(4, "fabPlayClick");
            sKeys.put(5, "fabReplayClick");
            sKeys.put(6, "fabsVisibility");
            sKeys.put(7, "itemClick");
            sKeys.put(8, "itemHeight");
            sKeys.put(9, "itemWidth");
            sKeys.put(10, "progressDrawable");
            sKeys.put(11, "seekbarProgress");
            sKeys.put(12, "seekbarVisibility");
            sKeys.put(13, "subTitleColor");
            sKeys.put(14, "subtitle");
            sKeys.put(15, "subtitleSize");
            sKeys.put(16, "subtitleVisibility");
            sKeys.put(17, "thumbUrl");
            sKeys.put(18, "title");
            sKeys.put(19, "titleColor");
            sKeys.put(20, "titleMaxLines");
            sKeys.put(21, "titleSize");
            sKeys.put(22, "totalCount");
            sKeys.put(23, "viewModel");
            sKeys.put(24, "viewVisibility");
        }
    }

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<>(0);
    }

    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        // Consulted by the data binding framework for layouts and variables this mapper does not
        // know: the androidx base adapters mapper and the androidcore utils one.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(2);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.drabelix.androidcore.utils.DataBinderMapperImpl());
        return arrayList;
    }

    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Throws only for a known layout whose root view has no tag; because the lookup returns 0
        // for every id, each call returns null.
        if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || view.getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String tag) {
        Integer num;
        // A null tag and an unknown tag both yield 0, and with the empty map every tag does.
        if (tag == null || (num = InnerLayoutIdLookup.sKeys.get(tag)) == null) {
            return 0;
        }
        return num.intValue();
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // The null and length checks come before views[0] is read, so an empty array returns null
        // instead of throwing ArrayIndexOutOfBoundsException; only the first view's tag is
        // checked.
        if (views == null || views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }
}
