/*
 * Lists the business categories as enum constants, and each constant overrides all four abstract
 * methods, so every category carries its own label, icon pair, text colour and slug string. The
 * selected flag passed to drawable and color chooses between two looks: the white icon variant
 * with white text, or the plain icon with colorViewPrimary text. title returns the display label,
 * and slug returns a separate string that writes "and" wherever several titles write "&".
 * Declaration order fixes each constant's ordinal and its position in values(), so inserting or
 * moving an entry shifts both.
 */
package com.obroren.daali.model

import android.content.Context

import com.obroren.daali.R

/**
 * Constant names are not uniform in case (NEAR_ME beside All, CafeBar and the rest). As a result,
 * name() matches neither title() nor slug() for several entries, and matching on name() will not
 * line up with either string.
 */
enum class BusinessTag {
    /**
     * Returns the same ic_business_all icon pair as Travel, so these two tags look the same apart
     * from their labels.
     */
    NEAR_ME {
        override fun title(): String {
            return "Near Me"
        }

        // Example: drawable(true) gives ic_business_all_white and drawable(false) gives
        // ic_business_all; every entry follows this rule of using the white variant when selected.
        override fun drawable(selected: Boolean): Int {
            return if (selected) {
                R.drawable.ic_business_all_white
            } else {
                R.drawable.ic_business_all
            }
        }

        // Every entry repeats this exact body, so changing either the selected or the unselected
        // colour means editing each constant. Context.getColor(int) requires API level 23 or
        // higher.
        override fun color(selected: Boolean, context: Context): Int {
            return if (selected) {
                context.getColor(R.color.colorWhite)
            } else {
                context.getColor(R.color.colorViewPrimary)
            }
        }

        // Here the slug equals the title character for character, including the space and
        // capitals, so a stored or compared slug must be exactly "Near Me".
        override fun slug(): String {
            return "Near Me"
        }
    },
    /**
     * All is the only entry that uses the ic_business_tab icon pair.
     */
    All {
        override fun title(): String {
            return "All"
        }

        override fun drawable(selected: Boolean): Int {
            return if (selected) {
                R.drawable.ic_business_tab_white
            } else {
                R.drawable.ic_business_tab
            }
        }

        override fun color(selected: Boolean, context: Context): Int {
            return if (selected) {
                context.getColor(R.color.colorWhite)
            } else {
                context.getColor(R.color.colorViewPrimary)
            }
        }

        override fun slug(): String {
            return "All"
        }
    },
    Featured {
        override fun title(): String {
            return "Featured"
        }

        override fun drawable(selected: Boolean): Int {
            return if (selected) {
                R.drawable.ic_business_feature_white
            } else {
                R.drawable.ic_business_feature
            }
        }

        override fun color(selected: Boolean, context: Context): Int {
            return if (selected) {
                context.getColor(R.color.colorWhite)
            } else {
                context.getColor(R.color.colorViewPrimary)
            }
        }

        override fun slug(): String {
            return "Featured"
        }
    },
    /**
     * Returns the same ic_business_restaurant icon pair as Takeaway.
     */
    RestaurantsTakeaways {
        override fun title(): String {
            return "Restaurants & Takeaways"
        }

        override fun drawable(selected: Boolean): Int {
            return if (selected) {
                R.drawable.ic_business_restaurant_white
            } else {
                R.drawable.ic_business_restaurant
            }
        }

        override fun color(selected: Boolean, context: Context): Int {
            return if (selected) {
                context.getColor(R.color.colorWhite)
            } else {
                context.getColor(R.color.colorViewPrimary)
            }
        }

        // Title and slug diverge: "Restaurants & Takeaways" is the label, while "Restaurants and
        // Takeaways" is the slug, so the two strings cannot be swapped for each other in lookups.
        override fun slug(): String {
            return "Restaurants and Takeaways"
        }
    },
    /**
     * Cafes and CafeBar return the same ic_business_cafes icon pair.
     */
    Cafes {
        override fun title(): String {
            return "Cafes"
        }

        override fun drawable(selected: Boolean): Int {
            return if (selected) {
                R.drawable.ic_business_cafes_white
            } else {
                R.drawable.ic_business_cafes
            }
        }

        override fun color(selected: Boolean, context: Context): Int {
            return if (selected) {
                context.getColor(R.color.colorWhite)
            } else {
                context.getColor(R.color.colorViewPrimary)
            }
        }

        override fun slug(): String {
            return "Cafes"
        }
    },
    Pubs {
        override fun title(): String {
            return "Pubs"
        }

        override fun drawable(selected: Boolean): Int {
            return if (selected) {
                R.drawable.ic_business_pubs_white
            } else {
                R.drawable.ic_business_pubs
            }
        }

        override fun color(selected: Boolean, context: Context): Int {
            return if (selected) {
                context.getColor(R.color.colorWhite)
            } else {
                context.getColor(R.color.colorViewPrimary)
            }
        }

        override fun slug(): String {
            return "Pubs"
        }
    },
    Groceries {
        override fun title(): String {
            return "Groceries"
        }

        override fun drawable(selected: Boolean): Int {
            return if (selected) {
                R.drawable.ic_business_groceries_white
            } else {
                R.drawable.ic_business_groceries
            }
        }

        override fun color(selected: Boolean, context: Context): Int {
            return if (selected) {
                context.getColor(R.color.colorWhite)
            } else {
                context.getColor(R.color.colorViewPrimary)
            }
        }

        override fun slug(): String {
            return "Groceries"
        }
    },
    /**
     * HomeGarden is the only entry using the ic_business_home_garden icons.
     */
    HomeGarden {
        override fun title(): String {
            return "Home & Garden"
        }

        override fun drawable(selected: Boolean): Int {
            return if (selected) {
                R.drawable.ic_business_home_garden_white
            } else {
                R.drawable.ic_business_home_garden
            }
        }

        override fun color(selected: Boolean, context: Context): Int {
            return if (selected) {
                context.getColor(R.color.colorWhite)
            } else {
                context.getColor(R.color.colorViewPrimary)
            }
        }

        // This is the same "&" to "and" swap as in RestaurantsTakeaways: the title is "Home &
        // Garden" and the slug is "Home and Garden".
        override fun slug(): String {
            return "Home and Garden"
        }
    },
    /**
     * CafeBar is a separate tag from Cafes but is drawn with the same icons, so only its title
     * "Cafe & Bar" and its slug "Cafe and Bar" tell the two apart.
     */
    CafeBar{
        override fun title(): String {
            return "Cafe & Bar"
        }

        override fun drawable(selected: Boolean): Int {
            return if (selected) {
                R.drawable.ic_business_cafes_white
            } else {
                R.drawable.ic_business_cafes
            }
        }

        override fun color(selected: Boolean, context: Context): Int {
            return if (selected) {
                context.getColor(R.color.colorWhite)
            } else {
                context.getColor(R.color.colorViewPrimary)
            }
        }

        override fun slug(): String {
            return "Cafe and Bar"
        }
    },
    /**
     * Retail returns the ic_business_others icon pair that Others also returns.
     */
    Retail{
        override fun title(): String {
            return "Retail"
        }

        override fun drawable(selected: Boolean): Int {
            return if (selected) {
                R.drawable.ic_business_others_white
            } else {
                R.drawable.ic_business_others
            }
        }

        override fun color(selected: Boolean, context: Context): Int {
            return if (selected) {
                context.getColor(R.color.colorWhite)
            } else {
                context.getColor(R.color.colorViewPrimary)
            }
        }

        override fun slug(): String {
            return "Retail"
        }
    },
    /**
     * Takeaway is separate from RestaurantsTakeaways and has its own slug, "Takeaway", yet it
     * returns the same restaurant icon pair.
     */
    Takeaway {
        override fun title(): String {
            return "Takeaway"
        }

        override fun drawable(selected: Boolean): Int {
            return if (selected) {
                R.drawable.ic_business_restaurant_white
            } else {
                R.drawable.ic_business_restaurant
            }
        }

        override fun color(selected: Boolean, context: Context): Int {
            return if (selected) {
                context.getColor(R.color.colorWhite)
            } else {
                context.getColor(R.color.colorViewPrimary)
            }
        }

        override fun slug(): String {
            return "Takeaway"
        }
    },
    /**
     * Dining has its own ic_business_dining icon pair, and its title and slug are both "Dining".
     */
    Dining{
        override fun title(): String {
            return "Dining"
        }

        override fun drawable(selected: Boolean): Int {
            return if (selected) {
                R.drawable.ic_business_dining_white
            } else {
                R.drawable.ic_business_dining
            }
        }

        override fun color(selected: Boolean, context: Context): Int {
            return if (selected) {
                context.getColor(R.color.colorWhite)
            } else {
                context.getColor(R.color.colorViewPrimary)
            }
        }

        override fun slug(): String {
            return "Dining"
        }
    },
    /**
     * Experience uses identical title and slug strings, so renaming the label would also change
     * the slug unless the two methods are edited separately.
     */
    Experience{
        override fun title(): String {
            return "Experience"
        }

        override fun drawable(selected: Boolean): Int {
            return if (selected) {
                R.drawable.ic_business_experience_white
            } else {
                R.drawable.ic_business_experience
            }
        }

        override fun color(selected: Boolean, context: Context): Int {
            return if (selected) {
                context.getColor(R.color.colorWhite)
            } else {
                context.getColor(R.color.colorViewPrimary)
            }
        }

        override fun slug(): String {
            return "Experience"
        }
    },
    /**
     * The constant is named Fitness, but title() gives "Health & Fitness" and slug() gives "Health
     * and Fitness". Searching the code for the displayed text will therefore not find this
     * constant by name.
     */
    Fitness{
        override fun title(): String {
            return "Health & Fitness"
        }

        override fun drawable(selected: Boolean): Int {
            return if (selected) {
                R.drawable.ic_business_fitness_white
            } else {
                R.drawable.ic_business_fitness
            }
        }

        override fun color(selected: Boolean, context: Context): Int {
            return if (selected) {
                context.getColor(R.color.colorWhite)
            } else {
                context.getColor(R.color.colorViewPrimary)
            }
        }

        override fun slug(): String {
            return "Health and Fitness"
        }
    },
    /**
     * Travel has its own slug but returns the ic_business_all icons that NEAR_ME also uses.
     */
    Travel{
        override fun title(): String {
            return "Travel"
        }

        override fun drawable(selected: Boolean): Int {
            return if (selected) {
                R.drawable.ic_business_all_white
            } else {
                R.drawable.ic_business_all
            }
        }

        override fun color(selected: Boolean, context: Context): Int {
            return if (selected) {
                context.getColor(R.color.colorWhite)
            } else {
                context.getColor(R.color.colorViewPrimary)
            }
        }

        override fun slug(): String {
            return "Travel"
        }
    },
    /**
     * Technology uses its own ic_business_technology icon pair, and its title and slug are the
     * same.
     */
    Technology{
        override fun title(): String {
            return "Technology"
        }

        override fun drawable(selected: Boolean): Int {
            return if (selected) {
                R.drawable.ic_business_technology_white
            } else {
                R.drawable.ic_business_technology
            }
        }

        override fun color(selected: Boolean, context: Context): Int {
            return if (selected) {
                context.getColor(R.color.colorWhite)
            } else {
                context.getColor(R.color.colorViewPrimary)
            }
        }

        override fun slug(): String {
            return "Technology"
        }
    },
    /**
     * Others and Retail share the ic_business_others icons, so on screen they differ only by
     * label.
     */
    Others {
        override fun title(): String {
            return "Others"
        }

        override fun drawable(selected: Boolean): Int {
            return if (selected) {
                R.drawable.ic_business_others_white
            } else {
                R.drawable.ic_business_others
            }
        }

        override fun color(selected: Boolean, context: Context): Int {
            return if (selected) {
                context.getColor(R.color.colorWhite)
            } else {
                context.getColor(R.color.colorViewPrimary)
            }
        }

        override fun slug(): String {
            return "Others"
        }
    },
    /**
     * title() gives the singular "My Favourite" while slug() gives "My Favourites". This is the
     * only entry whose two strings differ by more than the "&"/"and" swap.
     */
    MyFavourites {
        override fun title(): String {
            return "My Favourite"
        }

        override fun drawable(selected: Boolean): Int {
            return if (selected) {
                R.drawable.ic_business_favourates_white
            } else {
                R.drawable.ic_business_favourates
            }
        }

        override fun color(selected: Boolean, context: Context): Int {
            return if (selected) {
                context.getColor(R.color.colorWhite)
            } else {
                context.getColor(R.color.colorViewPrimary)
            }
        }

        override fun slug(): String {
            return "My Favourites"
        }
    };

    /**
     * Returns the label meant for display, which for four entries contains "&" and differs from
     * slug().
     */
    abstract fun title(): String
    /**
     * Returns a drawable resource id; in every entry, true picks the _white variant and false
     * picks the plain one.
     */
    abstract fun drawable(selected: Boolean): Int
    /**
     * The colour is resolved through the passed Context on each call and nothing is cached. Every
     * entry returns colorWhite when selected and colorViewPrimary otherwise.
     */
    abstract fun color(selected: Boolean, context: Context): Int
    /**
     * Returns an identifier kept separate from the title: it spells "&" as "and" and, for
     * MyFavourites, adds a trailing s, so it must stay unchanged wherever it is stored or
     * compared.
     */
    abstract fun slug(): String
}
