package newround.summary;

import java.util.UUID;

public interface ScoreActionListener {
    /**
     * Called for an action on a score.
     *
     * @param scoreId      The scoreId of score affected by the action.
     * @param actionItemId The ID of the action.
     */
    void onScoreAction(UUID scoreId, int actionItemId);
}
