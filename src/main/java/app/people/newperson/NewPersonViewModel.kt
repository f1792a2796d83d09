/*
 * Holds the state of a person form, with one MutableLiveData per field seeded from the given
 * person, or from an empty string or false when none is passed, which is the create case. The save
 * and focus extension functions in this package read these fields and write the event fields. They
 * store and sync through the repositories and the scheduler built here. After an edit,
 * updatePersonInRounds rewrites the rounds that already hold the person.
 */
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

    internal val personRepository = PersonRepository(context, database)
    private val roundRepository = RoundRepository(context, database)
    /**
     * Obtained once per model; onClickSave calls sync on it after storing, in both branches.
     */
    val reminderScheduler = SyncManager.getInstance(context, database)

    @JvmField val firstName = MutableLiveData(person?.firstName ?: "")
    @JvmField val lastName = MutableLiveData(person?.lastName ?: "")
    @JvmField val clubMember = MutableLiveData(person?.isClubMember ?: false)
    @JvmField val email = MutableLiveData(person?.email ?: "")
    @JvmField val phone = MutableLiveData(person?.phone ?: "")
    @JvmField val ataId = MutableLiveData(person?.ataId ?: "")
    @JvmField val cpsaId = MutableLiveData(person?.cpsaId ?: "")
    @JvmField val nssaNscaId = MutableLiveData(person?.nssaNscaId ?: "")
    @JvmField val usactlId = MutableLiveData(person?.usactlId ?: "")
    @JvmField val otherId = MutableLiveData(person?.otherId ?: "")
    @JvmField val isSaving = MutableLiveData(false)
    /**
     * Written by this model and cleared by the screen's observer once shown; other observers get
     * the read-only view.
     */
    @JvmField internal val progressValue = MutableLiveData<Int>()
    val progress: LiveData<Int> = progressValue

    @JvmField val focusFirstName = MutableLiveData<Boolean>()
    @JvmField val personUpdated = MutableLiveData<Boolean>()
    @JvmField val savedPersonEvent = MutableLiveData<Person>()
    @JvmField val newPersonEvent = MutableLiveData<Person>()

    /**
     * Loads each round that has the person's id and replaces only the score entries whose personId
     * matches, using withPersonInfoFrom. It then stores each round under its own sheetId. For a
     * round scored for persons A and B, editing A leaves B's entry as it was.
     */
    internal suspend fun updatePersonInRounds(person: Person) {
        roundRepository
                .getAllWithPersonId(person.id)
                .forEach { oldRound ->
                    val round = oldRound.copy(scores = oldRound.scores.map { if (it.personId == person.id) it.withPersonInfoFrom(person) else it })
                    roundRepository.insertOrUpdate(round, round.sheetId)
                }
    }
}
