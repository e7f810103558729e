/*
 * Resolves data binding objects for this module's layouts. A layout resource id is first turned
 * into a small local number through a static sparse table. A switch on that number then checks the
 * root view's tag string and builds the matching binding class. Two nested holder classes, whose
 * tables fill on first use, serve the reverse direction (tag string to resource id) and the
 * translation of bindable-property numbers into names. The mapper also hands out eight further
 * mappers as its dependencies.
 */
package com.garvedex.abook.presentation.main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garvedex.abook.presentation.main.databinding.ActivityBookInfoBindingImpl;
import com.garvedex.abook.presentation.main.databinding.ActivityBookPlayerBindingImpl;
import com.garvedex.abook.presentation.main.databinding.ActivityMainBindingImpl;
import com.garvedex.abook.presentation.main.databinding.ActivitySubscriptionBindingImpl;
import com.garvedex.abook.presentation.main.databinding.ActivitySubscriptionBindingLandImpl;
import com.garvedex.abook.presentation.main.databinding.FragmentAuthorsBindingImpl;
import com.garvedex.abook.presentation.main.databinding.FragmentBookSeriesPhoneBindingImpl;
import com.garvedex.abook.presentation.main.databinding.FragmentBookSeriesTabletBindingImpl;
import com.garvedex.abook.presentation.main.databinding.FragmentBookmarksBindingImpl;
import com.garvedex.abook.presentation.main.databinding.FragmentBooksBindingImpl;
import com.garvedex.abook.presentation.main.databinding.FragmentBooksListBindingImpl;
import com.garvedex.abook.presentation.main.databinding.FragmentCategoriesBindingImpl;
import com.garvedex.abook.presentation.main.databinding.FragmentFavoritesBindingImpl;
import com.garvedex.abook.presentation.main.databinding.FragmentFavoritesBooksBindingImpl;
import com.garvedex.abook.presentation.main.databinding.FragmentFavoritesTabletBindingImpl;
import com.garvedex.abook.presentation.main.databinding.FragmentGenresTabletBindingImpl;
import com.garvedex.abook.presentation.main.databinding.FragmentPlayerBindingImpl;
import com.garvedex.abook.presentation.main.databinding.FragmentReadersBindingImpl;
import com.garvedex.abook.presentation.main.databinding.FragmentSelectionsBindingImpl;
import com.garvedex.abook.presentation.main.databinding.FragmentSelectionsTabletBindingImpl;
import com.garvedex.abook.presentation.main.databinding.FragmentSettingsBindingImpl;
import com.garvedex.abook.presentation.main.databinding.LayoutBookInfoBindingImpl;
import com.garvedex.abook.presentation.main.databinding.LayoutBookRatingBindingImpl;
import com.garvedex.abook.presentation.main.databinding.LayoutRandomBookBannerBindingImpl;
import com.garvedex.abook.presentation.main.databinding.LayoutSeekbarTrackBindingImpl;
import com.garvedex.abook.presentation.main.databinding.LayoutSupportAppBannerBindingImpl;
import com.garvedex.abook.presentation.main.databinding.LayoutTabletPlayerBindingImpl;
import com.garvedex.abook.presentation.main.databinding.ListItemAuthorBindingImpl;
import com.garvedex.abook.presentation.main.databinding.ListItemBookHorizontalBindingImpl;
import com.garvedex.abook.presentation.main.databinding.ListItemBookSeriesHorizontalBindingImpl;
import com.garvedex.abook.presentation.main.databinding.ListItemBookSeriesVerticalBindingImpl;
import com.garvedex.abook.presentation.main.databinding.ListItemBookVerticalBindingImpl;
import com.garvedex.abook.presentation.main.databinding.ListItemBookmarkBindingImpl;
import com.garvedex.abook.presentation.main.databinding.ListItemGenreBindingImpl;
import com.garvedex.abook.presentation.main.databinding.ListItemReadableBookBindingImpl;
import com.garvedex.abook.presentation.main.databinding.ListItemReaderBindingImpl;
import com.garvedex.abook.presentation.main.databinding.ListItemReadingNowBookBindingImpl;
import com.garvedex.abook.presentation.main.databinding.ListItemSpeedBindingImpl;
import com.garvedex.abook.presentation.main.databinding.ListItemTrackBindingImpl;
import com.garvedex.abook.presentation.main.databinding.ListItemUploadedBookBindingImpl;
import com.garvedex.abook.presentation.main.databinding.PlayerStripBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the data binding library's mapper base. All state it holds is static and filled once, so
 * every instance answers the same and the methods only read shared tables after class
 * initialization.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout numbers run from 1 to 40 with no gaps and no repeats. They must stay above 0,
   * because 0 is what the sparse lookup returns for an unknown layout, and getDataBinder treats
   * anything not greater than 0 as not belonging to this module.
   */
  private static final int LAYOUT_ACTIVITYBOOKINFO = 1;

  private static final int LAYOUT_ACTIVITYBOOKPLAYER = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_ACTIVITYSUBSCRIPTION = 4;

  private static final int LAYOUT_FRAGMENTAUTHORS = 5;

  /**
   * The bookmarks and books numbers (8 and 9) are higher than the book series numbers (6 and 7)
   * even though they are declared first. The values follow the put order in the static block, not
   * the declaration order, and only their distinctness matters to the switch.
   */
  private static final int LAYOUT_FRAGMENTBOOKMARKS = 8;

  private static final int LAYOUT_FRAGMENTBOOKS = 9;

  private static final int LAYOUT_FRAGMENTBOOKSERIESPHONE = 6;

  private static final int LAYOUT_FRAGMENTBOOKSERIESTABLET = 7;

  private static final int LAYOUT_FRAGMENTBOOKSLIST = 10;

  private static final int LAYOUT_FRAGMENTCATEGORIES = 11;

  private static final int LAYOUT_FRAGMENTFAVORITES = 12;

  private static final int LAYOUT_FRAGMENTFAVORITESBOOKS = 13;

  private static final int LAYOUT_FRAGMENTFAVORITESTABLET = 14;

  private static final int LAYOUT_FRAGMENTGENRESTABLET = 15;

  private static final int LAYOUT_FRAGMENTPLAYER = 16;

  private static final int LAYOUT_FRAGMENTREADERS = 17;

  private static final int LAYOUT_FRAGMENTSELECTIONS = 18;

  private static final int LAYOUT_FRAGMENTSELECTIONSTABLET = 19;

  private static final int LAYOUT_FRAGMENTSETTINGS = 20;

  private static final int LAYOUT_LAYOUTBOOKINFO = 21;

  private static final int LAYOUT_LAYOUTBOOKRATING = 22;

  private static final int LAYOUT_LAYOUTRANDOMBOOKBANNER = 23;

  private static final int LAYOUT_LAYOUTSEEKBARTRACK = 24;

  private static final int LAYOUT_LAYOUTSUPPORTAPPBANNER = 25;

  private static final int LAYOUT_LAYOUTTABLETPLAYER = 26;

  private static final int LAYOUT_LISTITEMAUTHOR = 27;

  private static final int LAYOUT_LISTITEMBOOKHORIZONTAL = 28;

  private static final int LAYOUT_LISTITEMBOOKSERIESHORIZONTAL = 29;

  private static final int LAYOUT_LISTITEMBOOKSERIESVERTICAL = 30;

  private static final int LAYOUT_LISTITEMBOOKVERTICAL = 31;

  private static final int LAYOUT_LISTITEMBOOKMARK = 32;

  private static final int LAYOUT_LISTITEMGENRE = 33;

  private static final int LAYOUT_LISTITEMREADABLEBOOK = 34;

  private static final int LAYOUT_LISTITEMREADER = 35;

  private static final int LAYOUT_LISTITEMREADINGNOWBOOK = 36;

  private static final int LAYOUT_LISTITEMSPEED = 37;

  private static final int LAYOUT_LISTITEMTRACK = 38;

  private static final int LAYOUT_LISTITEMUPLOADEDBOOK = 39;

  private static final int LAYOUT_PLAYERSTRIP = 40;

  /**
   * Keyed by the R.layout resource id and valued by the local number. The initial capacity of 40
   * matches the 40 entries put below, one per layout, even though activity_subscription has two
   * tag variants.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(40);

  static {
    // Every put here needs a matching case in getDataBinder's switch and a tag entry in
    // InnerLayoutIdLookup. A layout added here without a case is found (number greater than 0) but
    // then falls out of the switch, and getDataBinder returns null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_book_info, LAYOUT_ACTIVITYBOOKINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_book_player, LAYOUT_ACTIVITYBOOKPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subscription, LAYOUT_ACTIVITYSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_authors, LAYOUT_FRAGMENTAUTHORS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_book_series_phone, LAYOUT_FRAGMENTBOOKSERIESPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_book_series_tablet, LAYOUT_FRAGMENTBOOKSERIESTABLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bookmarks, LAYOUT_FRAGMENTBOOKMARKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_books, LAYOUT_FRAGMENTBOOKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_books_list, LAYOUT_FRAGMENTBOOKSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_categories, LAYOUT_FRAGMENTCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favorites, LAYOUT_FRAGMENTFAVORITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favorites_books, LAYOUT_FRAGMENTFAVORITESBOOKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favorites_tablet, LAYOUT_FRAGMENTFAVORITESTABLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_genres_tablet, LAYOUT_FRAGMENTGENRESTABLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_player, LAYOUT_FRAGMENTPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_readers, LAYOUT_FRAGMENTREADERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_selections, LAYOUT_FRAGMENTSELECTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_selections_tablet, LAYOUT_FRAGMENTSELECTIONSTABLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_book_info, LAYOUT_LAYOUTBOOKINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_book_rating, LAYOUT_LAYOUTBOOKRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_random_book_banner, LAYOUT_LAYOUTRANDOMBOOKBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_seekbar_track, LAYOUT_LAYOUTSEEKBARTRACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_support_app_banner, LAYOUT_LAYOUTSUPPORTAPPBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tablet_player, LAYOUT_LAYOUTTABLETPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_author, LAYOUT_LISTITEMAUTHOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_book_horizontal, LAYOUT_LISTITEMBOOKHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_book_series_horizontal, LAYOUT_LISTITEMBOOKSERIESHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_book_series_vertical, LAYOUT_LISTITEMBOOKSERIESVERTICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_book_vertical, LAYOUT_LISTITEMBOOKVERTICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_bookmark, LAYOUT_LISTITEMBOOKMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_genre, LAYOUT_LISTITEMGENRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_readable_book, LAYOUT_LISTITEMREADABLEBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_reader, LAYOUT_LISTITEMREADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_reading_now_book, LAYOUT_LISTITEMREADINGNOWBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_speed, LAYOUT_LISTITEMSPEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_track, LAYOUT_LISTITEMTRACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_uploaded_book, LAYOUT_LISTITEMUPLOADEDBOOK);
    // Final put, number 40. There is no separate entry for the landscape variant of
    // activity_subscription, since both of its tags share one resource id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_strip, LAYOUT_PLAYERSTRIP);
  }

  /**
   * Single-root lookup. For example, layoutId R.layout.fragment_books gives local number 9. If the
   * view's tag is "layout/fragment_books_0", a FragmentBooksBindingImpl is built on that view with
   * the given component; any other tag throws IllegalArgumentException. A layoutId not in the
   * table returns null without the tag being read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get without a default yields 0 for a missing key, which is why every local
    // number is at least 1.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so views of layouts outside
      // the table are never checked and never throw in this method.
      final Object tag = view.getTag();
      // A known layout whose root has no tag fails here with a RuntimeException, before any case
      // is reached, rather than with the IllegalArgumentException the cases throw.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares a string literal with the tag using equals, so a tag that is not a
      // String never matches and ends in that case's IllegalArgumentException. The message carries
      // the received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBOOKINFO: {
          if ("layout/activity_book_info_0".equals(tag)) {
            return new ActivityBookInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_book_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBOOKPLAYER: {
          if ("layout/activity_book_player_0".equals(tag)) {
            return new ActivityBookPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_book_player is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        // activity_subscription is the only layout with two tag strings, so this case tests both
        // and picks the binding class by which one the view carries.
        case  LAYOUT_ACTIVITYSUBSCRIPTION: {
          if ("layout/activity_subscription_0".equals(tag)) {
            return new ActivitySubscriptionBindingImpl(component, view);
          }
          // Trace: a view with tag "layout-land/activity_subscription_0" fails the first test and
          // gets an ActivitySubscriptionBindingLandImpl. Both classes come from the same layoutId,
          // so only the tag tells them apart.
          if ("layout-land/activity_subscription_0".equals(tag)) {
            return new ActivitySubscriptionBindingLandImpl(component, view);
          }
          // Reached for any other tag, including another layout's tag, such as
          // "layout/activity_main_0" passed together with the subscription layout id.
          throw new IllegalArgumentException("The tag for activity_subscription is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTHORS: {
          if ("layout/fragment_authors_0".equals(tag)) {
            return new FragmentAuthorsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_authors is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOOKSERIESPHONE: {
          if ("layout/fragment_book_series_phone_0".equals(tag)) {
            return new FragmentBookSeriesPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_book_series_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOOKSERIESTABLET: {
          if ("layout/fragment_book_series_tablet_0".equals(tag)) {
            return new FragmentBookSeriesTabletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_book_series_tablet is invalid. Received: " + tag);
        }
        // Cases are not listed in numeric order, but dispatch is by value, so reordering them has
        // no effect.
        case  LAYOUT_FRAGMENTBOOKMARKS: {
          if ("layout/fragment_bookmarks_0".equals(tag)) {
            return new FragmentBookmarksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bookmarks is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOOKS: {
          if ("layout/fragment_books_0".equals(tag)) {
            return new FragmentBooksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_books is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOOKSLIST: {
          if ("layout/fragment_books_list_0".equals(tag)) {
            return new FragmentBooksListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_books_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATEGORIES: {
          if ("layout/fragment_categories_0".equals(tag)) {
            return new FragmentCategoriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_categories is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAVORITES: {
          if ("layout/fragment_favorites_0".equals(tag)) {
            return new FragmentFavoritesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favorites is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAVORITESBOOKS: {
          if ("layout/fragment_favorites_books_0".equals(tag)) {
            return new FragmentFavoritesBooksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favorites_books is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAVORITESTABLET: {
          if ("layout/fragment_favorites_tablet_0".equals(tag)) {
            return new FragmentFavoritesTabletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favorites_tablet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGENRESTABLET: {
          if ("layout/fragment_genres_tablet_0".equals(tag)) {
            return new FragmentGenresTabletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_genres_tablet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYER: {
          if ("layout/fragment_player_0".equals(tag)) {
            return new FragmentPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_player is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREADERS: {
          if ("layout/fragment_readers_0".equals(tag)) {
            return new FragmentReadersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_readers is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTIONS: {
          if ("layout/fragment_selections_0".equals(tag)) {
            return new FragmentSelectionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_selections is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTIONSTABLET: {
          if ("layout/fragment_selections_tablet_0".equals(tag)) {
            return new FragmentSelectionsTabletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_selections_tablet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBOOKINFO: {
          if ("layout/layout_book_info_0".equals(tag)) {
            return new LayoutBookInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_book_info is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBOOKRATING: {
          if ("layout/layout_book_rating_0".equals(tag)) {
            return new LayoutBookRatingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_book_rating is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRANDOMBOOKBANNER: {
          if ("layout/layout_random_book_banner_0".equals(tag)) {
            return new LayoutRandomBookBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_random_book_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSEEKBARTRACK: {
          if ("layout/layout_seekbar_track_0".equals(tag)) {
            return new LayoutSeekbarTrackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_seekbar_track is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSUPPORTAPPBANNER: {
          if ("layout/layout_support_app_banner_0".equals(tag)) {
            return new LayoutSupportAppBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_support_app_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTABLETPLAYER: {
          if ("layout/layout_tablet_player_0".equals(tag)) {
            return new LayoutTabletPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_tablet_player is invalid. Received: " + tag);
        }
        // The list-item layouts, numbers 27 to 39, follow the same single-tag pattern as the ones
        // above.
        case  LAYOUT_LISTITEMAUTHOR: {
          if ("layout/list_item_author_0".equals(tag)) {
            return new ListItemAuthorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_author is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMBOOKHORIZONTAL: {
          if ("layout/list_item_book_horizontal_0".equals(tag)) {
            return new ListItemBookHorizontalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_book_horizontal is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMBOOKSERIESHORIZONTAL: {
          if ("layout/list_item_book_series_horizontal_0".equals(tag)) {
            return new ListItemBookSeriesHorizontalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_book_series_horizontal is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMBOOKSERIESVERTICAL: {
          if ("layout/list_item_book_series_vertical_0".equals(tag)) {
            return new ListItemBookSeriesVerticalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_book_series_vertical is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMBOOKVERTICAL: {
          if ("layout/list_item_book_vertical_0".equals(tag)) {
            return new ListItemBookVerticalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_book_vertical is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMBOOKMARK: {
          if ("layout/list_item_bookmark_0".equals(tag)) {
            return new ListItemBookmarkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_bookmark is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMGENRE: {
          if ("layout/list_item_genre_0".equals(tag)) {
            return new ListItemGenreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_genre is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMREADABLEBOOK: {
          if ("layout/list_item_readable_book_0".equals(tag)) {
            return new ListItemReadableBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_readable_book is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMREADER: {
          if ("layout/list_item_reader_0".equals(tag)) {
            return new ListItemReaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_reader is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMREADINGNOWBOOK: {
          if ("layout/list_item_reading_now_book_0".equals(tag)) {
            return new ListItemReadingNowBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_reading_now_book is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMSPEED: {
          if ("layout/list_item_speed_0".equals(tag)) {
            return new ListItemSpeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_speed is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMTRACK: {
          if ("layout/list_item_track_0".equals(tag)) {
            return new ListItemTrackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_track is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMUPLOADEDBOOK: {
          if ("layout/list_item_uploaded_book_0".equals(tag)) {
            return new ListItemUploadedBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_uploaded_book is invalid. Received: " + tag);
        }
        // Highest local number, 40; the constants and the table entries both end here.
        case  LAYOUT_PLAYERSTRIP: {
          if ("layout/player_strip_0".equals(tag)) {
            return new PlayerStripBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for player_strip is invalid. Received: " + tag);
        }
      }
    }
    // Reached when layoutId is not in the table, or when a known number has no case. In both
    // situations the caller gets null rather than an exception.
    return null;
  }

  /**
   * Multi-root variant. It returns null for a null or empty array. Otherwise, for a layout in the
   * table, it only checks that the first view has a tag and throws RuntimeException if not. Every
   * path that does not throw returns null, because no case here builds a binding from several
   * views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The length check comes before views[0] is read, so an empty array cannot cause an index
    // exception.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same 0-for-missing rule as the single-view overload: layouts outside the table skip the tag
    // check and go straight to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is inspected; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a tag string back to an R.layout id, returning 0 for a null or unknown tag. The tags
   * "layout/activity_subscription_0" and "layout-land/activity_subscription_0" give the same id,
   * so this direction drops the variant. getDataBinder later recovers it from the tag itself.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning here means a null tag never touches InnerLayoutIdLookup, so its table is not built
    // by such a call.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that class's static initializer. The
    // 41-entry map is therefore built on the first call with a non-null tag, not when this class
    // loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives a null Integer, which would throw a NullPointerException on
    // auto-unboxing, so it is turned into 0 first.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a bindable-property number into its name. For example, 15 gives "viewModel" and 0 gives
   * "_all". A number outside 0 to 22 gives null, because SparseArray.get returns null for a
   * missing key when no default is passed.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with the layout table, the name table is built by the first call that reaches
    // InnerBrLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list of new mapper instances on every call. It holds the data binding library's
   * base-adapters mapper and seven mappers from other packages, in the order of the adds below.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 8 equals the number of adds below, so the backing array is not resized.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    // Fully qualified names are needed because every dependency class has the same simple name,
    // DataBinderMapperImpl, as this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.lantavel.animationimageviewer.DataBinderMapperImpl());
    result.add(new com.garvedex.abook.core.presentation.DataBinderMapperImpl());
    result.add(new com.garvedex.abook.views.book.DataBinderMapperImpl());
    result.add(new com.garvedex.abook.views.collection_view.DataBinderMapperImpl());
    result.add(new com.garvedex.abook.views.player_view.DataBinderMapperImpl());
    result.add(new com.garvedex.abook.views.swipe_picker.DataBinderMapperImpl());
    result.add(new com.garvedex.core.presentation.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the property-name table. As a nested static class it is initialized on the first
   * use of sKeys, not together with the outer class.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 24 for 23 entries, keyed 0 through 22 without gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(24);

    static {
      // Key 0 maps to "_all", the catch-all property id in the data binding library. Keys 1 to 22
      // each name one bindable variable.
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
      // Highest key, 22; any larger id makes convertBrIdToString return null.
      sKeys.put(22, "bookSeriesAdapter");
    }
  }

  /**
   * Holder for the tag-to-layout table used by getLayoutId. Its keys are the same strings
   * getDataBinder compares against, so the two must be changed together.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 41 entries: one per layout, plus the extra landscape tag of activity_subscription.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(41);

    static {
      // Each key is a prefix (layout or layout-land), a slash, the layout name and the suffix _0.
      // The value is the R.layout id that INTERNAL_LAYOUT_ID_LOOKUP accepts, so a tag resolved
      // here can be passed straight back into getDataBinder.
      sKeys.put("layout/activity_book_info_0", R.layout.activity_book_info);
      sKeys.put("layout/activity_book_player_0", R.layout.activity_book_player);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_subscription_0", R.layout.activity_subscription);
      // Second key for the same id as the line above. Without it, getLayoutId would return 0 for
      // views carrying the landscape tag.
      sKeys.put("layout-land/activity_subscription_0", R.layout.activity_subscription);
      sKeys.put("layout/fragment_authors_0", R.layout.fragment_authors);
      sKeys.put("layout/fragment_book_series_phone_0", R.layout.fragment_book_series_phone);
      sKeys.put("layout/fragment_book_series_tablet_0", R.layout.fragment_book_series_tablet);
      sKeys.put("layout/fragment_bookmarks_0", R.layout.fragment_bookmarks);
      sKeys.put("layout/fragment_books_0", R.layout.fragment_books);
      sKeys.put("layout/fragment_books_list_0", R.layout.fragment_books_list);
      sKeys.put("layout/fragment_categories_0", R.layout.fragment_categories);
      sKeys.put("layout/fragment_favorites_0", R.layout.fragment_favorites);
      sKeys.put("layout/fragment_favorites_books_0", R.layout.fragment_favorites_books);
      sKeys.put("layout/fragment_favorites_tablet_0", R.layout.fragment_favorites_tablet);
      sKeys.put("layout/fragment_genres_tablet_0", R.layout.fragment_genres_tablet);
      sKeys.put("layout/fragment_player_0", R.layout.fragment_player);
      sKeys.put("layout/fragment_readers_0", R.layout.fragment_readers);
      sKeys.put("layout/fragment_selections_0", R.layout.fragment_selections);
      sKeys.put("layout/fragment_selections_tablet_0", R.layout.fragment_selections_tablet);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/layout_book_info_0", R.layout.layout_book_info);
      sKeys.put("layout/layout_book_rating_0", R.layout.layout_book_rating);
      sKeys.put("layout/layout_random_book_banner_0", R.layout.layout_random_book_banner);
      sKeys.put("layout/layout_seekbar_track_0", R.layout.layout_seekbar_track);
      sKeys.put("layout/layout_support_app_banner_0", R.layout.layout_support_app_banner);
      sKeys.put("layout/layout_tablet_player_0", R.layout.layout_tablet_player);
      sKeys.put("layout/list_item_author_0", R.layout.list_item_author);
      sKeys.put("layout/list_item_book_horizontal_0", R.layout.list_item_book_horizontal);
      sKeys.put("layout/list_item_book_series_horizontal_0", R.layout.list_item_book_series_horizontal);
      sKeys.put("layout/list_item_book_series_vertical_0", R.layout.list_item_book_series_vertical);
      sKeys.put("layout/list_item_book_vertical_0", R.layout.list_item_book_vertical);
      sKeys.put("layout/list_item_bookmark_0", R.layout.list_item_bookmark);
      sKeys.put("layout/list_item_genre_0", R.layout.list_item_genre);
      sKeys.put("layout/list_item_readable_book_0", R.layout.list_item_readable_book);
      sKeys.put("layout/list_item_reader_0", R.layout.list_item_reader);
      sKeys.put("layout/list_item_reading_now_book_0", R.layout.list_item_reading_now_book);
      sKeys.put("layout/list_item_speed_0", R.layout.list_item_speed);
      sKeys.put("layout/list_item_track_0", R.layout.list_item_track);
      sKeys.put("layout/list_item_uploaded_book_0", R.layout.list_item_uploaded_book);
      // Last of the 41 entries. A new layout needs a key here, a put in INTERNAL_LAYOUT_ID_LOOKUP
      // and a switch case; otherwise one of the lookup directions will not find it.
      sKeys.put("layout/player_strip_0", R.layout.player_strip);
    }
  }
}
