/*
 * Converts a Shot between its in-memory form, a database row (DbShot) and a network payload
 * (NetShot), all through static methods on the Companion singleton. Enum-valued fields travel as
 * raw values. House, pair type and target direction go as strings that may be null, while result
 * and station go as integers. Both encode methods emit the same six values in the same order, and
 * each decode method rebuilds them in that order. Database decoding throws on an unreadable
 * required field, but network decoding returns null instead.
 */
package com.pellavan.android.data.model.shot;

import app.dao.Converter;

import com.pellavan.android.data.model.house.House;
import com.pellavan.android.data.model.pair_type.PairType;
import com.pellavan.android.data.model.shot_result.ShotResult;
import com.pellavan.android.data.model.station.Station;
import com.pellavan.android.data.model.target_direction.TargetDirection;

import java.util.Objects;
import java.util.UUID;

import javax.annotation.Nonnull;

public final class ShotMapper {

    public static final Companion Companion = new Companion();

    /**
     * Serves as the Converter for the three Shot forms; the private constructor leaves the
     * Companion field as its only instance.
     */
    public static final class Companion implements Converter<Shot, DbShot, NetShot> {

        private Companion() {
        }

        /**
         * An optional enum column stays null when the column is null; otherwise its stored string
         * goes to the matching fromString. Result and station are mandatory. An out-of-range
         * integer, such as a stored station of 0 (Station.fromInt then looks up index -1), makes
         * requireNonNull throw a NullPointerException rather than return a partial Shot.
         */
        public static Shot dbDecode(@Nonnull DbShot dbObj) {

            final House house;
            if (dbObj.getHouse() == null) {
                house = null;
            } else {
                house = House.Companion.fromString(dbObj.getHouse());
            }

            final PairType pairType;
            if (dbObj.getPairType() == null) {
                pairType = null;
            } else {
                pairType = PairType.Companion.fromString(dbObj.getPairType());
            }

            final ShotResult result = ShotResult.Companion.fromInt(dbObj.getResult());
            Objects.requireNonNull(result);
            final Station station = Station.Companion.fromInt(dbObj.getStation());
            Objects.requireNonNull(station);

            final TargetDirection targetDirection;
            if (dbObj.getTargetDirection() == null) {
                targetDirection = null;
            } else {
                targetDirection = TargetDirection.Companion.fromString(dbObj.getTargetDirection());
            }

            return new Shot(
                    house,
                    dbObj.isOption(),
                    pairType,
                    result,
                    station,
                    targetDirection
            );
        }

        /**
         * Writes result as ShotResult's ordinal and station as its 1-based number, so HIT becomes
         * 1 and Station.THREE becomes 3; dbDecode reverses both through fromInt.
         */
        public static DbShot dbEncode(@Nonnull Shot obj, UUID dbOwnerId) {

            final String house;
            if (obj.getHouse() == null) {
                house = null;
            } else {
                house = obj.getHouse().getRawValue();
            }

            final String pairType;
            if (obj.getPairType() == null) {
                pairType = null;
            } else {
                pairType = obj.getPairType().getRawValue();
            }

            final String targetDirection;
            if (obj.getTargetDirection() == null) {
                targetDirection = null;
            } else {
                targetDirection = obj.getTargetDirection().getRawValue();
            }

            final DbShot dbShot;
            dbShot =                     new DbShot(
                    house,
                    obj.isOption(),
                    pairType,
                    obj.getResult().getRawValue(),
                    obj.getStation().getRawValue(),
                    targetDirection
                    );
            return dbShot;
        }

        /**
         * Returns null instead of throwing whenever the payload cannot form a Shot: r, s and i
         * must be present, and any present value of r, s, h, p or t must decode. For example, r =
         * 7 lies past the four ShotResult constants, so fromInt gives null and the whole shot is
         * rejected. An absent h, p or t is accepted and becomes a null field.
         */
        public static Shot netDecode(@Nonnull NetShot netObj) {
            ShotResult result;
            if (netObj.getR() == null) {
                return null;
            } else {
                result = ShotResult.Companion.fromInt(netObj.getR());
                if (result == null) {
                    return null;
                }
            }

            Station station;
            if (netObj.getS() == null) {
                return null;
            } else {
                station = Station.Companion.fromInt(netObj.getS());
                if (station == null) {
                    return null;
                }
            }

            House house;
            if (netObj.getH() == null) {
                house = null;
            } else {
                house = House.Companion.fromString(netObj.getH());
                if (house == null) {
                    return null;
                }
            }

            boolean isHandicap;
            // The i flag fills the same constructor slot that isOption supplies in the encoders,
            // and a missing flag rejects the shot rather than defaulting to false.
            if (netObj.getI() == null) {
                return null;
            } else {
                isHandicap = netObj.getI();
            }

            PairType pairType;
            if (netObj.getP() == null) {
                pairType = null;
            } else {
                pairType = PairType.Companion.fromString(netObj.getP());
                if (pairType == null) {
                    return null;
                }
            }

            TargetDirection targetDirection;
            if (netObj.getT() == null) {
                targetDirection = null;
            } else {
                targetDirection = TargetDirection.Companion.fromString(netObj.getT());
                if (targetDirection == null) {
                    return null;
                }
            }

            return new Shot(house, isHandicap, pairType, result, station, targetDirection);
        }

        /**
         * Callers must pass a null userId; any other value throws IllegalArgumentException before
         * any field is read. The payload carries the same raw values as dbEncode.
         */
        public static NetShot netEncode(@Nonnull Shot obj, String userId) {
            if (userId != null) {
                throw new IllegalArgumentException("NetShot should have null userId");
            }

            final String house;
            if (obj.getHouse() == null) {
                house = null;
            } else {
                house = obj.getHouse().getRawValue();
            }

            final String pairType;
            if (obj.getPairType() == null) {
                pairType = null;
            } else {
                pairType = obj.getPairType().getRawValue();
            }

            final String targetDirection;
            if (obj.getTargetDirection() == null) {
                targetDirection = null;
            } else {
                targetDirection = obj.getTargetDirection().getRawValue();
            }

            return new NetShot(
                    house,
                    obj.isOption(),
                    pairType,
                    obj.getResult().getRawValue(),
                    obj.getStation().getRawValue(),
                    targetDirection
            );
        }
    }
}
