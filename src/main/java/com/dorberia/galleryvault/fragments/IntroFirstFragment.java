/*
 * Shows one onboarding page, chosen by a position argument. The position picks the image, title
 * and description from three parallel resource arrays, and it also picks the screen id used for
 * logging. The position is read before super.onCreate, so the screen is already chosen when the
 * base classes' onCreate runs. onCreateView then loads the image with Glide, limited to 750 by
 * 750, and fills in the two texts.
 */
package com.dorberia.galleryvault.fragments;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.dorberia.galleryvault.R;
import com.dorberia.galleryvault.databinding.FragmentIntroFirstBinding;
import com.dorberia.galleryvault.utils.logs_manager.ScreenIDs;

public class IntroFirstFragment extends AdBaseFragment {

    private static final String POS = "POS";
    FragmentIntroFirstBinding binding;
    /**
     * Default for position 0 and for any position outside 1 to 3.
     */
    private ScreenIDs screen = ScreenIDs.Onboarding_1;

    int pos = 0;
    /**
     * The position travels in the arguments Bundle, so the fragment gets it again when the system
     * recreates it.
     */
    public static IntroFirstFragment newInstance(int pos){
        IntroFirstFragment fragment = new IntroFirstFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(POS,pos);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if(getArguments()!=null){
                pos = getArguments().getInt(POS);
            // Example: pos 2 selects Onboarding_3; pos 0 keeps Onboarding_1.
            if(pos==1){
                screen = ScreenIDs.Onboarding_2;
            }else    if(pos==2){
                screen = ScreenIDs.Onboarding_3;
            }else    if(pos==3){
                screen = ScreenIDs.Onboarding_4;
            }
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected ScreenIDs setScreen() {
        return screen;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
binding = FragmentIntroFirstBinding.inflate(inflater,container,false);

        // Cancels any earlier Glide request on the image view before the new load starts.
        Glide.with(requireActivity().getApplicationContext()).clear(binding.img);
        // All three arrays are indexed by the same pos, so each needs an entry for every page; a
        // pos past the end of titles or intros throws ArrayIndexOutOfBoundsException.
        TypedArray typedArray = getResources().obtainTypedArray(R.array.onboarding_screens);
        String[] titles = getResources().getStringArray(R.array.onboarding_titles);
        String[] intros = getResources().getStringArray(R.array.onboarding_descriptions);

        Glide.with(requireActivity().getApplicationContext())
                .load(typedArray.getResourceId(pos,0))
                .override(750, 750)
                .centerInside()
                .into(binding.img);
        // Recycled right after the resource id is read; the TypedArray must not be used after
        // this.
        typedArray.recycle();
        binding.title.setText(titles[pos]);
        binding.intro.setText(intros[pos]);
        return binding.getRoot();
    }
}
