/*
 * Shows a static layout with no state or logic: onCreateView inflates R.layout.testfm, using the
 * container for layout parameters without attaching to it, and the fragment manager adds the
 * returned view.
 */
package com.ixvomex.dianxiaogua.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixvomex.dianxiaogua.R;

public class TestFragment extends Fragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.testfm, container,false);
    }
}
