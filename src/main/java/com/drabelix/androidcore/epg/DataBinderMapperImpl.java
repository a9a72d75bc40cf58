/*
 * Resolves layout ids and tags to binding objects for this module and lists the mappers of the
 * modules it depends on. Its layout tables are empty, so both getDataBinder overloads return null
 * and every tag maps to 0.
 */
package com.drabelix.androidcore.epg;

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
   * Empty and never filled, so get yields SparseIntArray's default of 0 for any layout id and the
   * tag checks below never run.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list on each call, holding the base adapters mapper and the utils module mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.drabelix.androidcore.utils.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for ids absent from the table, such as 25 or higher.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
        if (view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
    }

    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map is empty, so any non-null tag also ends at 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
    // Checked before view[0] is read, which would throw on an empty array.
    if(view == null || view.length == 0)
      return null;
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
        if (view[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
    }

    return null;
  }

  private static class InnerBrLookup {
    /**
     * Filled once by the static block when this class is first touched, which is the first
     * convertBrIdToString call; it holds 25 entries, keys 0 through 24.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(26);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "extraInfoVisibility");
      sKeys.put(2, "subTitleColor");
      sKeys.put(3, "seekbarProgress");
      sKeys.put(4, "fabPlayClick");
      sKeys.put(5, "titleMaxLines");
      sKeys.put(6, "itemHeight");
      sKeys.put(7, "itemClick");
      sKeys.put(8, "titleSize");
      sKeys.put(9, "totalCount");
      sKeys.put(10, "title");
      sKeys.put(11, "fabColor");
      sKeys.put(12, "viewVisibility");
      sKeys.put(13, "subtitleVisibility");
      sKeys.put(14, "fabReplayClick");
      sKeys.put(15, "titleColor");
      sKeys.put(16, "subtitle");
      sKeys.put(17, "fabsVisibility");
      sKeys.put(18, "viewModel");
      sKeys.put(19, "itemWidth");
      sKeys.put(20, "progressDrawable");
      sKeys.put(21, "seekbarVisibility");
      sKeys.put(22, "subtitleSize");
      sKeys.put(23, "thumbUrl");
      sKeys.put(24, "extraInfo");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
