/*
 * Parcelable variant that passes its series id and name unchanged to BookSeriesStrategy.
 */
package com.garvedex.abook.domain.use_case.interactor.book.list_strategy

import kotlinx.android.parcel.Parcelize

@Parcelize
class BookSeriesStrategyTablet(
    var seriesId: Int,
    var seriesName: String
) : BookSeriesStrategy(seriesId, seriesName)
