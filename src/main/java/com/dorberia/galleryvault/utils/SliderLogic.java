/*
 * Keeps one boolean, "slider", in a private preferences file named after the package. showSlider
 * sets it to true, and isSliderShow reads false until then.
 */
package com.dorberia.galleryvault.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SliderLogic {
    private static SliderLogic instance;
    SharedPreferences pref;
    private SliderLogic(Context context) {
        pref = context.getSharedPreferences(context.getPackageName()+"_preferences", Context.MODE_PRIVATE);

    }

    /**
     * The context from the first call builds the instance, and contexts passed later are ignored.
     */
    public static SliderLogic getInstance(Context context){
        if (instance == null) {
            instance = new SliderLogic(context);
        }
        return instance;
    }


    public void showSlider() {
        SharedPreferences.Editor editor;
        editor = pref.edit();
        editor.putBoolean("slider",true);
        // apply writes to disk in the background, but isSliderShow sees the new value right away.
        editor.apply();
    }
    public Boolean isSliderShow() {
        return pref.getBoolean("slider", false);

    }



}
