// Names the first commit gives these classes, each resolving to the class that is built.
package viewmodel

/**
 * Inside package viewmodel, CardViewModel and app.viewmodel.CardViewModel are one type.
 */
typealias CardViewModel = app.viewmodel.CardViewModel
