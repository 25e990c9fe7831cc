/*
 * Feeds a pager from a replaceable fragment list and resumes only the current page; setFragments
 * swaps the list and makes the pager reload.
 */
package com.obraren.weather.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/** The pages of a card's pager (the 40-day calendar's two-week pages). */
@Suppress("DEPRECATION")
class MainSectionsPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private var fragments: List<Fragment> = emptyList()

    fun setFragments(fragments: List<Fragment>) {
        // A copy, so later edits to the caller's list don't change the count.
        this.fragments = ArrayList(fragments)
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size
}
