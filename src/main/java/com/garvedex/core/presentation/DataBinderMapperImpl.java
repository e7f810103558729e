/*
 * Answers the data-binding runtime's lookups for this module: a layout id or tag to a binding, and
 * a binding variable id to its name. Both layout tables are empty, so layout lookups always yield
 * null or 0, while variable ids 0 to 22 resolve to names. collectDependencies gives the runtime
 * the adapters library's mapper to consult as well.
 */
package com.garvedex.core.presentation;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * This module has no binding layouts of its own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // SparseIntArray.get gives 0 for a missing key and the table is empty, so this is always 0,
    // the tag check is skipped and null is returned.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check comes before the views[0] read below, so a null or empty array yields null
    // instead of failing on that read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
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
    // The map is empty, so every tag yields 0, the same as a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for a missing key: for example, 15 gives "viewModel" and 23 gives
    // null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * 24 is only the initial capacity; the block below puts 23 ids, 0 through 22.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(24);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "playListAdapter");
      sKeys.put(2, "item");
      sKeys.put(3, "adapter");
      sKeys.put(4, "topBooksAdapter");
      sKeys.put(5, "ratingBooksAdapter");
      sKeys.put(6, "latestBooksAdapter");
      sKeys.put(7, "readingBooksAdapter");
      sKeys.put(8, "showedBooksAdapter");
      sKeys.put(9, "readingNowAdapter");
      sKeys.put(10, "mediaController");
      sKeys.put(11, "downloadManager");
      sKeys.put(12, "delegate");
      sKeys.put(13, "rateCount");
      sKeys.put(14, "series");
      sKeys.put(15, "viewModel");
      sKeys.put(16, "uploadDataListener");
      sKeys.put(17, "bookRatingLD");
      sKeys.put(18, "playerDelegate");
      sKeys.put(19, "downloadedBooksAdapter");
      sKeys.put(20, "clickListener");
      sKeys.put(21, "selectionMode");
      sKeys.put(22, "bookSeriesAdapter");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
