package app.people.newperson

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.billing.SyncManager
import app.dao.SyncDao

import com.pellavan.android.data.model.person.Person
import com.pellavan.android.data.model.person.PersonRepository
import com.pellavan.android.data.model.round.RoundRepository
import com.pellavan.android.util.AnalyticsTracker

import android.content.Context

class NewPersonViewModel(
        database: SyncDao,
        application: Application,
        context: Context,
        val person: Person?
) : AndroidViewModel(application) {

    val analytics = AnalyticsTracker(context)

    val personRepository = PersonRepository(context, database)
    private val roundRepository = RoundRepository(context, database)
    val reminderScheduler = SyncManager.getInstance(context, database)

    /**
     * Fields start from the person being edited, or empty and false when person is null and a new
     * one is being created.
     */
    val firstName = MutableLiveData(person?.firstName ?: "")
    val lastName = MutableLiveData(person?.lastName ?: "")
    val clubMember = MutableLiveData(person?.isClubMember ?: false)
    val email = MutableLiveData(person?.email ?: "")
    val phone = MutableLiveData(person?.phone ?: "")
    val ataId = MutableLiveData(person?.ataId ?: "")
    val cpsaId = MutableLiveData(person?.cpsaId ?: "")
    val nssaNscaId = MutableLiveData(person?.nssaNscaId ?: "")
    val usactlId = MutableLiveData(person?.usactlId ?: "")
    val otherId = MutableLiveData(person?.otherId ?: "")
    val isSaving = MutableLiveData(false)
    /**
     * Kept private so only this model writes progress; observers get the read-only view.
     */
    private val progressValue = MutableLiveData<Int>()
    val progress: LiveData<Int> = progressValue

    val focusFirstName = MutableLiveData<Boolean>()
    val personUpdated = MutableLiveData<Boolean>()
    val savedPersonEvent = MutableLiveData<Person>()
    val newPersonEvent = MutableLiveData<Person>()

    /**
     * Rounds keep their own copy of person details in each score, so an edited person must be
     * rewritten into every round that lists them.
     */
    internal suspend fun updatePersonInRounds(person: Person) {
        roundRepository
                .getAllWithPersonId(person.id)
                .forEach { oldRound ->
                    val round = oldRound.copy(scores = oldRound.scores.map { if (it.personId == person.id) it.withPersonInfoFrom(person) else it })
                    // Only scores with this person's id change; other scores are kept as they are,
                    // and each round is saved under its own sheetId.
                    roundRepository.insertOrUpdate(round, round.sheetId)
                }
    }
}
