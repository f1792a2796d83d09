package app.round

import com.pellavan.android.data.model.cursor.Cursor
import com.pellavan.android.data.model.score.Score

/**
 * What the scoring screens draw: the round's scores and the cursor on them. RoundViewModel
 * rebuilds it whenever either changes; the fields are read directly by the Java observers.
 */
data class ScreenState(
    @JvmField val scores: List<Score>,
    @JvmField val cursor: Cursor?,
)
