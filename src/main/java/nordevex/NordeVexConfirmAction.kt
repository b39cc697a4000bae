package nordevex

/** What the UCS integrate confirm screen asks its view model for. */
sealed interface NordeVexConfirmAction {

    /** Integrate the saved UCS card (the card number kept in the view model's state). */
    object Submit : NordeVexConfirmAction
}
