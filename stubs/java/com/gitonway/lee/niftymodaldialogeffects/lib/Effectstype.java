// Stand-in for the NiftyDialogEffects library (not served by any registry): the names of the
// dialog's entrance effects. The stand-in dialog records the effect and shows without animating.
package com.gitonway.lee.niftymodaldialogeffects.lib;

public enum Effectstype {
    Fadein, Slideleft, Slidetop, SlideBottom, Slideright, Fall, Newspager, Fliph, Flipv,
    RotateBottom, RotateLeft, Slit, Shake, Sidefill
}
