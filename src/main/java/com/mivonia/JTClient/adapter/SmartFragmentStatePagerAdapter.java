/*
 * Extends FragmentStatePagerAdapter to remember which fragment currently lives at each page
 * position, so callers can reach a live page's fragment directly. Subclasses still supply the
 * pages and their count. Entries are added when a page is instantiated and removed when it is
 * destroyed, so the map holds only pages the pager currently keeps.
 */
package com.mivonia.JTClient.adapter;

import android.annotation.SuppressLint;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

//Extend the Adapter class
public abstract class SmartFragmentStatePagerAdapter extends FragmentStatePagerAdapter {

	// Sparse array to keep track of registered fragments in memory
	private SparseArray<Fragment> registeredFragments = new SparseArray<Fragment>();

	public SmartFragmentStatePagerAdapter(FragmentManager fragmentManager) {
		super(fragmentManager);
	}

	@SuppressLint("WrongConstant")
	@NonNull
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// The parent returns either a restored or a newly created fragment; recording it here
		// covers both cases.
		Fragment fragment = (Fragment) super.instantiateItem(container,position);
		registeredFragments.put(position, fragment);
		return fragment;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The entry is dropped before the parent destroys the fragment, so the map never hands out
		// one being torn down.
		registeredFragments.remove(position);
		super.destroyItem(container, position, object);
	}

	//Returns the fragment for the position (if instantiated)
	public Fragment getRegisteredFragment(int position) {
		// Returns null for positions that are not instantiated, such as pages past the pager's
		// offscreen limit.
		return registeredFragments.get(position);
	}
}
