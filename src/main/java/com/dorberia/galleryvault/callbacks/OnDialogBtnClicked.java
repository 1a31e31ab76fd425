/*
 * Two no-argument hooks that separate a dialog's main button press from its cross press.
 */
package com.dorberia.galleryvault.callbacks;

public interface OnDialogBtnClicked {
   void onDialogBtnClicked();
   void onCrossClicked();
}
