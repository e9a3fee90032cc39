package app.repository

/**
 * The repository ListingPresenter is built with; it calls no members of it.
 */
class ListingRepository
