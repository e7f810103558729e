/*
 * Keeps one integer id per bindable name, each a distinct number from 0 to 22, so code names a
 * variable through its constant, such as adapter as 3, instead of a string.
 */
package com.lantavel.animationimageviewer;

/**
 * The class is use for auto generated data binding
 */
public class BR {
  /**
   * Id 0 is the shared value meaning all properties; notifying with it asks every binding
   * expression to be evaluated again.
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

  /**
   * Ids are fixed per name, so a binding that registers clickListener under 20 must be set with
   * this same constant to receive the value.
   */
  public static final int clickListener = 20;

  public static final int selectionMode = 21;

  public static final int bookSeriesAdapter = 22;
}
