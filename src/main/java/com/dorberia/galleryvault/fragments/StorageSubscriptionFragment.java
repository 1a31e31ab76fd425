/*
 * This page lists storage subscription packages in a snapping RecyclerView and reports the
 * selected package id to the host. The package list comes from the arguments. The host receives
 * selections only if it implements OnStoragePackageSwiped. RecyclerView setup waits for onResume
 * and is guarded by isStarted, which onCreateView resets so that each new view gets its own setup.
 * Each selection updates lastSelected, marks the row in the adapter and notifies the host; later
 * resumes send lastSelected again.
 */
package com.dorberia.galleryvault.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearSnapHelper;

import com.dorberia.galleryvault.adapters.StorageSubscriptionAdapter;
import com.dorberia.galleryvault.callbacks.OnStoragePackageSwiped;
import com.dorberia.galleryvault.databinding.FragmentStorageSubscriptionBinding;
import com.dorberia.galleryvault.models.StorageSubscriptionPackageModel;

import java.util.ArrayList;
import java.util.List;

public class StorageSubscriptionFragment extends Fragment {

    private static final String LST = "LST";
    FragmentStorageSubscriptionBinding binding;


    StorageSubscriptionAdapter adapter = new StorageSubscriptionAdapter();
    /**
     * Null until the first selection, so onResume reports nothing before then.
     */
    String lastSelected = null;
    /**
     * True once the current view's RecyclerView has been set up.
     */
    boolean isStarted = false;

    /**
     * Stays null if the host context does not implement the interface; every use checks for null
     * first.
     */
    OnStoragePackageSwiped callback;
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if(context instanceof OnStoragePackageSwiped){
            callback = (OnStoragePackageSwiped) context;
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // The list is built on the first resume after each view creation. Later resumes send the
        // last selection to the host again, if one was made.
        if(!isStarted){
            manageRecyclerAndAdapter();
        }else{
            if(callback!=null && lastSelected!=null){
                callback.currentStoragePackage(lastSelected);
            }
        }
    }

    /**
     * Set in onCreate from the arguments; newInstance always supplies them.
     */
    List<StorageSubscriptionPackageModel> list ;

    public static StorageSubscriptionFragment newInstance(ArrayList<StorageSubscriptionPackageModel> list) {
        StorageSubscriptionFragment fragment = new StorageSubscriptionFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(LST,list);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            list = getArguments().getParcelableArrayList(LST);
            // getParcelableArrayList returns null when the key is missing, and an empty list takes
            // its place.
            if(list==null){
                list = new ArrayList<>();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentStorageSubscriptionBinding.inflate(inflater,container,false);
        // Reset so that the first resume after a new view, for example when returning from the
        // back stack, sets up the new RecyclerView.
        isStarted = false;
        return binding.getRoot();
    }
    private void manageRecyclerAndAdapter() {
        isStarted= true;

        // The adapter field outlives the view, so the same adapter instance is attached to each
        // new RecyclerView.
        binding.recyclerView.setAdapter(adapter);
        adapter.submitList(list);
        // The selected position indexes list, so it must fall within the submitted items.
        binding.recyclerView.setOnItemSelectedListener(position ->{
            lastSelected = list.get(position).getId();
            adapter.updateLayoutAsSelected(position);
            if(callback!=null){
                callback.currentStoragePackage(lastSelected);
            }
        });
        // A new snap helper is attached for each new RecyclerView.
        LinearSnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(binding.recyclerView);

        // Example: with three packages the view starts scrolled to the second one; with one or
        // none it stays at the start.
        if(list.size()>1){
            binding.recyclerView.scrollToPosition(1);
        }
    }




}
