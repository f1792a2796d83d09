package zenlaLin

import app.util.deque.normalize
import app.util.deque.toDistinct
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Blank gun and ammo values are dropped and duplicates removed before normalize.
 */
suspend fun FilterViewModel.fetchAllGunsAndAmmos(personId: UUID) {
    val scores = scoreRepository.getByPersonId(personId)
    nameOptions.value = scores.map {
        it.gun
    }.filter {
        it.isNotBlank()
    }.toDistinct().normalize()
    regionOptions.value = scores.map {
        it.ammo
    }.filter {
        it.isNotBlank()
    }.toDistinct().normalize()
}

/**
 * fetchAllGunsAndAmmos as a block to launch in the view model's scope, for the Java callers. The
 * continuation argument is not used.
 */
class FetchAllGunsAndAmmosCoroutine(
    private val viewModel: FilterViewModel,
    private val personId: UUID,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.fetchAllGunsAndAmmos(personId)
}
