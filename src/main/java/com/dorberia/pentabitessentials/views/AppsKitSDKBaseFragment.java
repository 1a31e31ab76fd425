package com.dorberia.pentabitessentials.views;

import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;

import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils;

/** Base fragment of the SDK: names the screen, which gives its ad placeholder. */
public abstract class AppsKitSDKBaseFragment extends Fragment {

    public abstract Pair<Integer, String> setScreenNameAndId();

    public String getPlaceholder() {
        return AppsKitSDKUtils.createAdKeyFromScreenId(setScreenNameAndId());
    }
}
