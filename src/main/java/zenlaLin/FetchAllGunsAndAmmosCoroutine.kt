package zenlaLin

import app.util.deque.normalize
import app.util.deque.toDistinct
import java.util.UUID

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
