/*
 * Inflates a fixed layout through its generated binding and keeps no reference to it.
 */
package app.torralin.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.torralin.databinding.FragmentManualBinding;

/**
 * The how-to-use page of the drawer's Manual item: fixed text only.
 */
public class ManualFragment extends BaseFragment {

    public static ManualFragment newInstance() {
        ManualFragment fragment = new ManualFragment();
        // An empty argument bundle, so getArguments returns non-null for this fragment.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the root to container itself.
        return FragmentManualBinding.inflate(inflater, container, false).getRoot();
    }
}
