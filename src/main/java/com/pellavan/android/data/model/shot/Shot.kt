/*
 * Domain shot with typed enum fields and a Station, made Parcelable by hand. Write and read must
 * keep one field order, and each nullable enum is a 0/1 presence int followed, only when 1, by its
 * name.
 */
package com.pellavan.android.data.model.shot

import android.os.Parcel
import android.os.Parcelable
import com.pellavan.android.data.model.house.House
import com.pellavan.android.data.model.pair_type.PairType
import com.pellavan.android.data.model.shot_result.ShotResult
import com.pellavan.android.data.model.station.Station
import com.pellavan.android.data.model.target_direction.TargetDirection

data class Shot(
    val house: House?,
    val isOption: Boolean,
    val pairType: PairType?,
    val result: ShotResult,
    val station: Station,
    val targetDirection: TargetDirection?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Order is house, isOption, pairType, result, station, targetDirection; a shot without a house
     * starts with a lone 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (house == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(house.name)
        }
        // Written as 1 or 0; any nonzero value reads back as true.
        out.writeInt(if (isOption) 1 else 0)
        if (pairType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(pairType.name)
        }
        out.writeString(result.name)
        // Station writes its fields inline here, so reading must call Station.CREATOR at this same
        // point.
        station.writeToParcel(out, flags)
        if (targetDirection == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(targetDirection.name)
        }
    }

    companion object CREATOR : Parcelable.Creator<Shot> {

        override fun createFromParcel(parcel: Parcel): Shot {
            // Each flag is read before its name, and valueOf throws if a stored name matches no
            // constant.
            return Shot(
                house = if (parcel.readInt() == 0) null else House.valueOf(parcel.readString()!!),
                isOption = parcel.readInt() != 0,
                pairType = if (parcel.readInt() == 0) null else PairType.valueOf(parcel.readString()!!),
                result = ShotResult.valueOf(parcel.readString()!!),
                station = Station.CREATOR.createFromParcel(parcel),
                targetDirection = if (parcel.readInt() == 0) null else TargetDirection.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<Shot?> {
            return arrayOfNulls(size)
        }
    }

}
