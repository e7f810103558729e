/*
 * Lists the book list categories, each with a title string resource and a readOnly flag, and
 * parcels a constant as its ordinal.
 */
package com.garvedex.abook.domain.use_case.interactor.book.list_strategy.category

import android.os.Parcel
import android.os.Parcelable

import com.garvedex.abook.domain.use_case.R

enum class Category(val titleRes: Int, val readOnly: Boolean) : Parcelable {
  POPULARS(R.string.popular, true),
  TOP(R.string.top_100, true),
  READING(R.string.read_books, false),
  DOWNLOADED(R.string.loaded, false),
  SHOWED(R.string.viewed, false),
  LATEST(R.string.latest, true),
  BOOK_SERIES(R.string.app_name, true);

  companion object CREATOR : Parcelable.Creator<Category> {
    override fun createFromParcel(parcel: Parcel): Category {
      // Indexes values() by the ordinal that writeToParcel stored, so the order of the constants
      // must be the same when a parcel is written and when it is read.
      return values()[parcel.readInt()]
    }

    override fun newArray(size: Int): Array<Category?> {
      return arrayOfNulls(size)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(ordinal)
  }
}
