/*
 * Converts a shooting score between three forms: the in-app Score, the DbScore database row and
 * the NetScore network payload. The database row keeps the shot list as JSON text of DbShot
 * values, while the network form carries NetShot objects directly, and each shot is converted by
 * ShotMapper in turn. Decoding a row throws when a stored discipline, station, gauge or yardage
 * code has no matching value. Decoding a network payload instead returns null as soon as any
 * required field is absent or unrecognised. Both decoders turn most absent optional strings into
 * "" and an absent date into updatedAt.
 */
package com.pellavan.android.data.model.score;

import app.dao.Converter;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.collections.CollectionsKt;
import app.coroutines.CoroutineUtilsKt;

import com.pellavan.android.data.model.discipline.Discipline;
import com.pellavan.android.data.model.gauge.Gauge;
import com.pellavan.android.data.model.handicap_distance.HandicapDistance;
import com.pellavan.android.data.model.shot.DbShot;
import com.pellavan.android.data.model.shot.NetShot;
import com.pellavan.android.data.model.shot.Shot;
import com.pellavan.android.data.model.shot.ShotMapper;
import com.pellavan.android.data.model.station.Station;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

public final class ScoreMapper {

	/**
	 * Singleton converter whose private constructor leaves the static Companion field as its only
	 * instance, with all four conversions exposed as static methods.
	 */
	public final static class Companion implements Converter<Score, DbScore, NetScore> {

		private Companion() {
		}

		/**
		 * Expects a well-formed local row: Objects.requireNonNull throws NullPointerException when
		 * fromString or fromInt finds no match for a stored code.
		 */
		public static Score dbDecode(DbScore t)
		{
			String shots = t.getShots();
			// The shots column holds a JSON array decoded with the kotlinx ListSerializer, so
			// malformed text makes decodeFromString throw before any field is checked.
			List<DbShot> dbShots = (List<DbShot>) Json.Default.decodeFromString(BuiltinSerializersKt.ListSerializer(DbShot.Companion.serializer()), shots);
			Discipline discipline = Objects.requireNonNull(Discipline.Companion.fromString(t.getDiscipline()));
			Station firstStation = Objects.requireNonNull(Station.Companion.fromInt(t.getFirstStation()));
			Gauge gauge = Objects.requireNonNull(Gauge.Companion.fromInt(t.getGauge()));
			HandicapDistance handicapDistance = Objects.requireNonNull(HandicapDistance.Companion.fromInt(t.getYardage()));
			// Capacity is presized with collectionSizeOrDefault, which gives the size of a
			// Collection, so a row with 12 shots allocates 12 slots.
			List<Shot> mutableShots = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(dbShots, 10));
			for (DbShot dbShot : dbShots) {
				mutableShots.add(ShotMapper.Companion.dbDecode(dbShot));
			}

			String ammo = t.getAmmo();
			// Null optional text columns become "" so Score receives non-null strings; the same
			// fallback is applied to gun and the person identifier, email and phone columns.
			if (ammo == null) ammo = "";
			Date date = t.getDate();
			// A row without its own date takes updatedAt instead, so the Score date is set
			// whenever updatedAt is.
			if (date == null) date = t.getUpdatedAt();
			Date deletedAt = t.getDeletedAt();
			String deleterIds = t.getDeleterIds();
			List<String> decodedDeleterIds = deleterIds == null ? null : Converter.Companion.fromJsonString(deleterIds);
			// Missing deleter IDs become CollectionsKt.emptyList(), so the Score never holds a null
			// deleter list.
			List _deleterIds = decodedDeleterIds == null ? CollectionsKt.emptyList() : decodedDeleterIds;
			String gun = t.getGun();
			if (gun == null) gun = "";
			UUID id = t.getId();
			UUID personId = t.getPersonId();
			String personAtaId = t.getPersonAtaId();
			if (personAtaId == null) personAtaId = "";
			String personCpsaId = t.getPersonCpsaId();
			if (personCpsaId == null) personCpsaId = "";
			String personEmail = t.getPersonEmail();
			if (personEmail == null) personEmail = "";
			boolean personIsClubMember = t.getPersonIsClubMember();
			// Unlike the other person strings, personName is passed through without a "" fallback.
			String personName = t.getPersonName();
			String personNssaNscaId = t.getPersonNssaNscaId();
			if (personNssaNscaId == null) personNssaNscaId = "";
			String personPhone = t.getPersonPhone();
			if (personPhone == null) personPhone = "";
			String personUsactlId = t.getPersonUsactlId();
			if (personUsactlId == null) personUsactlId = "";
			Date updatedAt = t.getUpdatedAt();

