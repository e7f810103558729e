/*
 * Maps layouts and variable ids for the app module's data binding. The module itself has no
 * binding layouts, so both getDataBinder overloads only check a tag and return null, and
 * getLayoutId resolves nothing. collectDependencies hands the lookup to eight mappers from library
 * and feature packages, while convertBrIdToString turns the ids in BR into their names through a
 * static table.
 */
package com.garvedex.abookpro;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Empty, so get() returns its default 0 for every layoutId and the tag checks below never fire.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array yields null here, before views[0] is read, since that read would
    // otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
      if (views[0].getTag() == null) {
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
    // InnerLayoutIdLookup holds no keys, so this is always null and the method returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for absent keys, so ids outside 0 to 22 return null; for example,
    // 15 gives "viewModel".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 8 matches the eight mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.lantavel.animationimageviewer.DataBinderMapperImpl());
    result.add(new com.garvedex.abook.core.presentation.DataBinderMapperImpl());
    result.add(new com.garvedex.abook.presentation.main.DataBinderMapperImpl());
    result.add(new com.garvedex.abook.presentation.splash.DataBinderMapperImpl());
    result.add(new com.garvedex.abook.views.player_view.DataBinderMapperImpl());
    result.add(new com.garvedex.abook.views.swipe_picker.DataBinderMapperImpl());
    result.add(new com.garvedex.core.presentation.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested static class initializes only on first use, so this table is built on the first
   * convertBrIdToString call. Its initial capacity of 24 covers the 23 ids from 0 through 22.
   */
  private static class InnerBrLookup {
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
