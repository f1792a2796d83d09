package app.util.deque

import com.pellavan.android.data.model.station.Station

/** The values without repeats, each kept at its first place. */
fun List<String>.toDistinct(): List<String> = distinct()

/** The values in alphabetical order, case ignored, as the filter's option lists show them. */
fun List<String>.normalize(): List<String> = sortedWith(String.CASE_INSENSITIVE_ORDER)

/** The stations of a round once each, in station number order. */
fun stationOrder(stations: List<Station>): List<Station> = stations.distinct().sortedBy { it.rawValue }
