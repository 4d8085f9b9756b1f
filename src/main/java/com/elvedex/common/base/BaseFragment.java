/*
 * Abstract Fragment base that makes every subclass supply its own tag string through myTag.
 */
package com.elvedex.common.base;

import android.app.Fragment;

public abstract class BaseFragment extends Fragment {

    public abstract String myTag();
}
