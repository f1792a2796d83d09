/*
 * A predicate over a Round that returns a Boolean. A round passes when no discipline is set or its
 * discipline matches. It must also pass the person check: no person list is set, or at least one
 * of its scores belongs to a listed person.
 */
package app.scoring;

import com.pellavan.android.data.model.discipline.Discipline;
import com.pellavan.android.data.model.round.Round;
import com.pellavan.android.data.model.score.Score;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RoundFilter extends Lambda implements Function1 {
    public final Discipline discipline;
    public final List<UUID> personIds;

    public RoundFilter(Discipline discipline, List<UUID> personIds) {
        super(1);
        this.discipline = discipline;
        this.personIds = personIds;
    }

    @Override
    public Object invoke(Object o) {
        Round round = (Round) o;
        boolean value = true;
        // Disciplines are compared by reference, and a mismatch rejects the round without looking
        // at its scores.
        if (discipline != null && round.getDiscipline() != discipline) {
            value = false;
        } else if (personIds != null) {
            List<Score> scores = round.getScores();
            List personIds = this.personIds;
            boolean any = false;
            // An empty score list leaves any false, so while a person list is set, a round with no
            // scores is rejected.
            if (!(scores instanceof Collection) || !scores.isEmpty()) {
                Iterator it = scores.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    if (personIds.contains(((Score) it.next()).getPersonId())) {
                        any = true;
                        break;
                    }
                }
            }
            if (!any) {
                value = false;
            }
        }
        return Boolean.valueOf(value);
    }
}
