package repository

/**
 * Ids of the slide banners the user has read: a banner with invisibleCondition set is no longer
 * shown once its id is stored here.
 */
interface HiddenBannerRepository {
    fun getHiddenBannerIds(): List<Int>
}
