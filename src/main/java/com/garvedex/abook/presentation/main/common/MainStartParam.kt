/*
 * Carries a start type, numeric id and display name between Android components as a Parcelable.
 * The parcel constructor must read the fields in the same order writeToParcel writes them: type
 * name, id, then name.
 */
package com.garvedex.abook.presentation.main.common

import android.os.Parcel
import android.os.Parcelable

class MainStartParam(
    val type: StartType,
    val id: Long,
    val name: String
): Parcelable {
    enum class StartType {
        AUTHOR, READER, GENRE, CATEGORY_READ_BOOKS, SERIES
    }

    /**
     * A null type string throws, and a name not in StartType makes valueOf throw; a null name
     * becomes an empty string.
     */
    constructor(parcel: Parcel) : this(
        StartType.valueOf(parcel.readString()!!),
        parcel.readLong(),
        parcel.readString() ?:""
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        parcel.writeLong(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MainStartParam> {
        override fun createFromParcel(parcel: Parcel): MainStartParam {
            return MainStartParam(parcel)
        }

        override fun newArray(size: Int): Array<MainStartParam?> {
            return arrayOfNulls(size)
        }
    }


}
