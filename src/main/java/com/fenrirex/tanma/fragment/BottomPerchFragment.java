/*
 * Declares an empty AndroidX Fragment subclass that adds no view, state or callbacks.
 */
package com.fenrirex.tanma.fragment;

import androidx.fragment.app.Fragment;

public class BottomPerchFragment extends Fragment {
}
