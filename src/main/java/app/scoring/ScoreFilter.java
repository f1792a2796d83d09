/*
 * A predicate that keeps a Score when the person list is null or contains the score's person id;
 * an empty list, unlike null, rejects every score.
 */
package app.scoring;

import com.pellavan.android.data.model.score.Score;

import java.util.List;
import java.util.UUID;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ScoreFilter extends Lambda implements Function1 {
    public final List<UUID> personIds;

    public ScoreFilter(List<UUID> personIds) {
        super(1);
        this.personIds = personIds;
    }

    @Override
    public Object invoke(Object o) {
        Score score = (Score) o;
        List personIds = this.personIds;
        return Boolean.valueOf(personIds == null || personIds.contains(score.getPersonId()));
    }
}
