/*
 * Maps layout resource ids and view tags to the data-binding classes for two layouts, media_item
 * and media_item_carousel. getDataBinder turns a layout id into a private code through a sparse
 * lookup, checks the root view's tag against the exact expected string, and builds the matching
 * binding implementation. getLayoutId does the reverse lookup from tag to layout id, and
 * convertBrIdToString turns binding variable ids into names. collectDependencies chains to the
 * base-adapters mapper so that its bindings are found as well.
 */
package com.drabelix.androidcore.utils;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import com.drabelix.androidcore.utils.databinding.MediaItemBindingImpl;
import com.drabelix.androidcore.utils.databinding.MediaItemCarouselBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the layout
   * isn't one of these.
   */
  private static final int LAYOUT_MEDIAITEM = 1;

  private static final int LAYOUT_MEDIAITEMCAROUSEL = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_item, LAYOUT_MEDIAITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_item_carousel, LAYOUT_MEDIAITEMCAROUSEL);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A layout id that isn't in the lookup maps to 0, skips the block, and returns null, which
    // leaves it to another mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root view has no tag can't be bound.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case LAYOUT_MEDIAITEM: {
          // The tag must match exactly; any other tag on a known layout is rejected with an
          // exception.
          if("layout/media_item_0".equals(tag)) {
            return new MediaItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for media_item is invalid. Received: " + tag);
        }
        case LAYOUT_MEDIAITEMCAROUSEL: {
          if("layout/media_item_carousel_0".equals(tag)) {
            return new MediaItemCarouselBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for media_item_carousel is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Only the first view's tag is checked. No layout is matched in this branch, so even a tagged
    // first view gives null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if(tag == null) {
      return 0;
    }
    // Unknown tags give 0, the same "not found" value used by the lookup above.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An unknown id gives null, because SparseArray.get returns null when a key is missing.
    return InnerBrLookup.sKeys.get(localId);
  }

  private static class InnerBrLookup {
    /**
     * Index 0 is "_all" and ids 1 to 24 name binding variables. The 26 is only an initial
     * capacity; 25 entries are stored.
     */
    static final SparseArray<String> sKeys = new SparseArray<>(26);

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
    static final HashMap<String, Integer> sKeys = new HashMap<>(2);

    static {
      // Keys are the exact tag strings that getDataBinder compares against, so a tag changed in
      // one place must also change in the other.
      sKeys.put("layout/media_item_0", R.layout.media_item);
      sKeys.put("layout/media_item_carousel_0", R.layout.media_item_carousel);
    }
  }
}
