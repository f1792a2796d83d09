/*
 * Holds the three navigation arguments for the station-editing screen and rebuilds them from a
 * Bundle. equals, hashCode and toString are written out so the shots array is compared, hashed and
 * printed by content rather than by array identity. fromBundle requires every key and throws
 * IllegalArgumentException when one is missing or holds null.
 */
package app.ui.editstation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.pellavan.android.data.model.shot.Shot
import com.pellavan.android.data.model.station.Station
import java.io.Serializable

data class SpEditStationFragmentArgs(
  val station: Station,
  val shots: Array<Shot>,
  val navGraphId: Int
) : NavArgs {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SpEditStationFragmentArgs) return false
    if (station != other.station) return false
    if (!shots.contentEquals(other.shots)) return false
    if (navGraphId != other.navGraphId) return false
    return true
  }

  /**
   * Combines the fields with the factor 31 in the same order that equals checks them, so equal
   * args give equal hashes.
   */
  override fun hashCode(): Int {
    var result = station.hashCode()
    result = 31 * result + shots.contentHashCode()
    result = 31 * result + navGraphId
    return result
  }

  override fun toString(): String {
    return "SpEditStationFragmentArgs(station=$station, shots=${shots.contentToString()}, navGraphId=$navGraphId)"
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SpEditStationFragmentArgs {
      // Set before reading so that Parcelable values in the bundle are loaded with this class's
      // class loader.
      bundle.setClassLoader(SpEditStationFragmentArgs::class.java.classLoader)
      val __station : Station?
      if (bundle.containsKey("station")) {
        // Station must be Parcelable or Serializable for bundle.get to return it. Otherwise
        // reading fails with UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(Station::class.java) ||
            Serializable::class.java.isAssignableFrom(Station::class.java)) {
          __station = bundle.get("station") as Station?
        } else {
          throw UnsupportedOperationException(Station::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__station == null) {
          throw IllegalArgumentException("Argument \"station\" is marked as non-null but was " +
              "passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"station\" is missing and does not have an android:defaultValue")
      }
      val __shots : Array<Shot>?
      if (bundle.containsKey("shots")) {
        // The array comes back typed as Parcelable, so each element is cast to Shot. An element of
        // another type throws ClassCastException.
        @Suppress("UNCHECKED_CAST")
        val __shotx  : Array<Parcelable>?= bundle.getParcelableArray("shots") as Array<Parcelable>?
        __shots  = __shotx?.map{it as Shot}?.toTypedArray()
        if (__shots  == null) {
          throw IllegalArgumentException("Argument \"shots\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"shots\" is missing and does not have an android:defaultValue")
      }
      val __navGraphId : Int
      if (bundle.containsKey("navGraphId")) {
        // getInt is only reached after containsKey, so a missing id throws rather than defaulting
        // to 0.
        __navGraphId = bundle.getInt("navGraphId")
      } else {
        throw IllegalArgumentException("Required argument \"navGraphId\" is missing and does not have an android:defaultValue")
      }
      return SpEditStationFragmentArgs(__station, __shots, __navGraphId)
    }
  }
}
