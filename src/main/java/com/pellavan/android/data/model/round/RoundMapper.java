/*
 * Converts a Round between its domain form, its database row and its network payload, passing each
 * contained score to ScoreMapper. Network decoding returns null when a required field, the
 * discipline string or any single score fails, so one bad score drops the whole round. The
 * database form carries no scores: dbEncode writes none and dbDecode always returns an empty score
 * list. When the date is absent, a round takes its updatedAt as its date, from the network and
 * from the database alike.
 */
package com.pellavan.android.data.model.round;

import app.coroutines.CoroutineUtilsKt;
import app.dao.Converter;

import com.pellavan.android.data.model.discipline.Discipline;
import com.pellavan.android.data.model.score.NetScore;
import com.pellavan.android.data.model.score.Score;
import com.pellavan.android.data.model.score.ScoreMapper;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public final class RoundMapper {
    public static final Companion Companion = new Companion(null);

    public static final class Companion implements Converter<Round, DbRound, NetRound> {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public static NetRound netEncode(Round obj, String userId) {
            Long deletedAtTime;
            Intrinsics.checkNotNullParameter(obj, "obj");
            // userId is mandatory; it becomes the creator when none is set and the default for the
            // editor and viewer lists.
            if (userId != null) {
                String creatorId = obj.getCreatorId();
                if (creatorId == null) {
                    creatorId = userId;
                }
                Converter.TypeConverters typeConverters = Converter.Companion;
                List<String> editorIds = typeConverters.idsOrDefault(obj.getEditorIds(), userId);
                List<String> viewerIds = typeConverters.idsOrDefault(obj.getViewerIds(), userId);
                String id = CoroutineUtilsKt.toLowerCaseString(obj.getId());
                UUID courseId = obj.getCourseId();
                // courseId is optional and is sent as null when unset.
                String courseIdString = courseId == null ? null : CoroutineUtilsKt.toLowerCaseString(courseId);
                String courseName = obj.getCourseName();
                Long createdAtTime = Long.valueOf(obj.getCreatedAt().getTime());
                Long dateTime = Long.valueOf(obj.getDate().getTime());
                Date deletedAt = obj.getDeletedAt();
                deletedAtTime = deletedAt == null ? null : Long.valueOf(deletedAt.getTime());
                List<String> deleterIds = obj.getDeleterIds();
                // The discipline is sent as its raw string, which netDecode maps back through
                // Discipline.fromString.
                String discipline = obj.getDiscipline().getRawValue();
                List<Score> scores = obj.getScores();
                // Because scores is a List, collectionSizeOrDefault returns its size, so the
                // capacity matches the score count.
                ArrayList<NetScore> netScores = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(scores, 10));
                for (Score score : scores) {
                    // Scores are encoded without a user ID.
                    netScores.add(ScoreMapper.Companion.netEncode(score, null));
                }
                String sheetId = CoroutineUtilsKt.toLowerCaseString(obj.getSheetId());
                String eventId = CoroutineUtilsKt.toLowerCaseString(obj.getEventId());
                Long updatedAtTime = Long.valueOf(obj.getUpdatedAt().getTime());
                // The 15th argument is always null on upload.
                return new NetRound(id, courseIdString, courseName, createdAtTime, creatorId, dateTime, deletedAtTime, deleterIds, discipline, editorIds, netScores, sheetId, eventId, updatedAtTime, null, viewerIds);
            }
            throw new IllegalArgumentException("NetRound requires non-null userId".toString());
        }

        /**
         * When parentId is given it must equal the round's sheetId, and null skips the check; e.g.
         * another sheet's ID throws IllegalArgumentException.
         */
        public static DbRound dbEncode(Round obj, UUID parentId) {
            Intrinsics.checkNotNullParameter(obj, "obj");
            if (parentId == null || Intrinsics.areEqual(parentId, obj.getSheetId())) {
                // The eleventh column gets the sheetId only while deletedAt is null and null once
                // the round is deleted, while the twelfth always keeps the sheetId; the discipline
                // is stored as its raw string and the ID lists as JSON.
                return new DbRound(obj.getId(), obj.getCourseId(), obj.getCourseName(), obj.getCreatedAt(), obj.getCreatorId(), obj.getDate(), obj.getDeletedAt(), Converter.Companion.toJsonString(obj.getDeleterIds()), obj.getDiscipline().getRawValue(), Converter.Companion.toJsonString(obj.getEditorIds()), obj.getDeletedAt() == null ? obj.getSheetId() : null, obj.getSheetId(), obj.getEventId(), obj.getUpdatedAt(), Converter.Companion.toJsonString(obj.getViewerIds()));
            }
            throw new IllegalArgumentException("Round requires ID of its parent Sheet");
        }

        // Returns null when a required field or any score is missing or cannot be parsed.
        public static Round netDecode(NetRound netObj) {
            // courseId and courseName are optional; id, createdAt, creatorId, discipline,
            // editorIds, sheetId, shootId, scores, updatedAt and viewerIds are required and
            // checked in that order.
            Intrinsics.checkNotNullParameter(netObj, "netObj");
            Converter.TypeConverters typeConverters = Converter.Companion;
            UUID id = typeConverters.toUuid(netObj.getId());
            if (id == null) {
                return null;
            }
            UUID courseId = typeConverters.toUuid(netObj.getCourseId());
            String courseName = netObj.getCourseName();
            Date createdAt = typeConverters.toDate(netObj.getCreatedAt());
            if (createdAt == null) {
                return null;
            }
            String creatorId = netObj.getCreatorId();
            if (creatorId == null) {
                return null;
            }
            Date deletedAt = typeConverters.toDate(netObj.getDeletedAt());
            List<String> deleterIds = netObj.getDeleterIds();
            List<String> deleterIdList = deleterIds == null ? CollectionsKt.emptyList() : deleterIds;
            String disciplineValue = netObj.getDiscipline();
            if (disciplineValue == null) {
                return null;
            }
            // A discipline string that fromString does not recognise rejects the round just as a
            // missing one does.
            Discipline discipline = Discipline.Companion.fromString(disciplineValue);
            if (discipline == null) {
                return null;
            }
            List<String> editorIds = netObj.getEditorIds();
            if (editorIds == null) {
                return null;
            }
            UUID sheetId = typeConverters.toUuid(netObj.getSheetId());
            if (sheetId == null) {
                return null;
            }
            UUID shootId = typeConverters.toUuid(netObj.getShootId());
            if (shootId == null) {
                return null;
            }
            List<NetScore> netScores = netObj.getScores();
            if (netScores == null) {
                return null;
            }
            Date updatedAt = typeConverters.toDate(netObj.getUpdatedAt());
            if (updatedAt == null) {
                return null;
            }
            List<String> viewerIds = netObj.getViewerIds();
            if (viewerIds == null) {
                return null;
            }
            Date netDate = typeConverters.toDate(netObj.getDate());
            // A payload without a date takes its updatedAt as the round's date, while a payload
            // with one keeps it.
            Date date = netDate == null ? updatedAt : netDate;
            List<Score> scores = new ArrayList<>();
            // Scores are decoded after every other field, and the first score that decodes to null
            // discards the scores gathered so far and the round.
            for (NetScore netScore : netScores) {
                Score score = ScoreMapper.Companion.netDecode(netScore);
                if (score == null) {
                    return null;
                }
                scores.add(score);
            }
            return new Round(id, courseId, courseName, createdAt, creatorId, date, deletedAt, deleterIdList, discipline, editorIds, scores, sheetId, shootId, updatedAt, viewerIds);
        }

        public static Round dbDecode(DbRound dbObj) {
            Intrinsics.checkNotNullParameter(dbObj, "dbObj");
            Discipline discipline = Discipline.Companion.fromString(dbObj.getDiscipline());
            // The stored discipline must be known: checkNotNull throws when fromString returns
            // null, where netDecode would return null.
            Intrinsics.checkNotNull(discipline);
            UUID id = dbObj.getId();
            UUID courseId = dbObj.getCourseId();
            String courseName = dbObj.getCourseName();
            Date createdAt = dbObj.getCreatedAt();
            String creatorId = dbObj.getCreatorId();
            Date date = dbObj.getDate();
            // Despite its name this local holds the round's date, taken from the row's updatedAt
            // when the date column is null; the row's updatedAt is still passed separately.
            Date updatedAt = date == null ? dbObj.getUpdatedAt() : date;
            Date deletedAt = dbObj.getDeletedAt();
            String deleterIds = dbObj.getDeleterIds();
            // A null deleterIds column or a null parse result becomes an empty list.
            List<String> deleterIdList = deleterIds != null ? Converter.Companion.fromJsonString(deleterIds) : null;
            if (deleterIdList == null) {
                deleterIdList = CollectionsKt.emptyList();
            }
            // The scores list is always empty here because the row holds no scores.
            return new Round(id, courseId, courseName, createdAt, creatorId, updatedAt, deletedAt, deleterIdList, discipline, Converter.Companion.fromJsonString(dbObj.getEditorIds()), CollectionsKt.emptyList(), dbObj.getSheetId(), dbObj.getShootId(), dbObj.getUpdatedAt(), Converter.Companion.fromJsonString(dbObj.getViewerIds()));
        }
    }
}
