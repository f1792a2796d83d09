// Stand-in for Query of the firebase-firestore library, written for this project. Filters the
// documents directly inside one collection of the in-memory store. Filters combine with AND.
// Values compare only with values of the same kind (numbers with numbers, Timestamps with
// Timestamps/Dates, strings with strings, ...). Results are ordered by document id, or, when a
// whereGreaterThan filter is present, by that field and then by id.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class Query {
    final FirebaseFirestore firestore;
    final String collectionPath;
    private final List<Filter> filters;

    Query(FirebaseFirestore firestore, String collectionPath, List<Filter> filters) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.filters = filters;
    }

    /** Documents whose field equals value (a null value matches a field holding null). */
    public Query whereEqualTo(String field, Object value) {
        return with(new Filter(Op.EQUAL, field, DataConverter.encodeValue(value)));
    }

    /** Documents whose field is an array holding an element equal to value. */
    public Query whereArrayContains(String field, Object value) {
        return with(new Filter(Op.ARRAY_CONTAINS, field, DataConverter.encodeValue(value)));
    }

    /** Documents whose field is greater than value; a Date is compared as a Timestamp. */
    public Query whereGreaterThan(String field, Object value) {
        if (value == null) {
            throw new IllegalArgumentException("Invalid Query. Null only supports comparisons via whereEqualTo() and whereNotEqualTo().");
        }
        for (Filter f : filters) {
            if (f.op == Op.GREATER_THAN && !f.field.equals(field)) {
                throw new IllegalArgumentException("All where filters with an inequality must be on the same field. But you have inequality filters on '"
                        + f.field + "' and '" + field + "'");
            }
        }
        return with(new Filter(Op.GREATER_THAN, field, DataConverter.encodeValue(value)));
    }

    /** Runs the query against the store; the Task is already complete. */
    public Task<QuerySnapshot> get() {
        List<DocumentSnapshot> matches = new ArrayList<>();
        for (DocumentSnapshot doc : firestore.collectionSnapshots(collectionPath)) {
            if (matches(doc)) matches.add(doc);
        }
        String orderField = null;
        for (Filter f : filters) {
            if (f.op == Op.GREATER_THAN) orderField = f.field;
        }
        Comparator<DocumentSnapshot> byId = Comparator.comparing(DocumentSnapshot::getId);
        if (orderField != null) {
            final String field = orderField;
            Comparator<DocumentSnapshot> byField = (a, b) -> DataConverter.compare(
                    DataConverter.getField(a.dataView(), field), DataConverter.getField(b.dataView(), field));
            Collections.sort(matches, byField.thenComparing(byId));
        } else {
            Collections.sort(matches, byId);
        }
        return Tasks.forResult(new QuerySnapshot(this, matches));
    }

    private boolean matches(DocumentSnapshot doc) {
        for (Filter f : filters) {
            Object value = DataConverter.getField(doc.dataView(), f.field);
            if (value == DataConverter.MISSING) return false;
            switch (f.op) {
                case EQUAL:
                    if (!DataConverter.valuesEqual(value, f.value)) return false;
                    break;
                case ARRAY_CONTAINS: {
                    if (!(value instanceof List)) return false;
                    boolean found = false;
                    for (Object element : (List<?>) value) {
                        if (DataConverter.valuesEqual(element, f.value)) {
                            found = true;
                            break;
                        }
                    }
                    if (!found) return false;
                    break;
                }
                case GREATER_THAN:
                    if (value == null || !DataConverter.sameKind(value, f.value)
                            || DataConverter.compare(value, f.value) <= 0) {
                        return false;
                    }
                    break;
            }
        }
        return true;
    }

    private Query with(Filter filter) {
        DataConverter.splitPath(filter.field);
        if (filter.value instanceof FieldValue) {
            throw new IllegalArgumentException("Invalid query. You can't use FieldValue sentinels in a filter.");
        }
        List<Filter> next = new ArrayList<>(filters);
        next.add(filter);
        return new Query(firestore, collectionPath, Collections.unmodifiableList(next));
    }

    enum Op { EQUAL, ARRAY_CONTAINS, GREATER_THAN }

    static final class Filter {
        final Op op;
        final String field;
        final Object value;

        Filter(Op op, String field, Object value) {
            this.op = op;
            this.field = field;
            this.value = value;
        }
    }
}
