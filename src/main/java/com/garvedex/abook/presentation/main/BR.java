/*
 * Maps each bindable name to a fixed integer id, for example viewModel to 15, which a binding uses
 * to tell which variable is being set or which property changed.
 */
package com.garvedex.abook.presentation.main;

public class BR {
  /**
   * Zero is reserved to mean every property; a change notice with this id refreshes all bound
   * values instead of one.
   */
  public static final int _all = 0;

  public static final int adapter = 3;

  public static final int item = 2;

  public static final int playListAdapter = 1;

  public static final int topBooksAdapter = 4;

  public static final int ratingBooksAdapter = 5;

  public static final int latestBooksAdapter = 6;

  public static final int readingBooksAdapter = 7;

  public static final int showedBooksAdapter = 8;

  public static final int readingNowAdapter = 9;

  public static final int mediaController = 10;

  public static final int downloadManager = 11;

  public static final int delegate = 12;

  public static final int rateCount = 13;

  public static final int series = 14;

  public static final int viewModel = 15;

  public static final int uploadDataListener = 16;

  public static final int bookRatingLD = 17;

  public static final int playerDelegate = 18;

  public static final int downloadedBooksAdapter = 19;

  public static final int clickListener = 20;

  public static final int selectionMode = 21;

  public static final int bookSeriesAdapter = 22;
}
