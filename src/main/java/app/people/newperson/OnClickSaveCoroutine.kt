/*
 * Saves the person form when the user taps save, running as a suspend function on the view model.
 * The current field values are read first, and a null value falls back to an empty string or
 * false. A model built without a person creates one with a fresh random id and the current date,
 * logs NEW_PERSON and emits the new person on newPersonEvent. A model built with a person copies
 * it with the form values, stores it, pushes the change into its rounds and emits it on
 * savedPersonEvent. Both branches call sync before emitting.
 */
package app.people.newperson

import android.app.Application

import com.pellavan.android.data.model.person.Person
import com.pellavan.android.util.AnalyticsTracker

import java.util.Date
import java.util.UUID
import kotlinx.coroutines.CoroutineScope

internal suspend fun NewPersonViewModel.onClickSave() {
    val ataIdValue = ataId.value ?: ""
    val cpsaIdValue = cpsaId.value ?: ""
    val emailValue = email.value ?: ""
    val firstNameValue = firstName.value ?: ""
    val isClubMember = clubMember.value ?: false
    val lastNameValue = lastName.value ?: ""
    val phoneValue = phone.value ?: ""
    val nssaNscaIdValue = nssaNscaId.value ?: ""
    val usactlIdValue = usactlId.value ?: ""
    val otherIdValue = otherId.value ?: ""
    val currentPerson: Person? = person
    when (currentPerson) {
        null -> {
            val newPerson = Person(
                    UUID.randomUUID(),
                    ataIdValue,
                    cpsaIdValue,
                    null,
                    null,
                    emptyList(),
                    emptyList(),
                    emailValue,
                    firstNameValue,
                    isClubMember,
                    lastNameValue,
                    nssaNscaIdValue,
                    otherIdValue,
                    phoneValue,
                    Date(),
                    usactlIdValue,
                    emptyList()
            )
            personRepository.insertOrUpdate(newPerson, null)
            analytics.logEvent(AnalyticsTracker.AnalyticsEvent.NEW_PERSON, null)

            reminderScheduler.sync(getApplication<Application>())

            // LiveData values may only be set on the main thread, so this function must run on a
            // main-thread dispatcher.
            newPersonEvent.value = newPerson
        }
        else -> {
            // Raised only in the edit branch, which also walks every round holding the person; it
            // is lowered again just before savedPersonEvent fires.
            isSaving.value = true
            // copy keeps the id and every property not named here, so only the form fields change.
            val newPerson = currentPerson.copy(
                    ataId = ataIdValue,
                    cpsaId = cpsaIdValue,
                    email = emailValue,
                    firstName = firstNameValue,
                    isClubMember = isClubMember,
                    lastName = lastNameValue,
                    nssaNscaId = nssaNscaIdValue,
                    otherId = otherIdValue,
                    phone = phoneValue,
                    usactlId = usactlIdValue
            )
            personRepository.insertOrUpdate(newPerson, null)
            updatePersonInRounds(newPerson)
            reminderScheduler.sync(getApplication<Application>())
            isSaving.value = false
            savedPersonEvent.value = newPerson
        }
    }
}

/**
 * onClickSave as a block to launch in the view model's scope.
 */
class OnClickSaveCoroutine(private val viewModel: NewPersonViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.onClickSave()
}
