package people

suspend fun newPersonCoroutine(viewModel: PeopleViewModel) {
    val entitlement =
        viewModel.billingManager.isCurrentUserEntitledToNewPerson(viewModel.personRepository)
    // Every call sets exactly one of the two events.
    if (entitlement) {
        viewModel.newPersonEvent.value = true
    } else viewModel.upgradeEvent.value = true
}
