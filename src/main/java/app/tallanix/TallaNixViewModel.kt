/*
 * Backs a screen that merges several people into one main person. selectedPeople and allPeople
 * feed personItems, and selectedPeople with isMerging feed canMerge. mergeSelectedPeople runs
 * applyPersonUpdates, which fills the main person's empty id and contact fields from the others,
 * checks round edit permission, moves every other person's scores to the main person, saves the
 * main person, deletes the rest and, when signed in, syncs. mergeComplete is set only if all of
 * that finishes without throwing.
 */
package app.tallanix

import android.app.Application
import android.content.Context
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.billing.SyncManager
import app.dao.SyncDao
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.pellavan.android.R
import com.pellavan.android.data.model.person.Person
import com.pellavan.android.data.model.person.PersonRepository
import com.pellavan.android.data.model.round.RoundRepository

class TallaNixViewModel(
    application: Application,
    private val database: SyncDao,
    mainPerson: Person
) : AndroidViewModel(application) {
    private val context: Context
        get() = getApplication<Application>()

    /**
     * Built from the context getter during construction, which works because property initializers
     * run after the AndroidViewModel constructor.
     */
    private val personRepository = PersonRepository(context, database)
    private val roundRepository = RoundRepository(context, database)

    val allPeople: LiveData<List<Person>> = personRepository.getAllLiveData()
    val selectedPeople = MutableLiveData<List<Person>>()

    val personItems = MediatorLiveData<List<PersonMergeItem>>().apply {
        addSource(selectedPeople) { updatePersonItems(it, allPeople.value) }
        addSource(allPeople) { updatePersonItems(selectedPeople.value, it) }
    }

    /**
     * Reassigned by applyPersonUpdates as fields are merged in; copy keeps the id, so id
     * comparisons elsewhere still match.
     */
    var mainPerson = mainPerson
    val hasSelection = MutableLiveData<Boolean>()

    @JvmField val isMerging = MutableLiveData(false)
    val mergeComplete = MutableLiveData<Boolean>()

    val canMerge = MediatorLiveData<Boolean>().apply {
        addSource(selectedPeople) { updateCanMerge(it, isMerging.value) }
        addSource(isMerging) { updateCanMerge(selectedPeople.value, it) }
    }

    init {
        // Starts with the main person selected, so canMerge needs at least one more person.
        selectedPeople.value = listOf(mainPerson)
    }

    @VisibleForTesting
    suspend fun applyPersonUpdates() {
        val selectedPeopleInList = selectedPeople.value ?: return

        selectedPeopleInList.forEach {
            if (it.id != mainPerson.id) {
                // Each field keeps the main person's value unless it is empty, and the first
                // non-empty value in list order wins. For example, an empty main phone with others
                // "A" then "B" ends as "A".
                mainPerson = mainPerson.copy(
                    ataId = pickNonEmpty(mainPerson.ataId, it.ataId),
                    cpsaId = pickNonEmpty(mainPerson.cpsaId, it.cpsaId),
                    nssaNscaId = pickNonEmpty(mainPerson.nssaNscaId, it.nssaNscaId),
                    otherId = pickNonEmpty(mainPerson.otherId, it.otherId),
                    usactlId = pickNonEmpty(mainPerson.usactlId, it.usactlId),
                    email = pickNonEmpty(mainPerson.email, it.email),
                    phone = pickNonEmpty(mainPerson.phone, it.phone)
                )
            }
        }

        // Checks the rounds of every other person before any write, so a refusal throws before
        // rounds change or people are deleted. With no signed-in user the check is skipped.
        Firebase.auth.currentUser?.uid?.let { uid ->
            if (selectedPeopleInList.any { person ->
                    person.id != mainPerson.id &&
                        roundRepository.getAllWithPersonId(person.id).any { !it.isEditableBy(uid) }
                }) {
                throw noRoundPermission()
            }
        }
        // Scores move first, so people are deleted only after their rounds point to the main
        // person; the main person's own entry returns at once.
        selectedPeopleInList.forEach { mergeAndWriteScores(it, mainPerson) }
        selectedPeopleInList.forEach { person ->
            if (person.id == mainPerson.id) {
                personRepository.insertOrUpdate(mainPerson, null)
            } else {
                personRepository.delete(person, null)
            }
        }

        // Now all rounds have been updated and old people deleted, sync round and person data
        Firebase.auth.currentUser?.let {
            with(context) {
                SyncManager.getInstance(this, database)
                    .syncAndWait(context)
            }
        }
    }

    /**
     * The second value is used only when the first is an empty string.
     */
    private fun pickNonEmpty(one: String, two: String) = if (one.isEmpty()) two else one

    @VisibleForTesting
    suspend fun mergeAndWriteScores(oldPerson: Person, newPerson: Person) {
        // Nothing changed
        if (oldPerson.id == newPerson.id) return

        // In each round that the old person appears in, replace old with new
        val roundsToUpdate = roundRepository.getAllWithPersonId(oldPerson.id)

        // Repeats the check, so a call outside applyPersonUpdates also refuses rounds the user
        // cannot edit.
        Firebase.auth.currentUser?.uid?.let {
            if (roundsToUpdate.any { round -> !round.isEditableBy(it) }) {
                throw noRoundPermission()
            }
        }

        roundsToUpdate.forEach { round ->
            val scores = round.scores.map { score ->
                if (score.personId == oldPerson.id) {
                    score.withPersonInfoFrom(newPerson)
                } else score
            }

            roundRepository.insertOrUpdate(round.copy(scores = scores), round.sheetId)
        }
    }

    private fun noRoundPermission() = Exception(
        context.getString(
            R.string.no_permission_format,
            context.getString(R.string.round_lower)
        )
    )

    private fun updateCanMerge(
        selectedPeopleChanged: List<Person>?,
        isMerging: Boolean?
    ) {
        if (selectedPeopleChanged == null) return
        if (isMerging == null) return

        // For example, the main person plus one other while not merging gives true. The main
        // person alone, or any selection during a merge, gives false.
        canMerge.value = (selectedPeopleChanged.size > 1 && selectedPeopleChanged.any {
            it.id == mainPerson.id
        } && !isMerging)
    }

    private fun updatePersonItems(
        selectedPeopleChanged: List<Person>?,
        allPeopleChanged: List<Person>?
    ) {
        if (selectedPeopleChanged == null) return
        if (allPeopleChanged == null) return

        // One row per person; selected marks the people in the selection, and the main person's
        // row is disabled.
        personItems.value = allPeopleChanged.map { person ->
            PersonMergeItem(
                person,
                selectedPeopleChanged.any { person.id == it.id },
                person.id == mainPerson.id
            )
        }
    }

    suspend fun mergeSelectedPeople() {
        // Set before the work starts, so canMerge is false while the merge runs.
        isMerging.value = true
        try {
            applyPersonUpdates()
            mergeComplete.value = true
        } finally {
            // Reset in finally, so a thrown permission error still re-enables merging while the
            // exception reaches the caller.
            isMerging.value = false
        }
    }
}
