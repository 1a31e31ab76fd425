package com.dorberia.galleryvault.fragments.biometric;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dorberia.galleryvault.databinding.FragmentBiometricUnlockBinding;

/**
 * Holds only the inflated binding and has no behaviour of its own.
 */
public class BiometricUnlockFragment extends Fragment {
    FragmentBiometricUnlockBinding binding;

    public static BiometricUnlockFragment newInstance() {
        return new BiometricUnlockFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentBiometricUnlockBinding.inflate(inflater, container,
                false);

        return binding.getRoot();
    }
}
