/*
 * Empty Activity subclass that adds no behaviour of its own.
 */
package com.dorberia.galleryvault.alias;

import android.app.Activity;

public class AppOriginalIcon extends Activity {
}
