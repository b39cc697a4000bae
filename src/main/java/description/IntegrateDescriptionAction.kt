package description

/** What the integrate description screen asks its view model for. */
sealed interface IntegrateDescriptionAction {

    /** Load the majica integration texts (description, steps) from the server. */
    object GetIntegrateInformation : IntegrateDescriptionAction
}
