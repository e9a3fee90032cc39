// Names the first commit gives these classes, each resolving to the class that is built.
package com.obroren.daali.model

/**
 * InstantGiftCard is only another name for InstantGiftCardModel; no separate type exists.
 */
typealias InstantGiftCard = com.obroren.daali.model.InstantGiftCardModel
