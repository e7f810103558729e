/*
 * Gives each bindable variable name a fixed int id from 0 to 22, one name per id. The same numbers
 * appear in com.garvedex.abookpro.BR and in InnerBrLookup of DataBinderMapperImpl, which turns an
 * id back into its name.
 */
package com.garvedex.abook.views.book;

public class BR {
  /**
   * Id 0 is the value the data binding library uses for "all properties changed", so no variable
   * name takes it.
   */
  public static final int _all = 0;

  public static final int adapter = 3;

  public static final int bookRatingLD = 17;

  public static final int bookSeriesAdapter = 22;

  public static final int clickListener = 20;

  public static final int delegate = 12;

  public static final int downloadManager = 11;

  public static final int downloadedBooksAdapter = 19;

  public static final int item = 2;

  public static final int latestBooksAdapter = 6;

  public static final int mediaController = 10;

  public static final int playListAdapter = 1;

  public static final int playerDelegate = 18;

  public static final int rateCount = 13;

  public static final int ratingBooksAdapter = 5;

  public static final int readingBooksAdapter = 7;

  public static final int readingNowAdapter = 9;

  public static final int selectionMode = 21;

  public static final int series = 14;

  public static final int showedBooksAdapter = 8;

  public static final int topBooksAdapter = 4;

  public static final int uploadDataListener = 16;

  public static final int viewModel = 15;
}
