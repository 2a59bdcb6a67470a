// Stand-in for RxLifecycle 2's RxFragment: only used as a base class, so a plain androidx Fragment.
package com.trello.rxlifecycle2.components.support;

import androidx.fragment.app.Fragment;

public abstract class RxFragment extends Fragment {
}
