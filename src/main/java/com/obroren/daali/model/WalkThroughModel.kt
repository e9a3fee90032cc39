/*
 * Lists six walkthrough pages in a fixed order, each pairing a title with the layout resource it
 * shows.
 */
package com.obroren.daali.model

import com.obroren.daali.R

enum class WalkThroughModel(val title: String, val layoutId: Int) {
    /**
     * Every entry passes an empty title.
     */
    First(title = "", layoutId = R.layout.fragment_first),
    Second(title = "", layoutId = R.layout.fragment_second),
    Third(title = "", layoutId = R.layout.fragment_third),
    Fourth(title = "", layoutId = R.layout.fragment_four),
    Fifth(title = "", layoutId = R.layout.fragment_fifth),
    SIX(title = "", layoutId = R.layout.fragment_six);
}