			return new Score(
				ammo,
				date,
				discipline,
				deletedAt,
				_deleterIds,
				firstStation,
				gauge,
				gun,
				handicapDistance,
				id,
				personId,
				personAtaId,
				personCpsaId,
				personEmail,
				personIsClubMember,
				personName,
				personNssaNscaId,
				personPhone,
				personUsactlId,
				mutableShots,
				updatedAt);
		}

		/**
		 * @param t Object to encode
		 * @param parentId Must be non-null ID of parent [Round]
		 */
		public static DbScore dbEncode(Score t, UUID parentId)
		{
			// A score row cannot be written without its owning round, so a null parentId throws
			// before any shot is encoded.
			if (parentId == null) {
				throw new IllegalArgumentException("Score requires ID of its parent Round");
			}
			List<Shot> shots = t.getShots();
			List<DbShot> dbShots = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(shots, 10));
			for (Shot shot : shots) {
				// Shots are encoded with a null parent, then the DbShot list is serialised back to
				// JSON text, the inverse of the decode at the top of dbDecode.
				dbShots.add(ShotMapper.Companion.dbEncode(shot, null));
			}

			// Enum fields are written as raw values that dbDecode maps back with fromString and
			// fromInt; parentId fills two constructor positions.
			return new DbScore(
				t.getId(),
				t.getAmmo(),
				t.getDate(),
				t.getDeletedAt(),
				Converter.Companion.toJsonString(t.getDeleterIds()),
				t.getDiscipline().getRawValue(),
				t.getFirstStation().getRawValue(),
				t.getGauge().getRawValue(),
				t.getGun(),
				parentId,
				t.getPersonId(),
				t.getPersonAtaId(),
				t.getPersonCpsaId(),
				t.getPersonEmail(),
				t.getPersonIsClubMember(),
				t.getPersonName(),
				t.getPersonNssaNscaId(),
				t.getPersonPhone(),
				t.getPersonUsactlId(),
				parentId,
				Json.Default.encodeToString(BuiltinSerializersKt.ListSerializer(DbShot.Companion.serializer()), dbShots),
				t.getHandicapDistance().getRawValue(),
				t.getUpdatedAt());
		}

		/**
		 * Returns null rather than throwing: the nine required fields are checked first, then each
		 * raw value must map to an enum or UUID.
		 */
		public static Score netDecode(NetScore t)
		{
			String netDiscipline = t.getDiscipline();
			if (netDiscipline == null) return null;
			Integer netFirstStation = t.getFirstStation();
			if (netFirstStation == null) return null;
			Integer netGauge = t.getGauge();
			if (netGauge == null) return null;
			String netId = t.getId();
			if (netId == null) return null;
			String netPersonId = t.getPersonId();
			if (netPersonId == null) return null;
			String netPersonName = t.getPersonName();
			if (netPersonName == null) return null;
			List<NetShot> netShots = t.getShots();
			if (netShots == null) return null;
			Integer netYardage = t.getYardage();
			if (netYardage == null) return null;
			Long netUpdatedAt = t.getUpdatedAt();
			if (netUpdatedAt == null) return null;

			String ammo = t.getAmmo();
			// Network timestamps are epoch-millisecond Longs, matching what netEncode writes with
			// getTime; a null deletedAt is passed on unchanged.
			Date deletedAt = Converter.Companion.toDate(t.getDeletedAt());
			List<String> netDeleterIds = t.getDeleterIds();
			List _deleterIds = netDeleterIds == null ? CollectionsKt.emptyList() : netDeleterIds;
			Discipline discipline = Discipline.Companion.fromString(netDiscipline);
			if (discipline == null) return null;
			Station firstStation = Station.Companion.fromInt(netFirstStation);
			if (firstStation == null) return null;
			Gauge gauge = Gauge.Companion.fromInt(netGauge);
			if (gauge == null) return null;
			String gun = t.getGun();
			UUID id = Converter.Companion.toUuid(netId);
			if (id == null) return null;
			UUID personId = Converter.Companion.toUuid(netPersonId);
			if (personId == null) return null;
			String personAtaId = t.getPersonAtaId();
			String personCpsaId = t.getPersonCpsaId();
			String personEmail = t.getPersonEmail();
			Boolean _personIsClubMember = t.getPersonIsClubMember();
			// An absent club-member flag is read as false.
			boolean personIsClubMember = _personIsClubMember != null ? _personIsClubMember : false;
			String personName = t.getPersonName();
			String personNssaNscaId = t.getPersonNssaNscaId();
			String personPhone = t.getPersonPhone();
			String personUsactlId = t.getPersonUsactlId();
			HandicapDistance handicapDistance = HandicapDistance.Companion.fromInt(netYardage);
			if (handicapDistance == null) return null;
			// updatedAt, already checked non-null, becomes a Date directly, and it also serves as
			// the fallback date two steps later.
			Date updatedAt = new Date(netUpdatedAt);
			Date date = Converter.Companion.toDate(t.getDate());
			if (date == null) date = updatedAt;

			List<Shot> shots = new ArrayList<>();
			for (NetShot netShot : netShots) {
				Shot shot = ShotMapper.Companion.netDecode(netShot);
				// One undecodable shot rejects the whole score, so no partial shot list is ever
				// returned.
				if (shot == null) return null;
				shots.add(shot);
			}

			return new Score(
				ammo == null ? "" : ammo,
				date,
				discipline,
				deletedAt,
				_deleterIds,
				firstStation,
				gauge,
				gun == null ? "" : gun,
				handicapDistance,
				id,
				personId,
				personAtaId == null ? "" : personAtaId,
				personCpsaId == null ? "" : personCpsaId,
				personEmail == null ? "" : personEmail,
				personIsClubMember,
				personName,
				personNssaNscaId == null ? "" : personNssaNscaId,
				personPhone == null ? "" : personPhone,
				personUsactlId == null ? "" : personUsactlId,
				shots,
				updatedAt);
		}

		public static NetScore netEncode(Score t, String userId)
		{
			// Scores are sent without a user ID, so any non-null userId throws.
			if (userId != null) {
				throw new IllegalArgumentException("NetScore should have null userId");
			}
			List<Shot> shots = t.getShots();
			List<NetShot> netShots = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(shots, 10));
			for (Shot shot : shots) {
				netShots.add(ShotMapper.Companion.netEncode(shot, null));
			}
			Date deletedAt = t.getDeletedAt();

			// UUIDs are sent as lower-case strings and every Date as its millisecond value, for
			// example 1000 ms after the epoch becomes 1000L; a null deletedAt stays null.
			return new NetScore(
				CoroutineUtilsKt.toLowerCaseString(t.getId()),
				t.getAmmo(),
				Long.valueOf(t.getDate().getTime()),
				t.getDiscipline().getRawValue(),
				deletedAt == null ? null : Long.valueOf(deletedAt.getTime()),
				t.getDeleterIds(),
				Integer.valueOf(t.getFirstStation().getRawValue()),
				Integer.valueOf(t.getGauge().getRawValue()),
				t.getGun(),
				CoroutineUtilsKt.toLowerCaseString(t.getPersonId()),
				t.getPersonAtaId(),
				t.getPersonCpsaId(),
				t.getPersonEmail(),
				Boolean.valueOf(t.getPersonIsClubMember()),
				t.getPersonName(),
				t.getPersonNssaNscaId(),
				t.getPersonPhone(),
				t.getPersonUsactlId(),
				netShots,
				Integer.valueOf(t.getHandicapDistance().getRawValue()),
				Long.valueOf(t.getUpdatedAt().getTime()));
		}
	}

	public static final Companion Companion = new Companion();
}
