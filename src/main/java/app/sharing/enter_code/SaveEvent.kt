package app.sharing.enter_code

import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import java.util.UUID

/**
 * Downloads an event, then fetches in parallel the people and courses its rounds reference. On
 * each item it grants the signed-in user viewer and editor rights and removes them as deleter. It
 * stores everything locally and syncs before publishing savedEvent. Failures clear loading and set
 * errorMessage.
 */
suspend fun EnterCodeViewModel.saveEvent(scope: CoroutineScope, eventId: UUID) {
    val userId = Firebase.auth.currentUser?.uid ?: return
    // loading also acts as a guard, so a call made while a save is running does nothing.
    if (loading.value == true) return
    loading.value = true
    val remoteEvent = try {
        eventRepository.downloadEvent(eventId)
    } catch (e: Exception) {
        errorMessage.value = e.localizedMessage
        loading.value = false
        return
    } ?: run {
        loading.value = false
        return
    }

    // Download the people and courses the event refers to
    val rounds = remoteEvent.sheets.flatMap { it.rounds }
    val scores = rounds.flatMap { it.scores }
    val scorePersonIds = scores.map { it.personId }
    val roundCourseIds = rounds.mapNotNull { it.courseId }
    // Each ID gets its own async job in the caller's scope, so a person who appears in several
    // scores is downloaded once per score.
    val deferredPeople = scorePersonIds.map {
        scope.async { personRepository.downloadPerson(it) }
    }
    val deferredCourses = roundCourseIds.map {
        scope.async { courseRepository.downloadCourse(it) }
    }

    val storeEvent = remoteEvent
        .addingViewer(userId)
        .addingEditor(userId)
        .removingDeleter(userId)

    val (downloadedCourses, downloadedPersons) = try {
        // awaitAll throws on the first failed download, and the courses are awaited before the
        // people.
        deferredCourses.awaitAll() to deferredPeople.awaitAll()
    } catch (e: Exception) {
        errorMessage.value = e.localizedMessage
        loading.value = false
        return
    }
    val storeCourses = downloadedCourses
        .map { it?.addingViewer(userId)?.addingEditor(userId)?.removingDeleter(userId) }
    val storePersons = downloadedPersons
        .map { it?.addingViewer(userId)?.addingEditor(userId)?.removingDeleter(userId) }

    // The local writes come before syncAndWait so that the sync can include them.
    eventRepository.insertOrUpdate(storeEvent, null)
    storeCourses.forEach { it?.let { courseRepository.insertOrUpdate(it, null) } }
    storePersons.forEach { it?.let { personRepository.insertOrUpdate(it, null) } }
    try {
        syncScheduler.syncAndWait(context)
    } catch (e: Exception) {
        loading.value = false
        errorMessage.value = e.localizedMessage
        return
    }
    loading.value = false
    savedEvent.value = storeEvent
}
