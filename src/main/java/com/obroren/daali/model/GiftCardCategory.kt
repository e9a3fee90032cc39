/*
 * Enumerates the gift card categories, each constant supplying its own display title, a slug
 * string, a drawable resource and a colour, with the last two picked by a selected flag. Callers
 * pass the current selection state, so the same constant yields the white icon and white colour
 * when selected and the plain icon with colorViewPrimary otherwise. color needs a Context to
 * resolve the resource into a colour int, while drawable returns a raw resource id the caller must
 * load itself. Declaration order fixes ordinal() and the order of values().
 */
package com.obroren.daali.model

import android.content.Context
import com.obroren.daali.R

enum class GiftCardCategory {
    /**
     * All keeps the same string for title and slug, and its icon is the tab drawable rather than
     * the ic_business_all pair, which Travel uses instead.
     */
    All {
        override fun title(): String = "All"
        override fun slug(): String = "All"
        override fun drawable(selected: Boolean): Int {
            return if (selected) R.drawable.ic_business_tab_white else R.drawable.ic_business_tab
        }

        // Context.getColor needs API level 23 or higher; the selected branch resolves colorWhite
        // and the unselected one colorViewPrimary, the same pair every constant returns.
        override fun color(selected: Boolean, context: Context): Int {
            return if (selected) context.getColor(R.color.colorWhite) else context.getColor(
                R.color.colorViewPrimary)
        }

    },
    Groceries {
        override fun title(): String = "Groceries"

        override fun slug(): String = "Groceries"

        override fun drawable(selected: Boolean): Int {
            return if (selected) R.drawable.ic_business_groceries_white else R.drawable.ic_business_groceries
        }

        override fun color(selected: Boolean, context: Context): Int {
            return if (selected) context.getColor(R.color.colorWhite) else context.getColor(
                R.color.colorViewPrimary)
        }

    },
    HomeGarden {
        override fun title(): String = "Home & Garden"

        // The slug spells the title's ampersand as "and", so title() and slug() differ here, and
        // code matching on one string cannot be given the other.
        override fun slug(): String = "Home and Garden"

        override fun drawable(selected: Boolean): Int {
            return if (selected) R.drawable.ic_business_home_garden_white else R.drawable.ic_business_home_garden
        }

        override fun color(selected: Boolean, context: Context): Int {
            return if (selected) context.getColor(R.color.colorWhite) else context.getColor(
                R.color.colorViewPrimary)
        }

    },
    CafeBar {
        override fun title(): String = "Cafe & Bar"

        override fun slug(): String = "Cafe and Bar"

        override fun drawable(selected: Boolean): Int {
            return if (selected) R.drawable.ic_business_cafes_white else R.drawable.ic_business_cafes
        }

        override fun color(selected: Boolean, context: Context): Int {
            return if (selected) context.getColor(R.color.colorWhite) else context.getColor(
                R.color.colorViewPrimary)
        }

    },
    Retail {
        override fun title(): String = "Retail"

        override fun slug(): String = "Retail"

        override fun drawable(selected: Boolean): Int {
            // Retail uses the ic_business_others icon pair rather than one named after retail.
            return if (selected) R.drawable.ic_business_others_white else R.drawable.ic_business_others
        }

        override fun color(selected: Boolean, context: Context): Int {
            return if (selected) context.getColor(R.color.colorWhite) else context.getColor(
                R.color.colorViewPrimary)
        }

    },
    Takeaway {
        override fun title(): String = "Takeaway"

        override fun slug(): String = "Takeaway"

        override fun drawable(selected: Boolean): Int {
            return if (selected) R.drawable.ic_business_restaurant_white else R.drawable.ic_business_restaurant
        }

        override fun color(selected: Boolean, context: Context): Int {
            return if (selected) context.getColor(R.color.colorWhite) else context.getColor(
                R.color.colorViewPrimary)
        }

    },
    Dining {
        override fun title(): String = "Dining"

        override fun slug(): String = "Dining"

        override fun drawable(selected: Boolean): Int {
            return if (selected) R.drawable.ic_business_dining_white else R.drawable.ic_business_dining
        }

        override fun color(selected: Boolean, context: Context): Int {
            return if (selected) context.getColor(R.color.colorWhite) else context.getColor(
                R.color.colorViewPrimary)
        }

    },

    Experience {
        override fun title(): String = "Experience"
        override fun slug(): String = "Experience"
        override fun drawable(selected: Boolean): Int {
            return if (selected) R.drawable.ic_business_experience_white else R.drawable.ic_business_experience
        }

        override fun color(selected: Boolean, context: Context): Int {
            return if (selected) context.getColor(R.color.colorWhite) else context.getColor(
                R.color.colorViewPrimary)
        }

    },
    Fitness {
        override fun title(): String = "Health & Fitness"

        // Both title and slug carry a "Health" prefix that the constant name Fitness lacks.
        override fun slug(): String = "Health and Fitness"

        override fun drawable(selected: Boolean): Int {
            return if (selected) R.drawable.ic_business_fitness_white else R.drawable.ic_business_fitness
        }

        override fun color(selected: Boolean, context: Context): Int {
            return if (selected) context.getColor(R.color.colorWhite) else context.getColor(
                R.color.colorViewPrimary)
        }

    },
    Travel {
        override fun title(): String = "Travel"
        override fun slug(): String = "Travel"
        override fun drawable(selected: Boolean): Int {
            // Travel takes the ic_business_all icons, while All uses the ic_business_tab icons.
            return if (selected) R.drawable.ic_business_all_white else R.drawable.ic_business_all
        }

        override fun color(selected: Boolean, context: Context): Int {
            return if (selected) context.getColor(R.color.colorWhite) else context.getColor(
                R.color.colorViewPrimary)
        }

    },
    Technology {
        override fun title(): String = "Technology"
        override fun slug(): String= "Technology"
        override fun drawable(selected: Boolean): Int {
            return if (selected) R.drawable.ic_business_technology_white else R.drawable.ic_business_technology
        }

        override fun color(selected: Boolean, context: Context): Int {
            return if (selected) context.getColor(R.color.colorWhite) else context.getColor(
                R.color.colorViewPrimary)
        }

    },

    MyFavourites {
        // The title is singular ("My Favourite") while the slug is plural ("My Favourites"), so
        // the two strings are not interchangeable.
        override fun title(): String = "My Favourite"

        override fun slug(): String = "My Favourites"

        override fun drawable(selected: Boolean): Int {
            return if (selected) R.drawable.ic_business_favourates_white else R.drawable.ic_business_favourates
        }

        override fun color(selected: Boolean, context: Context): Int {
            return if (selected) context.getColor(R.color.colorWhite) else context.getColor(
                R.color.colorViewPrimary)
        }

    };

    /**
     * Every constant must override all four functions; slug() returns the text form, for example
     * CafeBar gives "Cafe and Bar" where title() gives "Cafe & Bar".
     */
    abstract fun title(): String
    abstract fun slug(): String
    /**
     * Returns a drawable resource id, the _white variant when selected is true; for example Dining
     * with true gives ic_business_dining_white.
     */
    abstract fun drawable(selected: Boolean): Int
    /**
     * Returns an already resolved colour int, not a resource id, so callers use it as a colour
     * value rather than passing it to getColor again.
     */
    abstract fun color(selected: Boolean, context: Context): Int
}
